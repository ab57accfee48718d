/*
 * Builds ordinalMap sized from StringFormatter.range(2), sets index 0 to 1, and ignores
 * NoSuchFieldError.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[StringFormatter.range(2).length];

        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
