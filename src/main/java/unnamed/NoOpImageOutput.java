/*
 * Media3 ImageOutput whose callbacks do nothing, so image frames and disable notifications passed
 * to it are dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput
{
    @Override
    public final void onImageAvailable(final long timeUs, final Bitmap bitmap) {
    }

    @Override
    public final void onDisabled() {
    }
}
