/*
 * Starts a JDK HttpServer on a free loopback port. Its single context records every request, takes
 * the next queued answer and sends it as JSON. A Ktor client is wired through BackendOverride to
 * reach this server. Tests queue answers in the order their calls happen and read requests
 * afterwards; a call with no answer left makes removeFirst throw inside the handler. close clears
 * the backend property, closes the client, then stops the server without delay.
 */
package unnamed

import com.soltetor.remote.BackendOverride
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.net.InetSocketAddress

/** A stand-in for the app's hosts and the trackers on 127.0.0.1: records each request and answers from a queue. */
class Loopback : AutoCloseable {
    data class Request(val line: String, val auth: String, val body: String)

    val requests = mutableListOf<Request>()
    val answers = ArrayDeque<Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += Request("${exchange.requestMethod} ${exchange.requestURI}", exchange.requestHeaders.getFirst("Authorization").orEmpty(), exchange.requestBody.readBytes().decodeToString())
            val (code, answer) = answers.removeFirst()
            // An answer may echo the request's "state" (the OAuth broker returns it in the authorize address).
            val text = answer.replace("{state}", Regex("\"state\":\"([^\"]*)\"").find(requests.last().body)?.groupValues?.get(1).orEmpty())
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("Retry-After", "30")
            val bytes = text.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** A Ktor client with the app's backend setting pointing its hosts at this server (`BASE/HOST/path`). */
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json() }
        install(BackendOverride.KtorPlugin)
    }.also { System.setProperty(BackendOverride.PROPERTY, "http://127.0.0.1:${server.address.port}") }

    override fun close() {
        System.clearProperty(BackendOverride.PROPERTY)
        client.close()
        server.stop(0)
    }
}
