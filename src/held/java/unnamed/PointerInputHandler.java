/*
 * Runs pointer gesture handling by wrapping the pointer scope, the gesture state and the handler
 * in a BackgroundJob of kind 2, then passing it to ViewUtils.withScope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final GestureState gestureState;
    public final GestureHandler gestureHandler;

    public PointerInputHandler(final GestureState gestureState, final GestureHandler gestureHandler) {
        this.gestureState = gestureState;
        this.gestureHandler = gestureHandler;
    }

    @Override
    public final Object invoke(final PointerScope p0, final Continuation p1) {
        final Object withScope = ViewUtils.withScope(new BackgroundJob(p0, this.gestureState, this.gestureHandler, null, (byte) 2), p1);
        // The suspended marker is passed back so the caller suspends too. Any other result is
        // replaced by Unit.
        if (withScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withScope;
        }
        return Unit.INSTANCE;
    }
}
