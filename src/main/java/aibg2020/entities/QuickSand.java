package aibg2020.entities;

import aibg2020.game.GameParameters;

/**
 * Holds the player in place until its turns run out or it bails out.
 */
public class QuickSand extends Trap {

    public QuickSand() {
        this.setTrapType("QUICKSAND");
    }

    @Override
    public void trapped(Player player) {
        player.setTrappedInQuickSand(true);
        // Stepping in again restarts the count rather than adding to it.
        player.setDurationQuickSand(GameParameters.TRAP_DURATION_QUICK_SAND);
    }
}
