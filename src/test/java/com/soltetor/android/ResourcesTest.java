/*
 * Checks under Robolectric that the app's own resources resolve through the application context:
 * the package name, one string read two ways, a drawable, and a string built from a format.
 */
package com.soltetor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoadFromTheAaptPackage() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.soltetor.android", context.getPackageName());
        assertEquals(context.getString(R.string.app_name), context.getResources().getString(R.string.app_name));
        assertNotNull(context.getDrawable(R.drawable.logo));
        // episode_num is a format string with one argument, so passing 3 yields "Episode 3".
        assertEquals("Episode 3", context.getString(R.string.episode_num, 3));
    }
}
