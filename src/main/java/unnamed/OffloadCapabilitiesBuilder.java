/*
 * Collects three offload flags and builds an OptionFlags from this builder. It returns null when
 * either secondary flag is set while formatSupported is false.
 */
package unnamed;

public final class OffloadCapabilitiesBuilder {
    public boolean formatSupported = false;
    public boolean secondaryOffloadEnabled = false;
    public boolean secondaryOffloadSpatial = false;

    public final OptionFlags build() {
        // For example, formatSupported false with secondaryOffloadSpatial true logs a warning and
        // yields null.
        if (!formatSupported && (secondaryOffloadEnabled || secondaryOffloadSpatial)) {
            Logger.warn("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        } else {
            return new OptionFlags(this);
        }
    }

    static final class Logger {
        static void warn(String message) { android.util.Log.w("OffloadCapabilitiesBuilder", message); }
    }
}
