/*
 * Builds kotlinx.serialization serializers on demand, one per tag: lists of Source, Track and
 * DownloadSource, and a String-to-String map. Any other tag throws IllegalArgumentException naming
 * the tag. Each invoke builds a new serializer instance.
 */
package unnamed

import com.soltetor.model.watch.DownloadSource
import com.soltetor.model.watch.Source
import com.soltetor.model.watch.Track
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** Tag lambda that builds a lazily created serializer; tags 10-13 are SourcesResponse's list and map fields. */
class ProviderKey(private val tag: Byte) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (tag.toInt()) {
        10 -> ListSerializer(Source.serializer())
        11 -> ListSerializer(Track.serializer())
        12 -> ListSerializer(DownloadSource.serializer())
        13 -> MapSerializer(String.serializer(), String.serializer())
        else -> throw IllegalArgumentException("ProviderKey tag $tag")
    }
}
