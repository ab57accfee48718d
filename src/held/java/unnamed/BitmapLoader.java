/*
 * Loads bitmaps in the background. loadUri and loadBytes each wrap their input in a BitmapTask
 * tied to this loader, submit it to the executor and return the resulting ImageTask. The
 * constructor copies decode options and flags from the builder and wraps the builder's context in
 * an HttpCall.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

public final class BitmapLoader implements Loader {
    public final BitmapFactory.Options decodeOptions;
    public final TaskExecutor executor;
    public final int flags;
    public final HttpCall contextHolder;
    public static final Provider defaultFetcher = Suppliers.memoize(new FetcherFactory((byte) 1));

    public BitmapLoader(BitmapLoaderBuilder builder) {
        this.contextHolder = new HttpCall((Context) builder.context, (byte) 11);
        TaskExecutor resolvedExecutor = (TaskExecutor) builder.executor;
        // A builder without an executor falls back to the one supplied by defaultFetcher, and
        // getClass fails at once if that is null too.
        if (resolvedExecutor == null) {
            resolvedExecutor = (TaskExecutor) defaultFetcher.get();
            resolvedExecutor.getClass();
        }
        this.executor = resolvedExecutor;
        this.decodeOptions = (BitmapFactory.Options) builder.decodeOptions;
        this.flags = builder.flags;
    }

    @Override // unnamed.Loader
    public final ImageTask loadUri(Uri uri) {
        return executor.submit(new BitmapTask(this, uri, (byte) 2));
    }

    @Override // unnamed.Loader
    public final ImageTask loadBytes(byte[] bArr) {
        return executor.submit(new BitmapTask(this, bArr, (byte) 1));
    }
}
