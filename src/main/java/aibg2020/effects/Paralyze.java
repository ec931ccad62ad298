/*
 * Marks the opponent paralysed from the moment the effect is built until the effect ends.
 */
package aibg2020.effects;

import aibg2020.entities.Player;
import aibg2020.game.GameParameters;

/**
 * The opponent is paralysed while the effect lasts.
 */
public class Paralyze extends Effect {

    private final Player opponent;

    public Paralyze(Player opponent) {
        super(GameParameters.EFFECT_DURATION_PARALYZE);
        this.opponent = opponent;
        opponent.setParalysed(true);
    }

    @Override
    protected void end() {
        // Clears the flag outright, so when two Paralyze effects overlap, the first one to end
        // frees the opponent.
        opponent.setParalysed(false);
    }
}
