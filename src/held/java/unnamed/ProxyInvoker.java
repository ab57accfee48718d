/*
 * Function2 that replays a composable call later with stored arguments. invoke receives the
 * Composer, picks ButtonContent (kind 1), PlayerStateContent (kind 0) or ListContent (any other
 * kind), casts first, second and third to that target's parameter types, and returns Unit.
 */
package unnamed;

// kind selects which composable the stored arguments are forwarded to.
public final class ProxyInvoker implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final short changed;

    public ProxyInvoker(Function0 first, ButtonStyle second, ComposableLambda2 third, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        // Narrowed to short, so only the low 16 bits of the flags survive; 0x10005 is kept as 5.
        this.changed = (short) changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 1: {
                Function0 a = (Function0) this.first;
                ButtonStyle b = (ButtonStyle) this.second;
                ComposableLambda2 c = (ComposableLambda2) this.third;
                Composer composer = (Composer) composerArg;
                int ch = ((Integer) changedArg).intValue();
                // The stored flags with bit 0 forced on go through RuntimeHelper.updateFlags;
                // stored flags 6 become 7 before that call.
                ButtonContent.content(a, b, c, composer, RuntimeHelper.updateFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                PlayerState a = (PlayerState) this.second;
                SuspendFunction1 b = (SuspendFunction1) this.third;
                Function0 c = (Function0) this.first;
                Composer composer = (Composer) composerArg;
                int ch = ((Integer) changedArg).intValue();
                PlayerStateContent.content(a, b, c, composer, RuntimeHelper.updateFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String a = (String) this.second;
                String b = (String) this.third;
                ImageSpec c = (ImageSpec) this.first;
                Composer composer = (Composer) composerArg;
                int ch = ((Integer) changedArg).intValue();
                ListContent.content(a, b, c, composer, RuntimeHelper.updateFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor: the caller must pass first, second and third in the types the chosen
     * kind casts them to, or invoke throws ClassCastException. Its parameter order differs from
     * the field order.
     */
    public ProxyInvoker(byte kind, int changed, Object second, Object third, Object first) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = (short) changed;
    }
}
