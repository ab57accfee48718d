/*
 * Pairs a name with an action callback; calling getClass() on each argument rejects null before
 * either is stored.
 */
package unnamed;

public final class NameAndCallback {
    public final String name;
    public final ActionCallback callback;

    public NameAndCallback(String name, ActionCallback callback) {
        name.getClass();
        callback.getClass();
        this.name = name;
        this.callback = callback;
    }
}
