package aibg2020.entities;

import aibg2020.game.GameParameters;

/**
 * Poisons the player; Game takes the poison's health at the start of that player's turns.
 */
public class Scorpion extends Trap {

    public Scorpion() {
        this.setTrapType("SCORPION");
    }

    @Override
    public void trapped(Player player) {
        player.setScorpionPoison(true);
        // A second sting restarts the poison's count rather than adding to it.
        player.setDurationScorpionPoison(GameParameters.TRAP_DURATION_SCORPION);
    }
}
