/*
 * Registers an await clause of a select on a ChannelSignal. Given the signal and the select
 * instance, it either attaches a completion handler to a signal still in progress or stores the
 * finished result right away. INSTANCE is a three-argument function reference, and the third
 * argument is never read.
 */
package unnamed;

public final class OnAwaitInternalRegFunction extends FunctionReferenceAdapter implements Interceptor {
    public static final OnAwaitInternalRegFunction INSTANCE = new OnAwaitInternalRegFunction(3, ChannelSignal.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChannelSignal channelSignal = (ChannelSignal) obj;
        Dialog2 dialog2 = (Dialog2) obj2;
        int i = ChannelSignal.FLAGS;
        // Loops only while startInternal returns a negative value, reading the state again each
        // time; every other path returns after one pass.
        while (true) {
            Object state = channelSignal.currentState();
            if (state instanceof JobHandle) {
                if (channelSignal.startInternal(state) < 0) {
                    continue;
                } else {
                    dialog2.handle = ObjectUtils2.registerCompletionHandler(channelSignal, true, new SelectCompletionHandler(channelSignal, dialog2));
                }
            } else {
                // Failed results are stored as they are; any other completed state is unboxed
                // first.
                if (!(state instanceof FailedResult)) {
                    state = StateBoxes.unbox(state);
                }
                dialog2.result = state;
            }
            return UnitValue.INSTANCE;
        }
    }

    public OnAwaitInternalRegFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
