/*
 * Checks the JSON view that TestCustomResponse builds for the player to move next. Far tiles come
 * back empty, and a trap on a near tile stays hidden until traps are revealed. The trade center
 * shows only while that player stands on its home tile, and the opponent shows only when in sight.
 */
package aibg2020;

import aibg2020.entities.Player;
import aibg2020.game.Game;
import aibg2020.test.TestCustomResponse;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static aibg2020.TestMaps.act;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CustomResponseTest {

    @Test
    void showsWhatTheNextPlayerSees(@TempDir Path dir) throws Exception {
        Player p1 = new Player(1, 0, 0);
        Game game = new Game(TestMaps.map(dir, "1,0", TestMaps.dig(10), "0,2", TestMaps.SCORPION),
                p1, new Player(2, 24, 24));
        ObjectMapper mapper = new ObjectMapper();

        // Player 1 moves first, so this is player 1's view from its home at (0,0).
        JsonNode view = mapper.readTree(TestCustomResponse.getCustomResponse(game));
        JsonNode tiles = view.get("map").get("tiles");
        // Tiles are indexed by row y, then column x; the dig tile at (10,10) is expected to be out
        // of sight.
        assertTrue(tiles.get(10).get(10).isEmpty());
        assertTrue(tiles.get(0).get(1).get("part").isEmpty());
        assertTrue(tiles.get(2).get(0).get("trap").isEmpty());
        assertFalse(view.get("tradeCenter").isEmpty());
        // Player 2 at (24,24) is expected to be out of sight.
        assertTrue(view.get("otherPlayerObject").isEmpty());

        p1.setTrapsRevealed(true);
        // act moves player 1 east and spends player 2's turn, so the next view is again player
        // 1's, now away from home.
        act(game, "d");
        view = mapper.readTree(TestCustomResponse.getCustomResponse(game));
        assertEquals("SCORPION", view.get("map").get("tiles").get(2).get(0).get("trap").get("trapType").asText());
        assertTrue(view.get("tradeCenter").isEmpty());
    }
}
