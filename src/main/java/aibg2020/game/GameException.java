/*
 * Unchecked error for a refused action, such as acting out of turn; Main prints its message.
 */
package aibg2020.game;

public class GameException extends RuntimeException {

    public GameException(String message) {
        super(message);
    }
}
