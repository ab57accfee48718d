/*
 * Checks that SettingsStore persists what it is given. Values written through one instance are
 * read back by a second instance built on the same context, through its rules and experimental
 * flows.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsTest {
    @Test
    fun themeHapticsGesturesAndExperimentalTogglesPersistAcrossANewStore() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SettingsStore(context).apply {
            setThemeMode(ThemeMode.LIGHT)
            setHapticsEnabled(false)
            setHoldAction(HoldAction.PAUSE)
            setDiscordRichPresence(true)
        }
        val again = SettingsStore(context)
        val rules = again.rules.first()
        assertEquals(ThemeMode.LIGHT, rules.themeMode)
        assertEquals(false, rules.hapticsEnabled)
        assertEquals(HoldAction.PAUSE, rules.holdAction)
        // adultEnabled is never set here, so it is expected to stay null. The experimental triple
        // is expected as (false, true, false) after only the rich-presence toggle was set.
        assertEquals(null, rules.adultEnabled)
        assertEquals(Triple(false, true, false), again.experimental.first())
    }
}
