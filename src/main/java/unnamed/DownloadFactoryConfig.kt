/*
 * Describes the download settings store. wifiOnly is read as a flow and changed through suspend
 * setters. settings derives a DownloadSettings from wifiOnly alone unless an implementation
 * overrides it.
 */
package unnamed

import com.soltetor.model.download.DownloadSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The download settings store as the download code sees it (Koin binds DownloadSettingsRepository to it).
 */
interface DownloadFactoryConfig {
    val wifiOnly: Flow<Boolean>

    suspend fun setWifiOnly(enabled: Boolean)

    suspend fun setExternalLocation(uri: String, name: String)

    suspend fun clearSettings()

    /** All the download settings (the settings screen shows them); a store that keeps only Wi-Fi-only gives the default folder. */
    val settings: Flow<DownloadSettings> get() = wifiOnly.map { DownloadSettings(it) }

    /** Back to the default external folder (the settings screen's reset). */
    suspend fun clearExternalLocation()
}
