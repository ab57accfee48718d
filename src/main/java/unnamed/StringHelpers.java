/*
 * Builds data-class style toString text from alternating values and separators.
 */
package unnamed;

/** The data classes' toString steps as R8 outlined them: a StringBuilder started with, or given, four or five parts. */
public final class StringHelpers {
    private StringHelpers() {}

    /**
     * Appends in argument order. For example, start("P(a=", 1, ", b=", 2, ")") gives P(a=1, b=2).
     */
    public static StringBuilder start(String prefix, Object a, String b, Object c, String d) {
        return new StringBuilder(prefix).append(a).append(b).append(c).append(d);
    }

    /**
     * Continues an existing builder for classes with more fields. A null value appends the text
     * null.
     */
    public static void appendFields(StringBuilder builder, Object a, String b, Object c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
