/*
 * Forwards platform volume-key callbacks to one of two targets chosen by mode. With mode 0,
 * requests go through ThreadNames.postOrRun on a player host's handler. Any other mode posts them
 * to a session controller's callback handler. Both callbacks build a command that carries the
 * number plus a byte flag: 1 for a relative adjust direction, 0 for an absolute volume.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final byte mode;
    public final Object target;

    /**
     * The control type, maximum and current volume go straight to VolumeProvider. The target
     * object must match the mode: a PlayerVolumeHost for 0, a VolumeSession otherwise.
     */
    public VolumeProviderAdapter(Object obj, int control, int maxVolume, int current, byte mode) {
        super(control, maxVolume, current);
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        final byte mode = this.mode;
        Object target2 = this.target;
        switch (mode) {
            case 0:
                PlayerVolumeHost host = (PlayerVolumeHost) target2;
                Handler handler = host.handler;
                VolumeTarget volumeTarget = host.volumeTarget;
                ThreadNames.postOrRun(handler, new VolumeCommand(volumeTarget, direction,(byte)(byte)1));
                return;
 default: {

            final HandlerHolder handlerHolder = (HandlerHolder) ((SessionController) ((VolumeSession) target2).controller).callbackHandler;
            // The command is always posted, so it runs later on the handler's thread even when the
            // call already comes from that thread.
            handlerHolder.handler.post(new SessionVolumeCommand((VolumeSession) target2,direction,(byte)(byte)1));
             return;
 }
        }
    }

    @Override
    public final void onSetVolumeTo(int volume) {
         byte mode = this.mode;
        Object target2 = this.target;

        switch (mode) {
            case 0:
                PlayerVolumeHost host = (PlayerVolumeHost) target2;
                Handler handler = host.handler;
                VolumeTarget volumeTarget = host.volumeTarget;
                ThreadNames.postOrRun(handler, new VolumeCommand(volumeTarget, volume,(byte)(byte)0));
                return;
 default: {

            final HandlerHolder handlerHolder = (HandlerHolder) ((SessionController) ((VolumeSession) target2).controller).callbackHandler;
            handlerHolder.handler.post(new SessionVolumeCommand((VolumeSession) target2,volume,(byte)(byte)0));
             return;
 }
        }
    }
}
