package aibg2020.game;

/**
 * Thrown by an action once the game has a winner.
 */
public class GameFinishedException extends GameException {

    /**
     * A GameException, so code catching that catches this too.
     */
    public GameFinishedException(String message) {
        super(message);
    }
}
