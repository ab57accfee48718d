/*
 * Connects to a media session through a MediaController built from the held token's session token,
 * and asks the session for its extra binder if the token has none yet. The constructor reads the
 * token's binder under token.lock and, when it is null, sends the GET_EXTRA_BINDER command with a
 * callback bound to this bridge. drain() repeats the same locked read and returns at once while no
 * binder is present; otherwise an empty queue is cleared.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class MediaSessionBridge {
    public final TokenHolder token;
    public final HashMap pending = new HashMap<>();
    public final Object lock = new Object();
    public final ArrayList queue = new ArrayList<>();
    public final MediaController controller;

    public MediaSessionBridge(Context context, TokenHolder token) {
        this.token = token;

        this.controller = new MediaController(context, token.sessionToken);

        ExtraBinder binder;
        synchronized (token.lock) {
            binder = token.extraBinder;
        }

        if (binder == null) {
            this.controller.sendCommand(
                 "android.support.v4.media.session.command.GET_EXTRA_BINDER",
                null,
                new ExtraBinderCallback_new(this)
            );
        }
    }


    public final void drain() {
        ArrayList queue = this.queue;

        ExtraBinder binder;
        TokenHolder token = this.token;

        synchronized (token.lock) {
            binder = token.extraBinder;
        }

        if (binder == null) {
            return;
        }

        Iterator iterator = queue.iterator();
        if (!iterator.hasNext()) {
            queue.clear();
            return;
        }

        if (iterator.next() == null) {
            PendingEntry entry = new PendingEntry();
            pending.put(null, entry);
            throw null;
        }
        SwitchingHandler.throwClassCast();
    }
}
