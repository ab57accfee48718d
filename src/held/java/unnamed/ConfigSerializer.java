/*
 * Returns the shared ConfigSerializerObject singleton as its value serializer.
 */
package unnamed;

public final class ConfigSerializer {
    public final ValueSerializer serializer() {
        return ConfigSerializerObject.INSTANCE;
    }
}
