/*
 * Renders an episode card as animated-visibility content: a full-size backdrop with a scrim behind
 * a centered card whose scale and alpha follow the same enter/exit transition. invoke builds three
 * float animations in turn, each by reading the transition's initial and target EnterExitState,
 * mapping both through an ordinal table and passing the pair to createTransitionAnimation. Every
 * derived object sits in a composer slot and is rebuilt only when its keys change, so the calls
 * must run in the same order on every pass. The card body itself is drawn by EpisodeCardBody
 * inside a surface.
 */
package unnamed;

public final class EpisodeCardContent implements Function3 {
    public final Function0 onSelect;
    public final boolean isFocused;
    public final boolean isSelected;
    /**
     * Applied to the centered card only, never to the full-size backdrop.
     */
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean isWatched;
    public final String imageUrl;
    /**
     * durationMs and positionMs, like the other text and number fields, are only forwarded to
     * EpisodeCardBody.
     */
    public final long durationMs;
    public final long positionMs;
    public final String episodeLabel;
    public final long seasonNumber;
    public final long episodeNumber;
    public final Function0 onLongPress;

    public EpisodeCardContent(Function0 onSelect, boolean isFocused, boolean isSelected, Modifier modifier,
            String title, String subtitle, boolean isWatched, String imageUrl, long durationMs,
            long positionMs, String episodeLabel, long seasonNumber, long episodeNumber, Function0 onLongPress) {
        this.onSelect = onSelect;
        this.isFocused = isFocused;
        this.isSelected = isSelected;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.isWatched = isWatched;
        this.imageUrl = imageUrl;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.episodeLabel = episodeLabel;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.onLongPress = onLongPress;
    }

    /**
     * Receives the AnimatedVisibilityScope, the Composer and the changed flags as untyped
     * arguments; returns Unit, or null when a state ordinal falls outside 0 to 2.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) o;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        scope.getClass();
        // When the bits in mask 6 say nothing yet about scope, they are filled in here: the 8 bit
        // picks changedInstance over changed, and the result sets 4 if scope changed or 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // The body runs only when shouldCompose agrees; otherwise the else branch calls
        // skipToGroupEnd and the previous output for this group is kept.
        if (composer.shouldCompose(intValue & 1, (intValue & 0x13) != 18)) {
            // Backdrop scrim animation
            Transition scrimTransition = scope.getTransition();
            // All three animations share this float converter and the EMPTY marker, which
            // rememberedValue returns for a slot that was never written.
            TwoWayConverter converter = ComposeHelpers.floatConverter;
            boolean scrimSeeking = scrimTransition.isSeeking();
            TransitionState scrimState = scrimTransition.transitionState;
            EmptyMarker empty = ComposerConstants.EMPTY;
            Object scrimInitial;
            // Outside seeking, the initial state is remembered per transition, so later passes
            // keep the first state seen instead of reading it again; while seeking it is read
            // fresh each pass and not stored.
            if (!scrimSeeking) {
                composer.startGroup(1666573488);
                boolean scrimChanged = composer.changed(scrimTransition);
                scrimInitial = composer.rememberedValue();
                if (scrimChanged || scrimInitial == empty) {
                    Snapshot snapshot = SnapshotHelpers.currentSnapshot();
                    Function1 readObserver;
                    // The read observer is captured before the switch so restoreNonObservable can
                    // put it back afterwards.
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    // Reading the current state inside the non-observable snapshot keeps this read
                    // from being tracked, and the finally block restores the previous snapshot and
                    // observer even if the read throws.
                    Snapshot previous = SnapshotHelpers.makeCurrentNonObservable(snapshot);
                    try {
                        scrimInitial = scrimState.getCurrentState();
                    } finally {
                        SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(scrimInitial);
                }
                composer.end(false);
            } else {
                // The seeking branch opens and closes an empty group under its own key, then reads
                // the current state directly.
                composer.startGroup(1666827533);
                composer.end(false);
                scrimInitial = scrimState.getCurrentState();
            }
            EnterExitState scrimInitialState = (EnterExitState) scrimInitial;
            composer.startGroup(-220439654);
            // Maps the initial state to a scrim value: ordinal 1 gives 0.6, ordinals 0 and 2 give
            // 0.0, and any other ordinal calls noWhenBranchMatched and returns null from invoke.
            int ordinal = scrimInitialState.ordinal();
            float scrimFromValue;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    scrimFromValue = 0.6F;
                } else {
                    if (ordinal != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    scrimFromValue = 0.0F;
                }
            } else {
                scrimFromValue = 0.0F;
            }
            composer.end(false);
            Float scrimFrom = scrimFromValue;
            boolean scrimTargetChanged = composer.changed(scrimTransition);
            Object scrimTarget = composer.rememberedValue();
            // The target state comes from a derivedStateOf over a TransitionReader, remembered per
            // transition and rebuilt when the transition instance changes.
            if (scrimTargetChanged || scrimTarget == empty) {
                scrimTarget = StateFactory.derivedStateOf(new TransitionReader(scrimTransition, (byte) 0));
                composer.updateRememberedValue(scrimTarget);
            }
            EnterExitState scrimTargetState = (EnterExitState) ((State) scrimTarget).getValue();
            composer.startGroup(-220439654);
            // Uses the same table as the initial value, so a move from ordinal 0 to ordinal 1
            // animates the scrim from 0.0 to 0.6, and a move from 1 to 2 brings it back to 0.0.
            int ordinal1 = scrimTargetState.ordinal();
            float scrimToValue;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    scrimToValue = 0.6F;
                } else {
                    if (ordinal1 != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    scrimToValue = 0.0F;
                }
            } else {
                scrimToValue = 0.0F;
            }
            composer.end(false);
            Float scrimTo = scrimToValue;
            boolean scrimSegmentChanged = composer.changed(scrimTransition);
            Object scrimSegment = composer.rememberedValue();
            if (scrimSegmentChanged || scrimSegment == empty) {
                scrimSegment = StateFactory.derivedStateOf(new TransitionReader(scrimTransition, (byte) 1));
                composer.updateRememberedValue(scrimSegment);
            }
            ((Segment) ((State) scrimSegment).getValue()).getClass();
            composer.startGroup(-257341716);
            // The scrim always uses the same tween spec, built from 200 and 6, whichever way the
            // transition runs.
            TweenSpec scrimSpec = AnimationSpecs.tweenSpec(200, 6, null);
            composer.end(false);
            // scrimAnim later feeds the backdrop's graphics-layer block, so the scrim follows this
            // value frame by frame.
            AnimatedValue scrimAnim = TransitionAnimations.createTransitionAnimation(scrimTransition, scrimFrom, scrimTo,
                    scrimSpec, converter, composer, 196608);

            // Card scale animation
            Transition scaleTransition = scope.getTransition();
            boolean scaleSeeking = scaleTransition.isSeeking();
            TransitionState scaleState = scaleTransition.transitionState;
            Object scaleInitial;
            // Scale repeats the scrim pattern with its own remembered slots under the same group
            // keys, which is why the three blocks must stay in this order.
            if (!scaleSeeking) {
                composer.startGroup(1666573488);
                boolean scaleChanged = composer.changed(scaleTransition);
                scaleInitial = composer.rememberedValue();
                if (scaleChanged || scaleInitial == empty) {
                    Snapshot snapshot = SnapshotHelpers.currentSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = SnapshotHelpers.makeCurrentNonObservable(snapshot);
                    try {
                        scaleInitial = scaleState.getCurrentState();
                    } finally {
                        SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(scaleInitial);
                }
                composer.end(false);
            } else {
                composer.startGroup(1666827533);
                composer.end(false);
                scaleInitial = scaleState.getCurrentState();
            }
            EnterExitState scaleInitialState = (EnterExitState) scaleInitial;
            composer.startGroup(209577582);
            // Scale maps ordinal 1 to 1.0 and ordinals 0 and 2 to 0.88, so a change from ordinal 0
            // to 1 grows the card from 0.88 to full size and a change from 1 to 2 shrinks it back.
            int ordinal2 = scaleInitialState.ordinal();
            float scaleFromValue;
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    scaleFromValue = 1.0F;
                } else {
                    if (ordinal2 != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    scaleFromValue = 0.88F;
                }
            } else {
                scaleFromValue = 0.88F;
            }
            composer.end(false);
            Float scaleFrom = scaleFromValue;
            boolean scaleTargetChanged = composer.changed(scaleTransition);
            Object scaleTarget = composer.rememberedValue();
            if (scaleTargetChanged || scaleTarget == empty) {
                scaleTarget = StateFactory.derivedStateOf(new TransitionReader(scaleTransition, (byte) 2));
                composer.updateRememberedValue(scaleTarget);
            }
            EnterExitState scaleTargetState = (EnterExitState) ((State) scaleTarget).getValue();
            composer.startGroup(209577582);
            int ordinal3 = scaleTargetState.ordinal();
            float scaleToValue;
            if (ordinal3 != 0) {
                if (ordinal3 == 1) {
                    scaleToValue = 1.0F;
                } else {
                    if (ordinal3 != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    scaleToValue = 0.88F;
                }
            } else {
                scaleToValue = 0.88F;
            }
            composer.end(false);
            Float scaleTo = scaleToValue;
            boolean scaleSegmentChanged = composer.changed(scaleTransition);
            Object scaleSegment = composer.rememberedValue();
            if (scaleSegmentChanged || scaleSegment == empty) {
                scaleSegment = StateFactory.derivedStateOf(new TransitionReader(scaleTransition, (byte) 3));
                composer.updateRememberedValue(scaleSegment);
            }
            ((Segment) ((State) scaleSegment).getValue()).getClass();
            composer.startGroup(-761444132);
            // Scale uses a spring spec built from 0.74 and 350 rather than a tween.
            SpringSpec scaleSpec = AnimationSpecs.springSpec(0.74F, 350.0F, null, 4);
            composer.end(false);
            AnimatedValue scaleAnim = TransitionAnimations.createTransitionAnimation(scaleTransition, scaleFrom, scaleTo,
                    scaleSpec, converter, composer, 196608);

            // Card alpha animation
            Transition alphaTransition = scope.getTransition();
            boolean alphaSeeking = alphaTransition.isSeeking();
            TransitionState alphaState = alphaTransition.transitionState;
            Object alphaInitial;
            if (!alphaSeeking) {
                composer.startGroup(1666573488);
                boolean alphaChanged = composer.changed(alphaTransition);
                alphaInitial = composer.rememberedValue();
                if (alphaChanged || alphaInitial == empty) {
                    Snapshot snapshot = SnapshotHelpers.currentSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previous = SnapshotHelpers.makeCurrentNonObservable(snapshot);
                    try {
                        alphaInitial = alphaState.getCurrentState();
                    } finally {
                        SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    composer.updateRememberedValue(alphaInitial);
                }
                composer.end(false);
            } else {
                composer.startGroup(1666827533);
                composer.end(false);
                alphaInitial = alphaState.getCurrentState();
            }
            EnterExitState alphaInitialState = (EnterExitState) alphaInitial;
            composer.startGroup(922558170);
            // Alpha uses the same ordinal split as scale but with 0.0 in place of 0.88, so ordinal
            // 0 to 1 fades the card from 0.0 to 1.0.
            int ordinal4 = alphaInitialState.ordinal();
            float alphaFromValue;
            if (ordinal4 != 0) {
                if (ordinal4 == 1) {
                    alphaFromValue = 1.0F;
                } else {
                    if (ordinal4 != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    alphaFromValue = 0.0F;
                }
            } else {
                alphaFromValue = 0.0F;
            }
            composer.end(false);
            Float alphaFrom = alphaFromValue;
            boolean alphaTargetChanged = composer.changed(alphaTransition);
            Object alphaTarget = composer.rememberedValue();
            if (alphaTargetChanged || alphaTarget == empty) {
                alphaTarget = StateFactory.derivedStateOf(new TransitionReader(alphaTransition, (byte) 4));
                composer.updateRememberedValue(alphaTarget);
            }
            EnterExitState alphaTargetState = (EnterExitState) ((State) alphaTarget).getValue();
            composer.startGroup(922558170);
            int ordinal5 = alphaTargetState.ordinal();
            float alphaToValue;
            if (ordinal5 != 0) {
                if (ordinal5 == 1) {
                    alphaToValue = 1.0F;
                } else {
                    if (ordinal5 != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    alphaToValue = 0.0F;
                }
            } else {
                alphaToValue = 0.0F;
            }
            composer.end(false);
            Float alphaTo = alphaToValue;
            boolean alphaSegmentChanged = composer.changed(alphaTransition);
            Object alphaSegmentState = composer.rememberedValue();
            if (alphaSegmentChanged || alphaSegmentState == empty) {
                alphaSegmentState = StateFactory.derivedStateOf(new TransitionReader(alphaTransition, (byte) 5));
                composer.updateRememberedValue(alphaSegmentState);
            }
            // Unlike the other two animations, the alpha spec depends on this segment's target
            // state.
            Segment alphaSegment = (Segment) ((State) alphaSegmentState).getValue();
            alphaSegment.getClass();
            composer.startGroup(-48463544);
            // When the segment targets Visible the tween is built with 160, otherwise with 180, so
            // fading toward Visible and away from it use different specs.
            TweenSpec alphaSpec = AnimationSpecs.tweenSpec(alphaSegment.getTargetState() == EnterExitState.Visible ? 160 : 180, 6, null);
            composer.end(false);
            AnimatedValue alphaAnim = TransitionAnimations.createTransitionAnimation(alphaTransition, alphaFrom, alphaTo,
                    alphaSpec, converter, composer, 196608);

            // The backdrop fills the available space and applies scrimAnim through a
            // graphics-layer block remembered per scrimAnim.
            FillElement fillMaxSize = SizeModifiers.fillMaxSize;
            boolean scrimAnimChanged = composer.changed(scrimAnim);
            Object scrimBlock = composer.rememberedValue();
            if (scrimAnimChanged || scrimBlock == empty) {
                scrimBlock = new ModifierLambda(scrimAnim, (byte) 15);
                composer.updateRememberedValue(scrimBlock);
            }
            Modifier backdrop = CoroutineLauncher.graphicsLayer(fillMaxSize, (Function1) scrimBlock);
            // The backdrop's click handler is keyed on isFocused, isSelected and onSelect and is
            // rebuilt when any of them changes.
            boolean focused = isFocused;
            boolean focusedChanged = composer.changed(focused);
            boolean selected = isSelected;
            // The non-short-circuit | makes every changed() call run on each pass, so no key
            // comparison is skipped.
            boolean flagsChanged = focusedChanged | composer.changed(selected);
            Function0 select = onSelect;
            boolean handlerChanged = flagsChanged | composer.changed(select);
            Object clickHandler = composer.rememberedValue();
            if (handlerChanged || clickHandler == empty) {
                clickHandler = new ClickHandler(focused, selected, select, (byte) 1);
                composer.updateRememberedValue(clickHandler);
            }
            // Clicks anywhere on the backdrop go to that handler; the other clickable arguments
            // are left null or false.
            Modifier clickableBackdrop = SharedHelpers.clickable(backdrop, null, null, false, null, (Function0) clickHandler, 28);
            // The backdrop is emitted as a box layout node using boxAlignment, and the card below
            // becomes its child.
            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, clickableBackdrop);
            ComposeUiNode.Companion.getClass();
            // A new layout node is created only while the composer is inserting; otherwise the
            // node already at this position is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SetMeasurePolicy, composer, measurePolicy);
            Updater.set(NodeSetters.SetResolvedCompositionLocals, composer, localMap);
            Integer hash = keyHash;
            Updater.set(NodeSetters.SetCompositeKeyHash, composer, hash);
            Updater.applyPending(composer);
            Updater.set(NodeSetters.SetModifier, composer, materialized);
            // Card width: widthIn caps the incoming maximum at 420, fillMaxWidth takes 85% of
            // that, and wrapContentSize aligns the result, so a 1000-wide parent yields 357 and a
            // 300-wide parent yields 255.
            Modifier sized = SizeModifiers.wrapContentSize(
                    SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(modifier, 0.0F, 420.0F, 1), 0.85F),
                    Alignments.contentAlignment, false);
            // Scale and alpha are applied together in one layer block, rebuilt when either
            // animated value changes.
            boolean layerChanged = composer.changed(scaleAnim) | composer.changed(alphaAnim);
            Object layerBlock = composer.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                layerBlock = new LayerTransformLambda(scaleAnim, alphaAnim, (byte) 5);
                composer.updateRememberedValue(layerBlock);
            }
            Modifier transformed = LayerModifiers.withLayer(sized, (Function1) layerBlock);
            // Remembered once with no keys because it captures nothing; the card's own clickable
            // means a press on the card goes to this lambda instead of the backdrop's handler.
            Object noOpClick = composer.rememberedValue();
            if (noOpClick == empty) {
                noOpClick = new SimpleLambda((byte) 17);
                composer.updateRememberedValue(noOpClick);
            }
            // The surface takes its shape and color from the current Shapes and ColorScheme locals
            // and hosts EpisodeCardBody, which gets the texts, flags, times, onSelect and
            // onLongPress.
            Surfaces.surface(SharedHelpers.clickable(transformed, null, null, false, null, (Function0) noOpClick, 28),
                    ((Shapes) composer.consume(ShapeLocals.LOCAL)).surfaceShape,
                    ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL)).surfaceColor, 0L,
                    0.0F, 0.0F, null,
                    ComposeHelpers.rememberComposableLambda(-463417116,
                            new EpisodeCardBody(title, subtitle, isWatched, selected, imageUrl, durationMs, positionMs,
                                    select, focused, episodeLabel, seasonNumber, episodeNumber, onLongPress),
                            composer),
                    composer, 12582912, 120);
            // end(true) closes the node group opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
