/*
 * Covers decoding of stored offline-download metadata and the grouping of downloads by anime.
 * metadataJson builds the stored JSON, optionally without soltetorId or createdAt, and decode
 * parses it with OfflineDownloadMetadataSerializer. ExternalDownloadStoreTest builds its request
 * from both helpers.
 */
package unnamed

import com.soltetor.model.download.DownloadStorageType
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.download.groupEpisodeDownloads
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A null soltetorId leaves the key out entirely rather than writing null. The episode number fills
 * both episodeTitle and episodeNumber, and dropCreatedAt omits createdAt so its required status
 * can be tested.
 */
internal fun metadataJson(soltetorId: String?, episode: Int, createdAt: Long, dropCreatedAt: Boolean = false): String =
    """{${if (soltetorId != null) "\"soltetorId\":\"$soltetorId\"," else ""}"anilistId":21,"malId":null,
    "animeTitle":"One Piece","episodeTitle":"Ep $episode","episodeNumber":$episode,"coverImage":null,
    "thumbnailImage":null,"filler":null,"description":null,"length":24,"seasonYear":1999,"format":null,
    "server":"mimi","sourceType":"sub","quality":"720p","sourceUrl":"https://media.example/x.m3u8",
    "sourceMimeType":"application/x-mpegURL","headers":{},"subtitle":null,
    "skips":{"intro":{"start":60,"end":150}},"airedAt":null${if (dropCreatedAt) "" else ",\"createdAt\":$createdAt"}}"""

internal fun decode(json: String) = Json.decodeFromString(OfflineDownloadMetadataSerializer, json)

class OfflineDownloadsTest {
    @Test
    fun storedMetadataWithoutNewerFieldsTakesTheirDefaults() {
        // The JSON has no version, storageType or representation, so the serializer's defaults
        // apply: 1, INTERNAL and legacy-clear. Re-encoding and decoding must then give an equal
        // object.
        val metadata = decode(metadataJson(null, 1, 5L))
        assertEquals(1, metadata.version)
        assertEquals(DownloadStorageType.INTERNAL, metadata.storageType)
        assertEquals("legacy-clear", metadata.representation)
        assertEquals(150.0, metadata.skips.intro!!.end, 0.0)
        assertEquals(metadata, decode(Json.encodeToString(OfflineDownloadMetadataSerializer, metadata)))
        // createdAt has no default, so leaving it out fails with a MissingFieldException that
        // names the field.
        val missing = assertThrows(MissingFieldException::class.java) { decode(metadataJson(null, 1, 5L, dropCreatedAt = true)) }
        assertTrue(missing.missingFields.contains("createdAt"))
    }

    @Test
    fun downloadsWithoutTheirOwnIdJoinTheGroupOfTheirAnilistId() {
        fun download(id: String, soltetorId: String?, episode: Int) = EpisodeDownload(
            id, decode(metadataJson(soltetorId, episode, episode.toLong())), EpisodeDownloadState.COMPLETED,
            100f, 10L, 10L, 0, false, null, null, null, 0,
        )
        // A blank soltetorId counts as none, so c falls back to its anilistId 21, which all three
        // share, and joins the op group. Within the group, downloads run by ascending episode,
        // which here also equals createdAt: 1, 2, 3, giving b, a, c.
        val groups = listOf(download("c", " ", 3), download("a", "op", 2), download("b", "op", 1)).groupEpisodeDownloads()
        assertEquals(1, groups.size)
        assertEquals("op", groups[0].animeId)
        assertEquals(listOf("b", "a", "c"), groups[0].downloads.map { it.id })
    }
}
