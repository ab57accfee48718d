package unnamed;

public final class LazySerializerProvider {
    public final Serializer serializer() {
        return (Serializer) DownloadState4.SERIALIZER.getValue();
    }
}
