/*
 * Attaches composable content to a view group. Snapshot-apply observation is set up once per
 * process. It then reuses or creates a TouchDispatcher child and the WrappedComposition kept in
 * that child's tag, and hands the content to the composition. Repeated calls on the same parent
 * reuse both objects, so only the content and the frame-end scheduler change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.soltetor.android.R;

public abstract class ComposeViewUtil {

    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public static final WrappedComposition setContent(ComposeViewGroup parent, ComposeHost composeView,
                                                      ComposableLambda2 content) {
        // compareAndSet lets exactly one caller across all threads run this setup. The setup
        // creates a channel, launches a coroutine on the main dispatcher with it, adds an apply
        // observer under the registry lock and then advances the registry.
        if (SnapshotManagerState.started.compareAndSet(false, true)) {
            EventChannel channel = ViewModelScope.createChannel(1, 6, null);
            CoroutineLauncher.launch(
                ViewUtils.createScope((ContextHolder) UiDispatchers.MAIN.getValue()),
                null,
                null,
                new CoroutineBlock(channel, null, (byte) 29),
                3
            );

            DispatchFunction4 dispatchFunction = new DispatchFunction4(channel, (byte) 18);
            synchronized (SnapshotRegistry.lock) {
                SnapshotRegistry.applyObservers = CollectionContains.plus(SnapshotRegistry.applyObservers, dispatchFunction);
            }
            SnapshotRegistry.advance();
        }

        TouchDispatcher touchDispatcher = null;

        // Only a first child that is a TouchDispatcher is reused. An empty parent has
        // removeAllViews called, and a new dispatcher is then added with wrap-content size.
        if (parent.getChildCount() > 0) {
            View childAt = parent.getChildAt(0);
            if (childAt instanceof TouchDispatcher) {
                touchDispatcher = (TouchDispatcher) childAt;
            } else {
                touchDispatcher = null;
            }

            if (touchDispatcher != null) {
                touchDispatcher.setComposeViewContext(composeView);
            }
        } else {
            parent.removeAllViews();
        }

        if (touchDispatcher == null) {
            touchDispatcher = new TouchDispatcher(parent.getContext(), composeView);
            parent.addView(touchDispatcher.getView(), WRAP_CONTENT_PARAMS);
        }

        touchDispatcher.setComposeViewContext(composeView);

        // When the parent already has a compose view context, composeView is retained and the
        // dispatcher is flagged to record that this increment happened during setup.
        if (parent.getComposeViewContext$ui() != null) {
            composeView.retain();
            touchDispatcher.setComposeViewContextIncrementedDuringInit$ui(true);
        }

        // The composition is kept in the dispatcher's tag, so a later call finds it there instead
        // of building a second one.
        Object tag = touchDispatcher.getTag(R.id.wrapped_composition_tag);
        WrappedComposition wrappedComposition;

        if (tag instanceof WrappedComposition) {
            wrappedComposition = (WrappedComposition) tag;
        } else {
            wrappedComposition = null;
        }

        if (wrappedComposition == null) {
            Logger2 rootElement = touchDispatcher.getRoot();
            RootHolder proxy = new RootHolder(rootElement);
            ComposeScope cScope = composeView.getScope();
            CompositionContext compositionContext = new CompositionContext(cScope, proxy);
            wrappedComposition = new WrappedComposition(touchDispatcher, compositionContext);
            touchDispatcher.setTag(R.id.wrapped_composition_tag, wrappedComposition);
        }

        wrappedComposition.setContentWhenReady(content);

        ComposeScope frameScope = composeView.getScope();
        touchDispatcher.setFrameEndScheduler$ui(new FrameEndScheduler(frameScope));
        return wrappedComposition;
    }
}
