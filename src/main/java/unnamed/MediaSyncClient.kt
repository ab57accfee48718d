/*
 * Wraps an HTTP client to read and write a user's anime list on AniList and MyAnimeList (MAL).
 * Every remote call runs through executeRateLimited, which holds one mutex per tracker and spaces
 * requests apart using a stored next-allowed time. List imports page through the tracker and turn
 * each record into a ListEntry via toListEntry. MAL records are first matched to AniList media by
 * MAL id, and records that cannot be matched are counted as skipped. Updates read the remote entry
 * first, so that progress is not lowered by accident, and then send a MAL form PATCH or an AniList
 * GraphQL mutation.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import com.soltetor.model.animelist.WatchStatus as ListStatus
import java.util.LinkedHashMap
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class MediaSyncClient(val client: HttpClient) {

    /**
     * One mutex for each TrackerService, built up front so getValue never misses. kotlinx Mutex is
     * not reentrant, so a block already running under a service's lock must not call queryAniList
     * or executeRateLimited for that same service, or it will wait forever.
     */
    private val mutexes: Map<TrackerService, Mutex> = TrackerService.entries.associateWith { Mutex() }
    /**
     * Holds, per service, the epoch millisecond before which the next request must not start. It
     * is written only while that service's mutex is held.
     */
    private val lastRequestTimes: LinkedHashMap<TrackerService, Long> = linkedMapOf()

    companion object {}

    /**
     * The single entry point for AniList GraphQL reads, so each one is spaced by the limiter. A
     * null token is used for public media lookups that need no user.
     */
    suspend fun queryAniList(authToken: String?, query: String, variables: JsonObject = JsonObject(emptyMap())): JsonObject {
        return executeRateLimited(TrackerService.ANILIST) {
            graphQlRequest(authToken, query, variables)
        }
    }

    /**
     * Builds a ListEntry from AniList-shaped media and a status object with progress, score and
     * notes, which the MAL path fakes. Episode counts of zero or less become null in totalEpisodes
     * but stay as they are in totalEpisodesRaw. A score string such as "7.5" parses to 7.5,
     * truncates to 7 and is clamped to 0..10. A missing or non-numeric score gives null.
     */
    private fun toListEntry(media: JsonObject, listStatus: JsonObject, status: ListStatus): ListEntry {
        return ListEntry(
            untrustedId = media.getInt("id"),
            malId = media.getInt("idMal").takeIf { it > 0 },
            title = media.getJsonObject("title").getString("userPreferred"),
            coverImage = media.getJsonObject("coverImage").getString("large").takeIf { it.isNotBlank() },
            bannerImage = media.getString("bannerImage").takeIf { it.isNotBlank() },
            totalEpisodes = media.getInt("episodes").takeIf { it > 0 },
            totalEpisodesRaw = media.getInt("episodes"),
            status = status,
            progress = listStatus.getInt("progress").coerceAtLeast(0),
            score = listStatus["score"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull()?.toInt()?.coerceIn(0, 10),
            notes = listStatus.getString("notes").takeIf { it.isNotBlank() },
        )
    }

    /**
     * Any status outside 2xx becomes a thrown sync error built from the code and the Retry-After
     * and X-RateLimit-Reset headers. Only 2xx bodies are decoded as JSON.
     */
    suspend fun HttpResponse.parseResponse(): JsonObject {
        if (status.value !in 200..299) {
            throw createSyncError(status.value, headers["Retry-After"], headers["X-RateLimit-Reset"])
        }
        return body<JsonObject>()
    }

    /**
     * AniList returns the user under Viewer, while MAL returns it at the top level. Both are
     * checked the same way before the account is copied with the id and name.
     */
    suspend fun fetchProfile(account: TrackerAccount): TrackerAccount {
        val profile = if (account.service == TrackerService.ANILIST) {
            queryAniList(account.accessToken, "query { Viewer { id name } }").getJsonObject("Viewer")
        } else {
            executeRateLimited(TrackerService.MAL) {
                malApiRequest("users/@me", account.accessToken)
            }
        }
        val userId = profile.getString("id")
        val userName = profile.getString("name")
        // The id must parse as a positive Long and the name must not be blank. Anything else is
        // refused rather than saved onto the account.
        if (userId.toLongOrNull()?.let { it > 0 } != true || userName.isBlank()) {
            throw TaskException(message = "The tracker returned an incomplete profile. Please try again.")
        }
        return account.copy(userId = userId, userName = userName)
    }

    /**
     * Reads the whole AniList list 50 entries per page, following hasNextPage until it is not
     * "true".
     */
    suspend fun fetchAnimeList(account: TrackerAccount): List<ListEntry> {
        val entries = mutableListOf<ListEntry>()
        var page = 1
        while (true) {
            val data = queryAniList(
                account.accessToken,
                """query (${'$'}user: Int!, ${'$'}page: Int!) { Page(page: ${'$'}page, perPage: 50) { pageInfo { hasNextPage } mediaList(userId: ${'$'}user, type: ANIME, sort: MEDIA_ID) { status progress score(format: POINT_10) notes media { id idMal episodes title { userPreferred } coverImage { large } bannerImage } } } }""",
                buildJsonObject {
                    // The user variable is declared Int! in the query, so the stored string id is
                    // parsed to an Int here.
                    put("user", Integer.parseInt(account.userId))
                    put("page", page)
                },
            )
            val pageData = data.getJsonObject("Page")
            pageData.getJsonArray("mediaList").forEach { element ->
                val listStatus = element.jsonObject
                val media = listStatus.getJsonObject("media")
                // AniList's CURRENT, REPEATING, PAUSED and PLANNING are renamed. Any other value
                // must equal a ListStatus name exactly, or the record is skipped.
                val status = when (val raw = listStatus.getString("status")) {
                    "CURRENT" -> ListStatus.WATCHING
                    "REPEATING" -> ListStatus.REWATCHING
                    "PAUSED" -> ListStatus.ON_HOLD
                    "PLANNING" -> ListStatus.PLAN_TO_WATCH
                    else -> ListStatus.entries.firstOrNull { it.name == raw }
                } ?: return@forEach
                entries.add(toListEntry(media, listStatus, status))
            }
            if (pageData.getJsonObject("pageInfo").getString("hasNextPage") != "true") {
                break
            }
            page += 1
            // Page is bumped before this check, so at most 1,000 pages (50,000 entries) are read
            // before the import is refused.
            if (page > 1_000) {
                throw TaskException(
                    message = "This tracker list is too large to import in one operation.",
                )
            }
        }
        // Keeps the first entry for each AniList id in case an entry shows up on more than one
        // page.
        return entries.distinctBy { it.untrustedId }
    }

    /**
     * The Int is the number of records that could not be imported, which is always 0 for AniList.
     */
    suspend fun fetchTrackerList(account: TrackerAccount): Pair<List<ListEntry>, Int> {
        return when (account.service) {
            TrackerService.ANILIST -> fetchAnimeList(account) to 0
            TrackerService.MAL -> fetchMalList(account)
        }
    }

    /**
     * Reads the MAL list 1,000 records per request, then resolves each MAL id to AniList media so
     * entries share AniList ids.
     */
    suspend fun fetchMalList(account: TrackerAccount): Pair<List<ListEntry>, Int> {
        val apiEntries = mutableListOf<JsonObject>()
        var offset = 0
        do {
            val page = executeRateLimited(TrackerService.MAL) {
                malApiRequest(
                    endpoint = "users/@me/animelist",
                    accessToken = account.accessToken,
                    queryParams = mapOf(
                        "fields" to "list_status,num_episodes",
                        "limit" to "1000",
                        "offset" to offset.toString(),
                        "nsfw" to "true",
                    ),
                )
            }
            apiEntries += page.getJsonArray("data").map { it.jsonObject }
            // A blank paging.next marks the last page.
            if (page.getJsonObject("paging").getString("next").isBlank()) {
                break
            }
            offset += 1000
        } while (offset < 50_000)
        // Offset reaches 50,000 only when the page at offset 49,000 still had a next link, so a
        // break always leaves offset below this limit.
        if (offset >= 50_000) {
            throw TaskException(
                message = "This tracker list is too large to import in one operation.",
            )
        }
        // AniList media looked up by MAL id, in batches of 50 ids.
        val lookupById = LinkedHashMap<Int, JsonObject>()
        val malIds = apiEntries.map { it.getJsonObject("node").getInt("id") }
        // Chunks of 50 match perPage: 50, so one query returns every match for its chunk.
        // Duplicate MAL ids are removed first to save requests.
        for (chunk in malIds.distinct().chunked(50)) {
            val data = queryAniList(
                authToken = null,
                query = "query (\$ids: [Int]) { Page(perPage: 50) { media(idMal_in: \$ids, type: ANIME) { id idMal episodes title { userPreferred } coverImage { large } bannerImage } } }",
                variables = buildJsonObject {
                    put("ids", JsonArray(chunk.map { JsonPrimitive(it) }))
                },
            )
            data.getJsonObject("Page").getJsonArray("media").forEach { element ->
                lookupById[element.jsonObject.getInt("idMal")] = element.jsonObject
            }
        }
        val entries = apiEntries.mapNotNull { entry ->
            val mediaId = entry.getJsonObject("node").getInt("id")
            // A MAL record with no AniList match is dropped and counted in the skipped total.
            val media = lookupById[mediaId] ?: return@mapNotNull null
            val listStatus = entry.getJsonObject("list_status")
            // A rewatch is flagged separately on MAL, so the flag wins over the status. Otherwise
            // a MAL status such as "on_hold" matches ON_HOLD without regard to case.
            val status = if (listStatus.getString("is_rewatching") == "true") {
                ListStatus.REWATCHING
            } else {
                val rawStatus = listStatus.getString("status")
                ListStatus.entries.firstOrNull { it.name.equals(rawStatus, ignoreCase = true) }
                    ?: return@mapNotNull null
            }
            // Repacks MAL's episodes-watched count and score under AniList field names so
            // toListEntry reads both trackers the same way.
            toListEntry(
                media = media,
                listStatus = buildJsonObject {
                    put("progress", listStatus.getInt("num_episodes_watched"))
                    put("score", listStatus.getInt("score"))
                },
                status = status,
            )
        }
        // Skipped count is the total records minus the converted ones. For example, 120 records
        // with 115 converted gives 5.
        return entries to (apiEntries.size - entries.size)
    }

    // Serializes requests per tracker and keeps a minimum interval between them.
    private suspend fun <T> executeRateLimited(service: TrackerService, block: suspend () -> T): T {
        return mutexes.getValue(service).withLock {
            val waitMillis = (lastRequestTimes[service] ?: 0L) - System.currentTimeMillis()
            if (waitMillis > 0L) {
                delay(waitMillis.milliseconds)
            }
            try {
                block()
            } finally {
                lastRequestTimes[service] =
                    System.currentTimeMillis() + if (service == TrackerService.ANILIST) 2200 else 500
            }
        }
    }

    /**
     * Returns each returned AniList id mapped to (year, month, day). Parts of zero or less become
     * null, and the whole triple is null when the year is missing. Ids AniList does not return are
     * absent from the map.
     */
    suspend fun fetchReleaseDates(untrustedIds: List<Int>): Map<Int, Triple<Int?, Int?, Int?>?> {
        // The 50-id limit matches perPage: 50, so one page covers every id.
        require(untrustedIds.size <= 50)
        // An empty list returns before the positivity check and makes no request.
        if (untrustedIds.isEmpty()) return emptyMap()
        require(untrustedIds.all { it > 0 })
        val data = queryAniList(
            authToken = null,
            query = "query (\$ids: [Int]) { Page(perPage: 50) { media(id_in: \$ids, type: ANIME) { id startDate { year month day } } } }",
            variables = buildJsonObject {
                // Duplicate ids are sent once.
                put("ids", JsonArray(untrustedIds.toSet().map { JsonPrimitive(it) }))
            },
        )
        val media = ((data["Page"] as? JsonObject)?.get("media") as? JsonArray)
            ?: throw TaskException(message = "AniList returned an incomplete release date response.")
        return media.associate { element ->
            val item = element.jsonObject
            val untrustedId = item.getInt("id")
            // A result for an id that was not requested, or one without startDate, fails the whole
            // call instead of being ignored.
            if (untrustedId !in untrustedIds || "startDate" !in item) {
                throw TaskException(message = "AniList returned an incomplete release date response.")
            }
            val date = item.getJsonObject("startDate")
            untrustedId to Triple(
                date.getInt("year").takeIf { it > 0 },
                date.getInt("month").takeIf { it > 0 },
                date.getInt("day").takeIf { it > 0 },
            ).takeUnless { it.component1() == null }
        }
    }

    /**
     * Treats an entry that is already gone as done. On AniList a 404, a null Media or a null
     * mediaListEntry returns quietly. A response without the Media key is a retryable error.
     */
    suspend fun deleteEntry(account: TrackerAccount, mediaId: Int, syncAction: AccountSyncAction) {
        when (account.service) {
            TrackerService.ANILIST -> {
                val data = try {
                    queryAniList(
                        account.accessToken,
                        "query (\$id: Int!) { Media(id: \$id, type: ANIME) { mediaListEntry { id } } }",
                        buildJsonObject { put("id", mediaId) },
                    )
                } catch (e: TaskException) {
                    if (e.statusCode != 404) throw e
                    return
                }
                if (!data.containsKey("Media")) {
                    throw TaskException(
                        message = "AniList returned an incomplete list entry. Sync will retry automatically.",
                        retryable = true,
                    )
                }
                // AniList deletes by list-entry id, not media id, so that id is looked up first.
                val listEntryId = if (data["Media"] == JsonNull || data.getJsonObject("Media")["mediaListEntry"] == JsonNull) {
                    return
                } else {
                    data.getJsonObject("Media").getJsonObject("mediaListEntry").getInt("id")
                }
                if (listEntryId <= 0) {
                    throw TaskException(
                        message = "AniList returned an incomplete list entry. Sync will retry automatically.",
                        retryable = true,
                    )
                }
                val result = try {
                    // Calls graphQlRequest directly, not queryAniList, so it can pass syncAction.
                    // It must not be nested inside another ANILIST limiter block.
                    executeRateLimited(TrackerService.ANILIST) {
                        graphQlRequest(
                            authToken = account.accessToken,
                            syncAction = syncAction,
                            query = "mutation (\$id: Int!) { DeleteMediaListEntry(id: \$id) { deleted } }",
                            variables = buildJsonObject { put("id", listEntryId) },
                        )
                    }.getJsonObject("DeleteMediaListEntry")
                } catch (e: TaskException) {
                    if (e.statusCode != 404) throw e
                    return
                }
                // Only an explicit deleted of "true" counts as success. Anything else is reported
                // as retryable.
                if (result.getString("deleted") != "true") {
                    throw TaskException(
                        message = "AniList did not confirm this removal. Sync will retry automatically.",
                        retryable = true,
                    )
                }
            }

            // MAL deletes by anime id, and the request is sent straight away.
            TrackerService.MAL -> {
                executeRateLimited(TrackerService.MAL) {
                    malApiRequest(
                        endpoint = "anime/$mediaId/my_list_status",
                        accessToken = account.accessToken,
                        method = HttpMethod.Delete,
                        syncAction = syncAction,
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the entry has no id for this service or nothing to send. A deleted entry
     * is turned into a removal instead.
     */
    suspend fun updateEntry(account: TrackerAccount, entry: SyncEntry, overwriteProgress: Boolean, syncAction: AccountSyncAction) {
        val untrustedId = entry.idFor(account.service) ?: return
        if (entry.deleted) {
            deleteEntry(account, untrustedId, syncAction)
            return
        }
        if (entry.status == null && entry.progress == null) return

        // Reads the remote state first, because progress and status are merged with it below.
        val remote = if (account.service == TrackerService.ANILIST) {
            queryAniList(
                account.accessToken,
                "query (\$id: Int!) { Media(id: \$id, type: ANIME) { episodes mediaListEntry { id progress status } } }",
                buildJsonObject { put("id", untrustedId) },
            )
        } else {
            executeRateLimited(TrackerService.MAL) {
                malApiRequest(
                    endpoint = "anime/$untrustedId",
                    accessToken = account.accessToken,
                    queryParams = mapOf("fields" to "my_list_status,num_episodes"),
                )
            }
        }

        if (account.service == TrackerService.MAL) {
            val listStatus = remote.getJsonObject("my_list_status")
            // Fills a missing local episode total from MAL's num_episodes before resolveStatus
            // sees the entry.
            val bumpedEntry = entry.copy(totalEpisodes = entry.totalEpisodes ?: remote.getInt("num_episodes").takeIf { it > 0 })
            val forceRewatch = entry.status == ListStatus.REWATCHING &&
                listStatus.getString("is_rewatching") != "true"
            // Unless a rewatch is being started or overwriting is asked for, the larger of the
            // local and remote counts wins. Local 3 and remote 7 sends 7, while with
            // overwriteProgress it sends 3.
            val progress = entry.progress?.toInt()?.let {
                if (forceRewatch || overwriteProgress) it else maxOf(it, listStatus.getInt("num_episodes_watched"))
            }
            val status = resolveStatus(bumpedEntry, listStatus.getString("status"), progress, overwriteProgress)
            val formData = Parameters.build {
                status?.let {
                    // MAL has no rewatching status, so REWATCHING is sent as "watching" with
                    // is_rewatching=true. Any other status is sent as its lowercase name, such as
                    // "plan_to_watch".
                    append("status", if (it == ListStatus.REWATCHING) "watching" else it.name.lowercase())
                    append("is_rewatching", (it == ListStatus.REWATCHING).toString())
                }
                progress?.let { append("num_watched_episodes", it.toString()) }
            }
            // A form-encoded PATCH carries only the fields that were set. The ANILIST code below
            // is not reached on this path.
            executeRateLimited(TrackerService.MAL) {
                malApiRequest(
                    endpoint = "anime/$untrustedId",
                    accessToken = account.accessToken,
                    method = HttpMethod.Patch,
                    contentType = ContentType.Application.FormUrlEncoded,
                    formData = formData,
                    syncAction = syncAction,
                )
            }
            return
        }

        val media = remote.getJsonObject("Media")
        val listEntry = media.getJsonObject("mediaListEntry")
        val bumpedEntry = entry.copy(totalEpisodes = entry.totalEpisodes ?: media.getInt("episodes").takeIf { it > 0 })
        // A rewatch is being started when the local entry wants REWATCHING but AniList does not
        // show REPEATING yet. The local progress is then sent as it is.
        val forceRewatch = entry.status == ListStatus.REWATCHING &&
            listEntry.getString("status") != "REPEATING"
        val progress = entry.progress?.toInt()?.let {
            if (forceRewatch || overwriteProgress) it else maxOf(it, listEntry.getInt("progress"))
        }
        val status = resolveStatus(bumpedEntry, listEntry.getString("status"), progress, overwriteProgress)
        val result = executeRateLimited(TrackerService.ANILIST) {
            graphQlRequest(
                authToken = account.accessToken,
                syncAction = syncAction,
                query = "mutation (\$id: Int, \$mediaId: Int!, \$status: MediaListStatus, \$progress: Int) { SaveMediaListEntry(id: \$id, mediaId: \$mediaId, status: \$status, progress: \$progress) { id } }",
                variables = buildJsonObject {
                    // An existing list entry's id is passed so the mutation updates it. With no
                    // positive id, AniList is asked to save a new entry for mediaId.
                    listEntry.getInt("id").takeIf { it > 0 }?.let { put("id", it) }
                    put("mediaId", untrustedId)
                    status?.let {
                        put(
                            "status",
                            when (it) {
                                // Reverses the renaming in fetchAnimeList, so a status read from
                                // AniList is written back unchanged.
                                ListStatus.WATCHING -> "CURRENT"
                                ListStatus.PLAN_TO_WATCH -> "PLANNING"
                                ListStatus.ON_HOLD -> "PAUSED"
                                ListStatus.REWATCHING -> "REPEATING"
                                else -> it.name
                            },
                        )
                    }
                    progress?.let { put("progress", it) }
                },
            )
        }
        // A saved entry must come back with a positive id, or the update is reported as retryable.
        if (result.getJsonObject("SaveMediaListEntry").getInt("id") <= 0) {
            throw TaskException(
                message = "AniList did not confirm this update. Sync will retry automatically.",
                retryable = true,
            )
        }
    }
}
