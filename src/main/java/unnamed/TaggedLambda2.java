/*
 * Acts as a Kotlin one-argument function that maps a HoldAction to one of two labels given at
 * construction; invoke switches on tag, and only tag 26 is handled.
 */
package unnamed;

import com.soltetor.model.settings.HoldAction;

import kotlin.jvm.functions.Function1;

/**
 * Tag 26 of the first commit's merged TaggedLambda2 (the held TaggedLambda2.java keeps the other tags): the Player
 * settings' hold-action label.
 */
public final class TaggedLambda2 implements Function1 {
    public TaggedLambda2(String fastForwardText, String defaultText) {
        this.tag = 26;
        // The fast-forward label goes into second and the default label into first, so the two
        // fields are swapped relative to the parameter order.
        this.second = fastForwardText;
        this.first = defaultText;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.tag) {
            case 26: {
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                HoldAction holdAction = (HoldAction) input;
                // Calling getClass throws a NullPointerException on null input before the
                // comparison.
                holdAction.getClass();
                if (holdAction == HoldAction.FAST_FORWARD) {
                    return str4;
                }
                // Every HoldAction other than FAST_FORWARD gets the default label.
                return str3;
            }
            default:
                throw new IllegalStateException();
        }
    }

    public final byte tag;
    public final Object first;
    public final Object second;
}
