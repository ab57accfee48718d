/*
 * Forwards every content change to the listener; delivery happens on the given handler's thread,
 * and the selfChange flag is ignored.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final ChangeListener listener;
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentChangeObserver(ChangeListener listener, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.listener = listener;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        this.listener.notifyChanged();
    }
}
