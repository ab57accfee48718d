/*
 * Each provider makes one iv8 at construction and wraps it in a k67. get returns whatever the
 * holder's B field contains, cast to iv8, and the static instance shares one such value.
 */
package unnamed;

/// Provides a shared [iv8] instance.
public final class ValueProvider implements h67 {
    public static final ValueProvider instance = new ValueProvider();
    public final k67 holder;

    public ValueProvider() {
        iv8 value = new iv8();
        this.holder = new k67(value);
    }

    @Override
    public final iv8 get() {
        return (iv8) this.holder.B;
    }
}
