package unnamed;

public final class SerializerProvider {
    public final dy3 serializer() {
        return PlaybackSourceIdentitySerializer.INSTANCE;
    }
}
