/*
 * Supplies a serializer by returning the shared StreamKeySerializer instance.
 */
package unnamed;

public final class ExternalStreamKeyCompanion {
    public final KSerializer serializer() {
        return StreamKeySerializer.INSTANCE;
    }
}
