package aibg2020;

import aibg2020.game.Game;
import aibg2020.map.Map;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes 25 x 25 maps of plain tiles for the tests, with some tiles set by "x,y".
 */
final class TestMaps {

    static final String SCORPION = "{\"type\":\"NORMAL\",\"entity\":\"TRAP_SCORPION\"}";
    static final String QUICKSAND = "{\"type\":\"NORMAL\",\"entity\":\"TRAP_QUICKSAND\"}";
    static final String BLOCK = "{\"type\":\"BLOCK\"}";

    static String dig(int partId) {
        return "{\"type\":\"DIG\",\"part\":" + partId + "}";
    }

    /** Pairs of "x,y" and tile JSON. */
    static Map map(Path dir, String... tiles) throws IOException {
        // A later pair for the same tile wins; an odd number of arguments throws.
        java.util.Map<String, String> set = new java.util.HashMap<>();
        for (int i = 0; i < tiles.length; i += 2) {
            set.put(tiles[i], tiles[i + 1]);
        }
        StringBuilder json = new StringBuilder("[");
        // Rows are y and columns x, matching the [y][x] reads in the tests.
        for (int y = 0; y < 25; y++) {
            json.append(y == 0 ? "[" : ",[");
            for (int x = 0; x < 25; x++) {
                json.append(x == 0 ? "" : ",")
                        .append(set.getOrDefault(x + "," + y, "{\"type\":\"NORMAL\",\"entity\":\"NONE\"}"));
            }
            json.append("]");
        }
        // Every call writes the same map.json in dir, replacing the previous one.
        Path file = dir.resolve("map.json");
        Files.writeString(file, json.append("]"));
        return new Map(file);
    }

    /** Player 1 acts, then player 2 waits with a refused dig; returns player 1's result. */
    static boolean act(Game game, String action) {
        boolean result = game.doAction(action, 1);
        // Skipped once there is a winner, since any further action would throw
        // GameFinishedException.
        if (game.winner == null) {
            game.doAction("dig", 2);
        }
        return result;
    }
}
