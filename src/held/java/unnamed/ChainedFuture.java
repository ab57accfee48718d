/*
 * Completes this ResultSink from another ListenableResult. A finished source has its value copied
 * at once; otherwise a PendingFutureLink listener copies it later. Every write to value is a
 * STATE_UPDATER compare-and-set from null, so the first writer wins and a losing call returns
 * false. If this sink was already cancelled, the source is cancelled with the same interrupt flag.
 */
package unnamed;

public final class ChainedFuture extends ResultSink {
    public final boolean setFuture(ListenableResult future) {
        Object o = value;
        if (o == null) {
            if (future.isDone()) {
                Object o1 = ResultSink.extractValue(future);
                if (ResultSink.STATE_UPDATER.compareAndSet(this, null, o1)) {
                    ResultSink.finish(this);
                    return true;
                }
                return false;
            }
            PendingFutureLink t = new PendingFutureLink(this, future);
            if (ResultSink.STATE_UPDATER.compareAndSet(this, null, t)) {
                try {
                    future.addListener(t, SameThreadExecutor.INSTANCE);
                    return true;
                } catch (Throwable e) {
                    FailureResult failure;
                    try {
                        failure = new FailureResult(e);
                    } catch (Throwable ignored) {
                        failure = FailureResult.FALLBACK_INSTANCE;
                    }
                    // Replaces the link only while it is still current; the fallback instance
                    // covers a FailureResult that cannot be built.
                    ResultSink.STATE_UPDATER.compareAndSet(this, t, failure);
                    return true;
                }
            }
            o = value;
        }
        if (o instanceof CancelledResult) {
            future.cancel(((CancelledResult) o).mayInterrupt);
        }
        return false;
    }
}
