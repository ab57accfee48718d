/*
 * Broadcast receiver that, on its first broadcast, unregisters itself and starts a TaskFuture on
 * the given executor, then hands that future to the callback. The caller-supplied AtomicBoolean
 * limits this work to one run.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootUnlockReceiver extends BroadcastReceiver {

    public final AtomicBoolean fired;
    public final Context context;
    public final ReceiverCallback callback;
    public final MultiTypeHolder dispatcher;
    public final Executor executor;

    public DirectBootUnlockReceiver(
            AtomicBoolean fired,
            Context context,
            ReceiverCallback callback,
            MultiTypeHolder dispatcher,
            Executor executor) {
        this.fired = fired;
        this.context = context;
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Mark the callback as fired, ignore if already fired
        boolean firstRun = fired.compareAndSet(false, true);
        // compareAndSet lets only one caller win, so a repeated delivery skips the work, as does
        // any other holder of the same flag that sets it first.
        if (firstRun) {
            // Unregister self; the receiver may already be gone
            try {
                // Uses the stored context, not the onReceive argument; Android throws
                // IllegalArgumentException if the receiver is not registered there, and that is
                // only logged.
                this.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }

            // Run the task on the executor and hand it to the callback
            TaskFuture task = new TaskFuture();
            // The body is attached before execute, so the task already has it when it runs.
            task.body = new TaskBody(task, dispatcher);
            executor.execute(task);
            callback.setFuture(task);
        }
    }
}
