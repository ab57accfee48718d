/*
 * Holds a track group with per-track support codes, per-track selection flags and an adaptive
 * flag. isSupported reads the support codes, and equals and hashCode cover all four of these
 * fields.
 */
package unnamed;

import java.util.Arrays;

public final class TrackGroup {
    public static final String FIELD_FOUR;
    public static final String FIELD_ONE;
    public static final String FIELD_THREE;
    public static final String FIELD_ZERO;
    public final boolean adaptive;
    public final MediaTrackGroup format;
    public final boolean[] selected;
    public final int size;
    public final int[] trackSupport;

    static {
        String preloaded = ThreadNames.DEFAULT_NAME;
        FIELD_ZERO = "0";
        FIELD_ONE = "1";
        FIELD_THREE = "3";
        FIELD_FOUR = "4";
    }

    public TrackGroup(MediaTrackGroup format, boolean adaptive, int[] selected, boolean[] enabled) {
        this.size = format.length;
        // Both arrays must have one entry per track in format.
        Mapper.checkArgument(this.size == selected.length && this.size == enabled.length);
        this.format = format;
        // The adaptive flag is kept only for groups of two or more tracks, so a one-track group is
        // never adaptive.
        this.adaptive = adaptive && this.size > 1;
        // The int array becomes trackSupport and the boolean array becomes selected. Both are
        // cloned, so later changes to the caller's arrays do not show here.
        this.trackSupport = selected.clone();
        this.selected = enabled.clone();
    }

    public final FrameInfo getTrackFormat(int index) {
        return format.formats[index];
    }

    public final boolean isSupported(int index, boolean adaptive) {
        int support = trackSupport[index];
        boolean result;
        // Code 4 is always supported, and code 3 only when adaptive is requested. For example,
        // support 3 gives false with adaptive false and true with adaptive true.
        if (support != 4 && (!adaptive || support != 3)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public final boolean equals(Object obj) {
        return this != obj ? (obj != null && TrackGroup.class == obj.getClass() ? ((TrackGroup) obj).adaptive == adaptive &&
                ((TrackGroup) obj).format.equals(format) &&
                Arrays.equals((int[]) ((TrackGroup) obj).trackSupport,
                        trackSupport
                ) &&
                Arrays.equals((boolean[]) ((TrackGroup) obj).selected,
                        selected
                ) : false) : true;
    }

    @Override
    public final int hashCode() {
        int formatHash = format.hashCode();
        int adaptiveHash;
        if (adaptive) {
            adaptiveHash = 1;
        } else {
            adaptiveHash = 0;
        }

        // Folds format, adaptive as 0 or 1, trackSupport and selected with multiplier 31, so
        // groups that are equal under equals hash alike.
        return Arrays.hashCode(selected) + (Arrays.hashCode(trackSupport)
                + (adaptiveHash + formatHash * 31) * 31) * 31;
    }
}
