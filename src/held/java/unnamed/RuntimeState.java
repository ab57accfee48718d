/*
 * Immutable value holding two flags and a playback state. equals, hashCode and toString are all
 * built from these three fields.
 */
package unnamed;

public final class RuntimeState {

    public final boolean appForeground;

    public final boolean hostAttached;

    public final PlaybackState playback;

    public RuntimeState(boolean appForeground, boolean hostAttached, PlaybackState playback) {
        this.appForeground = appForeground;
        this.hostAttached = hostAttached;
        this.playback = playback;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RuntimeState)) {
            return false;
        } else {
            RuntimeState that = (RuntimeState) other;
            if (this.appForeground != that.appForeground) {
                return false;
            } else if (this.hostAttached != that.hostAttached) {
                return false;
            } else {
                // The two booleans are compared first, and playback, which may be null, is
                // compared last through EqualityUtils.areEqual.
                return EqualityUtils.areEqual(this.playback, that.playback);
            }
        }
    }

    public final int hashCode() {
        // Combines the two booleans through HashCodes.mixBoolean, then adds the playback hash,
        // using 0 when playback is null.
        int result = HashCodes.mixBoolean(Boolean.hashCode(this.appForeground) * 31, 31, this.hostAttached);
        return result + (this.playback == null ? 0 : this.playback.hashCode());
    }

    public final String toString() {
        boolean foreground = this.appForeground;
        boolean attached = this.hostAttached;
        PlaybackState playbackState = this.playback;
        // For example, this produces "RuntimeState(appForeground=true, hostAttached=false,
        // playback=null)".
        StringBuilder sb = new StringBuilder();
        sb.append("RuntimeState(appForeground=");
        sb.append(foreground);
        sb.append(", hostAttached=");
        sb.append(attached);
        sb.append(", playback=");
        sb.append(playbackState);
        sb.append(")");
        return sb.toString();
    }
}
