package unnamed

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.http.URLProtocol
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
            val (code, text) = answers.removeFirst()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.responseHeaders.add("Retry-After", "30")
            val bytes = text.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The app's Ktor client with every host pointed at this server. */
    val client = HttpClient(OkHttp) { install(ContentNegotiation) { json() } }.also { client ->
        client.plugin(HttpSend).intercept { request ->
            request.url.protocol = URLProtocol.HTTP
            request.url.host = "127.0.0.1"
            request.url.port = server.address.port
            execute(request)
        }
    }

    override fun close() {
        client.close()
        server.stop(0)
    }
}
