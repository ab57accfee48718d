/*
 * Adapts a pointer-input callback to one of three suspending tasks, picked by the tag byte. Tag 0
 * builds a CoroutineTask4, while tag 1 and every other value build a CoroutineTask2 that differs
 * only in its boolean flag. Each branch passes the owner and the incoming scope into the task and
 * runs it through ViewUtils.runSuspending with the caller's continuation. It then reports either
 * suspension or completion back to the pointer-input machinery.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SuspendPointerInputHandler implements PointerInputEventHandler {

    public final PointerRunner owner;

    public final byte tag;

    public SuspendPointerInputHandler(PointerRunner pointerRunner, byte b) {
        this.tag = b;
        this.owner = pointerRunner;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Tag 1 passes true to CoroutineTask2 and any other value except 0 passes false, so tag 2
        // and tag -1 both reach the default branch.
        switch (tag) {
            case 0:
                Object objRunSuspending = ViewUtils.runSuspending(new CoroutineTask4(owner, pointerInputScope, null, (byte) 22), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so this method
                // returns only the suspension marker or Unit.INSTANCE and never the task's own
                // value.
                if (objRunSuspending != coroutineSingletons) {
                    objRunSuspending = Unit.INSTANCE;
                }
                if (objRunSuspending == coroutineSingletons) {
                    return objRunSuspending;
                }
                return Unit.INSTANCE;
            case 1:
                Object objRunSuspending2 = ViewUtils.runSuspending(new CoroutineTask2((byte) 20, null, owner, pointerInputScope, true), continuation);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objRunSuspending2 != coroutineSingletons2) {
                    objRunSuspending2 = Unit.INSTANCE;
                }
                if (objRunSuspending2 == coroutineSingletons2) {
                    return objRunSuspending2;
                }
                return Unit.INSTANCE;
            default:
                Object objRunSuspending3 = ViewUtils.runSuspending(new CoroutineTask2((byte) 20, null, owner, pointerInputScope, false), continuation);
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objRunSuspending3 != coroutineSingletons3) {
                    objRunSuspending3 = Unit.INSTANCE;
                }
                if (objRunSuspending3 == coroutineSingletons3) {
                    return objRunSuspending3;
                }
                return Unit.INSTANCE;
        }
    }
}
