package unnamed

import android.net.Uri
import com.soltetor.local.entity.RemovedWatchProgress
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.model.backup.RestoreResult
import com.soltetor.model.download.DownloadSettings
import kotlinx.coroutines.CoroutineScope

/**
 * The restore of a local backup file that RestoreBackupJob (kind 0) runs on Dispatchers.IO as
 * `CompletionListener(manager, uri, null)` (no file in the first commit; the third argument is the
 * decompiled continuation). It reads and checks the archive, replaces the list, the watch progress and
 * the removed history through WatchHistorySync (restoring replaces the current data), then applies the
 * backup's frequency and list setting. The global, video and download settings have no store in the build
 * yet: RestoreData gets none (null) and the download settings' defaults.
 */
class CompletionListener(
    private val manager: BackupManager,
    private val uri: Uri?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> RestoreResult {
    override suspend fun invoke(scope: CoroutineScope): RestoreResult {
        val text = manager.context.contentResolver.openInputStream(requireNotNull(uri) { "No backup file was chosen." })!!
            .bufferedReader().use { it.readText() }
        val payload = manager.readArchive(text).payload
        val frequency = BackupFrequency.valueOf(payload.backupFrequency)
        val data = RestoreData(
            ArrayList(payload.animeList.map(::toEntity)),
            ArrayList(payload.watchProgress.map(::toEntity)),
            ArrayList(payload.removedWatchHistory.map(::RemovedWatchProgress)),
            null,
            null,
            DownloadSettings(),
            payload.skippedUpdateVersionCode,
            frequency,
            payload.includeAnimeList,
        )
        WatchHistorySync(false, manager, data).run()
        manager.backupPreferences.setIncludeAnimeList(data.includeAnimeList)
        BackupScheduleJob().runPeriodicBackup(frequency, manager)
        return RestoreResult(
            data.animeList.size, data.watchProgress.size, data.removedWatchHistory.size,
            payload.createdAtEpochMillis, frequency,
        )
    }

    /** The list and progress key: the trimmed SolteTor id, else the AniList id (model/library). */
    private fun animeId(soltetorId: String?, anilistId: Int) =
        soltetorId?.trim()?.takeIf(String::isNotEmpty) ?: anilistId.toString()

    private fun toEntity(item: BackupAnimeListItem) = AnimeListItem(
        animeId(item.soltetorId, item.anilistId), item.soltetorId, item.anilistId, item.malId, item.title,
        item.coverImage, item.bannerImage, item.totalEpisodes, item.currentAiredEpisodes,
        item.mediaStatus?.let(MediaStatus::valueOf), WatchStatus.valueOf(item.watchStatus), item.importedProgress,
        item.score, item.format?.let(MediaFormat::valueOf), item.notes, item.createdAt, item.updatedAt,
    )

    private fun toEntity(p: BackupWatchProgress) = WatchProgress(
        p.id, animeId(p.soltetorId, p.anilistId), p.soltetorId, p.anilistId, p.malId, p.animeTitle, p.episodeTitle,
        p.coverImage, p.thumbnailImage, p.episodeNumber, p.positionMs, p.durationMs, p.completed, p.updatedAt,
    )
}
