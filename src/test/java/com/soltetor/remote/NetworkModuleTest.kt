/*
 * Tests the network Koin module as the running application starts it. It checks that the named
 * HTTP clients are distinct and wired into the APIs, and that requests carry the expected paths,
 * query strings and User-Agent. The BackendOverride system property sends calls to a local server,
 * either the Java stub server or a small JDK HttpServer set up by exchange(). The property is
 * cleared after every test.
 */
package com.soltetor.remote

import androidx.test.core.app.ApplicationProvider
import com.soltetor.android.SolteTorApplication
import com.soltetor.model.Status
import com.soltetor.model.animelist.WatchStatus
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import unnamed.AnimeListImportApi
import unnamed.AnimeRemoteApi
import java.net.InetSocketAddress

/**
 * Every request must send exactly this User-Agent, and each recorded request line ends with it.
 */
private const val USER_AGENT = "SolteTor/3.5.0 (Android)"

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    @After
    fun clearSetting() {
        System.clearProperty(BackendOverride.PROPERTY)
    }

    @Test
    fun theStartedContainerResolvesTheClientsAndTheApisAndReachesTheStubServer() {
        // Fetching the context brings up SolteTorApplication; GlobalContext is read only after
        // that.
        ApplicationProvider.getApplicationContext<SolteTorApplication>()
        val koin = GlobalContext.get()
        val clients = listOf("bootstrapClient", "userAuthClient", "apiClient", "engagementClient")
            .map { koin.get<HttpClient>(named(it)) }
        // Four names must give four distinct instances, and both APIs must share the apiClient.
        assertEquals(4, clients.toSet().size)
        assertSame(clients[2], koin.get<AnimeListImportApi>().client)
        val api = koin.get<AnimeRemoteApi>()
        assertSame(clients[2], api.client)

        // stubs/server is Java on the test class path, compiled after the Kotlin tests: reached by name.
        val stubServer = Class.forName("com.soltetor.stubs.StubServer")
        val server = stubServer.getMethod("start", Int::class.javaPrimitiveType).invoke(null, 0)
        // The override is set only after the API and its client were resolved, yet the calls below
        // are still expected to reach the stub server.
        System.setProperty(BackendOverride.PROPERTY, stubServer.getMethod("baseUrl").invoke(server) as String)
        try {
            val home = runBlocking { api.fetchHomeByGenre("") }
            assertEquals(Status.OK, home.status)
            assertTrue(home.data.trending.isNotEmpty())
            val first = home.data.recent.first()
            // The id of the first recent entry feeds the info request, whose anilistId and title
            // must match that entry.
            val info = runBlocking { api.fetchInfo(first.id!!) }
            assertEquals(first.anilistId, info.data.anilistId)
            assertEquals(first.title, info.data.title)
        } finally {
            stubServer.getMethod("stop").invoke(server)
        }
    }

    /**
     * Counts the requests made during one exchange() call. It is reset at the start of each call
     * and read afterwards by the retry test.
     */
    private var requests = 0

    /**
     * Runs [call] on the app's apiClient sent by the override setting to a local server answering [body] with
     * [statuses] in turn (the last one repeated); returns the request seen.
     */
    private fun <T> exchange(body: String, statuses: List<Int> = listOf(200), call: suspend (HttpClient) -> T): Pair<String, T> {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var seen = ""
        requests = 0
        server.createContext("/") { exchange ->
            seen = "${exchange.requestMethod} ${exchange.requestURI} ${exchange.requestHeaders.getFirst("User-Agent")}"
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The status is picked by request count, capped at the last entry. With [503, 200],
            // the first request gets 503, and the second and any later ones get 200.
            exchange.sendResponseHeaders(statuses[minOf(requests++, statuses.lastIndex)], bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The override points the app's apiClient at this server, and it is set before that client
        // is looked up.
        System.setProperty(BackendOverride.PROPERTY, "http://127.0.0.1:${server.address.port}")
        ApplicationProvider.getApplicationContext<SolteTorApplication>()
        val client = GlobalContext.get().get<HttpClient>(named("apiClient"))
        try {
            val result = runBlocking { call(client) }
            return seen to result
        } finally {
            // stop(0) shuts the server down at once, and this runs even when the call throws.
            server.stop(0)
        }
    }

    @Test
    fun importPostsTheUsernameAndCommaJoinedStatusesAndReadsTheEntries() {
        val (seen, response) = exchange(
            """{"data":[{"anilistId":1,"malId":null,"title":"T","coverImage":null,"bannerImage":null,"totalEpisodes":12,
            "currentAiredEpisodes":12,"mediaStatus":null,"status":"COMPLETED","progress":12,"score":null,"format":null,
            "notes":null,"extra":1}],"success":true,"message":null,"status":"OK"}""",
        ) { AnimeListImportApi(it).importMal("ann", listOf(WatchStatus.COMPLETED, WatchStatus.DROPPED)) }
        // The two statuses travel as one comma-joined parameter, with the comma encoded as %2C.
        assertEquals("POST /api.example/anime-list/import/mal?username=ann&statuses=COMPLETED%2CDROPPED $USER_AGENT", seen)
        assertEquals(Status.OK, response.status)
        assertEquals(WatchStatus.COMPLETED, response.data.single().status)
    }

    @Test
    fun apiClientRetriesAServerErrorButNotANotFound() {
        val page = """{"data":{"currentPage":1,"perPage":20,"hasNextPage":false,"total":1,"results":[{"id":"x"}]},
            "success":true,"message":null,"status":"OK"}"""
        val (_, response) = exchange(page, listOf(503, 200)) { AnimeRemoteApi(it).search(1, null, "x") }
        // Two requests means the 503 was retried and the 200 was then read; a 404 gets no retry,
        // so the counter stays at 1.
        assertEquals(2, requests)
        assertEquals(1, response.data.results.size)
        exchange(page, listOf(404)) { AnimeRemoteApi(it).search(1, null, "x") }
        assertEquals(1, requests)
    }

    @Test
    fun searchLeavesOutANullPageSizeAndSuggestionsSendQueryAndLimit() {
        val page = """{"data":{"currentPage":2,"perPage":20,"hasNextPage":false,"total":1,"results":[{"id":"x"}]},
            "success":true,"message":null,"status":"OK"}"""
        val (searched, response) = exchange(page) { AnimeRemoteApi(it).search(2, null, "one piece") }
        // The null page size adds no parameter, and the space in the query is encoded as +.
        assertEquals("GET /api.streaming.example/v2/anime/search?query=one+piece&page=2 $USER_AGENT", searched)
        assertEquals(1, response.data.results.size)
        val (suggested, suggestions) = exchange("""{"data":[],"success":false,"message":"busy","status":"TOO_MANY_REQUESTS"}""") {
            AnimeRemoteApi(it).fetchSuggestions("nar", 5)
        }
        assertEquals("GET /api.streaming.example/v2/anime/suggestions?query=nar&limit=5 $USER_AGENT", suggested)
        // A body with success false is still parsed, and its status comes through as
        // TOO_MANY_REQUESTS.
        assertEquals(Status.TOO_MANY_REQUESTS, suggestions.status)
    }
}
