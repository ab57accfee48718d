package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The download settings store as the download code sees it (Koin binds DownloadSettingsRepository to it).
 */
interface DownloadFactoryConfig {
    val wifiOnly: Flow<Boolean>

    suspend fun setWifiOnly(enabled: Boolean)

    suspend fun setExternalLocation(uri: String, name: String)

    suspend fun clearSettings()
}
