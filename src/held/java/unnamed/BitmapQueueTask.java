/*
 * Queues one bitmap, together with its frame callback and timestamp source, onto a shared
 * BitmapQueue when run, then flushes that queue.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapQueueTask implements BitmapTask {
    public final BitmapQueue queue;
    public final Bitmap bitmap;
    public final FrameCallback callback;
    public final RateLimiter timestamps;

    public BitmapQueueTask(final BitmapQueue queue, final Bitmap bitmap, final FrameCallback callback, final RateLimiter timestamps) {
        this.queue = queue;
        this.bitmap = bitmap;
        this.callback = callback;
        this.timestamps = timestamps;
    }

    @Override
    public final void run() throws FrameProcessingException {
        final RateLimiter timestamps = this.timestamps;
        // The RateLimiter must report tokens before anything is queued, and Mapper.require
        // receives that check along with its message.
        Mapper.require("Bitmap queued but no timestamps provided.", timestamps.hasTokens());
        final BitmapQueue queue = this.queue;
        queue.pending.add(new QueuedBitmap(this.bitmap, this.callback, timestamps));
        queue.flush();
        // processing is cleared only after flush returns, so the flag stays set while the queued
        // bitmaps are being flushed.
        queue.processing = false;
    }
}
