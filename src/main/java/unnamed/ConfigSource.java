/*
 * Process-wide logger with a minimum level. getInstance lazily creates one shared instance at
 * level 3 under a lock, and createTag builds tags prefixed with "WM-". Each log method forwards to
 * android.util.Log only when logLevel is at or below that method's level.
 */
package unnamed;

import android.util.Log;

public final class ConfigSource {
    public static final Object lock;

    public static volatile ConfigSource instance;
    public byte logLevel;

    public static ConfigSource getInstance() {
        // Both the null check and the creation happen inside the lock, so concurrent first calls
        // build only one instance.
        synchronized (ConfigSource.lock) {
            if (ConfigSource.instance == null) {
                ConfigSource.instance = new ConfigSource(3);
            }

            return ConfigSource.instance;
        }
    }

    public ConfigSource(int level) {
        this.logLevel = (byte)level;
    }

    public static String createTag(String tag) {
        int prefixLength = "WM-".length();
        // Tags are capped at 23 characters including the prefix
        int maxContentLength = 23 - prefixLength;
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        // A 25-character tag keeps its first 20 characters, giving 23 in all. A 5-character tag is
        // kept whole, giving 8.
        if (tag.length() >= maxContentLength) {
            String truncated = tag.substring(0, maxContentLength);
            sb.append(truncated);
        } else {
            sb.append(tag);
        }

        String result = sb.toString();
        return result;
    }

    public final void debug(String tag, String message) {
        // The thresholds 3 to 6 equal Log.DEBUG, INFO, WARN and ERROR. So a level of 5 drops debug
        // and info but keeps warnings and errors.
        if (this.logLevel <= 3) {
            Log.d(tag, message);
        }

    }

    public final void info(String tag, String message) {
        if (this.logLevel <= 4) {
            Log.i(tag, message);
        }

    }

    public final void warn(String tag, String message) {
        if (this.logLevel <= 5) {
            Log.w(tag, message);
        }

    }

    public final void warnWithException(String tag, String message, Exception exception) {
        if (this.logLevel <= 5) {
            Log.w(tag, message, exception);
        }

    }

    public final void error(String tag, String message) {
        if (this.logLevel <= 6) {
            Log.e(tag, message);
        }

    }

    public final void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (this.logLevel <= 6) {
            Log.e(tag, message, throwable);
        }

    }

    /**
     * Leaves logLevel at 0, which is at or below every threshold, so every message passes.
     */
    public ConfigSource() {
    }

    static {
        lock = new Object();
    }
}
