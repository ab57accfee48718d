/*
 * Bundles many small closures into one Function0 class: the byte kind chosen at construction picks
 * which case of invoke runs, and the two captured objects are cast to whatever types that case
 * needs. Most cases perform a side effect and return Unit, while others return a computed value
 * such as a Drawable, a Boolean, bounds, a style or a list. Every Throwable raised inside invoke
 * is passed to rethrowUnchecked, so checked exceptions such as decoder failures reach the caller
 * unwrapped. A kind whose captured objects do not match its case's casts fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import androidx.work.impl.WorkDatabase;

import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.UUID;

public final class BoundAction implements Function0 {
    /**
     * Values 0 through 28 each have their own case in invoke, and any other value runs the default
     * case.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: obj becomes first, obj2 becomes second and b
     * becomes kind.
     */
    public BoundAction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.kind;
            // In invoke the local names are crossed: obj holds second and obj2 holds first, so
            // each case casts obj2 as its primary receiver.
            Object obj = this.second;
            Object obj2 = this.first;
            switch (b) {
                case 0:
                    ((ValueSink) obj2).accept(((ViewOwner) obj).config.current);
                    return Unit.INSTANCE;
                case 1:
                    return AndroidAttribution.a((AndroidAttribution) obj2, (Context) obj);
                case 2:
                    return TouchDispatcher.handleKeyEvent((TouchDispatcher) obj2, (KeyEvent) obj);
                case 3: {
                    ScrollObservation observation = (ScrollObservation) obj2;
                    ComposeAccessibilityHelper helper = (ComposeAccessibilityHelper) obj;
                    ScrollAxis horizontalAxis = observation.horizontalAxis;
                    ScrollAxis verticalAxis = observation.verticalAxis;
                    Float lastHorizontal = observation.lastHorizontal;
                    Float lastVertical = observation.lastVertical;
                    // The delta is measured from the value recorded on the previous call; a
                    // missing axis or no earlier value yields 0. For example, last 10 and now 25
                    // gives 15, while a first call always gives 0 and only records the value.
                    float horizontalDelta = horizontalAxis != null && lastHorizontal != null
                            ? ((Number) horizontalAxis.value.invoke()).floatValue() - lastHorizontal.floatValue()
                            : 0.0F;
                    float verticalDelta = verticalAxis != null && lastVertical != null
                            ? ((Number) verticalAxis.value.invoke()).floatValue() - lastVertical.floatValue()
                            : 0.0F;
                    // Work is done only when at least one axis moved: it refreshes focused and
                    // selected bounds, redraws, queues the axes for the observed node and reports
                    // its subtree.
                    if (horizontalDelta != 0.0F || verticalDelta != 0.0F) {
                        // The index found for the observed node is the key into both getNodes and
                        // the pending scroll lists below.
                        int indexOf = helper.indexOf(observation.nodeId);
                        Placement placement = (Placement) helper.getNodes().get(helper.focusedNodeId);
                        if (placement != null) {
                            // A bounds failure is swallowed so that the selected node and the rest
                            // of the update still run.
                            try {
                                SemanticsHolder semanticsHolder = helper.focusedNodeInfo;
                                if (semanticsHolder != null) {
                                    Rect rect = helper.boundsInScreen(placement);
                                    semanticsHolder.node.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {
                            }
                        }
                        Placement placement2 = (Placement) helper.getNodes().get(helper.selectedNodeId);
                        if (placement2 != null) {
                            try {
                                SemanticsHolder semanticsHolder2 = helper.selectedNodeInfo;
                                if (semanticsHolder2 != null) {
                                    Rect rect = helper.boundsInScreen(placement2);
                                    semanticsHolder2.node.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {
                            }
                        }
                        helper.view.invalidate();
                        Placement placement3 = (Placement) helper.getNodes().get(indexOf);
                        if (placement3 != null) {
                            TreeNode treeNode = placement3.node;
                            if (treeNode != null) {
                                LayoutElement layoutElement = treeNode.layoutNode;
                                if (layoutElement != null) {
                                    if (horizontalAxis != null) {
                                        // Only a non-null axis overwrites the pending entry, so an
                                        // absent axis leaves any earlier pending value in place.
                                        helper.pendingHorizontalScrolls.set(indexOf, horizontalAxis);
                                    }
                                    if (verticalAxis != null) {
                                        helper.pendingVerticalScrolls.set(indexOf, verticalAxis);
                                    }
                                    helper.notifySubtreeChanged(layoutElement);
                                }
                            }
                        }
                    }
                    // Last values are refreshed on every call, even with zero delta, so the next
                    // call measures from the current position; the cast requires each axis to
                    // yield a Float.
                    if (horizontalAxis != null) {
                        observation.lastHorizontal = (Float) horizontalAxis.value.invoke();
                    }
                    if (verticalAxis != null) {
                        observation.lastVertical = (Float) verticalAxis.value.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 4:
                    ((ValueHolder2) obj2).value = ((Function0) obj).invoke();
                    return Unit.INSTANCE;
                case 5:
                    ((Function1) obj2).invoke(((ResultProducer2) obj).result);
                    return Unit.INSTANCE;
                case 6: {
                    UpdateQueue updateQueue = (UpdateQueue) obj2;
                    String text = (String) obj;
                    updateQueue.submit(true, new TextAction(text, (byte) 1));
                    return Unit.INSTANCE;
                }
                case 7: {
                    com.soltetor.navigation.NavigatorState navigatorState = (com.soltetor.navigation.NavigatorState) obj2;
                    ((MutableState2) obj).setValue(Boolean.FALSE);
                    if (navigatorState.getPendingRoute() != null) {
                        navigatorState.navigationPending.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    LockState lockState = (LockState) obj2;
                    PlaybackPlayer playbackPlayer = (PlaybackPlayerImpl) obj;
                    // Toggles playback: when not playing it plays, otherwise it pauses.
                    boolean z = lockState.playing;
                    if (!z) {
                        playbackPlayer.play();
                    } else if (z) {
                        playbackPlayer.pause();
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    Function1 function1 = (Function1) obj2;
                    PlaybackPlayer playbackPlayer2 = (PlaybackPlayerImpl) obj;
                    // The function receives 0L before playback starts, so it runs first.
                    function1.invoke(0L);
                    playbackPlayer2.play();
                    return Unit.INSTANCE;
                }
                case 10:
                    ((Function1) obj2).invoke(Boolean.valueOf(!((LockState) obj).locked));
                    return Unit.INSTANCE;
                case 11:
                    ((Emitter) obj2).emit(obj);
                    return Unit.INSTANCE;
                case 12: {
                    AnimatedDrawableDecoder animatedDrawableDecoder = (AnimatedDrawableDecoder) obj2;
                    DecodeContext decodeContext = (DecodeContext) obj;
                    ImageSource imageSource = animatedDrawableDecoder.source;
                    // Only animated decoders inspect the header; when it starts with either
                    // prefix, the source is rebuilt over a PeekSource of a fresh source() before
                    // decoding.
                    if (animatedDrawableDecoder.animated) {
                        SourceBuffer header = imageSource.source();
                        if (header.rangeEquals(0L, ByteStrings.PREFIX_TWO) || header.rangeEquals(0L, ByteStrings.PREFIX_ONE)) {
                            PeekSource peekSource = new PeekSource(imageSource.source());
                            imageSource = ImageSources.create(new BufferedSourceImpl(peekSource), imageSource.getFileSystem());
                        }
                    }
                    Drawable decodeDrawable;
                    try {
                        ImageDecoder.Source decodeSource = ImageDecoderSources.toDecoderSource(imageSource, animatedDrawableDecoder.options, true);
                        // With no direct decoder source, the whole stream is copied into a direct
                        // ByteBuffer and decoded from memory instead.
                        if (decodeSource == null) {
                            SourceBuffer sourceBuffer = imageSource.source();
                            ByteBuffer allocateDirect;
                            try {
                                // request(Long.MAX_VALUE) loads the entire stream into memory. The
                                // later int cast assumes the data is under 2 GiB.
                                sourceBuffer.request(Long.MAX_VALUE);
                                allocateDirect = ByteBuffer.allocateDirect((int) sourceBuffer.buffer().size);
                                // A single read may move only part of the buffered data, so it
                                // repeats until the buffer is exhausted.
                                while (!sourceBuffer.buffer().exhausted()) {
                                    sourceBuffer.buffer().read(allocateDirect);
                                }
                                ((Buffer) allocateDirect).flip();
                            } catch (Throwable failure) {
                                // The buffer is closed with the failure attached, and the original
                                // error is then rethrown.
                                SourceClosing.closeWithCause(sourceBuffer, failure);
                                throw failure;
                            }
                            sourceBuffer.close();
                            decodeSource = ImageDecoder.createSource(allocateDirect);
                        }
                        decodeDrawable = ImageDecoder.decodeDrawable(decodeSource, new DecodeListener(animatedDrawableDecoder, decodeContext, (byte) 0));
                    } catch (Throwable failure) {
                        // The image source is closed on both the failure path and the success
                        // path, and only the failure path passes a cause.
                        CloseableHelpers.closeFinally(imageSource, failure);
                        throw failure;
                    }
                    CloseableHelpers.closeFinally(imageSource, null);
                    return decodeDrawable;
                }
                case 13: {
                    Function1 function12 = (Function1) obj2;
                    CacheItem cacheItem = (CacheItem) obj;
                    String str = cacheItem.key;
                    // The callback receives whatever textOrDefault derives from the item's index
                    // and key.
                    function12.invoke(MediaFilters.textOrDefault(cacheItem.index, str));
                    return Unit.INSTANCE;
                }
                case 14:
                    ((Holder) obj2).callback = (Function0) obj;
                    return Unit.INSTANCE;
                case 15: {
                    LayoutStrategyState layoutState = (LayoutStrategyState) obj2;
                    ContentScope contentScope = (ContentScope) obj;
                    // The layout is recomputed from the content's state, the layout direction and
                    // the scope, and then stored on the state holder.
                    layoutState.layout = layoutState.strategy.compute(contentScope.content.getState(), contentScope.getLayoutDirection(), contentScope);
                    return Unit.INSTANCE;
                }
                case 16: {
                    Registration registration = (Registration) obj2;
                    Listener listener = (Listener) obj;
                    ReceiverHolder receiverHolder = registration.holder;
                    // Removal and unregistering happen under the holder's lock; the receiver is
                    // unregistered only when this listener was actually removed and the set is
                    // left empty, so a duplicate or unknown listener changes nothing.
                    synchronized (receiverHolder.lock) {
                        if (receiverHolder.set.remove(listener) && receiverHolder.set.isEmpty()) {
                            WorkLogger.get().debug(ReceiverTags.TAG, receiverHolder.getClass().getSimpleName().concat(": unregistering receiver"));
                            receiverHolder.context.unregisterReceiver(receiverHolder.receiver);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ToggleOwner toggleOwner = (ToggleOwner) obj2;
                    // Returns true only when the state holds true and the owner, which must also
                    // be a Checker, reports active.
                    return Boolean.valueOf(((Boolean) ((MutableState2) obj).getValue()).booleanValue() && ((Checker) toggleOwner).isActive());
                }
                case 18: {
                    Placeholder placeholder = (Placeholder) obj2;
                    MutableState2 mutableState2 = (MutableState2) obj;
                    // The state is written only when the range or the composition differs from its
                    // current value, which avoids redundant state writes.
                    if (!TextColor.sameValue(placeholder.range, ((Placeholder) mutableState2.getValue()).range)
                            || !ObjectEquality.areEqual(placeholder.composition, ((Placeholder) mutableState2.getValue()).composition)) {
                        mutableState2.setValue(placeholder);
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    StyleHolder styleHolder = (StyleHolder) obj2;
                    StyleValue style = (StyleValue) obj;
                    // With a null holder the captured style is returned unchanged; otherwise it is
                    // ignored and the holder's own style is the base.
                    if (styleHolder != null) {
                        ListenerList listeners = styleHolder.modifiers;
                        boolean empty = listeners.isEmpty();
                        style = styleHolder.style;
                        // Modifiers run in list order on a builder seeded with the base style;
                        // with no modifiers the base is stored and returned as is.
                        if (!empty) {
                            StyleBuilder styleBuilder = new StyleBuilder(style);
                            int size = listeners.size();
                            for (int i = 0; i < size; i++) {
                                ((Function1) listeners.get(i)).invoke(styleBuilder);
                            }
                            style = styleBuilder.style;
                        }
                        styleHolder.style = style;
                    }
                    return style;
                }
                case 20:
                    // The job is launched and TRUE is returned at once, without waiting for the
                    // job to finish.
                    CoroutineLauncher.launch((LaunchScope) obj2, null, null, new SinkJob((ActionSink) obj, null, (byte) 0), 3);
                    return Boolean.TRUE;
                case 21: {
                    Function0 provider = (Function0) obj2;
                    BoundsNode boundsNode = (BoundsNode) obj;
                    // A non-null result from the provider takes priority; otherwise bounds come
                    // from the node's size at origin 0L, and a detached node gives null.
                    if (provider != null) {
                        RectBounds provided = (RectBounds) provider.invoke();
                        if (provided != null) {
                            return provided;
                        }
                    }
                    if (!boundsNode.getNode().isAttached) {
                        boundsNode = null;
                    }
                    RectBounds bounds = null;
                    if (boundsNode != null) {
                        bounds = RectBoundsFactory.fromOffsetAndSize(0L, SizeConversions.toSize(boundsNode.size));
                    }
                    return bounds;
                }
                case 22:
                    ((Registry) obj2).entries.remove((String) obj);
                    return Unit.INSTANCE;
                case 23:
                    ((Dispatcher) obj2).callback.invoke((Result3) obj);
                    return Unit.INSTANCE;
                case 24: {
                    WorkScheduler workScheduler = (WorkScheduler) obj2;
                    UUID uuid = (UUID) obj;
                    RoomDatabase database = workScheduler.database;
                    // The transaction completes before rescheduling, so the rescheduling step
                    // reads the committed state.
                    database.runInTransaction(new IdWorkRunnable(workScheduler, uuid, (byte) 8));
                    WorkCleaner.reschedule(workScheduler.context, workScheduler.database, workScheduler.configuration);
                    return Unit.INSTANCE;
                }
                case 25: {
                    String str2 = (String) obj2;
                    WorkScheduler workScheduler2 = (WorkScheduler) obj;
                    WorkDatabase workDatabase2 = workScheduler2.database;
                    // The getClass call throws NullPointerException if the database is null,
                    // before any transaction starts.
                    workDatabase2.getClass();
                    workDatabase2.runInTransaction(new WorkRunnable(workDatabase2, str2, workScheduler2, (byte) 3));
                    WorkCleaner.reschedule(workScheduler2.context, workDatabase2, workScheduler2.configuration);
                    return Unit.INSTANCE;
                }
                case 26:
                    ((PlaybackPlayerImpl) obj2).setAutoplay(0, !((Boolean) ((MutableState2) obj).getValue()).booleanValue());
                    return Unit.INSTANCE;
                case 27:
                    ((Function0) obj2).invoke();
                    ((Function0) obj).invoke();
                    return Unit.INSTANCE;
                case 28:
                    return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) obj2, (String) obj);
                default: {
                    GraphViewModel graphViewModel = (GraphViewModel) obj2;
                    ModelClass modelClass = (ModelClass) obj;
                    // Returns a one-element list holding a new entry built from the view model and
                    // the model class.
                    return ListHelpers.singletonListOf(new ModelEntry(graphViewModel, modelClass));
                }
            }
        } catch (Throwable thrown) {
            // Declaring a RuntimeException return lets this line use throw, although
            // rethrowUnchecked itself throws and never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from ImageDecoder) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the same Throwable object
        // propagates.
        throw (T) thrown;
    }
}
