/*
 * A two-argument coroutine body that reads both float states once and hands their current values
 * to onHeights, content height first and bar height second. create copies every field into a new
 * instance for each launch, and invoke builds that instance and runs it straight away. Each run
 * therefore reads the states again and reports whatever values they hold at that moment.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Reports the bar's two measured heights (its content, the whole bar) whenever either changes. */
public final class uh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 onHeights;
    public final MutableFloatState contentHeight;
    public final MutableFloatState barHeight;
    public final byte kind;

    public uh(Function2 onHeights, MutableFloatState contentHeight, MutableFloatState barHeight, Continuation continuation, byte kind) {
        super(2, continuation);
        this.onHeights = onHeights;
        this.contentHeight = contentHeight;
        this.barHeight = barHeight;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new uh(onHeights, contentHeight, barHeight, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((uh) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here, before anything is reported.
        ResultKt.throwOnFailure(obj);
        onHeights.invoke(contentHeight.getFloatValue(), barHeight.getFloatValue());
        return Unit.INSTANCE;
    }
}
