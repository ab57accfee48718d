/*
 * Casts its four arguments and builds a SelectionHolder from them, with no other work.
 */
package unnamed;

import android.content.Context;

public final class VideoSessionFactory implements SuspendFunction3 {
    @Override
    public final Object create(Object scope, Object context, Object settings, Object callback) {
        return new SelectionHolder((CoroutineContext2) scope, (Context) context,
                (SessionSettings) settings, (SessionListener) callback);
    }
}
