/*
 * Returns the shared ManifestSerializer.INSTANCE as a dy3 on every call and holds no state.
 */
package unnamed;

public final class ManifestSerializerHolder {
    public final dy3 serializer() {
        return ManifestSerializer.INSTANCE;
    }
}
