/*
 * Returns the serializer cached lazily in EntryKind.cachedSerializer, cast to dy3, on every call.
 */
package unnamed;

public final class PreferenceSerializer {
    public final dy3 serializer() {
        return (dy3) EntryKind.cachedSerializer.getValue();
    }
}
