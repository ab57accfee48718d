/*
 * Pushes one result or failure into the delegate sink of a SafeFuture, then drops its references
 * once the sink accepts it. If the holder is garbage collected first, finalize fails a sink that
 * is still unfinished and resolves any pending future with null.
 */
package unnamed;

public final class FutureHolder {
    public Object tag;
    public SafeFuture completer;
    public ChainedFuture pendingFuture;
    public boolean completed;

    public final void complete(final Object result) {
        completed = true;
        SafeFuture completerToSetOn = completer;
        // completerCompleted is false when there is no completer or when set reports false; in
        // that case the tag, completer and pending future all stay referenced.
        boolean completerCompleted =
                completerToSetOn != null && completerToSetOn.delegate.set(result);
        if (completerCompleted) {
            this.tag = null;
            this.completer = null;
            this.pendingFuture = null;
        }
    }

    public final void completeExceptionally(final Throwable exception) {
        completed = true;
        SafeFuture completerToSetOn = completer;
        boolean completerCompleted =
                completerToSetOn != null && completerToSetOn.delegate.setException(exception);
        if (completerCompleted) {
            this.tag = null;
            this.completer = null;
            this.pendingFuture = null;
        }
    }

    @Override
    public final void finalize() {
        // Runs when the holder is collected: an unfinished sink is failed with a message naming
        // the tag, so anything waiting on it gets an error instead of waiting forever.
        SafeFuture completer = this.completer;
        if (completer != null) {
            ResultSink future = completer.delegate;
            if (!future.isDone()) {
                String message =
                        "The completer object was garbage collected - this future would "
                                + "otherwise never complete. The tag was: " + tag;
                future.setException(new VariantException(message, (byte) 2));
            }
        }

        // Either complete method sets completed even when the sink refuses the value, so this
        // branch runs only when neither method was ever called.
        if (!completed) {
            // Resolve the pending future when this holder was never completed
            ChainedFuture pendingFuture = this.pendingFuture;
            if (pendingFuture != null) pendingFuture.set(null);
        }
    }
}
