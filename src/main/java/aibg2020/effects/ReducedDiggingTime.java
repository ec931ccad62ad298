package aibg2020.effects;

import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

/**
 * The seller digs a tile out in REDUCED_DIGGING_TIME digs while the effect lasts.
 */
public class ReducedDiggingTime extends Effect {

    private final Player seller;

    public ReducedDiggingTime(Player seller) {
        super(GameParameters.EFFECT_DURATION_REDUCED_DIGGING_TIME);
        this.seller = seller;
        // Sets an absolute value, not an offset, from construction on.
        seller.setDiggingTime(GameParameters.REDUCED_DIGGING_TIME);
    }

    @Override
    protected void end() {
        // Restores the base DIGGING_TIME, not the value the seller had before.
        seller.setDiggingTime(GameParameters.DIGGING_TIME);
    }
}
