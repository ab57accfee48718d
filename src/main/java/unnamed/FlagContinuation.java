/*
 * Resumption state for SettingsStore.setVolumeBrightnessGesture: invokeSuspend records the resumed
 * result, sets the sign bit of resumeState so the call can tell it is resuming, and calls
 * setVolumeBrightnessGesture(false, this) again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final SettingsStore owner;

    public FlagContinuation(SettingsStore settingsStore, Continuation continuation) {
        super(continuation);
        this.owner = settingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.setVolumeBrightnessGesture(false, this);
    }
}
