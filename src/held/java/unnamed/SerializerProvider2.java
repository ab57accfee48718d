/*
 * Hands out the single RemoteShared2Serializer instance whenever serializer() is called.
 */
package unnamed;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return RemoteShared2Serializer.INSTANCE;
    }
}
