/*
 * Runs one of two short coroutine bodies selected by the kind byte: kind 0 sets a boolean state to
 * false, and kind 3 executes an action sink. invoke builds a fresh instance through create and
 * runs its body at once with Unit, returning Unit. Any other kind makes create, invoke and
 * invokeSuspend each throw IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The first commit's TaskSuspendLambda kinds the build constructs (MainNavigationHost's route-change effect, kind 0;
 * MultiActionTask kind 5's action, kind 3); its other kinds stay held in src/held/java/unnamed/TaskSuspendLambda.java.
 */
public final class TaskSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object target;

    /**
     * Arity 2 matches Function2, and the target is the state or sink that the body acts on.
     */
    public TaskSuspendLambda(Object value, Continuation continuation, byte n) {
        super(2, continuation);
        this.kind = n;
        this.target = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new TaskSuspendLambda((MutableState) this.target, continuation, (byte) 0);
            case 3:
                return new TaskSuspendLambda((ActionSink) this.target, continuation, (byte) 3);
            default:
                throw new IllegalStateException("TaskSuspendLambda kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation continuation = (Continuation) object2;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A fresh instance is needed because create binds the continuation, and the value
                // invokeSuspend returns is not used.
                TaskSuspendLambda invoke = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke.invokeSuspend(unit);
                return unit;
            case 3:
                TaskSuspendLambda invoke2 = (TaskSuspendLambda) create((CoroutineScope) object, continuation);
                unit = Unit.INSTANCE;
                invoke2.invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException("TaskSuspendLambda kind " + this.kind);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.kind) {
            case 0: {
                // throwOnFailure rethrows if the resumed value is a failure result, before the
                // state is touched.
                ResultKt.throwOnFailure(object);
                MutableState state = (MutableState) this.target;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 3:
                // A failure result is rethrown here before the sink is executed.
                ResultKt.throwOnFailure(object);
                ((ActionSink) this.target).execute();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("TaskSuspendLambda kind " + this.kind);
        }
    }
}
