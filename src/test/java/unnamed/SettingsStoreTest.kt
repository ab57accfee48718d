/*
 * Writes player and subtitle settings through one AnimeSettingsStore, then reads them back through
 * a new instance over the same context. That shows the values live in the data store and not in
 * the first object. The video scale is written by running a PreferenceWriter edit block directly
 * against animeSettingsDataStore. Finally, resetSettings must bring a fresh store's load back to a
 * default-constructed PlayerSettings.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.settings.SubtitleFontFamily
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsStoreTest {
    /**
     * A getter, so every access asks Robolectric for the current test application instead of
     * holding one from construction.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun playerAndSubtitleSettingsPersistAcrossANewStore() = runBlocking {
        val first = AnimeSettingsStore(context)
        first.setServer("vidstream")
        first.setSubtitleLanguage("English")
        first.saveStyle(StyleSettings.DEFAULT.copy(fontScale = 1.4f, fontFamily = SubtitleFontFamily.TREBUCHET, backgroundOpacity = 3f))
        first.saveSubtitleSettings("p1", TrackOption("en", 2))
        // PreferenceWriter kind 5 is the edit block that stores the video scale.
        @Suppress("UNCHECKED_CAST")
        context.animeSettingsDataStore.edit(PreferenceWriter("Fill", null, 5.toByte()) as suspend (MutablePreferences) -> Unit)

        // A second store over the same context must see every value, so these checks cover storage
        // and not the first instance's memory.
        val loaded = AnimeSettingsStore(context).loadSettings()
        assertEquals("vidstream", loaded.server)
        assertEquals("English", loaded.subtitleLanguage)
        assertEquals("Fill", loaded.scale)
        assertEquals(1.4f, loaded.subtitleStyle.fontScale)
        assertEquals(SubtitleFontFamily.TREBUCHET, loaded.subtitleStyle.fontFamily)
        // The style is normalized before it is stored: an opacity past 1 is kept at 1.
        assertEquals(1f, loaded.subtitleStyle.backgroundOpacity)
        // Only a subtitle track was saved for source p1, so the server part of its preference
        // comes back null.
        assertEquals(ServerPreference(null, TrackOption("en", 2)), loaded.subtitlePreferencesBySource["p1"])

        AnimeSettingsStore(context).resetSettings()
        // Equality with a default PlayerSettings means every key written above, including the
        // scale and the p1 entry, is gone after the reset.
        assertEquals(PlayerSettings(), AnimeSettingsStore(context).loadSettings())
    }
}
