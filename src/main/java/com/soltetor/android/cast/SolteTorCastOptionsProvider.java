/*
 * Builds the Cast framework configuration each time the framework asks this provider for it. A
 * one-action media notification is wrapped in media options that open MainActivity as the expanded
 * controller. Those media options then go into cast options that fix the receiver id and the
 * session flags. Before building, the compat action indices are checked against the action list. A
 * bad index or an empty list ends in an IllegalArgumentException instead.
 */
package com.soltetor.android.cast;

import android.content.Context;

import com.soltetor.android.MainActivity;
import com.google.android.gms.cast.framework.OptionsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import java.util.Collections;

/**
 * Holds no state, so every call builds a fresh CastOptions from constants.
 */
public final class SolteTorCastOptionsProvider implements OptionsProvider {
    public static final int $stable = 0;

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
        // One action plus compat index {0} puts that single toggle-playback button in the compact
        // notification view as well.
        List actions = Collections.singletonList("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK");
        int[] compatActionIndices = {0};
        int size = actions.size();
        // every compat action index has to point into the action list
        if (1 <= size) {
            int index = compatActionIndices[0];
            // With index 0 and size 1 this check passes, so the throws below run only if the
            // action list or the indices are changed.
            if (index >= 0 && index < size) {
                // The builder gets copies of the list and the index array, not the local objects.
                notificationBuilder.setActions(new ArrayList<>(actions), Arrays.copyOf(compatActionIndices, 1));
                NotificationOptions notificationOptions = notificationBuilder.build();
                new NotificationOptions.Builder().build();
                String name = MainActivity.class.getName();
                // MediaIntentReceiver handles the notification's button intents, and MainActivity
                // opens when the user expands the controller.
                CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                        .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver").setExpandedControllerActivityClassName(name)
                        .setNotificationOptions(notificationOptions).setMediaSessionEnabled(true).build();
                ArrayList supportedNamespaces = new ArrayList<>();
                LaunchOptions launchOptions = new LaunchOptions();
                ArrayList additionalIds = new ArrayList<>();
                if (additionalIds != null) {
                    // Ending a session also stops the receiver app, saved sessions are not
                    // resumed, reconnection is off, and the old-device volume step is 0.05.
                    return new CastOptions.Builder().setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID").setSupportedNamespaces(supportedNamespaces)
                            .setStopReceiverApplicationWhenEndingSession(true).setLaunchOptions(launchOptions).setResumeSavedSession(false)
                            .setCastMediaOptions(mediaOptions).setEnableReconnectionService(false).setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806).build();
                }
                throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
            }
            Locale locale = Locale.ROOT;
            // Lowering size makes the message show the highest valid index, so size 1 prints the
            // range [0, 0].
            size--;
            throw new IllegalArgumentException("Index " + index + " in compatActionIndices out of range: [0, "
                    + size + "]");
        }
        Locale locale = Locale.ROOT;
        // Reached only when the action list is empty, because the check above needs at least one
        // action.
        throw new IllegalArgumentException("Invalid number of compat actions: 1 > " + size + ".");
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // The Cast framework gets no extra session providers from here.
        return Collections.emptyList();
    }
}
