package unnamed;

public final class SettingsInvoker implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final long settings;
    public final long timestamp;
    public final ComposableLambda2 duration;

    /**
     * Arguments are stored crosswise: duration goes to the field settings and settings to the
     * field duration.
     */
    public SettingsInvoker(long timestamp, long duration, boolean enabled, ComposableLambda2 settings, int flags) {
        this.timestamp = timestamp;
        this.settings = duration;
        this.enabled = enabled;
        this.duration = settings;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of flags before updateChangedFlags; e.g. flags 4 becomes 5.
        int updateChangedFlags = RuntimeHelper.updateChangedFlags(flags | 1);
        SettingsWriter.apply(timestamp, settings, enabled, duration, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
