/*
 * Singleton holder whose only setting, DEFAULT_CONFIG, points at ConfigValue.EMPTY.
 */
package unnamed;

public final class Defaults2 {

    public static final Defaults2 INSTANCE = new Defaults2();

    public static final ConfigValue DEFAULT_CONFIG = ConfigValue.EMPTY;
}
