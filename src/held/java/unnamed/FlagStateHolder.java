/*
 * Holds a public enabled flag on a coroutine-scope base, plus one shared ToggleFlag created at
 * class load.
 */
package unnamed;

public final class FlagStateHolder extends CoroutineScope2 {

    public boolean enabled;

    public static final ToggleFlag DEFAULT_OPTIONS;

    static {
        DEFAULT_OPTIONS = new ToggleFlag((byte) 3);
    }

    public FlagStateHolder(ContextKeyInterface contextKeyInterface) {
        super(contextKeyInterface);
    }
}
