/*
 * Walks player 1 through the digging cycle on a dig tile that holds part 10, then drops and
 * re-collects that part at home, and finally swaps it for part 13 lying on a plain tile. Player 1
 * starts with two PARALYZE parts, so collecting part 10 fills its three-part hand. That full hand
 * is why a later plain collect is refused and a swap is needed instead.
 */
package aibg2020;

import aibg2020.entities.Part;
import aibg2020.entities.Player;
import aibg2020.entities.TotemType;
import aibg2020.game.Game;
import aibg2020.map.DigTile;
import aibg2020.map.Map;
import aibg2020.map.NormalTile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static aibg2020.TestMaps.act;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DiggingTest {

    @Test
    void digCollectDropAndSwap(@TempDir Path dir) throws Exception {
        Map map = TestMaps.map(dir, "1,0", TestMaps.dig(10));
        Player p1 = new Player(1, 0, 0);
        Game game = new Game(map, p1, new Player(2, 24, 24));
        p1.addPart(new Part(TotemType.PARALYZE, 1));
        p1.addPart(new Part(TotemType.PARALYZE, 2));
        ((NormalTile) map.getTile(0, 1)).setEntity(new Part(TotemType.BURNING, 13));

        // The home tile is not a dig tile, so digging there is refused, and collecting on the dig
        // tile is refused before it is dug.
        assertFalse(act(game, "dig"));
        assertTrue(act(game, "d"));
        assertFalse(act(game, "collect"));
        // Two digs leave the tile undug; the third one finishes it.
        assertTrue(act(game, "dig"));
        assertTrue(act(game, "dig"));
        assertFalse(((DigTile) map.getTile(1, 0)).isDug());
        assertTrue(act(game, "dig"));
        assertTrue(act(game, "collect"));
        assertTrue(p1.hasPartWithId(10));
        assertFalse(((DigTile) map.getTile(1, 0)).hasPart());
        // Burying turns the emptied tile back into an undug one.
        assertTrue(act(game, "bury"));
        assertFalse(((DigTile) map.getTile(1, 0)).isDug());

        assertTrue(act(game, "a"));
        assertTrue(act(game, "dropPart-10"));
        assertFalse(p1.hasPartWithId(10));
        assertTrue(act(game, "collect"));
        assertTrue(p1.hasPartWithId(10));

        // South to (0,1), where part 13 lies; with three parts held, collect is refused, and
        // swapping a part the player doesn't hold is refused too.
        assertTrue(act(game, "s"));
        assertFalse(act(game, "collect"));
        assertFalse(act(game, "swapPart-99"));
        assertTrue(act(game, "swapPart-10"));
        assertTrue(p1.hasPartWithId(13));
        assertEquals(10, ((NormalTile) map.getTile(0, 1)).getPart().getId());
    }
}
