/*
 * Packages a bitmap, its FrameInfo and a BitmapTarget so that the delivery can be posted as a
 * Runnable and performed later on whichever thread runs it.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDelivery implements Runnable {
    public final byte kind;
    public final Bitmap bitmap;
    public final FrameInfo callback;
    public final BitmapTarget target;

    public BitmapDelivery(BitmapTarget bitmapTarget, Bitmap bitmap, FrameInfo frameInfo, byte b) {
        this.kind = b;
        this.target = bitmapTarget;
        this.bitmap = bitmap;
        this.callback = frameInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FrameInfo frameInfo = this.callback;
        Bitmap bitmap = this.bitmap;
        BitmapTarget bitmapTarget = this.target;
        // Both kind values take the same path, so kind does not change behaviour: run calls
        // target.deliver with the stored bitmap and frame info.
        switch (i) {
            case 0:
                bitmapTarget.deliver(bitmap, frameInfo);
                return;
            default:
                bitmapTarget.deliver(bitmap, frameInfo);
                return;
        }
    }
}
