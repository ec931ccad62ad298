package aibg2020;

import aibg2020.entities.Player;
import aibg2020.game.ConfigException;
import aibg2020.game.Game;
import aibg2020.game.GameException;
import aibg2020.map.Map;
import aibg2020.test.TestCustomResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;

/**
 * Starts a match on the map file given as the argument and plays it by lines
 * "playerId action" read from standard input.
 */
public class Main {

    public static void main(String[] args) throws IOException {
        // The map path is the only argument; player 1 starts at 0,0 and player 2 at 24,24, which
        // become their homes.
        Game game = new Game(new Map(Path.of(args[0])), new Player(1, 0, 0), new Player(2, 24, 24));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));

        String line;
        while (game.winner == null && (line = input.readLine()) != null) {
            // The first word is the player id and the second the action; only game and config
            // errors are caught, so any other malformed line ends the run.
            String[] words = line.trim().split("\\s+");
            try {
                System.out.println(game.doAction(words[1], Integer.parseInt(words[0])));
            } catch (GameException | ConfigException e) {
                System.out.println(e.getMessage());
            }
            // The view of the player to move next.
            System.out.println(TestCustomResponse.getCustomResponse(game));
        }
        System.out.println("Winner: " + game.winner);
    }
}
