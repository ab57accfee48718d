/*
 * Packs a kind byte, a receiver, an argument and an int of flags into one Function2, so that many
 * different composable calls can share one class. invoke switches on kind, casts receiver and
 * argument to the types that branch expects, and calls the matching composable with the given
 * composer. It always returns Unit. Most branches only check that the second argument is an
 * Integer, while branches 2 and 8 use it as a changed mask to decide whether to run or skip.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda3 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own case, and any other value takes
     * the default branch.
     */
    public final byte kind;
    public final Object receiver;
    public final int flags;
    public final Object argument;

    public ComposableLambda3(Object receiver, int flags, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.flags = flags;
        this.argument = argument;
    }

    public ComposableLambda3(Object receiver, int flags, Object argument, int unusedFlags, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.flags = flags;
        this.argument = argument;
    }

    public ComposableLambda3(Object receiver, Object argument, int flags, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        byte kind = this.kind;
        int flags = this.flags;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch(kind) {
            case 0: {
                ((Integer)value).getClass();
                // The cast on value only enforces that a non-null Integer was passed. flags | 1
                // sets the low bit before updateChangedFlags adjusts the mask.
                CoroutineLauncher.compose((Brush)receiver, (ImageSpec)argument, (Composer)composer, RuntimeHelper.updateChangedFlags(flags | 1));
                return unit;
            }
            case 1: {
                ((Integer)value).getClass();
                StyledTextList.compose((TextStyle)receiver, (List)argument, (Composer)composer, RuntimeHelper.updateChangedFlags(flags | 1));
                return unit;
            }
            case 2: {
                int changed = ((Integer)value).intValue();
                // The low bit, and whether the two low bits equal 2, both come from the caller's
                // mask. When shouldExecute refuses, skipToGroupEnd is called instead of the body.
                if(((Composer)composer).shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Durations.show((String)receiver, this.flags, (SuspendFunction1)argument, null, (Composer)composer, 0);
                }
                else {
                    ((Composer)composer).skipToGroupEnd();
                }
                return unit;
            }
            // Unlike the other branches, here the low bit is ORed in after updateChangedFlags
            // rather than before it.
            case 3: {
                ((Integer)value).getClass();
                ((ComposableLambda2)receiver).invoke(argument, (Composer)composer, RuntimeHelper.updateChangedFlags(flags) | 1);
                return unit;
            }
            case 4: {
                ((Integer)value).getClass();
                TypeUtils.provideValues((ProvidedValue[])receiver, (ComposableLambda2)argument, (Composer)composer, RuntimeHelper.updateChangedFlags(flags | 1));
                return unit;
            }
            case 5: {
                ((Integer)value).getClass();
                TypeUtils.provideValue((ProvidedValue)receiver, (Function2)argument, (Composer)composer, RuntimeHelper.updateChangedFlags(flags | 1));
                return unit;
            }
            case 6: {
                ((Integer)value).getClass();
                // The stored flags travel as a positional int, and the changed mask is built from
                // the fixed 385 instead of from flags.
                ArrayUtils.labeledContent((String)receiver, flags, (ComposableLambda2)argument, (Composer)composer, RuntimeHelper.updateChangedFlags(385));
                return unit;
            }
            // Branches 7 and 9 likewise pass flags positionally and build the mask from 1 alone.
            case 7: {
                ((Integer)value).getClass();
                ((GridItemSource)receiver).content(flags, argument, (Composer)composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            // Uses the same run-or-skip check as branch 2, and the content call receives 0 as its
            // changed mask.
            case 8: {
                int changed = ((Integer)value).intValue();
                if(((Composer)composer).shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ((ListItemSource)receiver).content(flags, argument, (Composer)composer, 0);
                }
                else {
                    ((Composer)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ((Integer)value).getClass();
                ((PageItemSource)receiver).content(flags, argument, (Composer)composer, RuntimeHelper.updateChangedFlags(1));
                return unit;
            }
            // Covers every kind outside 0 to 9. intValue unboxes, so a null or non-Integer value
            // fails here just as getClass does elsewhere.
            default: {
                ((Integer)value).intValue();
                ((AnimatableValue)receiver).content(argument, (Composer)composer, RuntimeHelper.updateChangedFlags(flags | 1));
                return unit;
            }
        }
    }
}
