/*
 * Reads the Android SDK level once through reflection, so this class still loads where that
 * platform class is absent; in that case sdkInt stays null.
 */
package unnamed;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer value;
        Integer result = null;
        try {
            // SDK_INT is a static field, hence the null receiver; any failure, including a missing
            // class, lands in the catch.
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            value = field instanceof Integer ? (Integer) field : null;
        } catch (Throwable ignored) {
            value = null;
        }
        // A zero or negative value counts as unknown and leaves sdkInt null.
        if (value != null && value.intValue() > 0) {
            result = value;
        }
        sdkInt = result;
    }
}
