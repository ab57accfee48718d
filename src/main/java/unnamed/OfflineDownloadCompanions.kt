/*
 * Companion-style holders that return the serializers of three offline download models;
 * OfflineDownloadMetadataSerializer builds its element list from the first two. Those two cast an
 * untyped INSTANCE to a typed KSerializer, so a mismatched INSTANCE fails only when it is used.
 */
package unnamed

import kotlinx.serialization.KSerializer

/** `OfflineSubtitleMetadata.Companion`: hands out the generated serializer. */
class OfflineSubtitleMetadataCompanion {
    fun serializer(): KSerializer<OfflineSubtitleMetadata> =
        @Suppress("UNCHECKED_CAST") (OfflineSubtitleMetadataSerializer.INSTANCE as KSerializer<OfflineSubtitleMetadata>)
}

/** `PlaybackSourceIdentity.Companion`: hands out the generated serializer. */
class PlaybackSourceIdentityCompanion {
    fun serializer(): KSerializer<PlaybackSourceIdentity> =
        @Suppress("UNCHECKED_CAST") (PlaybackSourceIdentitySerializer.INSTANCE as KSerializer<PlaybackSourceIdentity>)
}

/** `OfflineDownloadMetadata.Companion`: hands out the generated serializer. */
class OfflineDownloadMetadataCompanion {
    fun serializer(): KSerializer<OfflineDownloadMetadata> = OfflineDownloadMetadataSerializer
}
