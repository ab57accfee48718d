/*
 * Unchecked exception that carries only a message describing a configuration problem.
 */
package unnamed;

public final class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
