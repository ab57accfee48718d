/*
 * Message type whose one dispatch method, i, answers a numbered request: the memoized
 * initialization byte, updating that byte, a bo9 built from the default instance, a fresh
 * instance, a pi9 over the default instance, or the default instance itself. The static block
 * creates the single default instance and registers it with sm9.g before any request can be
 * served.
 */
package unnamed;

public final class SettingsProtoMessage2 extends sm9 {
    private static final SettingsProtoMessage2 DEFAULT_INSTANCE;
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;
    /**
     * Starts at 2; request 2, and any unlisted request, overwrites it with 0 when arg is null and
     * 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;

    static {
        SettingsProtoMessage2 newVar = new SettingsProtoMessage2();
        DEFAULT_INSTANCE = newVar;
        sm9.g(SettingsProtoMessage2.class, newVar);
    }

    @Override 
    public final Object i(int method, sm9 arg) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new bo9(DEFAULT_INSTANCE, "", new Object[]{"", "", mb9.G, "", "", mb9.P});
            case 3:
                return new SettingsProtoMessage2();
            case 4:
                return new pi9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
