/*
 * Creates two flags at class load from FlagFactory.flags: a cg9 using its C config, and a
 * BooleanFlag defaulting to false.
 */
package unnamed;

public final class FeatureFlags2 {
    public static final cg9 flagsConfig;
    public static final BooleanFlag flagValue;

    static {
        oa6 flags = FlagFactory.flags;
        d53 config = (d53) flags.C;
        flagsConfig = new cg9("45831073", config, "");
        flagValue = flags.l("45831072", false);
    }
}
