/*
 * Commits subtitle style settings as a one-argument Kotlin function reference. Invoking it
 * normalizes the incoming settings, stores the normalized copy in the Compose state, then passes
 * that same copy to the wrapped function and returns Unit. Both type branches run identical steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SubtitleStyleCommitLambda extends FunctionReferenceImpl implements Function1 {
    public final Function1 function;
    public final MutableState state;
    public final byte type;

    @Override
    public final Object invoke(Object o) {
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.state;
        Function1 suspendFunction1 = this.function;
        switch (type) {
            case 0:
                StyleSettings styleSettings = (StyleSettings) o;
                // The getClass call makes a null argument throw NullPointerException before
                // anything is stored.
                styleSettings.getClass();
                StyleSettings styleSettings2 = styleSettings.normalized();
                // The state is updated before the callback runs, so the stored value is already
                // normalized even if the callback throws.
                mutableState2.setValue(styleSettings2);
                suspendFunction1.invoke(styleSettings2);
                return unit;
            default:
                StyleSettings styleSettings3 = (StyleSettings) o;
                styleSettings3.getClass();
                StyleSettings styleSettings4 = styleSettings3.normalized();
                mutableState2.setValue(styleSettings4);
                suspendFunction1.invoke(styleSettings4);
                return unit;
        }
    }

    public SubtitleStyleCommitLambda(Function1 suspendFunction1, MutableState mutableState2, byte b) {
        // The arity, owner, name and signature passed here describe the referenced function to
        // Kotlin's reflection and to reference equality checks.
        super(1, SubtitleStyleCommitLambda.class, "commit", "SubtitleSettingsScreen$commit(Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Lcom/soltetor/model/settings/SubtitleStyleSettings;)V", 0);
        this.type = b;
        this.function = suspendFunction1;
        this.state = mutableState2;
    }
}
