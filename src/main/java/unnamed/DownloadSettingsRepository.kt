/*
 * Persists download preferences in a Preferences DataStore and exposes them as flows. When reading
 * the store throws, both flows emit empty preferences instead. Missing or unreadable values then
 * read as Wi-Fi-only off, no location URI and the default location name. Each write runs as one
 * edit transaction, and the methods that touch the external location set or remove its URI and
 * name together.
 */
package unnamed

import com.soltetor.model.download.DownloadSettings

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Stores the download preferences: whether downloads use Wi-Fi only,
 * and an optional external download location.
 */
private val Context.settingsDataStore by preferencesDataStore("download_settings")

internal class DownloadSettingsRepository(context: Context) : DownloadFactoryConfig {
    // Keeps the application context, so the repository never holds on to a shorter-lived context
    // passed in.
    private val context = context.applicationContext

    companion object {
        private val WIFI_ONLY_KEY = booleanPreferencesKey("download_over_wifi_only")
        private val LOCATION_URI_KEY = stringPreferencesKey("external_download_location_uri")
        private val LOCATION_NAME_KEY = stringPreferencesKey("external_download_location_name")
    }

    override val wifiOnly: Flow<Boolean> = this.context.settingsDataStore.data
        .catch { emit(emptyPreferences()) }
        .map { it[WIFI_ONLY_KEY] ?: false }

    override suspend fun setWifiOnly(enabled: Boolean) {
        context.settingsDataStore.edit {
            it[WIFI_ONLY_KEY] = enabled
        }
    }

    override suspend fun setExternalLocation(uri: String, name: String) {
        context.settingsDataStore.edit {
            it[LOCATION_URI_KEY] = uri
            it[LOCATION_NAME_KEY] = name
        }
    }

    override val settings: Flow<DownloadSettings> = this.context.settingsDataStore.data
        .catch { emit(emptyPreferences()) }
        .map {
            DownloadSettings(
                it[WIFI_ONLY_KEY] ?: false, it[LOCATION_URI_KEY],
                it[LOCATION_NAME_KEY] ?: DownloadSettings.DEFAULT_EXTERNAL_LOCATION,
            )
        }

    override suspend fun clearExternalLocation() {
        context.settingsDataStore.edit {
            it.remove(LOCATION_URI_KEY)
            it.remove(LOCATION_NAME_KEY)
        }
    }

    override suspend fun clearSettings() {
        // Removes every key in this store, including the Wi-Fi-only flag and both location values.
        context.settingsDataStore.edit { it.clear() }
    }
}
