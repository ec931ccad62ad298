/*
 * Sells totems for player 1 at home. Mixed types and a hand of only two parts are refused, while
 * three PARALYZE parts pay 2500 and paralyse player 2. Six more totems of the other types then
 * bring the count to seven and make player 1 the winner.
 */
package aibg2020;

import aibg2020.entities.Part;
import aibg2020.entities.Player;
import aibg2020.entities.TotemType;
import aibg2020.game.Game;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static aibg2020.TestMaps.act;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TotemTest {

    @Test
    void totemsPayStartEffectsAndEndTheGame(@TempDir Path dir) throws Exception {
        Player p1 = new Player(1, 0, 0);
        Player p2 = new Player(2, 24, 24);
        Game game = new Game(TestMaps.map(dir), p1, p2);
        Game other = new Game(TestMaps.map(dir), new Player(1, 0, 0), new Player(2, 24, 24));
        p1.addPart(new Part(TotemType.PARALYZE, 0));
        p1.addPart(new Part(TotemType.PARALYZE, 1));
        p1.addPart(new Part(TotemType.BURNING, 10));

        assertFalse(act(game, "sellTotem"));
        p1.popPart(10);
        assertFalse(act(game, "sellTotem"));
        p1.addPart(new Part(TotemType.PARALYZE, 2));
        // Called directly rather than through act, so player 2 moves next, while paralysed.
        assertTrue(game.doAction("sellTotem", 1));
        assertEquals(2500, p1.getMoney());
        assertEquals(1, game.getSoldTotems().get(TotemType.PARALYZE));

        // Another game's turns leave this game's effects alone.
        for (int i = 0; i < 10; i++) {
            act(other, i % 2 == 0 ? "s" : "w");
        }

        // For thirty rounds, player 2's moves are accepted but leave it at y 24, while player 1
        // steps south and back north so that each round ends at home.
        for (int i = 0; i < 30; i++) {
            assertTrue(game.doAction("w", 2));
            assertEquals(24, p2.getY());
            assertTrue(game.doAction(i % 2 == 0 ? "s" : "w", 1));
        }
        // By now the paralysis is over, so player 2 moves up to y 23, and no effect remains.
        assertTrue(game.doAction("w", 2));
        assertEquals(23, p2.getY());
        assertTrue(game.getActiveEffects().isEmpty());

        // Types 1 to 6 with ids 10t+k, for example 10, 11 and 12 for BURNING, none of which clash
        // with ids still in play.
        for (int t = 1; t < 7; t++) {
            for (int k = 0; k < 3; k++) {
                p1.addPart(new Part(TotemType.getTotemType(t), 10 * t + k));
            }
            assertTrue(act(game, "sellTotem"));
        }
        assertEquals(7, game.getTradeCenter().getTotemCounter());
        assertEquals(1, game.winner);
    }
}
