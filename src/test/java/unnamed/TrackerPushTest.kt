/*
 * Checks MediaSyncClient's pushes against a Loopback server: each test queues one canned (status,
 * body) answer per expected request, makes a single call, then reads back what was sent. AniList
 * pushes look up the remote entry before saving. MAL pushes and removals go straight to
 * my_list_status. A 429 comes out as a retryable TaskException carrying its wait.
 */
package unnamed

import com.soltetor.model.animelist.WatchStatus
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Tracker push (MediaSyncClient) against a tracker stand-in on 127.0.0.1. */
class TrackerPushTest {
    private val loopback = Loopback()
    /**
     * Recomputed on each read: first is the request line, second the Authorization header, third
     * the body.
     */
    private val requests get() = loopback.requests.map { Triple(it.line, it.auth, it.body) }
    private val answers get() = loopback.answers
    private val client get() = loopback.client

    @After
    fun tearDown() = loopback.close()

    @Test
    fun aniListPushNeverLowersProgressAndConfirmsTheSave() = runBlocking {
        // Remote entry 77 is already at progress 7; the second answer is the save's reply.
        answers += 200 to """{"data":{"Media":{"episodes":12,"mediaListEntry":{"id":77,"progress":7,"status":"CURRENT"}}}}"""
        answers += 200 to """{"data":{"SaveMediaListEntry":{"id":77}}}"""
        var checked = 0
        val account = TrackerAccount(TrackerService.ANILIST, "token-a", userId = "5", userName = "me")
        // Local progress 3 is below the remote 7.
        val entry = SyncEntry(anilistId = 21, malId = null, status = WatchStatus.WATCHING, progress = 3L)

        MediaSyncClient(client).updateEntry(account, entry, false, AccountSyncAction { checked++ })

        assertEquals(2, requests.size)
        assertEquals("Bearer token-a", requests[1].second)
        val variables = Json.parseToJsonElement(requests[1].third).jsonObject["variables"] as JsonObject
        // Progress stays at 7, not the local 3, and the id 77 comes from the lookup; WATCHING goes
        // out as CURRENT.
        assertEquals("""{"id":77,"mediaId":21,"status":"CURRENT","progress":7}""", variables.toString())
        // The callback ran exactly once.
        assertEquals(1, checked)
    }

    @Test
    fun malPushSendsTheListStatusForm() = runBlocking {
        answers += 200 to """{"num_episodes":12,"my_list_status":{"status":"watching","num_episodes_watched":2}}"""
        answers += 200 to """{"status":"completed","num_episodes_watched":12}"""
        val account = TrackerAccount(TrackerService.MAL, "token-m")
        val entry = SyncEntry(anilistId = 21, malId = 5114, status = null, progress = 12L)

        MediaSyncClient(client).updateEntry(account, entry, false, AccountSyncAction {})

        assertEquals("PATCH /api.myanimelist.net/v2/anime/5114/my_list_status", requests[1].first)
        // Progress 12 of the lookup's 12 episodes goes out as completed, although the entry's
        // status is null.
        assertEquals("status=completed&is_rewatching=false&num_watched_episodes=12", requests[1].third)
    }

    @Test
    fun malRemovalDeletesTheListStatusAndTakesA404AsDone() = runBlocking {
        answers += 404 to """{"error":"not_found"}"""
        var checked = 0
        val entry = SyncEntry(anilistId = 21, malId = 5114, status = null, progress = null, deleted = true)

        MediaSyncClient(client).updateEntry(TrackerAccount(TrackerService.MAL, "token-m"), entry, false, AccountSyncAction { checked++ })

        // A removal sends one DELETE, with no lookup first.
        assertEquals(listOf("DELETE /api.myanimelist.net/v2/anime/5114/my_list_status" to "Bearer token-m"), requests.map { it.first to it.second })
        // The callback still runs, so the 404 counts as done.
        assertEquals(1, checked)
    }

    @Test
    fun rateLimitedPushIsRetryableWithItsWait() = runBlocking {
        answers += 429 to """{"errors":[{"status":429}]}"""
        val before = System.currentTimeMillis()
        val error = runCatching {
            MediaSyncClient(client).queryAniList("token-a", "query { Viewer { id name } }")
        }.exceptionOrNull() as TaskException

        assertEquals(429, error.statusCode)
        assertTrue(error.retryable)
        // retryAfter is an epoch-millisecond time at least 60 s after the call began.
        assertTrue(error.retryAfter!! >= before + 60_000L)
    }
}
