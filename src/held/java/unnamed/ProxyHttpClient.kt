/*
 * Runs HTTP requests over sockets, sending each one directly or through the first proxy from the
 * default ProxySelector. One ConnectionEndpoint is cached per target host, port and scheme.
 * Initialization wires a socket connector to a selector and creates a child Job of the base
 * context. A global coroutine closes the selector once that job ends. close() closes all endpoints
 * and completes the job. execute retries on closed channels until the client's scope stops being
 * active.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import java.net.URISyntaxException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ProxyHttpClient(
    private val source: ClientConfig,
) : HttpClientBase() {
    private val supportedSchemes: Set<ClientCapability> =
        setOf(TimeoutSupport, WebSocketSupport, WebSocketExtensionSupport, EventStreamSupport, UpgradeSupport)
    /**
     * Endpoints are keyed by the id string built in execute, and all of them are closed in
     * close().
     */
    private val connectionPool = ConcurrentCache<String, ConnectionEndpoint>()
    private val bufferPool: SocketConnector
    private val parentScope: CoroutineContext
    private val scopeContext: CoroutineContext

    init {
        val selector = SocketSelector(dispatcher)
        bufferPool =
            SocketConnector().apply {
                this.selector = selector
                options = ConnectionOptions(4, null)
                // Connections are capped by the configured connectionLimit.
                limiter = ConnectionLimiter(source.connectionLimit)
                limitsByAddress = ConcurrentCache()
            }

        limitIoPoolSize()

        val parentContext = super.coroutineContext
        // The base context must contain a Job; otherwise the !! throws.
        val parentJob = parentContext[Job]!!
        // As a child of the base job, cancelling the base cancels this client's requests too.
        parentScope = Job(parentJob) + SilentExceptionHandler()
        scopeContext = parentContext + parentScope

        // Closes the selector once all requests of this client are done.
        val requestsJob = parentScope[Job]!!
        // ATOMIC start means the coroutine runs even if the context is cancelled first, so the
        // finally that closes the selector always gets a chance to run.
        GlobalScope.launch(parentContext, CoroutineStart.ATOMIC) {
            try {
                requestsJob.join()
            } finally {
                selector.close()
            }
        }
    }

    override fun close() {
        super.close()
        // Completing the job afterwards lets requestsJob.join return once its children finish,
        // which closes the selector.
        connectionPool.entries.forEach { (_, watcher) -> watcher.close() }
        (parentScope[Job] as CompletableJob).complete()
    }

    private fun limitIoPoolSize() {
        // A pool size the user has already set is left untouched.
        if (System.getProperty("kotlinx.io.pool.size.bytes") != null) return

        if (System.getProperty("java.vm.name") == "Dalvik" && Runtime.getRuntime().maxMemory() > 10_000_000L) {
            System.setProperty("kotlinx.io.pool.size.bytes", "2097152")
        }
    }

    override fun config(): ClientConfig = source

    /**
     * Coroutines started on the client become children of parentScope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override suspend fun execute(request: EngineRequest): Any? {
        // The caller's context must carry CallContextElement, or the !! throws.
        val callContext = currentCoroutineContext()[CallContextElement]!!.callContext

        while (scopeContext.isActive) {
            // Any request that carries UpgradeSupport is handed to unsupportedUpgrade.
            if (request.capabilityOrNull(UpgradeSupport) != null) unsupportedUpgrade()

            val kotlinRequest = normalizeUrl(request.url)
            val scheme = kotlinRequest.protocol
            // An unparsable URL yields null, which ends up meaning no proxy.
            val requestUri =
                try {
                    URI(kotlinRequest.text)
                } catch (e: URISyntaxException) {
                    null
                }

            // An empty list, or a list holding only DIRECT, means no proxy. Otherwise the first
            // entry is used, so [HTTP p, DIRECT] picks p.
            val selectedProxy =
                requestUri
                    ?.let(ProxySelector.getDefault()::select)
                    .orEmpty()
                    .let { proxies ->
                        if (proxies.isEmpty()) {
                            null
                        } else {
                            proxies.first().takeIf { proxies.size != 1 || it.type() != Proxy.Type.DIRECT }
                        }
                    }

            val targetHost: String
            val targetPort: Int
            if (selectedProxy != null) {
                (selectedProxy.address() as? InetSocketAddress).also {
                    targetHost = it?.hostName ?: it?.address?.hostName ?: ""
                    targetPort = it?.port ?: 0
                }
            } else {
                targetHost = kotlinRequest.host
                targetPort = kotlinRequest.port
            }

            // Requests through the same proxy with the same scheme share one endpoint, whatever
            // their request host.
            val endpointId = "$targetHost:$targetPort:$scheme:null"
            val handler =
                connectionPool.computeIfAbsent(endpointId) {
                    ConnectionEndpoint(scheme, targetHost, targetPort, selectedProxy, this@ProxyHttpClient, endpointId)
                }
            try {
                return handler.execute(request, callContext)
            } catch (e: ChannelClosedException) {
                continue
            } finally {
                // Once the client's scope is inactive, the endpoint is closed after this attempt.
                if (!scopeContext.isActive) handler.close()
            }
        }
        // This is reached only when the scope was inactive before an attempt or became inactive
        // after a retry.
        throw ClientClosedException()
    }
}
