package unnamed

import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonBuilder

/** ConnectedAppsSerializer.writeTo's step on the IO dispatcher (missing class): encrypted JSON, the reverse of readFrom. */
class ConnectedAppsWriter(
    private val stream: OutputStream,
    private val apps: Event2,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = ConnectedAppsSerializer.FORMAT.encodeToString(Event2.serializer(), apps)
        stream.write(CryptoHolder.instance.encrypt(json.encodeToByteArray()))
    }
}

/** The connected apps store's Json settings (missing class; kind 2 as ConnectedAppsSerializer builds it): unknown keys are ignored. */
class FormatConfigurer(private val kind: Byte) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
