/*
 * A single shared BaseSettings instance with no overrides, reached through INSTANCE.
 */
package unnamed;

public final class SharedDefaults extends BaseSettings {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
}
