/*
 * Raises the seller's eyesight by INCREASE_EYESIGHT as soon as the effect is built, and lowers it
 * by the same amount when the effect ends.
 */
package aibg2020.effects;

import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

/**
 * The seller sees INCREASE_EYESIGHT tiles farther while the effect lasts.
 */
public class IncreaseEyesight extends Effect {

    private final Player seller;

    public IncreaseEyesight(Player seller) {
        super(GameParameters.EFFECT_DURATION_INCREASE_EYESIGHT);
        this.seller = seller;
        seller.setEyesight(seller.getEyesight() + GameParameters.INCREASE_EYESIGHT);
    }

    @Override
    protected void end() {
        // Subtracting rather than resetting to EYESIGHT lets overlapping effects each take back
        // only their own bonus.
        seller.setEyesight(seller.getEyesight() - GameParameters.INCREASE_EYESIGHT);
    }
}
