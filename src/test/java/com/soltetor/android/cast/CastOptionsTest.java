/*
 * Builds the cast options from SolteTorCastOptionsProvider with the application context and checks
 * them. It expects the receiver application id, the receiver app stopping when a session ends,
 * MainActivity as the expanded controller, a media notification with only the play/pause toggle,
 * and no additional session providers.
 */
package com.soltetor.android.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.soltetor.android.MainActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastOptionsTest {
    @Test
    public void castOptionsNameTheReceiverAndOnlyTheToggleAction() {
        SolteTorCastOptionsProvider provider = new SolteTorCastOptionsProvider();
        CastOptions options = provider.getCastOptions(ApplicationProvider.getApplicationContext());
        assertEquals("YOUR_CAST_RECEIVER_APP_ID", options.getReceiverApplicationId());
        assertTrue(options.getStopReceiverApplicationWhenEndingSession());
        assertEquals(MainActivity.class.getName(), options.getCastMediaOptions().getExpandedControllerActivityClassName());
        NotificationOptions notification = options.getCastMediaOptions().getNotificationOptions();
        assertEquals(Collections.singletonList("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK"), notification.getActions());
        // Compact index 0 points at the toggle, the list's only action, so the toggle also shows
        // in the compact notification.
        assertEquals(0, notification.getCompatActionIndices()[0]);
        assertTrue(provider.getAdditionalSessionProviders(ApplicationProvider.getApplicationContext()).isEmpty());
    }
}
