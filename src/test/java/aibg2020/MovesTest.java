/*
 * Moves player 1 east along row 0, over a scorpion and a quicksand tile, with a block below its
 * home at (0,1). Checks refused moves, poison and quicksand, bailing out, placing a trap and
 * drinking a potion. Player 2 starts on the scorpion tile, so player 1's first step east is
 * blocked until player 2 steps off.
 */
package aibg2020;

import aibg2020.entities.Player;
import aibg2020.game.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static aibg2020.TestMaps.act;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MovesTest {

    @Test
    void hazardsAndRefusedMoves(@TempDir Path dir) throws Exception {
        Player p1 = new Player(1, 0, 0);
        Player p2 = new Player(2, 1, 0);
        Game game = new Game(TestMaps.map(dir, "1,0", TestMaps.SCORPION, "2,0", TestMaps.QUICKSAND,
                "0,1", TestMaps.BLOCK), p1, p2);
        p1.increaseNumOfTraps(1);
        p1.addPotion();

        // North leaves the map and south hits the block, so both moves are refused.
        assertFalse(act(game, "w"));
        assertFalse(act(game, "s"));
        assertFalse(act(game, "trap"));
        // East is player 2's tile, so the step is refused and no poison is taken.
        assertFalse(game.doAction("d", 1));
        assertFalse(p1.isScorpionPoison());
        assertTrue(game.doAction("s", 2));

        // Stepping onto (1,0) poisons player 1; after the next step, the test expects 197 health
        // and player 1 stuck in the quicksand at (2,0).
        assertTrue(act(game, "d"));
        assertTrue(p1.isScorpionPoison());
        assertTrue(act(game, "d"));
        assertEquals(197, p1.getHealth());
        assertTrue(p1.isTrappedInQuickSand());
        // The move is accepted, but x stays 2 while player 1 is stuck.
        assertTrue(act(game, "d"));
        assertEquals(2, p1.getX());
        // Bailing out needs money; with 90 added it succeeds, spends all 90, and leaves 188 health
        // with the poison gone.
        assertFalse(act(game, "bailOut"));
        p1.increaseMoney(90);
        assertTrue(act(game, "bailOut"));
        assertEquals(0, p1.getMoney());
        assertEquals(188, p1.getHealth());
        assertFalse(p1.isScorpionPoison());

        assertTrue(act(game, "d"));
        assertTrue(act(game, "trap"));
        assertTrue(act(game, "s"));
        assertTrue(act(game, "w"));
        assertEquals(174, p1.getHealth());
        // The potion lifts health from 174 to 194; a second use is refused with no potion left.
        assertTrue(act(game, "usePotion"));
        assertEquals(194, p1.getHealth());
        assertFalse(act(game, "usePotion"));
    }
}
