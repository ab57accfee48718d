/*
 * Builds a serializer on demand from a tag byte. Tags 15 to 18 all give the same String-to-String
 * map serializer, and any other tag throws IllegalArgumentException naming the tag, so callers
 * must pass only those four.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * BackupVideoSettings' lazily built child serializers (no file in the first commit), by tag: 15 to 18 are its four
 * per-anime maps (audio languages, subtitle languages, servers, subtitle preferences), keyed by provider id with the
 * text values AnimeSettingsStore keeps under `anime_audio:`, `anime_subtitle:`, `anime_server:` and
 * `anime_subtitle_preferences:`.
 */
class SerializerFactory(private val tag: Byte) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (tag.toInt()) {
        15, 16, 17, 18 -> MapSerializer(String.serializer(), String.serializer())
        else -> throw IllegalArgumentException("No serializer for tag $tag")
    }
}
