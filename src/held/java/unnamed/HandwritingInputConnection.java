/*
 * Input connection wrapper that forwards handwriting gesture calls to the delegate held by
 * DelegatingInputConnection and returns quietly when no delegate is set.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingInputConnection extends DelegatingInputConnection {
    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
        // Reads the delegate into a local once, so the null check and the call use the same
        // reference; with no delegate, the consumer is never called.
        InputConnection delegate = this.delegate;
        if (delegate != null) {
            delegate.performHandwritingGesture(gesture, executor, consumer);
        }

    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal signal) {
        InputConnection delegate = this.delegate;
        boolean previewed;
        if (delegate != null) {
            previewed = delegate.previewHandwritingGesture(gesture, signal);
        } else {
            // Without a delegate, no preview happens and false is reported.
            previewed = false;
        }

        return previewed;
    }

    public HandwritingInputConnection(InputConnection connection, EditCallback callback) {
        super(connection, callback);
    }
}
