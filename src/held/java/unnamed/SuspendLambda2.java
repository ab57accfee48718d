/*
 * Base for suspend lambdas that report their parameter count through getArity. toString uses the
 * superclass text while a completion is set, otherwise the lambda rendering from
 * ReflectionFactory.
 */
package unnamed;

public abstract class SuspendLambda2 extends Continuation2 implements SuspendFunctionArity
{
    private final int arity;
    
    public SuspendLambda2(final int arity, final Continuation completion) {
        super(completion);
        this.arity = arity;
    }
    
    @Override
    public int getArity() {
        return this.arity;
    }
    
    @Override
    public String toString() {
        if (this.getCompletion() != null) {
            return super.toString();
        }
        Reflection.factory.getClass();
        return ReflectionFactory.renderLambdaToString(this);
    }
}
