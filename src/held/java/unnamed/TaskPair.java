/*
 * Immutable holder of a task key together with a primary and a fallback handler.
 */
package unnamed;

public final class TaskPair {
    public final TaskKey key;
    public final TaskHandler primary;
    public final TaskHandler fallback;

    public TaskPair(TaskKey key, TaskHandler primary, TaskHandler fallback) {
        // getClass makes a null key fail here, while either handler may be null.
        key.getClass();
        this.key = key;
        this.primary = primary;
        this.fallback = fallback;
    }
}
