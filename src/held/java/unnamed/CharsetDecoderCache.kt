/*
 * Decodes a request body into a sequence when the charset is UTF-8 and the requested type is
 * DecodedSequence, and streams a flow of values to a byte channel between a charset-specific
 * prefix and suffix. Each charset's buffer is created on first use and reused from a map held by
 * the instance.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.KSerializer

public class CharsetDecoderCache(public val client: ApiClient) {
    private val charsetCache = LinkedHashMap<Charset, CharsetBuffer>()

    @Throws(IllegalInputException::class)
    public suspend fun fetch(contentType: Charset, typeInfo: RequestInfo, body: RequestBody): Any? {
        if (contentType == Charsets.UTF_8) {
            if (typeInfo.type == DecodedSequence::class) {
                try {
                    return ViewUtils.decodeSequence(client, body, typeInfo)
                } catch (e: Throwable) {
                    // Any decoding failure is rethrown as IllegalInputException carrying the
                    // original message and cause.
                    throw IllegalInputException("Illegal input: ${e.message}", e, 1.toByte())
                }
            }
        }
        // Any other charset or requested type yields null rather than an error.
        return null
    }

    public suspend fun decodeStream(
        values: Flow<*>,
        serializer: KSerializer<*>,
        charset: Charset,
        channel: ByteWriteChannel
    ) {
        val buffer = charsetCache.getOrPut(charset) { CharsetBuffer(charset) }
        val prefix = buffer.prefix
        channel.writeFully(prefix, 0, prefix.size)
        val collector = DecodeCollector(channel, buffer, this, serializer, charset)
        values.collect(collector)
        channel.writeFully(buffer.suffix, 0, buffer.suffix.size)
    }
}
