/*
 * Four shared Presets singletons; none declares fields here, so callers tell them apart by
 * identity.
 */
package unnamed;

public final class Presets extends Preset {
    public static final Presets first = new Presets();
    public static final Presets second = new Presets();
    public static final Presets third = new Presets();
    public static final Presets fourth = new Presets();
}
