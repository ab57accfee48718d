/*
 * Zero-argument callback that cancels its ContextHolder's context through
 * ObjectUtils2.cancelContext and returns VoidResult.INSTANCE.
 */
package unnamed;

public final class SuspendedVoidAction implements NullaryFunction
{
    public final byte kind;
    public final ContextHolder holder;
    
    public SuspendedVoidAction(final ContextHolder holder, final byte kind) {
        this.kind = kind;
        this.holder = holder;
    }
    
    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final VoidResult result = VoidResult.INSTANCE;
        final ContextHolder holder = this.holder;
        // Both branches run the same code, so every kind value, 0 or any other, cancels the
        // holder.
        switch (kind) {
            default: {
                ObjectUtils2.cancelContext(holder);
                return result;
            }
            case 0: {
                ObjectUtils2.cancelContext(holder);
                return result;
            }
        }
    }
}
