/*
 * Exposes DefaultSpec.DEFAULT as defaultValue, set once at class load.
 */
package unnamed;

public abstract class Defaults4 {
    public static final DefaultSpec defaultValue;
    
    static {
        defaultValue = DefaultSpec.DEFAULT;
    }
}
