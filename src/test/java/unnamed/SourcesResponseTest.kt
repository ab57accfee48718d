/*
 * Decodes a full sources reply with kotlinx.serialization, using a serializer looked up at run
 * time from the type. It checks nested fields, an absent optional field and a round trip back
 * through encoding. It also pins which keys are required: a reply without headers fails with
 * MissingFieldException, and so does a PlaybackSourceIdentity without episodeNumber.
 */
package unnamed

import com.soltetor.model.watch.Source
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The sources reply decodes through the first commit's SourcesResponseSerializer, found as Ktor finds it. */
class SourcesResponseTest {
    /**
     * ignoreUnknownKeys lets a reply carry keys the model does not declare; required keys that are
     * missing still throw.
     */
    private val json = Json { ignoreUnknownKeys = true }
    // Looked up at run time from the type, as Ktor's body<Response<SourcesResponse>>() does.
    @Suppress("UNCHECKED_CAST")
    private val sources = serializer(typeOf<SourcesResponse>()) as KSerializer<SourcesResponse>

    @Test fun decodesTheSourcesReplyAndRequiresItsKeys() {
        val reply = """{"sources":[{"url":"https://cdn.example/a/index.m3u8","quality":"1080p","type":"hls"}],
            "tracks":[{"id":"en","url":"https://cdn.example/a/en.vtt","lang":"en","label":"English","default":true}],
            "skips":{"intro":{"start":80.0,"end":170.0}},"headers":{"Referer":"https://cdn.example/"},
            "playback":{"protocol":"shiro","issuedAtEpochSeconds":1,"expiresAtEpochSeconds":2,
              "playlist":{"type":"xor-base64","key":"k","maxBytes":4096},
              "segment":{"type":"xor","key":"s","pngHeaderBytes":8,"webpHeaderBytes":12,"clearSyncByte":71,"maxBytes":1048576},
              "allowedHostSuffixes":["cdn.example"],"fallbackUrl":"https://cdn.example/a/index.m3u8"}}"""
        // The reply has no downloads key at all, so that property must have a default for this
        // decode to succeed under the default Json settings.
        val response = json.decodeFromString(sources, reply)
        assertEquals(listOf(Source("https://cdn.example/a/index.m3u8", "1080p", "hls")), response.sources)
        assertEquals(170.0, response.skips.intro!!.end, 0.0)
        assertEquals(listOf("cdn.example"), response.playback.allowedHostSuffixes)
        assertNull(response.downloads)
        // Encoding and decoding again must give an equal object, so every decoded field survives
        // encoding.
        assertEquals(response, json.decodeFromString(sources, json.encodeToString(sources, response)))

        // "headers" is required even when there are none.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(sources, """{"sources":[],"tracks":[],"skips":null}""")
        }
    }

    /** The identity a download keeps to renew its source: malId may be left out, the rest is required. */
    @Test fun playbackSourceIdentityRoundTrips() {
        @Suppress("UNCHECKED_CAST")
        val identity = serializer(typeOf<PlaybackSourceIdentity>()) as KSerializer<PlaybackSourceIdentity>
        // malId is absent here and decodes to null, the second constructor argument below.
        val decoded = json.decodeFromString(identity, """{"animeId":"21","episodeNumber":3,"sourceType":"sub","providerId":"shiro"}""")
        assertEquals(PlaybackSourceIdentity(3, null, "21", "sub", "shiro"), decoded)
        // 5114 fills malId, the second positional argument; the round trip must keep it.
        val withMal = PlaybackSourceIdentity(3, 5114, "21", "sub", "shiro")
        assertEquals(withMal, json.decodeFromString(identity, json.encodeToString(identity, withMal)))
        assertThrows(MissingFieldException::class.java) {
            // episodeNumber is left out here, and decoding must throw.
            json.decodeFromString(identity, """{"animeId":"21","sourceType":"sub","providerId":"shiro"}""")
        }
    }
}
