/*
 * Bridges the app to a native Discord rich-presence library through JNI. The static initializer
 * tries to load the library once and records the result in nativeLoaded. Every public method
 * checks that flag first. It then makes a single native call and swallows any Throwable. Native
 * failures therefore never reach callers, and startPresence simply reports false.
 */
package com.soltetor.android.presence;

import android.util.Log;

import unnamed.Failure;
import unnamed.MessageData;

public final class DiscordPresenceNativeBridge {
    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final DiscordPresenceNativeBridge INSTANCE = new DiscordPresenceNativeBridge();
    /**
     * Written once during class initialization, and true only if System.loadLibrary returned
     * normally.
     */
    public static final boolean nativeLoaded;

    static {
        boolean loaded;
        try {
            System.loadLibrary("soltetor_discord");
            loaded = true;
        } catch (UnsatisfiedLinkError t) {
            Log.w("DiscordPresence", "Discord presence native bridge is unavailable", t);
            loaded = false;
        }
        nativeLoaded = loaded;
    }

    public final boolean startPresence() {
        if (!nativeLoaded) {
            return false;
        }
        Object result;
        try {
            // Any Throwable from nativeStart, including a missing JNI symbol, is turned into a
            // Failure instead of being thrown.
            result = Boolean.valueOf(nativeStart("YOUR_DISCORD_APPLICATION_ID"));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        Boolean success = Boolean.FALSE;
        // A Failure maps to false, so the result is false when the library is absent, when the
        // native call throws, or when it returns false.
        return ((Boolean) ((result instanceof Failure) ? success : result)).booleanValue();
    }

    public final void updatePresence(MessageData data) {
        if (nativeLoaded) {
            try {
                // A null data object throws NullPointerException here, and the catch below
                // swallows it, so nothing is sent.
                String state = data.state;
                String details = data.details;
                String largeImageKey = data.largeImageKey;
                String largeImageText = data.largeImageText;
                String smallImageKey = data.smallImageKey;
                String stateString = data.smallImageText;
                // A null timestamp is sent as 0 because the native side takes primitive longs.
                long startTimestamp = data.startTimestamp != null ? data.startTimestamp : 0;
                long endTimestamp = data.endTimestamp != null ? data.endTimestamp : 0;
                String buttonLabel = data.buttonLabel;
                String buttonUrl = data.buttonUrl;
                nativeUpdate(state, details, largeImageKey, largeImageText, smallImageKey, stateString, startTimestamp, endTimestamp, buttonLabel, buttonUrl);
            } catch (Throwable th) {
                // failures of the native side are ignored
            }
        }
    }

    public final void clearPresence() {
        if (nativeLoaded) {
            try {
                nativeClear();
            } catch (Throwable th) {
                // failures of the native side are ignored
            }
        }
    }

    public final void stopPresence() {
        if (nativeLoaded) {
            try {
                nativeStop();
            } catch (Throwable th) {
                // failures of the native side are ignored
            }
        }
    }

    /**
     * Uses the same guard and swallow pattern as the other calls, so callers may invoke it whether
     * or not the library loaded.
     */
    public final void runCallbacks() {
        if (nativeLoaded) {
            try {
                nativeRunCallbacks();
            } catch (Throwable th) {
                // failures of the native side are ignored
            }
        }
    }

    /**
     * These methods are bound only after the library loads, so calling them without it throws
     * UnsatisfiedLinkError, which the nativeLoaded checks prevent.
     */
    private final native void nativeClear();

    private final native void nativeRunCallbacks();

    private final native boolean nativeStart(String applicationId);

    private final native void nativeStop();

    private final native void nativeUpdate(String details, String state, String largeImage, String largeText, String smallImage, String smallText, long startTimestamp, long endTimestamp, String buttonLabel, String buttonUrl);
}
