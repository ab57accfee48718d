/*
 * Holds one shared ComposableLambdaWrapper, built once at class load from SpecDefaults.DEFAULT.
 */
package unnamed;

public abstract class SharedDefaults2 {
    public static final ComposableLambdaWrapper defaults;

    static {
        defaults = new ComposableLambdaWrapper(-91331245, false, SpecDefaults.DEFAULT);
    }
}
