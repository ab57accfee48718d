package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes one result to the delegate, then shuts the executor down even if the delegate throws.
 */
public final class ExecutorBoundObserver extends ResultObserver {
    public final ResultObserver delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorBoundObserver(ResultObserver delegate, ThreadPoolExecutor executor) {
        super((byte) 18);
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable e) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.onError(e);
        } finally {
            // Shutdown runs in finally so a failing delegate cannot leave the pool running.
            executor.shutdown();
        }
    }

    @Override
    public final void onNext(ClientNames value) {
        ThreadPoolExecutor executor = this.executor;
        try {
            delegate.onNext(value);
        } finally {
            executor.shutdown();
        }
    }
}
