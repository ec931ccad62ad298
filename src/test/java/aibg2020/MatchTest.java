/*
 * Plays matches on the bundled maps/map.json and on a generated map. Checks turn order and the end
 * of the game when the turns run out, that a dead player loses whatever its money, and that an
 * unknown tile type is refused while the map is read.
 */
package aibg2020;

import aibg2020.entities.Player;
import aibg2020.game.ConfigException;
import aibg2020.game.Game;
import aibg2020.game.GameException;
import aibg2020.game.GameFinishedException;
import aibg2020.map.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MatchTest {

    @Test
    void playsTurnsUntilTheTurnsRunOut() {
        Game game = new Game(new Map(Path.of("maps/map.json")), new Player(1, 0, 0), new Player(2, 24, 24));

        // Player 2 acting first throws, and player 1's step north off the map is refused.
        assertThrows(GameException.class, () -> game.doAction("w", 2));
        assertFalse(game.doAction("w", 1));
        assertEquals(1, game.getNextPlayer());

        // setTurn(1) leaves one turn, so player 2's move ends the game; the test expects winner 3,
        // and any later action throws GameFinishedException.
        game.setTurn(1);
        assertTrue(game.doAction("w", 2));
        assertEquals(3, game.winner);
        assertThrows(GameFinishedException.class, () -> game.doAction("s", 1));
    }

    @Test
    void playerWhoDiesOnTheLastTurnLosesThoughRicher() {
        Player p1 = new Player(1, 0, 0);
        Game game = new Game(new Map(Path.of("maps/map.json")), p1, new Player(2, 24, 24));
        p1.increaseMoney(100);
        // Health drops to zero while player 1 has more money.
        p1.reduceHealthPoints(p1.getHealth());

        game.setTurn(1);
        game.doAction("s", 1);
        assertEquals(2, game.winner);
    }

    @Test
    void unknownTileTypeIsRefused(@TempDir Path dir) {
        assertThrows(ConfigException.class, () -> TestMaps.map(dir, "3,4", "{\"type\":\"LAVA\"}"));
    }
}
