package unnamed

import android.content.Context
import com.soltetor.local.SolteTorDatabase
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class CloudSyncRepository2(
    context: Context,
    private val database: SolteTorDatabase,
    private val remoteSyncService: SettingsStore,
    private val cloudApi: AnimeSettingsStore,
    private val accountProvider: UserPreferences,
    private val cloudSyncDataSource: CloudSyncApi,
    private val preferences: PreferenceStore2,
    private val cacheSync: CloudSyncRepository,
    private val transactionRunner: Dispatcher2,
) {
    private val workScheduler = WorkScheduler.of(context.applicationContext)
    private val cloudSyncDao = database.cloudSyncDao()
    private val syncMutex = DataSource()
    private val accountVersion = AtomicLong()

    @Volatile
    private var accountId: String? = null

    @Volatile
    private var authSession: AuthSession? = null
    private val json = Duration3.create(JsonSettings(5))

    private val syncState = StateFactory.create(SettingsState())
    val scope = Durations.asReadOnly(syncState)

    private var isRefreshing: Boolean = false

    suspend fun launchSync(
        accountId: String,
        records: List<CloudRecord>,
        fresh: Boolean = false,
        revisions: Map<String, EntryPair<Long, String?>> = emptyMap(),
        pendingRevisions: Map<String, EntryPair<Long, String?>> = emptyMap(),
        cloudRevisions: Map<String, EntryPair<Long, String?>> = emptyMap(),
    ) {
        // The whole sync body runs in one transaction so a failure leaves no partial sync applied.
        transactionRunner.runInTransaction {
            launchSyncBody(fresh, cloudRevisions, records, accountId, revisions, pendingRevisions)
        }
    }

    private suspend fun launchSyncBody(
        fresh: Boolean,
        cloudRevisions: Map<String, EntryPair<Long, String?>>,
        records: List<CloudRecord>,
        accountId: String,
        revisions: Map<String, EntryPair<Long, String?>>,
        pendingRevisions: Map<String, EntryPair<Long, String?>>,
    ) {
    }

    private suspend fun pushSettingsEntries(
        anime: AnimeRules,
        player: PlayerSettings,
        out: LinkedHashMap<String, EntryPair<Long, String?>>,
        keys: Set<String>,
    ) {
    }

    suspend fun pushLocalChanges(
        out: LinkedHashMap<String, EntryPair<Long, String?>>,
        keys: Set<String>,
    ) {
        val anime = remoteSyncService.loadSettings()
        val player = cloudApi.loadSettings()
        // Settings are loaded before the transaction so only the entry writes run inside it.
        DatabaseTransactions.withTransaction(database) {
            pushSettingsEntries(anime, player, out, keys)
        }
    }

    suspend fun ensureSameAccount(accountId: String, version: Long) {
        // The version check runs first and needs no flow read; the account id is then confirmed
        // against the current signed-in account.
        if (version != accountVersion.get()) {
            throw CancellationException("The signed-in account changed")
        }
        if (accountProvider.getData2().first().accountId != accountId) {
            throw CancellationException("The signed-in account changed")
        }
    }

    fun decodeWorkspace(value: String): CloudRecord = json.decodeFromString(CloudRecord.serializer(), value)

    suspend fun pullAnimeEntries(id: String, v: Long, fresh: Boolean): List<CloudRecord> {
        // A fresh pull has no local revisions, so every cloud entry differs and is fetched.
        val local: Map<String, EntryPair<Long, String?>> = if (fresh) {
            emptyMap()
        } else {
            buildMap {
                for (entry in cloudSyncDao.entries()) {
                    val element = json.decodeFromString(JsonElement.serializer(), entry.revision!!).jsonObject
                    // Entries whose anime lacks currentAiredEpisodes get no local revision, so they are pulled again.
                    val anime = element["anime"] as? JsonObject
                    if (anime != null && !anime.containsKey("currentAiredEpisodes")) {
                        continue
                    }
                    // A missing revision counts as 0 and a missing catalog revision as null; the
                    // pair is compared against the cloud page to decide what to fetch.
                    val revision = element["revision"]?.jsonPrimitive?.longOrNull ?: 0L
                    val catalogRevision = element["catalogRevision"]?.jsonPrimitive?.contentOrNull
                    put(entry.key, EntryPair(revision, catalogRevision))
                }
            }
        }
        val entries = ArrayList<CloudRecord>()
        for (kind in EntryKind.entries) {
            var cursor: String? = null
            while (true) {
                // Checked before every page and batch request so a sign-out or account switch
                // mid-pull stops further reads for the old account.
                ensureSameAccount(id, v)
                val page = cloudSyncDataSource.pullChanges(id, kind, cursor)
                val changedKeys = page.entries
                    .filter { EntryPair(it.revision, it.catalogRevision) != local[it.key] }
                    .map { it.key }
                // Changed keys are read at most 200 per request; 450 changed keys take three reads
                // of 200, 200 and 50.
                for (keys in changedKeys.chunked(200)) {
                    ensureSameAccount(id, v)
                    val records = cloudSyncDataSource.readInBatches(id, keys)
                    // A batch must return exactly the requested keys; a missing or extra key means
                    // the account's data moved between the page listing and the read, so the whole
                    // pull is abandoned rather than applied partially.
                    if (records.map { it.key }.toSet() != keys.toSet()) {
                        error("Account data changed. Please refresh again.")
                    }
                    entries.addAll(records)
                }
                val next = page.nextCursor
                // A cursor repeated from the previous page would loop forever, so it fails the
                // pull instead of re-fetching the same page.
                if (next != null && next == cursor) {
                    error("Invalid cloud data cursor.")
                }
                if (next == null) {
                    break
                }
                cursor = next
            }
        }
        return entries
    }

    suspend fun reconcileWorkspace() {
        // Without a workspace or a base manifest there is nothing to restore and settings stay
        // untouched.
        val state = cloudSyncDao.workspace() ?: return
        val manifest = state.baseManifest ?: return
        val local = json.decodeFromString(CloudAccountState.serializer(), manifest)
        val anime = remoteSyncService.loadSettings()
        val player = cloudApi.loadSettings()
        remoteSyncService.saveSettings(
            SettingsMerge.restoreAnime(anime, local.localSnapshot),
            SettingsMerge.restoreAnime(anime, local.cloudSnapshot),
        )
        cloudApi.saveSettings(
            SettingsMerge.restorePlayer(player, local.localSnapshot),
            SettingsMerge.restorePlayer(player, local.cloudSnapshot),
        )
        // Clearing the manifest afterwards means the restore runs only once per stored manifest.
        cloudSyncDao.setWorkspace(state.copy(baseManifest = null))
    }

    suspend fun updateEntryCount() {
        val workspace = cloudSyncDao.workspace() ?: return
        // Only entries with a stored base are counted as synced.
        val count = cloudSyncDao.entries().count { it.base != null }
        do {
            val current = syncState.value
            val updated = current.copy(
                cloudRevision = workspace.cloudRevision,
                lastSyncedAt = workspace.lastSyncedAt,
                entryCount = count,
            )
        } while (!syncState.compareAndSet(current, updated))
    }

    suspend fun resetCloudData(accountId: String) {
        withContext(DefaultDispatchers.io) {
            cloudSyncDao.deleteEntriesAndWorkspace()
            updateEntryCount()
        }
    }

    fun mergeEntry(
        local: CloudRecord,
        cloud: CloudRecord?,
        stored: RemoteEntry?,
        base: CloudRecord?,
        fallbackCloud: CloudRecord?,
        keepLocal: Boolean,
    ): EntryPair<CloudRecord, RemoteEntry> {
        val remote = stored?.revision?.let { decodeWorkspace(it) }
        // With keepLocal set, or no cloud copy, the local record is kept as is and no three-way
        // merge runs.
        val localOnly = if (!keepLocal && cloud != null) {
            Merge3.merge(base ?: remote, local, cloud)
        } else {
            MergeResult(local, localWrote = false)
        }
        val oldCloud = stored?.base?.let { decodeWorkspace(it) }
        // When the merge wrote nothing locally and no fallback is given, the new cloud base is
        // rebuilt from the stored base.
        val currentCloud = if (!localOnly.localWrote && fallbackCloud == null) {
            if (oldCloud != null && cloud != null) {
                Merge3.merge(remote, cloud, oldCloud).merged
            } else {
                oldCloud
            }
        } else if (cloud == null) {
            fallbackCloud
        } else {
            cloud
        }
        // The new base folds the local record into the chosen cloud copy, using the stored
        // revision as the common ancestor.
        val newCloud = currentCloud?.let { Merge3.merge(remote, it, local).merged }
        val airedEpisodes = local.anime?.currentAiredEpisodes
        var mergedMeta = localOnly.merged
        // The local currentAiredEpisodes always wins over whatever the merge produced.
        if (airedEpisodes != null) {
            mergedMeta = mergedMeta.copy(anime = mergedMeta.anime?.copy(currentAiredEpisodes = airedEpisodes))
        }
        return EntryPair(
            mergedMeta,
            RemoteEntry(
                key = local.key,
                revision = json.encodeToString(CloudRecord.serializer(), local),
                base = newCloud?.let { json.encodeToString(CloudRecord.serializer(), it) },
            ),
        )
    }

    suspend fun syncNow() {
        val sync: suspend () -> Unit = { syncStateFromCloud() }
        withContext(DefaultDispatchers.io) {
            runSync(false, sync)
        }
    }

    private suspend fun runSync(fresh: Boolean, block: suspend () -> Unit) {
        block()
    }

    private suspend fun syncStateFromCloud() {
    }

    suspend fun restoreFromCloud(accountId: String, version: Long, restoring: Boolean) {
        // Any workspace left with a base manifest is restored into settings before the account
        // status is read.
        reconcileWorkspace()
        val status = cloudSyncDataSource.syncAccount(accountId)
        ensureSameAccount(accountId, version)
        val state = cloudSyncDao.workspace() ?: SyncState()
        if (status.hasBackup) {
            // A clean resync is needed when restoring, when this account was the restore target,
            // or when the stored workspace belongs to another account.
            val fresh = restoring || state.restoreAccountId == accountId || state.accountId != accountId
            // Compare-and-set retry keeps concurrent state updates from overwriting each other;
            // each attempt recopies the latest value.
            do {
                val current = syncState.value
                val updated = current.copy(
                    hasCloudBackup = true,
                    hasLocalData = false,
                    needsCleanResync = fresh,
                )
            } while (!syncState.compareAndSet(current, updated))
            val records = pullAnimeEntries(accountId, version, fresh)
            ensureSameAccount(accountId, version)
            launchSync(accountId, records, fresh)
            // launchSync is expected to have written a workspace row; if none exists the restore
            // fails here rather than recording a completed sync.
            val workspace = checkNotNull(cloudSyncDao.workspace())
            cloudSyncDao.setWorkspace(
                workspace.copy(
                    hasCompletedFirstSync = true,
                    cloudRevision = status.revision,
                    lastSyncedAt = System.currentTimeMillis(),
                ),
            )
            updateEntryCount()
            return
        }
        // Restoring needs an existing cloud backup; without one the call fails with code 409
        // before any local data is inspected.
        if (restoring) {
            throw BackupException("Complete your first cloud backup before restoring your account.", 409)
        }
        val animeList = database.animeListDao().getAllOnce()
        val progress = database.watchProgressDao().getAllOnce()
        val anime = remoteSyncService.loadSettings()
        val player = cloudApi.loadSettings()
        // Any list entry, watch progress, removed progress or non-default setting counts as local
        // data worth uploading.
        val hasLocalData = animeList.isNotEmpty() || progress.isNotEmpty() ||
            anime.preferredAudio != null || anime.preferredQuality != null ||
            !anime.preferredServer.isNullOrBlank() || !anime.preferredSubtitle.isNullOrBlank() ||
            anime.autoplay != null || player.speed != null || player.subtitleColor != null ||
            player.volume != null || player.brightness != null || player.aspectRatio != null ||
            player.seekStep != null || player.subtitleSize != null ||
            player.subtitleStyle != SubtitleStyle.DEFAULT || player.skipSegments.isNotEmpty() ||
            player.gestureActions.isNotEmpty() || player.hiddenControls.isNotEmpty() ||
            database.watchProgressDao().getAllRemovedOnce().isNotEmpty()
        do {
            val current = syncState.value
            val updated = current.copy(hasCloudBackup = false, hasLocalData = hasLocalData)
        } while (!syncState.compareAndSet(current, updated))
    }
}
