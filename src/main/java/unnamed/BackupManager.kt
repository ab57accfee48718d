/*
 * Builds, writes and verifies backup archives. backupWithLock serializes runs and moves the work
 * to IO. writeBackup reads the database rows and all setting stores into one payload, runs the
 * cloud sync for a signed-in account, and then writes the JSON file unless the local copy is
 * skipped. readArchive reverses the write and checks the archive with the same checksum function
 * and Json instance. The private mappers copy stored rows and settings into the backup types field
 * by field.
 */
package unnamed

import android.content.Context
import android.os.Environment
import androidx.work.WorkManager
import com.soltetor.local.SolteTorDatabase
import com.soltetor.model.download.DownloadSettings
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext

/**
 * The backup manager the first commit names and has no file for, with the members its callers use:
 * BackupWorker (`backupWithLock`), BackupScheduleJob (`backupPreferences`, `workManager`, `context`,
 * `accountRepository`), WatchHistorySync (`animeListDao`, `watchProgressDao`) and the restore body
 * CompletionListener.
 *
 * A backup is one [BackupArchive] ("SolteTorBackup", version 3) whose checksum is the SHA-256 of its
 * payload's JSON. The local copy goes to Documents/SolteTor/Backups (R.string.backup_location_path) in the
 * app's external files; it is written unless an account is signed in and the local copy is turned off
 * (the cloud copy of a signed-in account is the cloud sync's, CloudSyncRepository.syncNow, run first). The backup settings carry
 * the app-wide settings (SettingsStore), the player settings (AnimeSettingsStore), Wi-Fi-only downloads, the skipped
 * update, the frequency and whether the list is included.
 */
class BackupManager internal constructor(
    context: Context,
    private val database: SolteTorDatabase,
    val backupPreferences: BackupPreferences,
    val accountRepository: AccountRepository,
    val settingsStore: SettingsStore,
    val animeSettings: AnimeSettingsStore,
    val downloadSettings: DownloadFactoryConfig,
    internal val updatePrefs: AppUpdatePrefs,
) {
    /**
     * Only the application context is kept, never the possibly shorter-lived context passed in.
     */
    val context: Context = context.applicationContext

    /**
     * Looked up on first use and reused afterwards.
     */
    val workManager: WorkManager by lazy { WorkManager.getInstance(this.context) }

    /**
     * Asks the database each time it is read; nothing is cached here.
     */
    val animeListDao: AnimeListDao get() = database.animeListDao()

    val watchProgressDao: WatchProgressDao get() = database.watchProgressDao()

    /** One backup at a time: a periodic run and "back up now" never write together. */
    private val backupLock = Mutex()

    /**
     * Unknown keys are ignored when reading. This one instance also produces the checksum text, so
     * a change to its settings changes every payload's JSON and makes files written before the
     * change fail the check.
     */
    val json = Json { ignoreUnknownKeys = true }

    /** The signed-in account as BackupScheduleJob reads it (`observeAccount().first().account`). */
    fun interface AccountRepository {
        fun observeAccount(): Flow<AccountState>
    }

    /**
     * A null account means nobody is signed in.
     */
    class AccountState(val account: Any?)

    /** The folder of local backup files. */
    fun backupDirectory(): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "SolteTor/Backups")

    /**
     * Runs one backup under the lock; a finished one is kept as the last backup time. A failure comes back as a result with errorMessage set and
     * retryable true, which BackupWorker retries; cancellation is rethrown.
     */
    suspend fun backupWithLock(isAutomatic: Boolean): BackupResult = backupLock.withLock {
        /**
         * The lock covers the whole run, cloud sync included. A second caller waits for the first
         * to finish and then makes its own backup.
         */
        try {
            // Every result that comes back from writeBackup is stored as the last backup time,
            // including the run without a local file.
            withContext(Dispatchers.IO) { writeBackup(isAutomatic) }.also { backupPreferences.setLastBackupAt(it.createdAtEpochMillis) }
        } catch (e: CancellationException) {
            // On the JVM this is the same class as the coroutine cancellation exception, so
            // cancellation is not turned into a failed result.
            throw e
        } catch (e: Exception) {
            BackupResult(null, null, 0L, 0, 0, false, e.message ?: "Backup failed", true)
        }
    }

    private suspend fun writeBackup(isAutomatic: Boolean): BackupResult {
        // Read once and used both to pick the list and as the stored setting, so the two always
        // agree.
        val includeAnimeList = backupPreferences.includeAnimeList()
        val createdAt = System.currentTimeMillis()
        // When the list is left out, the payload holds an empty list and its count is 0.
        val animeList = if (includeAnimeList) animeListDao.getAllOnce() else emptyList()
        val progress = watchProgressDao.getAllOnce()
        val payload = BackupPayload(
            createdAtEpochMillis = createdAt,
            animeList = animeList.map(::toBackupItem),
            watchProgress = progress.map(::toBackupProgress),
            removedWatchHistory = watchProgressDao.getAllRemovedOnce().map { it.animeId },
            settings = BackupSettings(
                toBackupGlobal(settingsStore.rules.first()),
                toBackupVideo(animeSettings.loadSettings()),
                DownloadSettings(downloadOverWifiOnly = downloadSettings.wifiOnly.first()),
                updatePrefs.skippedVersionCode.first() ?: 0,
                backupPreferences.backupFrequency().name,
                includeAnimeList,
            ),
        )
        val signedIn = accountRepository.observeAccount().first().account != null
        // A signed-in account's cloud copy is the cloud sync's (its failure fails the backup, which is retried).
        if (signedIn) GlobalContext.get().get<CloudSyncRepository>().syncNow()
        // Only here does a backup skip the file: both file name and path are null, and no archive
        // or checksum is built.
        if (signedIn && !backupPreferences.saveLocalBackup()) {
            return BackupResult(null, null, createdAt, payload.animeList.size, payload.watchProgress.size, true, null, true)
        }
        // The checksum covers the payload's JSON only; format and version are outside it.
        val archive = BackupArchive(BackupArchive.FORMAT, BackupArchive.VERSION, checksum(payload), payload)
        // Locale.US keeps ASCII digits whatever the device language; the time is in the device's
        // default time zone.
        val stamp = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date(createdAt))
        // The prefix tells automatic runs from manual ones.
        val fileName = (if (isAutomatic) "SolteTor_auto_backup_" else "SolteTor_backup_") + stamp + ".json"
        // mkdirs creates any missing folders and its result is not checked. If the folder cannot
        // be made, writeText throws, and backupWithLock returns that as a retryable failure.
        val directory = backupDirectory().apply { mkdirs() }
        // writeText replaces any file of the same name, which two backups started within the same
        // second would share.
        File(directory, fileName).writeText(json.encodeToString(BackupArchiveSerializer.INSTANCE as kotlinx.serialization.KSerializer<BackupArchive>, archive))
        // The path is the display path under the app's external files, not an absolute path.
        return BackupResult(fileName, "Documents/SolteTor/Backups/$fileName", createdAt, payload.animeList.size, payload.watchProgress.size, signedIn, null, true)
    }

    /** Reads an archive back; a wrong format or a checksum that does not match its payload is refused. */
    fun readArchive(text: String): BackupArchive {
        @Suppress("UNCHECKED_CAST")
        val archive = json.decodeFromString(BackupArchiveSerializer.INSTANCE as kotlinx.serialization.KSerializer<BackupArchive>, text)
        require(archive.format == BackupArchive.FORMAT) { "This file is not a SolteTor backup." }
        // The format is checked before the checksum. The version is read but not compared here.
        require(archive.checksumSha256 == checksum(archive.payload)) { "The backup file is damaged." }
        return archive
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so a byte of -1 gives "ff" and the result
     * is always 64 characters.
     */
    private fun checksum(payload: BackupPayload): String =
        MessageDigest.getInstance("SHA-256").digest(json.encodeToString(BackupPayload.serializer(), payload).toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * Enum settings are kept by name; unset ones stay null.
     */
    private fun toBackupGlobal(rules: AnimeRules) = BackupGlobalSettings(
        rules.hapticsEnabled, rules.adultEnabled, rules.volumeBrightnessGestureEnabled, rules.fullscreenSwipeGesturesEnabled,
        rules.holdFastForwardEnabled, rules.holdAction?.name, rules.doubleTapToSkipEnabled, rules.showSkipEnabled,
        rules.anilistUsername, rules.malUsername, rules.themeMode?.name,
    )

    /** The per-anime subtitle choices are kept as the JSON AnimeSettingsStore stores them under. */
    private fun toBackupVideo(settings: PlayerSettings): BackupVideoSettings {
        val style = settings.subtitleStyle
        // The arguments are positional and must follow BackupVideoSettings' constructor order.
        return BackupVideoSettings(
            settings.dub, settings.quality, settings.autoPlay, settings.autoNext, settings.autoSkip, settings.subtitles,
            settings.subtitleLanguage, settings.server, settings.scale, style.fontScale, style.verticalPosition,
            style.outlineWidth, style.textColor, style.outlineColor, style.fontFamily.id, settings.audioLanguage,
            style.isBold, settings.audioBySource, settings.subtitleBySource, settings.serverBySource, style.backgroundOpacity,
            settings.subtitlePreferencesBySource.mapValues { json.encodeToString(ServerPreference.serializer(), it.value) },
        )
    }

    /**
     * mediaStatus and format may be null and then stay null; watchStatus is always stored by name.
     */
    private fun toBackupItem(item: AnimeListItem) = BackupAnimeListItem(
        item.soltetorId, item.anilistId, item.malId, item.title, item.coverImage, item.bannerImage, item.totalEpisodes,
        item.currentAiredEpisodes, item.mediaStatus?.name, item.watchStatus.name, item.importedProgress, item.score,
        item.format?.name, item.notes, item.createdAt, item.updatedAt,
    )

    /**
     * A one-to-one copy in BackupWatchProgress' constructor order.
     */
    private fun toBackupProgress(p: WatchProgress) = BackupWatchProgress(
        p.id, p.soltetorId, p.anilistId, p.malId, p.animeTitle, p.episodeTitle, p.coverImage, p.thumbnailImage,
        p.episodeNumber, p.positionMs, p.durationMs, p.completed, p.updatedAt,
    )
}
