/*
 * Restores a backup file in a fixed order: read the whole text, parse the archive and convert rows
 * and settings into store types, then replace the stored data, apply the settings, schedule
 * backups and return the counts. Nothing here catches failures: a missing file, a bad archive or
 * an unknown enum name throws and ends the restore. Every conversion runs before the data is
 * replaced.
 */
package unnamed

import android.net.Uri
import com.soltetor.local.entity.RemovedWatchProgress
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.model.backup.RestoreResult
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.SubtitleFontFamily
import com.soltetor.model.settings.ThemeMode
import kotlinx.coroutines.CoroutineScope

/**
 * The restore of a local backup file that RestoreBackupJob (kind 0) runs on Dispatchers.IO as
 * `CompletionListener(manager, uri, null)` (no file in the first commit; the third argument is the
 * decompiled continuation). It reads and checks the archive, replaces the list, the watch progress and
 * the removed history through WatchHistorySync (restoring replaces the current data), then applies the
 * backup's settings: the app-wide and player settings that are set, Wi-Fi-only downloads, the skipped update, the list
 * setting and the frequency (which schedules the periodic backup). The stores have no setter for the tracker user
 * names, the list statuses or the per-anime servers, so those stay as they are.
 */
class CompletionListener(
    private val manager: BackupManager,
    private val uri: Uri?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> RestoreResult {
    override suspend fun invoke(scope: CoroutineScope): RestoreResult {
        // Reads the whole file into memory; a null uri fails with the message shown, and a null
        // stream from the resolver throws at the !!.
        val text = manager.context.contentResolver.openInputStream(requireNotNull(uri) { "No backup file was chosen." })!!
            .bufferedReader().use { it.readText() }
        val payload = manager.readArchive(text).payload
        val settings = payload.settings
        // valueOf throws on an unknown name, so an unrecognized frequency stops the restore before
        // anything is written.
        val frequency = BackupFrequency.valueOf(settings.backupFrequency)
        // Rows are copied into ArrayLists, and the global and player settings are mapped into the
        // store types that the writes below use.
        val data = RestoreData(
            ArrayList(payload.animeList.map(::toEntity)),
            ArrayList(payload.watchProgress.map(::toEntity)),
            ArrayList(payload.removedWatchHistory.map(::RemovedWatchProgress)),
            toRules(settings.global),
            toPlayerSettings(settings.video),
            settings.download,
            settings.skippedUpdateVersionCode,
            frequency,
            settings.includeAnimeList,
        )
        // The data is replaced before the settings are applied, so a failure in the settings step
        // leaves the restored rows in place.
        WatchHistorySync(false, manager, data).run()
        applySettings(data)
        manager.backupPreferences.setIncludeAnimeList(data.includeAnimeList)
        // Scheduling follows the restored frequency, so the periodic backup matches the file.
        BackupScheduleJob().runPeriodicBackup(frequency, manager)
        // The counts come from the converted lists, which have the same sizes as the file's lists;
        // for example, 12 list rows give 12.
        return RestoreResult(
            data.animeList.size, data.watchProgress.size, data.removedWatchHistory.size,
            payload.createdAtEpochMillis, frequency,
        )
    }

    /**
     * Arguments follow AnimeRules' constructor order. The null slot fills a value the backup does
     * not carry, and holdAction and themeMode are parsed from their names only when present.
     */
    private fun toRules(global: BackupGlobalSettings) = AnimeRules(
        global.hapticsEnabled, global.adultEnabled, global.volumeBrightnessGestureEnabled,
        global.fullscreenSwipeGesturesEnabled, global.holdFastForwardEnabled, global.holdAction?.let(HoldAction::valueOf),
        global.doubleTapToSkipEnabled, global.showSkipEnabled, global.anilistUsername, global.malUsername, null,
        global.themeMode?.let(ThemeMode::valueOf),
    )

    /**
     * The per-anime maps are cast to String maps without a check, and each subtitle-preference
     * value is parsed into an entry that applySettings later writes for its provider.
     */
    private fun toPlayerSettings(video: BackupVideoSettings) = PlayerSettings(
        video.dubEnabled, video.selectedQuality, video.autoPlayEnabled, video.autoNextEnabled, video.autoSkipEnabled,
        video.subtitlesEnabled, video.subtitleLanguage, video.server, video.selectedContentScale,
        StyleSettings(
            video.subtitleFontScale, video.subtitleVerticalPosition, video.subtitleOutlineWidthDp, video.subtitleTextColorArgb,
            video.subtitleOutlineColorArgb, SubtitleFontFamily.fromName(video.subtitleFontFamily), video.subtitleIsBold,
            video.subtitleBackgroundOpacity,
        ),
        video.audioLanguage,
        video.animeServers.stringMap(), video.animeAudioLanguages.stringMap(), video.animeSubtitleLanguages.stringMap(),
        video.animeSubtitlePreferences.stringMap().mapValues { manager.animeSettings.parseEntry(it.value) },
    )

    @Suppress("UNCHECKED_CAST")
    private fun Map<*, *>.stringMap() = this as Map<String, String>

    private suspend fun applySettings(data: RestoreData) {
        val rules = data.globalSettings
        val store = manager.settingsStore
        // Each global setting is written only when the backup has it; a null leaves the current
        // value unchanged.
        rules.themeMode?.let { store.setThemeMode(it) }
        rules.hapticsEnabled?.let { store.setHapticsEnabled(it) }
        rules.adultEnabled?.let { store.setAdultEnabled(it) }
        rules.volumeBrightnessGestureEnabled?.let { store.setVolumeBrightnessGesture(it) }
        rules.fullscreenSwipeGesturesEnabled?.let { store.setFullscreenSwipeGestures(it) }
        rules.holdFastForwardEnabled?.let { store.setHoldFastForward(it) }
        rules.holdAction?.let { store.setHoldAction(it) }
        rules.doubleTapToSkipEnabled?.let { store.setDoubleTapToSkip(it) }
        rules.showSkipEnabled?.let { store.setShowSkip(it) }
        val video = data.videoSettings
        manager.animeSettings.saveSettings(video)
        video.audioBySource.forEach { (provider, value) -> manager.animeSettings.saveAudioKey(provider, value) }
        video.subtitleBySource.forEach { (provider, value) -> manager.animeSettings.saveSubtitleLanguage(provider, value) }
        video.subtitlePreferencesBySource.forEach { (provider, choice) ->
            val subtitles = choice.subtitles
            // A preference without a subtitle list is skipped, so that source keeps its current
            // subtitle languages.
            if (subtitles != null) {
                manager.animeSettings.updateSubtitleLanguages(provider, choice.language, subtitles)
            }
        }
        manager.downloadSettings.setWifiOnly(data.downloadSettings.downloadOverWifiOnly)
        // Zero or a negative number means no skipped update, so the stored one is left as it is.
        if (data.skippedUpdateVersionCode > 0) manager.updatePrefs.saveSkippedVersionCode(data.skippedUpdateVersionCode)
    }

    /** The list and progress key: the trimmed SolteTor id, else the AniList id (model/library). */
    private fun animeId(soltetorId: String?, anilistId: Int) =
        soltetorId?.trim()?.takeIf(String::isNotEmpty) ?: anilistId.toString()

    /**
     * Both converters key rows by the same id rule, so restored progress rows and list rows match:
     * an id of " abc " gives "abc", and a null or blank id with AniList id 21 gives "21".
     */
    private fun toEntity(item: BackupAnimeListItem) = AnimeListItem(
        animeId(item.soltetorId, item.anilistId), item.soltetorId, item.anilistId, item.malId, item.title,
        item.coverImage, item.bannerImage, item.totalEpisodes, item.currentAiredEpisodes,
        item.mediaStatus?.let(MediaStatus::valueOf), WatchStatus.valueOf(item.watchStatus), item.importedProgress,
        item.score, item.format?.let(MediaFormat::valueOf), item.notes, item.createdAt, item.updatedAt,
    )

    /**
     * Keeps the backup's own row id and derives the anime key with the same rule used for list
     * rows.
     */
    private fun toEntity(p: BackupWatchProgress) = WatchProgress(
        p.id, animeId(p.soltetorId, p.anilistId), p.soltetorId, p.anilistId, p.malId, p.animeTitle, p.episodeTitle,
        p.coverImage, p.thumbnailImage, p.episodeNumber, p.positionMs, p.durationMs, p.completed, p.updatedAt,
    )
}
