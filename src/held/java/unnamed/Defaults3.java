/*
 * Exposes a zero default-flags constant; loading the class also builds a DefaultConfig that is not
 * kept.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new DefaultConfig(DrawMode.INSTANCE, false);
    }
}
