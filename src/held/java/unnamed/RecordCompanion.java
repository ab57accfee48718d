package unnamed;

public final class RecordCompanion {
    /**
     * Returns the shared RecordSerializer instance.
     */
    public final KSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
