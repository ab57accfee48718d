package unnamed;

import kotlinx.serialization.KSerializer;

/** PlaybackSourceIdentity's Companion: hands out its serializer, as kotlinx.serialization looks it up. */
public final class PlaybackSourceIdentityCompanion {
    public final KSerializer serializer() {
        return PlaybackSourceIdentitySerializer.INSTANCE;
    }
}
