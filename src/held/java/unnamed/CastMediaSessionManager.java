/*
 * Owns a framework MediaSession and exposes it as a MediaSessionCompat.Token that pairs the
 * session's token with a callback object built around this manager. setCallback swaps the active
 * MediaCallback: under lock it installs the callback's framework callback on the session with the
 * given handler. Then, under the callback's own lock, it points the callback back at this manager
 * and rebuilds its CallbackHandler on the handler's looper.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;

public final class CastMediaSessionManager implements MediaSessionCallbackHost {

    public final Object lock = new Object();

    public MediaCallback callback;

    public final MediaSession session;

    public final MediaSessionCompat.Token sessionToken;
    public final android.support.v4.media.session.b sessionCallback;
    public final RemoteCallbackList callbacks = new RemoteCallbackList<>();

    public MediaMetadataCompat metadata;

    public PlaybackStateCompat playbackState;


    public CastMediaSessionManager(Context context) {
        session = new MediaSession(context, "CastMediaSession", /* sessionInfo= */ null);
        sessionCallback = new android.support.v4.media.session.b(this);
        sessionToken = new MediaSessionCompat.Token(session.getSessionToken(), sessionCallback);
        session.setFlags(
                MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    public final void setCallback(MediaCallback callback, Handler handler) {

        synchronized (lock) {
            this.callback = callback;
            session.setCallback(callback == null ? null : (FrameworkCallback) callback.frameworkCallback, handler);
            if (callback != null) {
                // The callback lock is taken while this manager's lock is held; any other path
                // that takes both would need the same order to avoid deadlock.
                synchronized (callback.lock) {
                    // A weak reference, so the callback does not keep this manager reachable.
                    callback.sessionImpl = new WeakReference<>(this);
                    Handler oldHandler = (CallbackHandler) callback.callbackHandler;
                    if (oldHandler != null) {
                        // Messages still queued on the previous handler are dropped, so none reach
                        // the callback after it moves to the new looper.
                        oldHandler.removeCallbacksAndMessages(null);
                    }
                    // A null handler leaves the callback with no CallbackHandler at all.
                    callback.callbackHandler =
                            handler != null ? new CallbackHandler(callback, handler.getLooper(), (byte) 6) : null;
                }
            }
        }
    }
}
