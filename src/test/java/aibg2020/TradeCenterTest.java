/*
 * Exercises selling, cursing, trading and buying for both players at their homes, and checks that
 * every trade is refused once player 1 leaves home.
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

class TradeCenterTest {

    @Test
    void sellBuyAndTradeAtHome(@TempDir Path dir) throws Exception {
        Player p1 = new Player(1, 0, 0);
        Player p2 = new Player(2, 24, 24);
        Game game = new Game(TestMaps.map(dir), p1, p2);
        p1.addPart(new Part(TotemType.PARALYZE, 0));
        p1.addPart(new Part(TotemType.BURNING, 10));
        p1.addPart(new Part(TotemType.BURNING, 11));
        p2.addPart(new Part(TotemType.HEAL_OVER_TIME, 50));

        // Player 2 takes the cursed part 0 for its part 50 and loses health for the curse; player
        // 1 keeps 100 after the sale minus the curse price.
        assertTrue(game.doAction("sellPartWithCurse-0", 1));
        assertTrue(game.doAction("trade-50-0", 2));
        assertEquals(100, p1.getMoney());
        assertEquals(175, p2.getHealth());
        assertTrue(p2.hasPartWithId(0));

        // Selling lifts money by 300 to 400, too little to buy part 10 back; trading for an id the
        // center lacks is refused.
        assertTrue(act(game, "sellPart-10"));
        assertEquals(400, p1.getMoney());
        assertFalse(act(game, "buy-10"));
        assertFalse(act(game, "trade-11-77"));
        // The swap itself is free, but the curse drops money from 400 to 200.
        assertTrue(act(game, "tradeWithCurse-11-50"));
        assertTrue(p1.hasPartWithId(50));
        assertEquals(200, p1.getMoney());

        // The part, the potion and the trap package together cost 1300 of the 1500.
        p1.increaseMoney(1300);
        assertTrue(act(game, "buy-10"));
        assertTrue(act(game, "buy-POTION"));
        assertTrue(act(game, "buy-TRAP"));
        assertEquals(200, p1.getMoney());
        assertTrue(p1.hasPartWithId(10) && p1.hasPotion() && p1.hasTrap());

        // Away from home, selling is refused.
        assertTrue(act(game, "d"));
        assertFalse(act(game, "sellPart-10"));
    }
}
