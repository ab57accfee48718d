package unnamed

import android.content.Context
import androidx.room.withTransaction
import androidx.work.WorkManager
import com.soltetor.local.SolteTorDatabase
import com.soltetor.model.settings.ThemeMode
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The cloud sync repository (the first commit's full repository, CloudSyncRepository2, under the name the Application
 * and the Kotlin helpers call it, with the small file's `syncRemovals`). Each `cloud_sync_entries` row is one synced
 * record: `recordJson` the cloud copy it last agreed on (its revision decides what a pull reads again), `conflictJson`
 * the cloud copy of a field changed on both sides, kept until keep local / keep cloud. Settings pulled from the cloud
 * wait in the workspace's `pendingPreferencesJson` until they are written into the stores.
 */
internal class CloudSyncRepository(
    context: Context,
    val database: SolteTorDatabase,
    private val settingsStore: SettingsStore,
    private val playerSettingsStore: AnimeSettingsStore,
    val sessions: UserPreferences,
    private val cloudSyncDataSource: CloudSyncApi,
) {
    @JvmField
    var started: Boolean = false

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val workScheduler: WorkManager by lazy { WorkManager.getInstance(context.applicationContext) }
    val cloudSyncDao: CloudSyncDao get() = database.cloudSyncDao()
    val syncMutex = Mutex()
    val accountVersion = AtomicLong()

    @Volatile
    var accountId: String? = null
    val json = Json { ignoreUnknownKeys = true }

    val syncState = MutableStateFlow(SettingsState())

    suspend fun syncRemovals(keys: List<String>) {
        val metadata = database.cloudSyncDao().workspace() ?: return
        val workspaceId = metadata.owner ?: return
        // Inactive or revoked workspaces record no removals.
        if (!metadata.uploadsAllowed || metadata.replacementOwner != null) return
        // Maps every known alias of an anime (animeId, positive anilistId, canonical key) to its
        // canonical key.
        val identities = buildMap {
            database.cloudSyncDao().animeEntries().forEach { entry ->
                val record = json.decodeFromString(CloudRecord.Companion.serializer(), entry.recordJson)
                val canonical = record.anime?.animeKey ?: return@forEach
                record.anime.animeId?.let { put(it, canonical) }
                if (record.anime.anilistId > 0) put(record.anime.anilistId.toString(), canonical)
                put(canonical, canonical)
            }
        }
        // Each key gets a random UUID suffix, so removing the same key twice makes two distinct
        // records; keys without a second segment pass through with only the suffix added.
        database.cloudSyncDao().markRemovals(keys.map { key ->
            val parts = key.split('|').toMutableList()
            // Replace the second segment with its canonical anime key when one is known.
            if (parts.size >= 2) parts[1] = identities[parts[1]] ?: parts[1]
            "${parts.joinToString("|")}|${UUID.randomUUID()}"
        }.map { CloudSyncRemoval(workspaceId, it) })
    }

    suspend fun launchSync(
        accountId: String,
        records: List<CloudRecord>,
        fresh: Boolean = false,
        revisions: Map<String, Pair<Long, String?>> = emptyMap(),
        pendingRevisions: Map<String, Pair<Long, String?>> = emptyMap(),
        cloudRevisions: Map<String, Pair<Long, String?>> = emptyMap(),
    ) {
        // The whole sync body runs in one transaction so a failure leaves no partial sync applied.
        database.withTransaction {
            launchSyncBody(fresh, cloudRevisions, records, accountId, revisions, pendingRevisions)
        }
    }

    /** Writes a pull into Room: WatchSyncCoroutine merges each pulled record with the local one and writes the rows. */
    private suspend fun launchSyncBody(
        fresh: Boolean,
        cloudRevisions: Map<String, Pair<Long, String?>>,
        records: List<CloudRecord>,
        accountId: String,
        revisions: Map<String, Pair<Long, String?>>,
        pendingRevisions: Map<String, Pair<Long, String?>>,
    ) {
        WatchSyncCoroutine(
            this@CloudSyncRepository, fresh, accountId, records, settingsStore.rules.first(), playerSettingsStore.loadSettings(), emptyMap(), emptyMap(), emptyMap(),
        ).sync()
    }

    /**
     * Sends the local records that differ from the cloud copy they rest on, and as deleted the synced rows deleted here,
     * each on that copy's revision; entries
     * waiting on a conflict are left alone unless [keys] names them (keep local: they go over the cloud copy). Accepted
     * records become the entries' cloud copies and their revisions are put in [out]; a record the cloud changed in the
     * meantime is flagged as a conflict.
     */
    private suspend fun pushSettingsEntries(
        anime: AnimeRules,
        player: PlayerSettings,
        out: LinkedHashMap<String, Pair<Long, String?>>,
        keys: Set<String>,
    ) {
        val owner = sessions.data.first().accountId
        val stored = cloudSyncDao.entries().associateBy { it.key }
        val locals = localRecords(anime, player)
        val changed = locals.values.filter { local ->
            val entry = stored[local.key]
            local.key in keys || entry?.conflictJson == null &&
                Merge3.copyWithoutRange(local) != entry?.recordJson?.let { Merge3.copyWithoutRange(decodeWorkspace(it)) }
        } + stored.values.filter { it.key !in locals && (it.conflictJson == null || it.key in keys) }.map { decodeWorkspace(it.recordJson) }
            .filter(::madeRow).map { CloudRecord(it.key, it.kind, 0L, null, true, it.anime, it.progress, null) }
        for (chunk in changed.chunked(100)) {
            val sent = chunk.associateBy { it.key }
            val results = cloudSyncDataSource.pushMutations(owner, CloudMutationBatch(chunk.map { local ->
                val entry = stored[local.key]
                val cloud = (entry?.conflictJson ?: entry?.recordJson)?.let { decodeWorkspace(it) }
                CloudMutation(UUID.randomUUID().toString(), local, cloud?.revision ?: 0L)
            }))
            cloudSyncDao.upsert(results.mapNotNull { result ->
                val record = result.record ?: return@mapNotNull null
                if (result.accepted) {
                    out[result.key] = Pair(result.revision, record.catalogRevision)
                    CloudSyncEntry(result.key, json.encodeToString(CloudRecord.Companion.serializer(), record), null)
                } else {
                    val base = stored[result.key]?.recordJson
                        ?: json.encodeToString(CloudRecord.Companion.serializer(), sent.getValue(result.key))
                    CloudSyncEntry(result.key, base, json.encodeToString(CloudRecord.Companion.serializer(), record))
                }
            })
        }
    }

    /** A cloud copy that stands as a local row (a list entry or watch progress, not deleted): its row gone means deleted here. */
    private fun madeRow(record: CloudRecord) = !record.deleted && (record.progress != null || record.anime?.library != null)

    suspend fun pushLocalChanges(
        out: LinkedHashMap<String, Pair<Long, String?>>,
        keys: Set<String>,
    ) {
        val anime = settingsStore.rules.first()
        val player = playerSettingsStore.loadSettings()
        // Settings are loaded first; each chunk's entry writes are stored as soon as the cloud answers it.
        pushSettingsEntries(anime, player, out, keys)
    }

    suspend fun ensureSameAccount(accountId: String, version: Long) {
        // The version check runs first and needs no flow read; the account id is then confirmed
        // against the current signed-in account.
        if (version != accountVersion.get()) {
            throw CancellationException("The signed-in account changed")
        }
        if (sessions.data.first().accountId != accountId) {
            throw CancellationException("The signed-in account changed")
        }
    }

    fun decodeWorkspace(value: String): CloudRecord = json.decodeFromString(CloudRecord.Companion.serializer(), value)

    suspend fun pullAnimeEntries(id: String, v: Long, fresh: Boolean): List<CloudRecord> {
        // A fresh pull has no local revisions, so every cloud entry differs and is fetched.
        val local: Map<String, Pair<Long, String?>> = if (fresh) {
            emptyMap()
        } else {
            buildMap {
                for (entry in cloudSyncDao.entries()) {
                    val element = json.decodeFromString(JsonElement.serializer(), entry.recordJson).jsonObject
                    // Entries whose anime lacks currentAiredEpisodes get no local revision, so they are pulled again.
                    val anime = element["anime"] as? JsonObject
                    if (anime != null && !anime.containsKey("currentAiredEpisodes")) {
                        continue
                    }
                    // A missing revision counts as 0 and a missing catalog revision as null; the
                    // pair is compared against the cloud page to decide what to fetch.
                    val revision = element["revision"]?.jsonPrimitive?.longOrNull ?: 0L
                    val catalogRevision = element["catalogRevision"]?.jsonPrimitive?.contentOrNull
                    put(entry.key, Pair(revision, catalogRevision))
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
                @Suppress("UNCHECKED_CAST")
                val changedKeys = (page.entries as List<CloudRecord>)
                    .filter { Pair(it.revision, it.catalogRevision) != local[it.key] }
                // Changed keys are read at most 200 per request; 450 changed keys take three reads
                // of 200, 200 and 50.
                for (keys in changedKeys.chunked(200)) {
                    ensureSameAccount(id, v)
                    val records = cloudSyncDataSource.readInBatches(id, keys)
                    // A batch must return exactly the requested keys; a missing or extra key means
                    // the account's data moved between the page listing and the read, so the whole
                    // pull is abandoned rather than applied partially.
                    if (records.map { it.key }.toSet() != keys.map { it.key }.toSet()) {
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
        // Without a workspace or pending settings there is nothing to restore and settings stay
        // untouched.
        val state = cloudSyncDao.workspace() ?: return
        val manifest = state.pendingPreferencesJson ?: return
        val pending = json.decodeFromString(ListSerializer(CloudRecordSerializer), manifest)
        for (entry in pending.mapNotNull { it.preference }) {
            val value = entry.value
            when (entry.key) {
                "adultEnabled" -> settingsStore.setAdultEnabled(value.toBoolean())
                "themeMode" -> enumValues<ThemeMode>().firstOrNull { it.name == value }?.let { settingsStore.setThemeMode(it) }
                "autoPlayEnabled" -> playerSettingsStore.setAutoPlay(value.toBoolean())
                "autoNextEnabled" -> playerSettingsStore.setAutoNext(value.toBoolean())
                "autoSkipEnabled" -> playerSettingsStore.setAutoSkip(value.toBoolean())
                "subtitlesEnabled" -> playerSettingsStore.setSubtitles(value.toBoolean())
                "audioLanguage" -> playerSettingsStore.setAudioLanguage(value)
                "subtitleLanguage" -> playerSettingsStore.setSubtitleLanguage(value)
            }
        }
        // Clearing the manifest afterwards means the restore runs only once per stored manifest.
        cloudSyncDao.setWorkspace(state.copy(pendingPreferencesJson = null))
    }

    suspend fun updateEntryCount() {
        val workspace = cloudSyncDao.workspace() ?: return
        val entries = cloudSyncDao.entries()
        // Only entries with no conflict waiting are counted as synced.
        val count = entries.count { it.conflictJson == null }
        do {
            val current = syncState.value
            val updated = current.copy(
                lastSyncedAt = workspace.lastRefreshedAt,
                entryCount = count,
                conflictCount = entries.size - count,
            )
        } while (!syncState.compareAndSet(current, updated))
    }

    suspend fun resetCloudData(accountId: String) {
        withContext(Dispatchers.IO) {
            cloudSyncDao.clear()
            updateEntryCount()
        }
    }

    /**
     * One pulled record ([remote]) merged with the local one on the stored cloud copy: with [replaceAll], or no local
     * record, the cloud's is taken; a field changed on both sides keeps the local value and the cloud copy waits in
     * conflictJson, the entry resting on the stored copy.
     */
    fun mergeEntry(
        remote: CloudRecord,
        local: CloudRecord?,
        stored: CloudSyncEntry?,
        base: CloudRecord?,
        fallbackCloud: CloudRecord?,
        replaceAll: Boolean,
    ): Pair<CloudRecord, CloudSyncEntry> {
        val agreed = stored?.recordJson?.let { decodeWorkspace(it) }
        val result = if (!replaceAll && local != null) Merge3.merge(base ?: agreed, local, remote) else MergeResult(remote, false)
        val airedEpisodes = local?.anime?.currentAiredEpisodes
        var mergedMeta = result.merged
        // The local currentAiredEpisodes always wins over whatever the merge produced.
        val mergedAnime = mergedMeta.anime
        if (airedEpisodes != null && mergedAnime != null) {
            mergedMeta = CloudRecord.`copy$default`(
                mergedMeta, null, 0L, false,
                CloudAnime.copy(mergedAnime, null, null, false, null, null, null, null, airedEpisodes, 0x3ffff and 0x8000.inv()),
                null, 223,
            )
        }
        val cloud = if (result.localWrote) agreed ?: fallbackCloud ?: remote else remote
        return Pair(
            mergedMeta,
            CloudSyncEntry(
                key = remote.key,
                recordJson = json.encodeToString(CloudRecord.Companion.serializer(), cloud),
                conflictJson = remote.takeIf { result.localWrote }?.let { json.encodeToString(CloudRecord.Companion.serializer(), it) },
            ),
        )
    }

    suspend fun syncNow() {
        withContext(Dispatchers.IO) {
            runSync(false) { syncStateFromCloud() }
        }
    }

    /** One sync at a time (the callers pass [fresh] for a restore, which sets the state's clean resync itself); the state's counts follow it. */
    suspend fun runSync(fresh: Boolean, block: suspend () -> Unit) {
        syncMutex.withLock { block() }
        updateEntryCount()
    }

    /**
     * Sync now, in CloudBackupTask's order: pending settings go into the stores, the account's workspace is switched
     * (WorkspaceSwitchCoroutine: another account's entries and removals are cleared), the local changes are pushed, the
     * cloud's changes are pulled and merged into the local rows (a field changed on both sides keeps the local value and
     * is flagged) and the account's first sync is marked complete; a failure (BackupException with the status, or no
     * connection) reaches the caller.
     */
    private suspend fun syncStateFromCloud() {
        val owner = sessions.data.first().accountId
        val version = accountVersion.get()
        reconcileWorkspace()
        val state = cloudSyncDataSource.fetchState(owner)
        ensureSameAccount(owner, version)
        val workspaceHolder = ValueHolder2().apply { value = cloudSyncDao.workspace() ?: CloudSyncWorkspace() }
        database.withTransaction { workspaceSwitchCoroutine(workspaceHolder, owner, this@CloudSyncRepository, state) }
        pushLocalChanges(LinkedHashMap(), emptySet())
        ensureSameAccount(owner, version)
        val records = pullAnimeEntries(owner, version, false)
        ensureSameAccount(owner, version)
        launchSync(owner, records)
        reconcileWorkspace()
        ensureSameAccount(owner, version)
        val status = cloudSyncDataSource.syncAccount(owner)
        val now = System.currentTimeMillis()
        val workspace = checkNotNull(cloudSyncDao.workspace())
        cloudSyncDao.setWorkspace(workspace.copy(uploadsAllowed = true, lastUploadedAt = status.lastUploadedAt, lastRefreshedAt = now))
        syncState.value = syncState.value.copy(
            accountId = owner, hasCloudBackup = status.initialSyncCompleted, lastUploadedAt = status.lastUploadedAt, lastSyncedAt = now,
        )
    }

    /** Keep local / keep cloud for every entry flagged with a conflict (the settings view model's resolveCloudConflicts). */
    suspend fun resolveConflicts(keepLocal: Boolean) = withContext(Dispatchers.IO) {
        runSync(false) {
            val flagged = cloudSyncDao.entries().filter { it.conflictJson != null }
            if (keepLocal) {
                // The local records go over the cloud copies' revisions.
                pushLocalChanges(LinkedHashMap(), flagged.map { it.key }.toSet())
            } else {
                // The cloud copies go over the merged records (WatchSyncCoroutine's overrides).
                val cloud = flagged.map { decodeWorkspace(it.conflictJson!!) }.associateBy { it.key }
                val owner = sessions.data.first().accountId
                val anime = settingsStore.rules.first()
                val player = playerSettingsStore.loadSettings()
                database.withTransaction {
                    WatchSyncCoroutine(this@CloudSyncRepository, false, owner, emptyList(), anime, player, emptyMap(), emptyMap(), cloud).sync()
                }
                reconcileWorkspace()
            }
            // What is still flagged now rests on the cloud copy.
            cloudSyncDao.upsert(
                cloudSyncDao.entries(flagged.map { it.key }).filter { it.conflictJson != null }
                    .map { it.copy(recordJson = it.conflictJson!!, conflictJson = null) },
            )
        }
    }

    suspend fun restoreFromCloud(accountId: String, version: Long, restoring: Boolean) {
        // Any workspace left with pending settings is restored into settings before the account
        // status is read.
        reconcileWorkspace()
        val status = cloudSyncDataSource.fetchState(accountId)
        ensureSameAccount(accountId, version)
        val state = cloudSyncDao.workspace()
        if (status.initialSyncCompleted) {
            // A clean resync is needed when restoring or when the stored workspace belongs to
            // another account.
            val fresh = restoring || state?.owner != accountId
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
            reconcileWorkspace()
            // launchSync is expected to have written a workspace row; if none exists the restore
            // fails here rather than recording a completed sync.
            val workspace = checkNotNull(cloudSyncDao.workspace())
            cloudSyncDao.setWorkspace(
                workspace.copy(
                    uploadsAllowed = true,
                    lastUploadedAt = status.lastUploadedAt,
                    lastRefreshedAt = System.currentTimeMillis(),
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
        val anime = settingsStore.rules.first()
        val player = playerSettingsStore.loadSettings()
        // Any list entry, watch progress, removed progress or non-default setting counts as local
        // data worth uploading.
        val hasLocalData = animeList.isNotEmpty() || progress.isNotEmpty() ||
            anime != AnimeRules() || player != PlayerSettings() ||
            database.watchProgressDao().getAllRemovedOnce().isNotEmpty()
        do {
            val current = syncState.value
            val updated = current.copy(hasCloudBackup = false, hasLocalData = hasLocalData)
        } while (!syncState.compareAndSet(current, updated))
    }

    /** The local rows and settings as cloud records (SyncEntryMapper.buildEntries with no cloud records or removals). */
    private suspend fun localRecords(anime: AnimeRules, player: PlayerSettings): LinkedHashMap<String, CloudRecord> =
        SyncEntryMapper.buildEntries(
            database.animeListDao().getAllOnce(), database.watchProgressDao().getAllOnce(),
            database.watchProgressDao().getAllRemovedOnce(), anime, player, emptyMap<String, CloudRecord>(), emptySet<String>(),
        )
}
