package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** The player-settings DataStore AnimeSettingsStore reads and writes. */
val Context.animeSettingsDataStore by preferencesDataStore("anime_settings")

/** AnimeSettingsStore names the store's whole snapshot SettingsState2; backups name it PlayerSettings. */
typealias SettingsState2 = PlayerSettings
