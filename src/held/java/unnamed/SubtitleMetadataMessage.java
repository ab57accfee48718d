/*
 * A message type with one static default instance, registered with zr8 when the class loads. s(i)
 * answers by i−1: 2 gives the gt8 info over the default instance, 3 a new instance, 4 a
 * WrappedResult over the default, 5 the default itself, 6 the result of zr8.m, and any other value
 * null.
 */
package unnamed;

public final class SubtitleMetadataMessage extends zr8 {

    private static final SubtitleMetadataMessage DEFAULT_INSTANCE;

    private int zzb;
    private boolean zzf;

    private String zzd = "";
    private ls8 zze = ft8.F;

    static {
        SubtitleMetadataMessage subtitleMetadataMessage = new SubtitleMetadataMessage();
        DEFAULT_INSTANCE = subtitleMetadataMessage;
        zr8.o(SubtitleMetadataMessage.class, subtitleMetadataMessage);
    }

    @Override
    public final Object s(int i) {
        int i2 = i - 1;
        if (i2 == 2) {
            Object[] objects = {"", "", "", SubtitleEntry.class, ""};
            return new gt8(DEFAULT_INSTANCE, "", objects);
        }
        if (i2 == 3) {
            return new SubtitleMetadataMessage();
        }
        if (i2 == 4) {
            return new WrappedResult(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            return null;
        }
        return zr8.m(SubtitleMetadataMessage.class);
    }

    /**
     * Returns the empty string when no language has been set.
     */
    public final String getLang() {
        return this.zzd;
    }
}
