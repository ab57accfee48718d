/*
 * Groups many two-argument callbacks in one class, which choose their behaviour by a kind byte and
 * keep what they capture in three untyped slots. Most kinds treat the arguments as a Composer and
 * a changed-flags int. Some of these emit layout nodes directly, and others pass the slots on to a
 * render function. Kind 10 turns a float position into a scroll dispatch, kind 13 follows a drag
 * offset, and kind 16 applies a playback gesture to a player view model and controller. Each
 * constructor decides which slot gets which argument, and the casts in every branch of invoke
 * depend on that placement.
 */
package unnamed;

import com.soltetor.android.R;

import java.util.List;
import kotlin.jvm.functions.Function2;


// ScreenContentLambda's kinds other than 6, moved out of the first commit's merged file (src/main/java/unnamed/ScreenContentLambda.java
// keeps kind 6, Details' mark watched / unwatched): they wait here as invoke's branches, with the constructors that build them.
final class ScreenContentLambdaHeldKinds implements Function2 {

    /**
     * Chooses the branch of invoke; a kind with no case of its own falls to the default branch.
     */
    private final byte kind;
    /**
     * The meaning of the three slots depends on the kind, and each branch casts them back to the
     * types its constructor stored.
     */
    private final Object primary;
    private final Object secondary;
    private final Object tertiary;

    /**
     * Fixes the kind at 16 and puts the holder in tertiary and the state in secondary, the reverse
     * of the parameter order; case 16 reads them from exactly those slots.
     */
    public ScreenContentLambdaHeldKinds(PlayerViewModel playerViewModel, PlayerHolder playerHolder, MutableState2 mutableState2) {
        this.kind = (byte) 16;
        this.primary = playerViewModel;
        this.tertiary = playerHolder;
        this.secondary = mutableState2;
    }

    /**
     * Stores the values in argument order: obj in primary, obj2 in secondary and the function in
     * tertiary.
     */
    public ScreenContentLambdaHeldKinds(Object obj, Object obj2, LambdaFunction function, int i, byte b) {
        this.kind = b;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = function;
    }

    /**
     * Puts the first argument in secondary and the ImageSpec in primary, the placement that kinds
     * 1, 2 and 9 read.
     */
    public ScreenContentLambdaHeldKinds(Object obj, ImageSpec imageSpec, SuspendFunction1 function1, int i, byte b) {
        this.kind = b;
        this.secondary = obj;
        this.primary = imageSpec;
        this.tertiary = function1;
    }

    /**
     * Puts the first argument in secondary, the second in tertiary and the ImageSpec in primary,
     * the placement that kinds 3, 7 and 12 read.
     */
    public ScreenContentLambdaHeldKinds(Object obj, Object obj2, ImageSpec imageSpec, int i, byte b) {
        this.kind = b;
        this.secondary = obj;
        this.tertiary = obj2;
        this.primary = imageSpec;
    }

    /**
     * The types that obj and obj2 are cast to depend on the kind, so arguments of another shape
     * fail with ClassCastException. Every branch returns Unit, except that kind 16 returns null
     * after WhenErrors.noBranchMatched when its gesture table gives an unexpected entry.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Emits a box node that aligns its content and carries the ImageSpec combined with a
            // remembered handler, and then runs the content lambda inside it.
            case 0: {
                ImageSpec imageSpec = (ImageSpec) this.primary;
                MutableState2 mutableState2 = (MutableState2) this.secondary;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.tertiary;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The lowest flag bit, and whether the two lowest bits equal 2, decide whether
                // this group must run; when it does not, skipToGroupEnd keeps the group's earlier
                // output.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The ThemeLambda is built once, when the slot still holds
                    // RememberSentinel.EMPTY on first composition, and is reused afterwards, so it
                    // keeps the mutableState2 it captured at that point.
                    Object remembered = composer.rememberedValue();
                    if (remembered == RememberSentinel.EMPTY) {
                        remembered = new ThemeLambda(mutableState2, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    ImageSpec modifier = ComposeHelpersKt.withHandler(imageSpec, (SuspendFunction1) remembered);
                    BoxMeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.CONTENT_ALIGNMENT, true);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope scope = composer.currentScope();
                    ImageSpec materialized = LayoutHelper.materializeModifier(composer, modifier);
                    // Nodes are emitted in a fixed order: start the node, create it on first
                    // insertion or reuse it otherwise, set the measure policy, local map and
                    // composite key, prepare it, set the modifier, emit the children, then end it.
                    // The setters act on the node that was just created or reused, so they must
                    // come after createNode or useNode.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.update(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    ComposerSetter.update(NodeSetters.SET_LOCAL_MAP, composer, scope);
                    ComposerSetter.update(NodeSetters.SET_COMPOSITE_KEY, composer, Integer.valueOf(hashCode));
                    ComposerSetter.prepareNode(composer);
                    ComposerSetter.update(NodeSetters.SET_MODIFIER, composer, materialized);
                    // The children are emitted between the node's setup and endNode(true), which
                    // puts them inside this box.
                    composableLambda2.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kinds 1 to 5, 7 to 9, 12 and 14 only unpack their slots and call one render function
            // with the composer and a fixed changed-flags value; none of them reads obj2.
            case 1: {
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.secondary;
                ImageSpec imageSpec = (ImageSpec) this.primary;
                SuspendFunction1 suspendFunction12 = (SuspendFunction1) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(7);
                CallbackPanel.render(suspendFunction1, imageSpec, suspendFunction12, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                ValueHolder valueHolder = (ValueHolder) this.secondary;
                ImageSpec imageSpec = (ImageSpec) this.primary;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(1);
                ValueHolderContent.render(valueHolder, imageSpec, suspendFunction1, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                List list = (List) this.secondary;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.tertiary;
                ImageSpec imageSpec = (ImageSpec) this.primary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(1);
                CoroutineLauncher.listContent(list, suspendFunction1, imageSpec, composer, flags);
                return Unit.INSTANCE;
            }
            // Provides the values in secondary around the content lambda, using the dispatcher
            // from primary.
            case 4: {
                TouchDispatcher touchDispatcher = (TouchDispatcher) this.primary;
                ProvidedValues providedValues = (ProvidedValues) this.secondary;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(1);
                CompositionLocals.provide(touchDispatcher, providedValues, composableLambda2, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                ImageSpec imageSpec = (ImageSpec) this.primary;
                ListState listState = (ListState) this.secondary;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(385);
                ListContent.render(imageSpec, listState, composableLambda2, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                PlayerState playerState = (PlayerState) this.secondary;
                ClickAction clickAction = (ClickAction) this.tertiary;
                ImageSpec imageSpec = (ImageSpec) this.primary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(9);
                ButtonContent.render(playerState, clickAction, imageSpec, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                ColorScheme3 colorScheme3 = (ColorScheme3) this.primary;
                CompositionLocal compositionLocal = (CompositionLocal) this.secondary;
                ClickAction clickAction = (ClickAction) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(7);
                ComposeHelpersKt.render(colorScheme3, compositionLocal, clickAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                PanelState panelState = (PanelState) this.secondary;
                ImageSpec imageSpec = (ImageSpec) this.primary;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(1);
                DelayUtil.render(panelState, imageSpec, suspendFunction1, composer, flags);
                return Unit.INSTANCE;
            }
            // Treats obj as an absolute position and floatHolder.value as the position already
            // applied. The difference is turned into an offset and dispatched through the drag
            // event's scroll logic, and only the amount reported back is added to the holder. With
            // a value of 10 and an input of 25 the delta is 15; if the scroll reports 15, the
            // holder reaches 25, and if it reports less, the rest shows up again in the next
            // call's delta. obj2 is not read.
            case 10: {
                FloatHolder floatHolder = (FloatHolder) this.primary;
                OffsetNode offsetNode = (OffsetNode) this.secondary;
                DragEvent dragEvent = (DragEvent) this.tertiary;
                float floatValue = ((Float) obj).floatValue();
                float delta = floatValue - floatHolder.value;
                long offset = offsetNode.toOffset(offsetNode.applyDirection(delta));
                OffsetNode logic = dragEvent.logic;
                // The result of dispatchScroll is turned back into a float and passed through
                // applyDirection again, so the amount added to the holder goes through the same
                // direction step as the delta that was sent.
                float consumed = offsetNode.applyDirection(offsetNode.toFloat(logic.dispatchScroll(logic.scrollSource, offset, 1)));
                floatHolder.value += consumed;
                return Unit.INSTANCE;
            }
            // Emits a 30-unit box whose single child is shown or hidden with enter and exit
            // transitions, depending on whether str has any characters.
            case 11: {
                String str = (String) this.primary;
                TextFieldState textFieldState = (TextFieldState) this.secondary;
                ClickAction clickAction = (ClickAction) this.tertiary;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ImageSpec modifier = ModifierKt.size(ModifierCompanion.INSTANCE, 30.0f);
                    BoxMeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignments.OVERLAY_ALIGNMENT, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope scope = composer.currentScope();
                    ImageSpec materialized = LayoutHelper.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.update(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    ComposerSetter.update(NodeSetters.SET_LOCAL_MAP, composer, scope);
                    ComposerSetter.update(NodeSetters.SET_COMPOSITE_KEY, composer, Integer.valueOf(hashCode));
                    ComposerSetter.prepareNode(composer);
                    ComposerSetter.update(NodeSetters.SET_MODIFIER, composer, materialized);
                    // An empty string hides the child with the exit transition; the box itself
                    // stays in place.
                    boolean z = str.length() > 0;
                    VisibilityAnimator.animate(z, null, EnterExitTransitions.enter(null, 3), EnterExitTransitions.exit(null, 3), null,
                            ComposableLambdas.composableLambda(456310930, new BackupBlock(textFieldState, clickAction, (byte) 9), composer),
                            composer, 200064, 18);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                String str = (String) this.secondary;
                List list = (List) this.tertiary;
                ImageSpec imageSpec = (ImageSpec) this.primary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(1);
                ResultUtils.render(str, list, imageSpec, composer, flags);
                return Unit.INSTANCE;
            }
            // Adds each drag offset to animatedValue and then moves the handle to that running
            // total shifted by animatedValue2's value. For example, a total of (3, 4) plus a drag
            // of (1, 0) gives (4, 4), and with (10, 10) in animatedValue2 the handle goes to (14,
            // 14).
            case 13: {
                AnimatedValue animatedValue = (AnimatedValue) this.primary;
                TimestampHolder controllerDrawable = (TimestampHolder) this.secondary;
                AnimatedValue animatedValue2 = (AnimatedValue) this.tertiary;
                GestureSample gestureSample = (GestureSample) obj;
                long packed = ((Offset) obj2).packedValue;
                long total = animatedValue.value = Offset.plus(animatedValue.value, packed);
                long position = Offset.plus(animatedValue2.value, total);
                controllerDrawable.updateHandle(Cursor.Cursor, position);
                // The sample is consumed only when the holder reports that its current state
                // should be consumed; if no feedback object is set, the haptic is skipped but the
                // consumption still happens.
                if (controllerDrawable.shouldConsume(controllerDrawable.currentState())) {
                    gestureSample.consume();
                    ScrollHandle scrollHandle = controllerDrawable.feedback;
                    if (scrollHandle != null) {
                        ((HapticPerformer) scrollHandle).perform(9);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                KeyedContent keyedContent = (KeyedContent) this.primary;
                Object[] objArr = (Object[]) this.secondary;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) this.tertiary;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.update(1);
                keyedContent.render(objArr, suspendFunction1, composer, flags);
                return Unit.INSTANCE;
            }
            // Builds a padded column that holds the download title, the message from primary, a
            // 130-unit box with the downloading image, a row with a progress indicator and a
            // percentage, and a full-width cancel button that runs the click action from
            // secondary. The gaps between these parts are 18, 20, 30 and 20 units.
            case 15: {
                String str = (String) this.primary;
                ClickAction clickAction = (ClickAction) this.secondary;
                StateValue progress = (StateValue) this.tertiary;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ImageSpec columnModifier = Paddings.all(modifierCompanion, 20.0f);
                    HorizontalAlignment horizontalAlignment = Alignments.HORIZONTAL_ALIGNMENT;
                    PlaceholderState columnPolicy = PlaceholderFactory.create(DependencyFactory.DEFAULT, horizontalAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope scope = composer.currentScope();
                    ImageSpec columnMaterialized = LayoutHelper.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The four setters are kept in locals because the nested box and row nodes use
                    // them again; those nested nodes set their key through
                    // CompositeKeyHelper.setCompositeKey instead of calling update and then
                    // prepareNode.
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    ComposerSetter.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                    ComposerSetter.update(setLocalMap, composer, scope);
                    NodeSetter setCompositeKey = NodeSetters.SET_COMPOSITE_KEY;
                    ComposerSetter.update(setCompositeKey, composer, Integer.valueOf(hashCode));
                    ComposerSetter.prepareNode(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    ComposerSetter.update(setModifier, composer, columnMaterialized);
                    // The title and body both take their colour from the colour scheme's content
                    // colour, but their text styles come from the typography local.
                    String title = ResourceIds.string(R.string.download, composer);
                    LocalKey typographyKey = TypographyKt.LOCAL_TYPOGRAPHY;
                    TextStyleSpec titleStyle = ((ColorSchemeHolder) composer.consume(typographyKey)).titleStyle;
                    TextBoxStyle emphasized = TextBoxStyle.EMPHASIZED;
                    LocalKey colorsKey = ColorSchemeKt.LOCAL_COLORS;
                    TextBox.text(title, null, ((ColorMap) composer.consume(colorsKey)).contentColor, 0L, emphasized, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864,
                            0, 131002);
                    SpacerKt.spacer(composer, ModifierKt.height(modifierCompanion, 18.0f));
                    TextStyleSpec bodyStyle = ((ColorSchemeHolder) composer.consume(typographyKey)).bodyStyle;
                    TextBox.text(str, null, ((ColorMap) composer.consume(colorsKey)).contentColor, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                            0, 130042);
                    SpacerKt.spacer(composer, ModifierKt.height(modifierCompanion, 20.0f));
                    ImageSpec boxModifier = ModifierKt.size(modifierCompanion, 130.0f);
                    BoxMeasurePolicy boxPolicy = BoxPolicies.measurePolicy(Alignments.OVERLAY_ALIGNMENT, false);
                    int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope boxScope = composer.currentScope();
                    ImageSpec boxMaterialized = LayoutHelper.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.update(setMeasurePolicy, composer, boxPolicy);
                    ComposerSetter.update(setLocalMap, composer, boxScope);
                    // Sets the box's composite key with the hash read just before the box started,
                    // not with the column's hash.
                    CompositeKeyHelper.setCompositeKey(boxHashCode, composer, setCompositeKey, composer);
                    ComposerSetter.update(setModifier, composer, boxMaterialized);
                    ImageBox.image(null, R.drawable.downloading, 130.0f, composer, 384, 1);
                    // Ends the image box; the column node is still open.
                    composer.endNode(true);
                    SpacerKt.spacer(composer, ModifierKt.height(modifierCompanion, 30.0f));
                    ImageSpec rowModifier = ModifierKt.fillWidth(modifierCompanion, 1.0f);
                    VerticalAlignment verticalAlignment = Alignments.VERTICAL_ALIGNMENT;
                    // Spaces the row's children 16 units apart and aligns them vertically.
                    MeasuredState rowPolicy = RememberStore.create(new SpacedArrangement(16.0f, true, new SpacingAlignment((byte) 4)), verticalAlignment, composer, 54);
                    int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope rowScope = composer.currentScope();
                    ImageSpec rowMaterialized = LayoutHelper.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.update(setMeasurePolicy, composer, rowPolicy);
                    ComposerSetter.update(setLocalMap, composer, rowScope);
                    CompositeKeyHelper.setCompositeKey(rowHashCode, composer, setCompositeKey, composer);
                    ComposerSetter.update(setModifier, composer, rowMaterialized);
                    // The indicator's lambda is rebuilt on first composition or whenever
                    // composer.changed reports a different progress object, so it reads the state
                    // object that is currently passed in.
                    boolean changed = composer.changed(progress);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == RememberSentinel.EMPTY) {
                        remembered = new ProgressLambda(progress, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    ChannelPump.indicator((ClickAction) remembered, ModifierKt.height(new WeightModifier(1.0f, true), 7.0f), 0L, 0L, composer, 0);
                    // The fraction is cut off, not rounded: 0.456 becomes 45.6, is cast to 45 and
                    // is shown as "45%", while 1.0 is shown as "100%".
                    String percent = (int) (((Number) progress.getValue()).floatValue() * 100.0f) + "%";
                    TextStyleSpec labelStyle = ((ColorSchemeHolder) composer.consume(typographyKey)).labelStyle;
                    TextBox.text(percent, null, ((ColorMap) composer.consume(colorsKey)).contentColor, 0L, emphasized, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864,
                            0, 131002);
                    // Ends the row; the column still takes the last spacer and the cancel button.
                    composer.endNode(true);
                    SpacerKt.spacer(composer, ModifierKt.height(modifierCompanion, 20.0f));
                    DeleteButton.button(ResourceIds.string(R.string.cancel, composer), ModifierKt.fillWidth(modifierCompanion, 1.0f), null, false, false, 0.0f, 0L, 0L, 0L, 0L,
                            null, false, null, clickAction, composer, 48, 0, 32764);
                    // Ends the column that was opened at the start of this branch.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // obj is the new gesture, which may be null, and obj2 is a flag read only when the
            // earlier gesture is being undone.
            case 16: {
                PlayerViewModel playerViewModel = (PlayerViewModel) this.primary;
                PlayerController playerController = (PlayerHolder) this.tertiary;
                StateValue settings = (MutableState2) this.secondary;
                PlaybackGesture gesture = (PlaybackGesture) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                AtomicRef state = playerViewModel.state;
                // Both previous and current are read before the state is replaced, so they hold
                // the gesture that was active when this call started.
                PlaybackGesture previous = ((LockState) state.getValue()).gesture;
                PlaybackGesture current = ((LockState) state.getValue()).gesture;
                PlaybackGesture fastForward = PlaybackGesture.FAST_FORWARD;
                // Whether fast-forward was active has to be recorded before the update, because
                // afterwards the state holds the new gesture.
                int wasFastForward = current == fastForward ? 1 : 0;
                // Stores the new gesture in the state with a compare-and-set retry loop.
                Object expected;
                LockState updated;
                // Each pass copies the latest LockState with the new gesture and retries if
                // another writer replaced the state between the read and compareAndSet, so a stale
                // copy never overwrites a newer state.
                do {
                    Object value;
                    expected = value = state.getValue();
                    updated = LockState.copy((LockState) value, false, false, false, 0L, 0L, null, false, gesture, false, false, null, 1919);
                } while (!state.compareAndSet(expected, updated));
                // Leaving fast-forward for any other gesture, including null, seeks to the current
                // position.
                if (wasFastForward != 0 && gesture != fastForward) {
                    playerViewModel.seekTo(playerViewModel.currentPosition());
                }
                int index;
                // A null gesture maps to -1 and takes the path that undoes the earlier gesture.
                // For a non-null gesture, table entry 1 sets the speed to 2.0 and entry 2 starts a
                // gesture on the controller.
                if (gesture == null) {
                    index = -1;
                } else {
                    index = EnumSwitchMaps.$SwitchMap$unnamed$d32[gesture.ordinal()];
                }
                if (index != -1) {
                    if (index != 1) {
                        if (index != 2) {
                            WhenErrors.noBranchMatched();
                            return null;
                        }
                        playerController.beginGesture();
                    } else {
                        playerController.setSpeed(2.0f);
                    }
                } else {
                    // To undo: entry 1 restores the speed stored in the settings state, entry 2
                    // calls endGesture only when obj2 is true, and a null earlier gesture does
                    // nothing.
                    int previousIndex;
                    if (previous == null) {
                        previousIndex = -1;
                    } else {
                        previousIndex = EnumSwitchMaps.$SwitchMap$unnamed$d32[previous.ordinal()];
                    }
                    if (previousIndex != -1) {
                        if (previousIndex != 1) {
                            if (previousIndex != 2) {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                            if (booleanValue) {
                                playerController.endGesture();
                            }
                        } else {
                            playerController.setSpeed(((PlayerSettings) settings.getValue()).speed);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Every kind without its own case ends up here and treats the slots as a composition
            // wrapper, a screen state and a content lambda.
            default: {
                CompositionWrapper compositionWrapper = (CompositionWrapper) this.primary;
                ScreenContentLambdaState screenContentLambdaState = (ScreenContentLambdaState) this.secondary;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.tertiary;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TouchDispatcher touchDispatcher = compositionWrapper.dispatcher;
                    // Each effect lambda is remembered and rebuilt only when the wrapper instance
                    // changes. The two remembered values sit in consecutive slots, so the order of
                    // these two blocks must stay the same from one composition to the next.
                    boolean changed = composer.changedInstance(compositionWrapper);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == RememberSentinel.EMPTY) {
                        remembered = new WrappedLambda(compositionWrapper, null, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    CombineKt.effect((Function2) remembered, composer, touchDispatcher);
                    boolean changed2 = composer.changedInstance(compositionWrapper);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == RememberSentinel.EMPTY) {
                        remembered2 = new WrappedLambda(compositionWrapper, null, (byte) 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    CombineKt.effect((Function2) remembered2, composer, touchDispatcher);
                    // The content runs after both effects are registered, and it uses the same
                    // dispatcher.
                    screenContentLambdaState.content(touchDispatcher, composableLambda2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
