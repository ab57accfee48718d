/*
 * Bundles many small callbacks into one class. Each instance holds two captured objects and a kind
 * tag, and `invoke` switches on the tag. Each branch casts the captures and the single argument to
 * the types it expects, then flushes scroll deltas, relabels error outcomes, sets graphics-layer
 * alpha, delegates database work to DAO helpers, updates UI state, attaches composition content or
 * places a child. The tag must agree with the objects passed at construction; otherwise the casts
 * in `invoke` fail with a ClassCastException when it runs.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkProgressDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import com.soltetor.local.dao.WatchProgressDao_Impl;

public final class ActionLambda implements SuspendFunction1 {

    public final Object first;
    public final Object second;
    /**
     * Selects the branch in invoke: values 0 to 14 have their own case, and any other value runs
     * the default placement branch.
     */
    public final byte kind;

    public ActionLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ScrollState receiver = (ScrollState) first;
                SuspendFunction1 onDelta = (SuspendFunction1) second;
                ((Long) arg).longValue();
                // The accumulated delta is read and then reset before forwarding, so the same
                // amount is not delivered twice; a pending 12.5 is passed on as 12.5 and the field
                // is left at 0.
                float pending = receiver.pendingDelta;
                receiver.pendingDelta = 0.0f;
                onDelta.invoke(Float.valueOf(pending));
                return unit;
            case 1:
                SourceDescriptor sourceDescriptor = (SourceDescriptor) first;
                SourceDescriptor fallbackDescriptor = (SourceDescriptor) second;
                Outcome outcome = (Outcome) arg;
                // Only ErrorWrapper outcomes can be relabelled; Success and any other outcome type
                // are returned unchanged.
                if (!(outcome instanceof Success)) {
                    if (outcome instanceof ErrorWrapper) {
                        ErrorWrapper error = (ErrorWrapper) outcome;
                        ErrorResult errorResult = error.result;
                        // A ConfigException cause is attributed to the first descriptor and any
                        // other cause to the fallback; when the chosen descriptor is null the
                        // original error object is returned as is.
                        if (errorResult.cause instanceof ConfigException) {
                            if (sourceDescriptor != null) {
                                return new ErrorWrapper(sourceDescriptor, errorResult);
                            }
                        } else if (fallbackDescriptor != null) {
                            return new ErrorWrapper(fallbackDescriptor, errorResult);
                        }
                        return error;
                    }
                    return outcome;
                }
                return outcome;
            case 2:
                Function0 progress = (Function0) first;
                Function0 alpha = (Function0) second;
                GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) arg;
                // Alpha fades out over the first 0.3 of progress and is then scaled by the second
                // value: progress 0.15 gives 1 - 0.5 = 0.5, times 0.8 gives 0.4, while progress of
                // 0.3 or more clamps to 0.
                $this$graphicsLayer.setAlpha(MathUtil.clamp(1.0f - (((Number) progress.invoke()).floatValue() / 0.3f), 0.0f, 1.0f) * ((Number) alpha.invoke()).floatValue());
                return unit;
            case 3:
                return WatchProgressDao_Impl.writeWatchProgress((WatchProgressDao_Impl) first, (WatchProgress) second, (Connection) arg);
            case 4:
                Function2 this_handleDownloadAction = (Function2) first;
                DownloadInfo $episode = (DownloadInfo) second;
                ((Boolean) arg).booleanValue();
                this_handleDownloadAction.invoke($episode, (Boolean) arg);
                return unit;
            case 5:
                Counter nextErrorId = (Counter) first;
                MutableState errorMessage = (MutableState) second;
                Snapshot snapshot = (Snapshot) arg;
                snapshot.getClass();
                Counter $this$run = nextErrorId;
                // The counter is bumped before the item is built, so each reported snapshot
                // carries a new id; a counter at 4 produces an item with id 5.
                $this$run.set($this$run.get() + 1);
                errorMessage.setValue(new IndexedItem(snapshot, nextErrorId.get()));
                return unit;
            case 6:
                String message = (String) first;
                MutableState showDialog = (MutableState) second;
                // A true argument opens the dialog; false instead reports the captured message
                // through the error reporter.
                if (((Boolean) arg).booleanValue()) {
                    showDialog.setValue(true);
                } else {
                    ConnectErrorReporter.emitEvent(message);
                }
                return unit;
            case 7:
                Function0 onDismiss = (Function0) first;
                SuspendFunction1 onSelect = (SuspendFunction1) second;
                String $deviceId = (String) arg;
                // Dismiss runs first, then the selection callback receives the device id.
                onDismiss.invoke();
                onSelect.invoke($deviceId);
                return unit;
            case 8:
                ViewBinder viewBinder = (ViewBinder) first;
                View view = (View) second;
                ViewScope logVisible = (ViewScope) arg;
                viewBinder.bind(view);
                // After binding, a new action over the same binder and view is returned to the
                // caller.
                return new ViewAction(viewBinder, view, (byte) 19);
            case 9:
                return WorkNameDao_Impl.b((WorkNameDao_Impl) first, (NameRecord) second, (Connection) arg);
            case 10:
                return WorkProgressDao_Impl.b((WorkProgressDao_Impl) first, (NameAndCallback) second, (Connection) arg);
            case 11:
                return WorkSpecDao_Impl.i((SpecHolder) first, (String) second, (Connection) arg);
            case 12:
                return WorkSpecDao_Impl.S((SpecRecord) first, (String) second, (Connection) arg);
            case 13:
                return WorkTagDao_Impl.a((WorkTagDao_Impl) first, (NamePair) second, (Connection) arg);
            case 14:
                WrappedComposition this$0 = (WrappedComposition) first;
                ComposableLambda2 $original = (ComposableLambda2) second;
                Host owner = (Host) arg;
                // A disposed composition ignores the owner entirely; otherwise the new content is
                // stored even if it cannot be shown yet.
                if (!this$0.disposed) {
                    LifecycleOwner lifecycleOwner = owner.getLifecycleOwner();
                    View ownerView = owner.view;
                    LifecycleHandle lifecycle = lifecycleOwner.getLifecycle();
                    this$0.content = $original;
                    // On first attach the composition registers as a lifecycle observer on the
                    // owner view's looper thread; when called from another thread the registration
                    // is posted to the view so addObserver runs there.
                    if (this$0.lifecycle == null) {
                        if (!Intrinsics.areEqual(Looper.myLooper(), ownerView.getHandler().getLooper())) {
                            ownerView.post(new AttachRunnable(this$0, lifecycle, (byte) 25));
                        } else {
                            this$0.lifecycle = lifecycle;
                            lifecycle.addObserver(this$0);
                        }
                    } else if (((LifecycleStateHolder) lifecycle).state.compareTo(LifecycleStage.CREATED) >= 0) {
                        CompositionHolder compositionHolder = this$0.composition;
                        ScreenContentLambda contentLambda = new ScreenContentLambda(this$0, owner, $original, (byte) 17);
                        compositionHolder.setContent(new ComposableLambda2(-1723985096, true, contentLambda));
                    }
                }
                return unit;
            default:
                GridCell tuple = (GridCell) first;
                Layout layout = (Layout) second;
                ((Measurable) arg).place(tuple, 0, 0, layout.placement);
                return unit;
        }
    }
}
