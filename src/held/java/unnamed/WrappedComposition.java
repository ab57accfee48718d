/*
 * Ties a composition to a view and a lifecycle. A lifecycle create event schedules the current
 * content to run once the view is ready, and a destroy event disposes the composition.
 */
package unnamed;

import com.soltetor.android.R;

public final class WrappedComposition implements CompositionHandle, StateChangeListener {
    public boolean disposed;
    public ObservedLifecycle lifecycle;
    public ComposableLambda2 content = PaddingModifier.initialContent;
    public final TouchDispatcher view;
    public final OriginalComposition original;

    public WrappedComposition(TouchDispatcher owner, OriginalComposition original) {
        this.view = owner;
        this.original = original;
    }

    /**
     * The guarded block runs only once: it clears the view tag, stops observing the lifecycle,
     * then runs and clears the view's dispose handle. original.dispose() below runs on every call.
     */
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            ObservedLifecycle observed = this.lifecycle;
            if (observed != null) {
                observed.removeObserver(this);
            }
            this.lifecycle = null;
            DisposeHandle handle = this.view.disposeHandle;
            if (handle != null) {
                handle.onDispose.invoke();
            }
            this.view.disposeHandle = null;
        }
        this.original.dispose();
    }

    public final void setContentWhenReady(TwoArgFunction content) {
        // The content is wrapped with this object in a mode-14 DispatchingLambda, which is handed
        // to the view to run once it can compose.
        DispatchingLambda listener = new DispatchingLambda(this, (ComposableLambda2) content, (byte) 14);
        this.view.setOnReadyForComposition(listener);
    }

    @Override
    public final void onStateChanged(CompositionLocal source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            setContentWhenReady(this.content);
        }
    }
}
