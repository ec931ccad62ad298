/*
 * An effect that, on every tick while it lasts, takes BURNING health from the opponent if the
 * opponent stands within BURNING_DISTANCE of the seller.
 */
package aibg2020.effects;

import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

/**
 * Each tick the opponent loses BURNING health while within BURNING_DISTANCE of the seller.
 */
public class Burning extends Effect {

    private final Player seller;
    private final Player opponent;

    public Burning(Player seller, Player opponent) {
        super(GameParameters.EFFECT_DURATION_BURNING);
        this.seller = seller;
        this.opponent = opponent;
    }

    @Override
    protected void tick() {
        // Manhattan distance from where both players stand now, so stepping away stops the damage;
        // opponent at (3,4) and seller at (1,1) gives 2 + 3 = 5.
        int distance = Math.abs(opponent.getX() - seller.getX()) + Math.abs(opponent.getY() - seller.getY());
        if (distance <= GameParameters.BURNING_DISTANCE) {
            opponent.reduceHealthPoints(GameParameters.BURNING);
        }
    }
}
