/*
 * Completes a TopicClient task with either a result or an exception; the try methods let only the
 * first completion win and report whether this call won.
 */
package unnamed;

public final class TaskSource {
    public final TopicClient task = new TopicClient();

    public final void setException(Exception exc) {
        this.task.setException(exc);
    }

    public final void setResult(Object result) {
        this.task.setResult(result);
    }

    public final boolean trySetException(Exception exc) {
        TopicClient topicClient = this.task;
        Collect.requireNonNull(exc, "Exception must not be null");
        synchronized (topicClient.lock) {
            // Once trySetResult has succeeded, a later trySetException returns false and leaves
            // the result in place.
            if (topicClient.complete) {
                return false;
            }
            // Completion is recorded inside the lock, but listeners are flushed only after the
            // lock is released.
            topicClient.complete = true;
            topicClient.exception = exc;
        }
        topicClient.listeners.flush(topicClient);
        return true;
    }

    public final boolean trySetResult(Object result) {
        TopicClient topicClient = this.task;
        synchronized (topicClient.lock) {
            if (topicClient.complete) {
                return false;
            }
            topicClient.complete = true;
            topicClient.result = result;
        }
        topicClient.listeners.flush(topicClient);
        return true;
    }
}
