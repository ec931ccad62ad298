/*
 * Unchecked error for bad setup input; MatchTest expects it for a map tile of unknown type.
 */
package aibg2020.game;

public class ConfigException extends RuntimeException {

    public ConfigException(String message) {
        super(message);
    }
}
