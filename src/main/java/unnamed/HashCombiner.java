/*
 * Static helpers that each do one step of a hashCode or toString: add one field's hash to the
 * running total and multiply, or put an int between two strings.
 */
package unnamed;

/** The data classes' hashCode steps as R8 outlined them: add one field's hash to the running value, then multiply. */
public final class HashCombiner {
    private HashCombiner() {}

    /**
     * Example: addInt(5, 0, 31) gives (0 + 5) * 31 = 155. Int overflow wraps around, as usual for
     * hash codes.
     */
    public static int addInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    public static int addString(String value, int acc, int multiplier) {
        // A null value throws NullPointerException; nothing here checks for null.
        return (acc + value.hashCode()) * multiplier;
    }

    public static int addHash(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static int addLong(int acc, long value, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    public static int addBoolean(int acc, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** CrashReport's step: add the string's hash, then multiply. */
    public static int combine(String value, int acc, int multiplier) {
        return addString(value, acc, multiplier);
    }

    /**
     * The same step as addString and combine.
     */
    public static int combineString(String value, int acc, int multiplier) {
        return addString(value, acc, multiplier);
    }

    public static int combineBoolean(int acc, int multiplier, boolean value) {
        return addBoolean(acc, multiplier, value);
    }

    /** The data classes' toString step for one int field, as R8 outlined it: prefix, value, suffix. */
    public static String format(int value, String prefix, String suffix) {
        // Example: format(3, "count=", ")") gives "count=3)".
        return prefix + value + suffix;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return format(value, prefix, suffix);
    }
}
