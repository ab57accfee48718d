/*
 * Adapts VolumeProvider callbacks to one of two kinds of target and posts the work to that
 * target's Handler instead of running it on the calling thread. Kind 0 expects a
 * VolumeSessionHolder and posts a MediaVolumeTask; every other kind expects an AdViewerHolder and
 * posts a ViewerVolumeTask. Each task carries the number the callback received and a trailing
 * byte: 1 from onAdjustVolume, 0 from onSetVolumeTo.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class VolumeCallbackAdapter extends VolumeProvider {
    public final byte kind;
    public final Object target;

    /**
     * The type of target must agree with kind, since both callbacks cast it by kind. A mismatch
     * throws ClassCastException at the first callback, not here.
     */
    public VolumeCallbackAdapter(final Object target, final int volumeControl, final int maxVolume, final int currentVolume, final String controlId, final byte kind) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdjustVolume(final int direction) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final VolumeSessionHolder volumeSessionHolder = (VolumeSessionHolder)target;
                Handler handler = volumeSessionHolder.handler;
                MediaItem item = volumeSessionHolder.item;
                ThreadNames.postTo(handler, new MediaVolumeTask(item, direction, (byte) 1));
                break;
            }

            default: {
                // The viewer handler is reached through host and session, so host must be a
                // ViewerHost whose session is a ViewerSession.
                final AdViewerHolder target2 = (AdViewerHolder)target;
                ((ViewerSession)((ViewerHost) target2.host).session).handler.post(new ViewerVolumeTask(target2, direction, (byte) 1));
            }
        }
    }

    @Override
    public final void onSetVolumeTo(final int volume) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final VolumeSessionHolder volumeSessionHolder = (VolumeSessionHolder)target;
                Handler handler = volumeSessionHolder.handler;
                MediaItem item = volumeSessionHolder.item;
                // volume is the absolute level asked for, passed on without being checked against
                // maxVolume.
                ThreadNames.postTo(handler, new MediaVolumeTask(item, volume, (byte) 0));
                break;
            }
            default: {
                final AdViewerHolder target2 = (AdViewerHolder)target;
                ((ViewerSession)((ViewerHost) target2.host).session).handler.post(new ViewerVolumeTask(target2, volume, (byte) 0));
            }
        }
    }
}
