/*
 * An effect that gives the seller HEAL_OVER_TIME health on each tick; increaseHealthPoints caps
 * the total at PLAYER_HEALTH, so a seller already at full health gains nothing.
 */
package aibg2020.effects;

import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

/**
 * The seller gains HEAL_OVER_TIME health each tick.
 */
public class HealOverTime extends Effect {

    private final Player seller;

    public HealOverTime(Player seller) {
        super(GameParameters.EFFECT_DURATION_HEAL_OVER_TIME);
        this.seller = seller;
    }

    @Override
    protected void tick() {
        seller.increaseHealthPoints(GameParameters.HEAL_OVER_TIME);
    }
}
