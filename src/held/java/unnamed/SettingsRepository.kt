/*
 * Exposes per-URL player choices from the settings data store as flows and resets player settings
 * to defaults. Each observe method maps every store snapshot to the entry keyed by the URL's
 * hashCode, emits only when that entry changes, and runs upstream on the IO dispatcher; observeAll
 * passes whole snapshots through without dedup. restoreDefaults reads the current keys, removes
 * them in one transaction, then writes fixed defaults back.
 */
package unnamed

import com.soltetor.local.SolteTorDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SettingsRepository(val settings: CloudApi,val database:SolteTorDatabase , private val scope: CacheSync) : Config {

    override fun observeQuality(url: String?): Flow<String?> {
        return settings.context.settingsDataStore.data.map {
            // A null url hashes to 0, so every null-URL lookup shares the entry stored under key
            // 0.
            it.qualities[url.hashCode()]
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun observeSource(url: String?): Flow<String?> {
        return settings.context.settingsDataStore.data.map {
            it.sources[url.hashCode()]
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun observeSubtitle(url: String?): Flow<SubtitlePreference?> {
        return settings.context.settingsDataStore.data.map {
            it.subtitles[url.hashCode()]
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun observeAudioTrack(url: String?): Flow<AudioPreference?> {
        return settings.context.settingsDataStore.data.map {
            it.audioTracks[url.hashCode()]
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    override fun observeAll() = settings.context.settingsDataStore.data.map { it }.flowOn(Dispatchers.IO)

    override suspend fun restoreDefaults() {
        with(settings) {

            val keysToRemove = getPlayerSettings().let { all ->
                (all.qualities.keys + all.sources.keys + all.subtitles.keys)
            }

            // Drop the stored overrides of every key in one database transaction
            inTransaction(database) {
                keysToRemove.forEach {
                    remove(it)
                }
            }

            // Once the per-key removal has finished, the global settings are written back one call
            // at a time, outside the transaction.
            removePlayBackSpeed()
            selectAudioTrack("ja", null)
            selectSubtitleLanguage("Auto")
            showOverlayText(true)
            setVerticalBrightnessGesture(true)
            setVerticalVolumeGesture(false)
            setDragSeeking(true)
            updateSubtitleDelay("English")
            setVideoAlignment("Fit")
            updatePauseOnShutDown("", null)
            showPlayerStyleControls(StyleSettings.DEFAULT)
        }
    }
}
