/*
 * A Runnable that calls owner.dispatch with a code fixed at construction.
 */
package unnamed;

public final class RunnableCallback implements Runnable {
    public final TextBuffer owner;
    public final byte code;

    public RunnableCallback(final TextBuffer owner, final int code) {
        this.owner = owner;
        // The int is narrowed to a byte, so only -128 to 127 survive unchanged; 300 becomes 44.
        this.code = (byte) code;
    }

    @Override
    public void run() {
        owner.dispatch(code);
    }
}
