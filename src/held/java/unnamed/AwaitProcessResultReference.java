/*
 * Wraps a three-argument function reference that returns its third argument unchanged, unless that
 * argument is a ResultFailure; in that case the failure's exception is thrown instead. One shared
 * INSTANCE serves all callers.
 */
package unnamed;

public final class AwaitProcessResultReference extends FunctionReferenceAdapter implements ComposeLambda {
    public static final AwaitProcessResultReference INSTANCE = new AwaitProcessResultReference(3, ChannelSignal.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object o) {
        try {
            ChannelSignal signal = (ChannelSignal) p0;
            int state = ChannelSignal.STATE;
            signal.getClass();
            // Unwrapping here turns a stored failed outcome back into a thrown exception for the
            // caller.
            if (o instanceof ResultFailure) {
                throw ((ResultFailure) o).exception;
            }

            return o;
        } catch (Throwable thrown) {
            // The generic rethrow lets any Throwable escape unwrapped, because the cast to T is
            // erased at runtime.
            throw rethrow(thrown);
        }
    }

    public AwaitProcessResultReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
