/*
 * Tests CloudSyncApi over a Ktor CIO client whose backend is redirected to a local server by
 * BackendOverride.PROPERTY. The first two tests use StubServer, reached by reflection. The first
 * pushes mutations, reads them back through the change manifest and a batched read, then seals the
 * initial sync. The second checks that an oversized read is split. The third points the property
 * at a bare HttpServer to check how error statuses and headers turn into BackupException. tearDown
 * closes the client, stops StubServer and clears the property.
 */
package unnamed

import com.soltetor.remote.BackendOverride
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** CloudSyncApi against the stand-in server (and, for error replies, a bare server) on 127.0.0.1. */
class CloudSyncApiTest {
    // The stand-in server is Java compiled after the Kotlin tests, so it is reached by name.
    private val stub: Any = Class.forName("com.soltetor.stubs.StubServer").getMethod("start", Int::class.java).invoke(null, 0)
        .also { System.setProperty(BackendOverride.PROPERTY, it.javaClass.getMethod("baseUrl").invoke(it) as String) }
    /**
     * ignoreUnknownKeys lets replies that carry extra fields still decode.
     */
    private val client = HttpClient(CIO) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        // The third test changes the property after the client is built and still reaches its own
        // server, so the override is read for each request.
        BackendOverride.install(this)
    }
    /**
     * The lambda always supplies "owner-1", the same owner every call names.
     */
    private val api = CloudSyncApi(client) { "owner-1" }

    @After
    fun tearDown() {
        client.close()
        stub.javaClass.getMethod("stop").invoke(stub)
        System.clearProperty(BackendOverride.PROPERTY)
    }

    /**
     * The key is "PROGRESS|21|$episode", so progress(2) has the key "PROGRESS|21|2". Every record
     * carries the durations 1000 and 2000.
     */
    private fun progress(episode: Int) = CloudRecord(
        "PROGRESS|21|$episode", EntryKind.PROGRESS, 0L, null, false, null,
        ProgressData("21", null, 21, episode, null, 1000L, 2000L, false, 5L), null,
    )

    @Test
    fun pushedRecordsComeBackThroughTheManifestAndReadsAndTheSyncIsSealed() = runBlocking {
        // A fresh server has not completed the initial sync, which gives the final assertion
        // something to change.
        assertEquals(false, api.fetchState("owner-1").initialSyncCompleted)
        // Three mutations with ids m1 to m3 are pushed, and every one must be accepted.
        val pushed = api.pushMutations("owner-1", CloudMutationBatch((1..3).map { CloudMutation("m$it", progress(it)) }))
        assertTrue(pushed.all { it.accepted })

        val manifest = api.pullChanges("owner-1", EntryKind.PROGRESS, null)
        // The manifest lists the pushed keys in push order.
        assertEquals(listOf("PROGRESS|21|1", "PROGRESS|21|2", "PROGRESS|21|3"), manifest.entries.map { (it as CloudRecord).key })
        // Only the key of the record passed in matters here. The stored copy comes back with its
        // durationMs of 2000.
        val read = api.readInBatches("owner-1", listOf(progress(2)))
        assertEquals(2000L, read.single().progress.durationMs)
        // syncAccount returns the state with the initial sync marked as completed.
        assertEquals(true, api.syncAccount("owner-1").initialSyncCompleted)
    }

    @Test
    fun aReadTooLargeForTheServerIsSplitInHalves() = runBlocking {
        // The stand-in answers 413 to a read of more than 200 records.
        val records = (1..250).map { progress(it) }
        api.pushMutations("owner-1", CloudMutationBatch(records.map { CloudMutation(it.key, it) }))

        // 250 records go over the 200 limit, so the read is split into halves of 125 and 125. The
        // key order proves the halves are put back together in the original order.
        assertEquals(records.map { it.key }, api.readInBatches("owner-1", records).map { it.key })
    }

    @Test
    fun errorRepliesBecomeBackupExceptionsWithTheirStatus() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val status = if (exchange.requestURI.path.endsWith("/state")) 403 else 404
                if (status == 403) exchange.responseHeaders.add("X-SolteTor-Error", "APP_VERIFICATION")
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(status, -1)
                exchange.close()
            }
            start()
        }
        // The property now points at the bare server, and that applies to the client built
        // earlier.
        System.setProperty(BackendOverride.PROPERTY, "http://127.0.0.1:${server.address.port}")
        try {
            // Each suspend lambda is paired with the status and message its BackupException must
            // carry.
            for ((call, expected) in listOf(
                suspend { api.fetchState("owner-1") } to (403 to "App verification failed. Try again with the latest SolteTor version."),
                suspend { api.initializeSync("owner-1") } to (404 to "Cloud backup is currently unavailable. Please try again later."),
            )) {
                try {
                    call()
                    fail("expected a BackupException")
                } catch (e: BackupException) {
                    assertEquals(expected, e.statusCode to e.message)
                }
            }
        } finally {
            // stop(0) closes the server at once, whether the loop passed or failed.
            server.stop(0)
        }
    }
}
