/*
 * Lets the seller see traps from the moment the effect is built, and switches that off again once
 * its duration runs out.
 */
package aibg2020.effects;

import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

/**
 * The seller sees every trap while the effect lasts.
 */
public class TrapRevealation extends Effect {

    private final Player seller;

    public TrapRevealation(Player seller) {
        super(GameParameters.EFFECT_DURATION_TRAP_REVEALATION);
        this.seller = seller;
        seller.setTrapsRevealed(true);
    }

    @Override
    protected void end() {
        seller.setTrapsRevealed(false);
    }
}
