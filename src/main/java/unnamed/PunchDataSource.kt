/*
 * Serves the provider's HLS to Media3. Each resource is read whole from an upstream source,
 * transformed in memory, and then served from that buffer. open checks the URL, downloads the full
 * body and chooses one of three treatments: pass it through, decrypt the playlist, or XOR the
 * segment with the keystream. It then applies the requested position and length. read copies from
 * the buffer until remaining reaches zero. close reports the end of a transfer only when an open
 * has completed.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import java.io.IOException
import kotlin.experimental.xor

/**
 * The Punch provider's data source (no file in the first commit, which has only its decrypt steps, PunchCrypto):
 * a resource must be an address the plan trusts (TrustedUrlInfo.isAllowedUrl); its playlist is the AES-GCM payload
 * PunchCrypto.getJsonMediaRequest opens, its segments are XORed with the keystream PunchCrypto.deriveKeystream
 * derives. The side-loaded subtitles in [passthrough] are read as they are.
 */
class PunchDataSource(
    private val upstreamFactory: DataSource.Factory,
    private val key: TrustedUrlInfo,
    private val passthrough: Set<Any>,
) : BaseDataSource(true) {
    private var uri: Uri? = null
    private var data = ByteArray(0)
    private var offset = 0
    private var remaining = 0

    override fun open(dataSpec: DataSpec): Long {
        val url = dataSpec.uri.toString()
        // A passthrough URI skips the allow-list check and is served unchanged.
        val plain = dataSpec.uri in passthrough
        if (!plain && !key.isAllowedUrl(url)) throw IOException("Blocked Punch resource")
        transferInitializing(dataSpec)
        val upstream = upstreamFactory.createDataSource()
        val raw = try {
            // The upstream is always read from position 0 to the end, because the transformation
            // needs the whole body. The requested range is applied to the transformed bytes
            // afterwards.
            upstream.open(dataSpec.buildUpon().setPosition(0).setLength(C.LENGTH_UNSET.toLong()).build())
            DataSourceUtil.readToEnd(upstream)
        } finally {
            upstream.close()
        }
        data = when {
            plain -> raw
            // A path ending in .m3u8 is treated as a playlist. Anything else not in passthrough is
            // a segment, XORed byte by byte with the repeating keystream: with a 4-byte stream,
            // byte 5 uses stream[1].
            dataSpec.uri.path.orEmpty().endsWith(".m3u8") -> PunchCrypto.getJsonMediaRequest(raw, key)
            else -> PunchCrypto.deriveKeystream(url, key).let { stream -> ByteArray(raw.size) { raw[it] xor stream[it % stream.size] } }
        }
        // A position past the end is clamped to the buffer size, which gives remaining 0 and an
        // immediate end of input.
        offset = dataSpec.position.coerceAtMost(data.size.toLong()).toInt()
        // Example: a 1000-byte buffer with position 200 and length 500 gives remaining 500; with
        // the length unset it gives 800.
        remaining = if (dataSpec.length == C.LENGTH_UNSET.toLong()) data.size - offset else minOf(dataSpec.length, (data.size - offset).toLong()).toInt()
        uri = dataSpec.uri
        transferStarted(dataSpec)
        return remaining.toLong()
    }

    override fun read(buffer: ByteArray, off: Int, length: Int): Int {
        if (length == 0) return 0
        // Once the requested slice is used up, every read reports end of input, even though the
        // buffer may hold more bytes.
        if (remaining == 0) return C.RESULT_END_OF_INPUT
        val n = minOf(length, remaining)
        System.arraycopy(data, offset, buffer, off, n)
        offset += n
        remaining -= n
        bytesTransferred(n)
        return n
    }

    override fun getUri(): Uri? = uri

    /**
     * uri is set only at the end of a successful open, so close after a failed open does not
     * report the end of a transfer that never started.
     */
    override fun close() {
        if (uri != null) {
            uri = null
            transferEnded()
        }
    }

    companion object {
        /** A reply's Punch plan as the data source takes it (the key Base64-decoded, the hosts as https origins). */
        @JvmStatic
        fun trustedUrlInfo(plan: PunchPlayback): TrustedUrlInfo =
            TrustedUrlInfo(java.util.Base64.getDecoder().decode(plan.key), plan.name, plan.size,
                plan.allowedHosts.map { if ("://" in it) it else "https://$it" }, plan.flags, plan.timestamp).also { it.maxSize = plan.maxBytes }
    }
}
