/*
 * Reacts to lifecycle events for one of four pairings of objects, chosen by the kind byte given at
 * construction. The constructor stores its first argument in receiver and its second in source.
 * onStateChanged casts both according to kind. Kind 0 pauses playback on pause unless the lock
 * state is hidden. Kind 1 attaches an activity's back dispatcher on create. Kind 2 runs a stored
 * callback when a chosen event arrives. Every other kind unregisters an observer on destroy.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public final class LifecycleObserverAdapter implements StateChangeListener {
    public final byte kind;
    public final Object receiver;
    public final Object source;

    public LifecycleObserverAdapter(Object source, Object receiver, byte value) {
        this.kind = value;
        this.receiver = source;
        this.source = receiver;
    }


    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final LifecycleEvent event) {
        // Any kind other than 0, 1 or 2 takes the unregister branch.
        switch (this.kind) {
            case 0: {
                final PlaybackPlayer playbackPlayer = (PlaybackController) this.receiver;
                final FlowHolder stateHolder = (MutableState2) this.source;
                switch (event) {
                    case ON_PAUSE:
                        // The lock state is read when the event arrives, so changes made after
                        // construction take effect.
                        if (!((LockState) stateHolder.getValue()).isHidden) {
                            playbackPlayer.pause();
                        }
                        break;
                    default:
                        break;
                }
                return;
            }
            case 1: {
                final BackCallbackRegistry registry = (BackCallbackRegistry) this.receiver;
                final Activity activity = (BaseActivity) this.source;
                if (event == LifecycleEvent.ON_CREATE) {
                    final OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
                    // getClass() throws NullPointerException here if the activity returns no
                    // dispatcher, before the registry is touched.
                    onBackInvokedDispatcher.getClass();
                    registry.attachDispatcher(onBackInvokedDispatcher);
                }
                return;
            }
            case 2: {
                final LifecycleEvent expected = (LifecycleEvent) this.receiver;
                final FlowHolder callbackHolder = (MutableState2) this.source;
                // The function is read from the holder when the event arrives, so the latest
                // stored callback is the one invoked.
                if (event == expected) {
                    ((Function0) callbackHolder.getValue()).invoke();
                }
                return;
            }
            default: {
                final ObserverRegistry y = (ObserverRegistry) this.receiver;
                final RegisteredObserver observer = (RegisteredObserver) this.source;
                // getClass() makes a null registry fail with NullPointerException before the event
                // is checked.
                y.getClass();
                if (event == LifecycleEvent.ON_DESTROY) {
                    y.unregister(observer);
                }
                return;
            }
        }
    }
}
