package unnamed;

public final class SerializerHolder5 {
    /**
     * Always hands back the shared INSTANCE, never a new serializer.
     */
    public final Serializer serializer() {
        return BackupVideoSettingsSerializer.INSTANCE;
    }
}
