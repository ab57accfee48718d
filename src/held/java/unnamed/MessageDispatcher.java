package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Thin wrapper around Android Handler for message dispatching.
 */
public final class MessageDispatcher {

    public final Handler handler;

    /**
     * Shared by all dispatchers and guarded by its own lock; obtain takes the last element and
     * creates a new message when empty.
     */
    public static final ArrayList<PooledMessage> pool = new ArrayList<>(50);

    public MessageDispatcher(final Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        final ArrayList<PooledMessage> pool;
        synchronized (pool = MessageDispatcher.pool) {
            var p = pool.isEmpty() ? new PooledMessage() : pool.remove(pool.size() - 1);
            return p;
        }
    }

    /**
     * Obtains a pooled message holding only the what value.
     */
    public PooledMessage createMessage(final int what) {
        var message = obtain();
        message.handlerMessage = this.handler.obtainMessage(what);
        return message;
    }

    /**
     * Obtains a pooled message holding only the what, arg1 and arg2 values.
     */
    public PooledMessage createMessageWithArgs(final int what, final int arg1, final int arg2) {
        var message = obtain();
        message.handlerMessage = this.handler.obtainMessage(what, arg1, arg2);
        return message;
    }

    /**
     * Obtains a pooled message holding only the what and obj values.
     */
    public PooledMessage createMessageWithObject(final int what, final Object obj) {
        var message = obtain();
        message.handlerMessage = this.handler.obtainMessage(what, obj);
        return message;
    }

    public PooledMessage createMessageWithObjectArgs(final Object obj,
                                                     final int what,
                                                     final int arg1,
                                                     final int arg2) {
        var message = obtain();
        message.handlerMessage = this.handler.obtainMessage(what, arg1, arg2, obj);
        return message;
    }

    /** Posts a Runnable to the handler.
     *
     * @param action Action to run.
     */
    public void post(final Runnable action) {
        this.handler.post(action);
    }

    public void postDelayed(final Runnable action, final long delayMs) {
        this.handler.postDelayed(action, delayMs);
    }

    public void removeAllCallbacks() {
        // A null token removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    /** Remove all scheduled messages of the requested `what` type.
     *
     * @param what Type of message to cancel.
     */
    public void removeMessages(final int what) {
        // A what of zero is rejected here.
        Mapper.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public void sendEmptyMessage(final int what) {
        this.handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(final int what, final int delayMs) {
        this.handler.sendEmptyMessageDelayed(what, delayMs);
    }
}
