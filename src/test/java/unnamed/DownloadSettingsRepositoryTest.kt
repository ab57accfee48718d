/*
 * Checks that DownloadSettingsRepository stores the Wi-Fi-only flag, which starts as false, and
 * that clearSettings puts the flag back to false even after an export folder has been set.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadSettingsRepositoryTest {
    @Test
    fun wifiOnlyIsStoredAndResetClearsIt() = runBlocking {
        val settings: DownloadFactoryConfig = DownloadSettingsRepository(ApplicationProvider.getApplicationContext())
        assertFalse(settings.wifiOnly.first())
        settings.setWifiOnly(true)
        settings.setExternalLocation("content://com.android.externalstorage.documents/tree/primary%3AAnime", "Anime")
        assertTrue(settings.wifiOnly.first())
        // Clearing runs after a folder has been set, so the reset is tested with both settings
        // present at once.
        settings.clearSettings()
        assertFalse(settings.wifiOnly.first())
    }
}
