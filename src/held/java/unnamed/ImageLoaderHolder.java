/*
 * Hands out one loader per process, created lazily and published with compare-and-set, so threads
 * that race converge on a single instance. The reference holds either a finished LoaderInstance or
 * a LoaderFactory that builds one. With neither, the application context is used as the factory if
 * it is one, and otherwise the default provider is used.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageLoaderHolder {
    public static final AtomicReference loaderRef = new AtomicReference(null);

    /**
     * The fast path returns a stored loader without building anything; only an empty slot or a
     * factory in the slot leads into the loop.
     */
    public static final LoaderInstance getSharedLoader(Context context) {
        Object stored = loaderRef.get();
        LoaderInstance current = (stored instanceof LoaderInstance) ? (LoaderInstance) stored : null;
        if (current != null) return current;
        LoaderInstance created = null;
        while (true) {
            Object next = loaderRef.get();
            current = (next instanceof LoaderInstance) ? (LoaderInstance) next : null;
            if (current != null) return current;
            // The loader built here is kept across retries, so losing a race and looping does not
            // build a second one.
            if (created == null) {
                Context app = context.getApplicationContext();
                if (next instanceof LoaderFactory) {
                    created = ((LoaderFactory) next).create(app);
                } else if (app instanceof LoaderFactory) {
                    created = ((LoaderFactory) app).create(app);
                } else {
                    created = DefaultLoaderProvider.INSTANCE.create(app);
                }
            }
            // This retries while the slot still holds the value read earlier. Once another thread
            // changes the slot, control returns to the outer check, which returns the winner's
            // loader and drops the one built here.
            do {
                if (loaderRef.compareAndSet(next, created)) return created;
            } while (loaderRef.get() == next);
        }
    }
}
