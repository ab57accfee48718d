/*
 * Holds one boolean feature flag, created by the default factory with a default value of false.
 */
package unnamed;

public final class FeatureFlags4 {
    public static final BooleanFlag downloadFlag = FlagFactory.DEFAULT.createBoolean("45850581", false);
}
