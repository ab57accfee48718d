/*
 * Acts as a two-argument suspending function whose behaviour depends on the mode and three
 * captured values. In mode 0 it strips the listed headers from a request. When the request targets
 * the expected protocol, host and port, it then signs the method, path with query, and body, and
 * appends the signed headers. In other modes it fills the request's timeout capability with
 * defaults, starts a timeout job when the request timeout is finite, and then proceeds with
 * sending.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.api.Send
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isWebsocket
import java.io.Serializable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch

class RequestPipelineCoroutine(
    val firstArg: Any?,
    val secondArg: Serializable?,
    val thirdArg: Any?,
    val mode: Byte,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (mode.toInt()) {
            0 -> {
                // Adds signature headers to requests sent to the expected host.
                val request = first as HttpRequestBuilder
                val body = second as OutgoingContent?
                for (name in firstArg as List<String>) {
                    // Removal happens before the host check, so the listed headers are stripped
                    // from every request, including ones that are left unsigned.
                    request.headers.remove(name)
                }
                val expectedUrl = secondArg as Url
                val url = request.url.build()
                // Requests to the update-check path stay unsigned, even on the expected host.
                if (url.host != expectedUrl.host || url.protocol != expectedUrl.protocol ||
                    url.port != expectedUrl.port || url.encodedPath == "/app/updates/check"
                ) {
                    return Unit
                }
                // Only empty and byte-array bodies can be signed; a streaming body or a null body
                // falls to the else branch and throws IllegalArgumentException.
                val bodyBytes = when (body) {
                    is OutgoingContent.NoContent -> ByteArray(0)
                    is OutgoingContent.ByteArrayContent -> body.bytes()
                    else -> throw IllegalArgumentException("Unsupported authenticated request body")
                }
                // The signature covers the encoded path with its query, such as /a?b=1, not the
                // full URL.
                val signedHeaders = (thirdArg as RequestSigner).sign(request.method.value, url.encodedPathAndQuery, bodyBytes)
                for ((key, value) in signedHeaders as Map<String, String>) {
                    request.headers.append(key, value)
                }
                Unit
            }
            else -> {
                val sender = first as Send.Sender
                val request = second as HttpRequestBuilder
                val requestTimeout = firstArg as Long?
                val connectTimeout = secondArg as Long?
                val socketTimeout = thirdArg as Long?
                val isWebSocket = request.url.protocol.isWebsocket()
                var configuration = request.getCapabilityOrNull(HttpTimeoutCapability)
                // A config is created only when some default applies; a request timeout alone does
                // not count for WebSocket requests, because it is never applied to them below.
                if (configuration == null &&
                    (!isWebSocket && requestTimeout != null || connectTimeout != null || socketTimeout != null)
                ) {
                    configuration = HttpTimeoutConfig()
                    request.setCapability(HttpTimeoutCapability, configuration)
                }
                if (configuration != null) {
                    // Values already set on the request win, and the defaults fill only fields
                    // that are null.
                    configuration.connectTimeoutMillis = configuration.connectTimeoutMillis ?: connectTimeout
                    configuration.socketTimeoutMillis = configuration.socketTimeoutMillis ?: socketTimeout
                    if (!isWebSocket) {
                        configuration.requestTimeoutMillis = configuration.requestTimeoutMillis ?: requestTimeout
                        val timeout = configuration.requestTimeoutMillis
                        // Long.MAX_VALUE counts as no timeout, so no timeout job is launched.
                        if (timeout != null && timeout != Long.MAX_VALUE) {
                            val executionContext = request.executionContext
                            val timeoutJob = sender.launch(
                                CoroutineName("request-timeout"),
                                block = RequestTimeoutTask(timeout, request, executionContext, null, 0),
                            )
                            // Ties the timeout job to completion of the request's execution
                            // context through JobCompletionHandler with mode 2.
                            request.executionContext.invokeOnCompletion(JobCompletionHandler(timeoutJob, 2))
                        }
                    }
                }
                sender.proceed(request)
            }
        }
    }
}
