/*
 * Returns one kotlinx serializer per factory code, so each field's serializer is built only when
 * first asked for. Codes 7 and 8 share the List<String> serializer, and any code not listed, 13
 * included, gives the recommendations list serializer.
 */
package unnamed

import com.soltetor.model.AnimeWatchOrderItem
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaSeason
import com.soltetor.model.MediaSource
import com.soltetor.model.MediaStatus
import com.soltetor.model.Recommendation
import com.soltetor.model.Studio
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * AnimeInfo's lazily built field serializers, by factory code (4 to 13: format, status, season, genres, synonyms,
 * source, studios, watchOrder, relations, recommendations).
 */
class FieldSerializerFactory(private val kind: Byte) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind.toInt()) {
        4 -> serializer<MediaFormat>()
        5 -> serializer<MediaStatus>()
        6 -> serializer<MediaSeason>()
        7, 8 -> serializer<List<String>>()
        9 -> serializer<MediaSource>()
        10 -> serializer<List<Studio>>()
        11 -> serializer<List<AnimeWatchOrderItem>>()
        12 -> serializer<List<com.soltetor.model.Relation>>()
        else -> serializer<List<Recommendation>>()
    }
}

/** AnimeInfo.Companion: its serializer, which reads and writes the backend's Info. */
class AnimeInfoCompanion {
    /**
     * The serializer comes from InfoSerializer.INSTANCE and is cast unchecked to
     * KSerializer<AnimeInfo>.
     */
    fun serializer(): KSerializer<AnimeInfo> = InfoSerializer.INSTANCE as KSerializer<AnimeInfo>
}
