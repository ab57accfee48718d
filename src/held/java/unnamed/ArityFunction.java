/*
 * A suspend lambda base class that stores its arity in a byte. When it has no completion, it
 * renders itself through LambdaRenderer instead of the inherited toString.
 */
package unnamed;

public abstract class ArityFunction extends SuspendLambda implements ArityProvider {
    public final byte arity;

    public ArityFunction(final int arity, final Continuation completion) {
        super(completion);
        this.arity = (byte) arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            TypeRef.INSTANCE.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
