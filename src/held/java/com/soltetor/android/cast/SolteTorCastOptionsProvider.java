package com.soltetor.android.cast;

import android.content.Context;

import com.soltetor.android.MainActivity;
import com.google.android.gms.cast.framework.OptionsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.BooleanParcelable;
import unnamed.CastMediaOptions;
import unnamed.CastOptions;
import unnamed.EmptyList2;
import unnamed.ExtraParcelable;
import unnamed.IllegalArguments;
import unnamed.LaunchOptions;
import unnamed.NotificationOptions;
import unnamed.NotificationOptionsBuilder;
import unnamed.NullPointers;
import unnamed.SessionProvider;
import unnamed.StringConcat;
import unnamed.UiHelpers;

/**
 * Supplies the Cast framework with its options; the notification exposes only the play/pause
 * toggle action.
 */
public final class SolteTorCastOptionsProvider implements OptionsProvider {
    public static final int $stable = 0;

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptionsBuilder notificationBuilder = new NotificationOptionsBuilder();
        List actions = UiHelpers.listOf("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK");
        // Index 0 selects the toggle action for the compact notification; each entry must fall
        // within the action list.
        int[] compatActionIndices = {0};
        int size = actions.size();
        // every compat action index has to point into the action list
        if (1 <= size) {
            int index = compatActionIndices[0];
            if (index >= 0 && index < size) {
                notificationBuilder.actions = new ArrayList<>(actions);
                notificationBuilder.compatActionIndices = Arrays.copyOf(compatActionIndices, 1);
                NotificationOptions notificationOptions = notificationBuilder.build();
                // This second builder's result is discarded; only the first one's options reach
                // the media options.
                new NotificationOptionsBuilder().build();
                String name = MainActivity.class.getName();
                // Tapping the media notification opens MainActivity, so renaming that class
                // changes the target through getName().
                CastMediaOptions mediaOptions = new CastMediaOptions(
                        "com.google.android.gms.cast.framework.media.MediaIntentReceiver", name, null,
                        notificationOptions, false, true);
                ArrayList supportedNamespaces = new ArrayList<>();
                LaunchOptions launchOptions = new LaunchOptions();
                ArrayList additionalIds = new ArrayList<>();
                if (CastOptions.DEFAULT_OPTIONAL != null) {
                    BooleanParcelable booleanParcelable = CastOptions.DEFAULT_BOOLEAN_PARCELABLE;
                    ExtraParcelable extraParcelable = CastOptions.DEFAULT_EXTRA_PARCELABLE;
                    // The double 0.05000000074505806 is the float 0.05 widened to double.
                    return new CastOptions("YOUR_CAST_RECEIVER_APP_ID", supportedNamespaces, true, launchOptions,
                            false, mediaOptions, false, 0.05000000074505806, false, false, true, additionalIds, true,
                            false, booleanParcelable, extraParcelable, false, false);
                }
                // Reached only when the default optional is null; fail throws, so the return below
                // is never reached.
                NullPointers.fail("use Optional.orNull() instead of Optional.or(null)");
                return null;
            }
            Locale locale = Locale.ROOT;
            size--;
            // The upper bound shown is size minus one, the last valid index.
            IllegalArguments.fail(StringConcat.concat("Index ", index, " in compatActionIndices out of range: [0, ",
                    size, "]"));
            return null;
        }
        Locale locale = Locale.ROOT;
        // Reached only when the action list is empty.
        IllegalArguments.fail(StringConcat.surround(size, "Invalid number of compat actions: 1 > ", "."));
        return null;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No extra session providers beyond the Cast default.
        return EmptyList2.INSTANCE;
    }
}
