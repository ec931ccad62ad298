package aibg2020.entities;

import aibg2020.game.GameParameters;

/**
 * A trap a player places; it takes health at once.
 */
public class PlayerTrap extends Trap {

    public PlayerTrap() {
        this.setTrapType("PLAYERTRAP");
    }

    @Override
    public void trapped(Player player) {
        // A one-time loss on stepping in; no lasting state is set.
        player.reduceHealthPoints(GameParameters.PLAYER_TRAP_REDUCE_HEALTH);
    }
}
