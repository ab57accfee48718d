/*
 * Implements one three-argument Interceptor whose behaviour is fixed by a byte kind chosen at
 * construction, with a single captured object holding that behaviour's state. invoke switches on
 * kind, casts captured and the arguments to the types that branch needs, and runs exactly one
 * body. Most bodies are composable and take a receiver, a Composer and an int of change flags.
 * Kinds 7 and 19 apply a text selection and return a Boolean, kinds 20 and 21 build an ImageSpec,
 * and a few only forward to a captured handler, lock or source. Kind 16 creates kind 9 instances
 * itself and stores them per item key in a SlotCache. Instances hold no mutable state, and
 * whatever must last between calls lives in the composer's remembered slots.
 */
package unnamed;

import com.soltetor.model.MediaFormat;

import android.os.Bundle;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.soltetor.android.R;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

// Several Compose and coroutine lambda bodies in one class; kind selects which body runs.
public final class DispatchLambda2 implements Interceptor {
    /**
     * Selects the body that invoke runs. It is set once at construction, so one instance always
     * runs the same body, and a value with no case, such as 11, makes every call throw.
     */
    public final byte kind;
    /**
     * The one object the chosen body works on, cast by invoke to a type that depends on kind. It
     * may be null only where that body checks for it: kind 0 emits nothing for a null SkipState,
     * and kind 12 shows a null caption as empty text.
     */
    public final Object captured;

    /**
     * Builds kind 10, which only uses dataSource. The dataHolder argument is never stored.
     */
    public DispatchLambda2(
        DataSource dataSource,
        DataHolder dataHolder
    ) {
        // When invoked, kind 10 clears the source's updater field and then releases the source. It
        // ignores all three arguments.
        kind = 10;
        captured = dataSource;
    }

    /**
     * Builds kind 5 and keeps only element. The source argument is never stored.
     */
    public DispatchLambda2(
        ElementSource source,
        Object element
    ) {
        // When invoked, kind 5 passes this element, together with the context given as the third
        // argument, to kotlinx.coroutines.internal.a.a.
        kind = 5;
        captured = element;
    }

    /**
     * General constructor. Nothing here checks that captured has the type the kind's body casts
     * to, so the caller must pair them correctly. Kind 16, for example, calls it with a fresh
     * ContentSlot and kind 9.
     */
    public DispatchLambda2(
        Object captured,
        byte kind
    ) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The result depends on kind. Most bodies return Unit.INSTANCE, kinds 7 and 19 return a
     * Boolean, kinds 20 and 21 return an ImageSpec, kind 4 returns a new lambda and kind 3 returns
     * whatever drawGrid returns.
     */
    @Override
    public final Object invoke(
        Object obj,
        Object obj2,
        Object obj3
    ) {
        // Each call runs exactly one body, chosen by kind. The captured value and the three
        // arguments are cast to the types that body expects, so a kind paired with the wrong
        // captured object fails with a ClassCastException.
        switch (this.kind) {
            // Kind 0 builds three nested nodes (outer, bordered middle, inner column) that end in
            // a spacer and a seconds label taken from SkipState.
            case 0:
                SkipState skipState = (SkipState) this.captured;
                Snapshotable snapshotable = (Snapshotable) obj;
                Composer composer = (Composer) obj2;
                // Bit 0 of the flags becomes the first shouldSkip argument. With mask 17, only bit
                // 4 set together with bit 0 clear gives false as the second argument. For example,
                // flags 16 give (0, false) and flags 17 give (1, true).
                int intValue = (Integer) obj3;
                // Throws NullPointerException when the receiver argument is null. The receiver is
                // not used otherwise.
                snapshotable.getClass();
                // The body runs unless the composer reports it may skip. On a skip it must call
                // skipToGroupEnd, so the group structure stays the same as when the body last ran.
                if (composer.shouldSkip(intValue & 1, (intValue & 17) != 16)) {
                    // A null SkipState still counts as running the body. No nodes are emitted, and
                    // skipToGroupEnd is not called.
                    if (skipState != null) {
                        boolean z2 = skipState.isForward;
                        // Each node reads its compound-key hash and composition context just
                        // before its own startNode. The outer node takes its layout from
                        // ALIGN_OUTER.
                        LayoutPolicy imageSpecLayout = ComposeDefaults.resolveTransition(DesignTokens.ALIGN_OUTER, false);
                        int hash = Long.hashCode(composer.compoundKey);
                        CompositionContext compositionContext = composer.getCompositionContext();
                        // The outer node's ImageSpec is the base colour scheme passed through
                        // LayoutHelper.apply for this composer.
                        ImageSpec apply = LayoutHelper.apply(composer, ColorPalette.BASE_SCHEME);
                        // Throws NullPointerException if the node constructor companion is null,
                        // before any node is started.
                        NodeCompanion.CONSTRUCTOR.getClass();
                        // Every startNode here is closed by one of the three endGroup(true) calls
                        // at the end, in reverse order. Adding or removing a node means changing
                        // both sides together.
                        composer.startNode();
                        // A node is created only while inserting. Otherwise the node already in
                        // the slot table is reused, and the setters below update it in place.
                        if (composer.inserting) {
                            composer.createNode(Logger2.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(ComposeNodeKeys.SET_LAYOUT_POLICY, composer, imageSpecLayout);
                        ComposerSetter.set(ComposeNodeKeys.SET_CONTEXT, composer, compositionContext);
                        ComposerSetter.set(ComposeNodeKeys.SET_KEY_HASH, composer, Integer.valueOf(hash));
                        // The first node commits right after its key hash is set. The nested nodes
                        // use writeKeyHash for the same step.
                        ComposerSetter.commit(composer);
                        ComposerSetter.set(ComposeNodeKeys.SET_IMAGE_SPEC, composer, apply);
                        // The border colour is the base colour at 45% alpha. Its alignment flips
                        // with the forward flag.
                        ImageSpec imageSpecBorder = Borders.DEFAULT.apply(ColorPalette.withAlpha(ColorPalette.BASE_COLOR, 0.45f), z2 ? DesignTokens.ALIGN_FORWARD : DesignTokens.ALIGN_BACKWARD);
                        // The middle node uses the inner alignment, and its ImageSpec is the
                        // border spec built just above.
                        LayoutPolicy imageSpecLayout2 = ComposeDefaults.resolveTransition(DesignTokens.ALIGN_INNER, false);
                        int hash2 = Long.hashCode(composer.compoundKey);
                        CompositionContext compositionContext2 = composer.getCompositionContext();
                        ImageSpec apply2 = LayoutHelper.apply(composer, imageSpecBorder);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(Logger2.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(ComposeNodeKeys.SET_LAYOUT_POLICY, composer, imageSpecLayout2);
                        ComposerSetter.set(ComposeNodeKeys.SET_CONTEXT, composer, compositionContext2);
                        KeyHashWriter.writeKeyHash(hash2, composer, ComposeNodeKeys.SET_KEY_HASH, composer);
                        ComposerSetter.set(ComposeNodeKeys.SET_IMAGE_SPEC, composer, apply2);
                        // The innermost node takes its layout from PlaceholderFactory with the
                        // column alignment, and its ImageSpec is the plain companion instance.
                        IconSpec iconSpecCreate = PlaceholderFactory.create(TypeUtils.DEFAULT_TYPE, DesignTokens.ALIGN_COLUMN, composer, 54);
                        int hash3 = Long.hashCode(composer.compoundKey);
                        CompositionContext compositionContext3 = composer.getCompositionContext();
                        ImageSpec apply3 = LayoutHelper.apply(composer, ImageSpecCompanion.INSTANCE);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(Logger2.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetter.set(ComposeNodeKeys.SET_LAYOUT_POLICY, composer, iconSpecCreate);
                        ComposerSetter.set(ComposeNodeKeys.SET_CONTEXT, composer, compositionContext3);
                        KeyHashWriter.writeKeyHash(hash3, composer, ComposeNodeKeys.SET_KEY_HASH, composer);
                        ComposerSetter.set(ComposeNodeKeys.SET_IMAGE_SPEC, composer, apply3);
                        EqualityChecker.check(z2, null, composer, 0);
                        // A spacer of size 6.0 comes before the label inside the innermost node.
                        SpacerUtils.spacer(composer, ColorPalette.sized(ImageSpecCompanion.INSTANCE, 6.0f));
                        // Gives text such as "10+ sec" or "10- sec", with the sign taken from
                        // isForward.
                        String auth = HashCombiner.concat(skipState.seconds, z2 ? "+" : "-", " sec");
                        TextThemeHolder textThemeHolder = (TextThemeHolder) composer.consume(TextThemeKeys.TEXT_THEME);
                        // The label copies the theme's base style with normal weight and a shadow
                        // made from the primary colour at 0.6 alpha. The other text arguments stay
                        // at their zero, null or transparent values.
                        NumberUtils.text(auth, null, ColorFormat.TRANSPARENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(textThemeHolder.style, 0L, 0L, FontWeightCatalog.NORMAL, null, null, 0L, new ShadowData(ColorFormat.copyAlpha(0.6f, ColorFormat.PRIMARY), 0L, 2.0f), 0L, null, 16769019), composer, 384, 0, 131066);
                        // These close the innermost node first, then the middle one, then the
                        // outer one.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 1 shows up to three chips for a CacheItem: a status chip only when the status
            // is RELEASING, then the title, then the format label.
            case 1:
                AiringStatus airingStatus = ((CacheItem) this.captured).status;
                ScopeHost scopeHost = (ScopeHost) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Throws NullPointerException when the scope argument is null. The scope is not
                // used otherwise.
                scopeHost.getClass();
                if (composer2.shouldSkip(intValue2 & 1, (intValue2 & 17) != 16)) {
                    if (airingStatus == AiringStatus.RELEASING) {
                        // The two branches use different replaceable group keys, so their slots
                        // are never mixed up. The else branch opens an empty group to keep the
                        // structure balanced.
                        composer2.startReplaceableGroup(1525862718);
                        // Only reached when the status is RELEASING, so the "N/A" fallback never
                        // applies here.
                        LabelChips.render(airingStatus != null ? airingStatus.label : "N/A", null, null, TextAlignments.CENTER, null, ColorFormat.TRANSPARENT, null, Palette.SCHEME, composer2, 196608, 86);
                        // Closes the replaceable group just opened. Both branches open and close
                        // exactly one group, so the slot structure keeps the same depth.
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(1526172160);
                        composer2.endGroup(false);
                    }
                    String str = ((CacheItem) this.captured).title.text;
                    // The title chip takes its colours from the local ColorSet (primary and
                    // secondary). The format chip below uses tertiary and primary with the same
                    // colour scheme.
                    ColorSet colorSet = (ColorSet) composer2.consume(DimensionLocals.LOCAL);
                    long j = colorSet.primary;
                    long j2 = ((ColorSet) composer2.consume(DimensionLocals.LOCAL)).secondary;
                    ColorScheme colorScheme = Palette.SCHEME;
                    LabelChips.render(str, null, null, j, null, j2, null, colorScheme, composer2, 0, 86);
                    MediaFormat format = ((CacheItem) this.captured).format;
                    // A null format is shown as "N/A" rather than failing.
                    LabelChips.render(format != null ? format.label : "N/A", null, null, ((ColorSet) composer2.consume(DimensionLocals.LOCAL)).tertiary, null, ((ColorSet) composer2.consume(DimensionLocals.LOCAL)).primary, null, colorScheme, composer2, 0, 86);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 tests each list element with a remembered predicate built from the item,
            // which gives CREATED or RESUMED. It then provides the resulting state to the item's
            // content.
            case 2:
                FlowHolder mutableState2 = (MutableState2) this.captured;
                ItemWrapper itemWrapper = (ItemWrapper) obj;
                Composer composer3 = (Composer) obj2;
                // Example: flags 16 with bits 1 and 2 clear. If itemWrapper changed they become
                // 20, and (20 & 19) = 16, which is not 18, so the second shouldSkip argument is
                // true. If it is unchanged they become 18, and that argument is false.
                int intValue3 = (Integer) obj3;
                // When bits 1 and 2 are both zero, the caller did not say whether itemWrapper
                // changed. The composer is asked, and 4 (changed) or 2 (unchanged) is ORed in.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(itemWrapper) ? 4 : 2;
                }
                if (composer3.shouldSkip(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // The list is read from the captured state on every run of the body, so each
                    // recomposition scans the current list.
                    List list = (List) mutableState2.getValue();
                    // Bits 1 to 3 equal to 4 means itemWrapper changed. In that case the
                    // remembered predicate is rebuilt instead of reused.
                    boolean changed = (intValue3 & 14) == 4;
                    Object rememberedValue = composer3.rememberedValue();
                    if (changed || rememberedValue == Composition.EMPTY) {
                        // The predicate is a SwitchLambda of kind 18 over itemWrapper. It is
                        // invoked with each element, and its result is cast to Boolean.
                        rememberedValue = new SwitchLambda(itemWrapper, (byte) 18);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    SuspendFunction1 suspendFunction1 = (SuspendFunction1) rememberedValue;
                    // Stays CREATED when the list is empty or no element matches. Any single match
                    // gives RESUMED.
                    LifecycleState lifecycleState = LifecycleState.CREATED;
                    // Lists with RandomAccess are walked by index, others by iterator. Both stop
                    // at the first element the predicate accepts.
                    if (list instanceof RandomAccess) {
                        // The size is read once before the loop. Example: for a three-element list
                        // where only index 1 matches, index 0 and index 1 are tested, and index 2
                        // never is.
                        int size = list.size();
                        int i2 = 0;
                        while (true) {
                            if (i2 >= size) {
                                break;
                            }
                            if ((Boolean) suspendFunction1.invoke(list.get(i2))) {
                                lifecycleState = LifecycleState.RESUMED;
                                break;
                            }
                            i2++;
                        }
                    } else if (list == null || !list.isEmpty()) {
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if ((Boolean) suspendFunction1.invoke(it.next())) {
                                lifecycleState = LifecycleState.RESUMED;
                                break;
                            }
                        }
                    }
                    // The computed state goes through rememberEffectState. The result is provided
                    // through LocalContext.PROVIDER around the item's content lambda of kind 1,
                    // which is remembered under its own key.
                    SubtitleState subtitleState = Converter.rememberEffectState(lifecycleState, composer3);
                    TypeUtils.provide(LocalContext.PROVIDER.get(subtitleState), ViewUtils.rememberLambda(-1713684244, new ItemContentLambda(itemWrapper, (byte) 1), composer3), composer3, 56);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 3 is a draw body. It converts sizeState to pixels, looks up the grid cell for
            // the key's index, and returns the drawGrid result instead of Unit.
            case 3:
                VerticalGroup verticalGroup = (VerticalGroup) this.captured;
                DrawScope drawScope = (DrawScope) obj;
                CellLookup cellLookup = (CellLookup) obj2;
                CellKey cellKey = (CellKey) obj3;
                // f is read from snapshot state, so this draw is redone when sizeState changes.
                float f = ((ColorScheme3) verticalGroup.sizeState.getValue()).value;
                // i3 is f converted to pixels by the draw scope. It is passed as the third range
                // argument, and also as the fourth unless f equals zero.
                int i3 = drawScope.toPx(f);
                // A size of zero leaves the upper bound at Integer.MAX_VALUE, so the range is
                // unbounded instead of capped at zero.
                GridCell cell = cellLookup.cellAt(GridRanges.cells(cellKey.index, GridRanges.range(0, Integer.MAX_VALUE, i3, ColorScheme3.equalsValue(f, 0.0f) ? Integer.MAX_VALUE : i3)));
                int i4 = cell.start;
                int i5 = cell.end;
                // drawGrid receives the cell's start and end, an empty map, and a CellClickHandler
                // of kind 4 that wraps the same cell.
                return drawScope.drawGrid(i4, i5, EmptyMap.INSTANCE, new CellClickHandler(cell, (byte) 4));
            case 4:
                // Kind 4 ignores the second argument. It returns a new ComposeSectionLambda of
                // kind 3 built from the third argument, the captured ContentFactory and the first
                // argument cast to Dialog2.
                return new ComposeSectionLambda(obj3, (ContentFactory) this.captured, (Dialog2) obj, (byte) 3);
            case 5:
                // Kind 5 ignores the first two arguments and passes null, the captured element and
                // the third argument's context to kotlinx.coroutines.internal.a.a.
                kotlinx.coroutines.internal.a.a(null, this.captured, (CoroutineContext2) obj3);
                return Unit.INSTANCE;
            // Kind 6 forwards the first argument, cast to Throwable, to the captured ErrorHandler,
            // and ignores the other two.
            case 6:
                ((ErrorHandler) this.captured).invoke((Throwable) obj);
                return Unit.INSTANCE;
            // Kind 7 applies a requested selection to a TextFieldController. The first and second
            // arguments are start and end, and the third is a flag. It returns true only when the
            // change was sent through onChange.
            case 7:
                TextFieldController textFieldController = (TextFieldController) this.captured;
                int intValue4 = (Integer) obj;
                int intValue5 = (Integer) obj2;
                boolean booleanValue = (Boolean) obj3;
                if (!booleanValue) {
                    // Both offsets are tracked only when the flag is false, before any of the
                    // early returns below.
                    textFieldController.offsetTracker.track(intValue4);
                    textFieldController.offsetTracker.track(intValue5);
                }
                // A disabled controller never changes the selection and reports false.
                if (!textFieldController.enabled) {
                    return Boolean.FALSE;
                }
                // The stored selection is read once. With start 3 and end 7 stored, a request for
                // (3, 7) returns false below, while (7, 3) does not, because start and end are
                // compared in order.
                long j3 = textFieldController.fieldValue.selection;
                int i6 = PackedRange.DEFAULT;
                // The selection is packed as a long, with start in the high 32 bits and end in the
                // low 32. For example, start 3 and end 7 is (3L << 32) | 7.
                if (intValue4 == ((int) (j3 >> 32)) && intValue5 == ((int) (j3 & 4294967295L))) {
                    // Asking for the current selection again reports false, so no change is sent.
                    return Boolean.FALSE;
                }
                // Offsets below zero or past the text length are rejected. The cursor is then
                // turned off and its mode set to None.
                if (Math.min(intValue4, intValue5) < 0 || Math.max(intValue4, intValue5) > textFieldController.fieldValue.text.text.length()) {
                    // Example: with text of length 5, a request for (2, 6) ends here because 6 >
                    // 5. A request for (5, 5) is accepted, because an offset may equal the length.
                    textFieldController.cursorState.setActive(false);
                    textFieldController.cursorState.setMode(Mode.None);
                    return Boolean.FALSE;
                }
                // A collapsed range (start equals end), or the flag being true, ends selecting
                // mode. Only a real range with the flag false keeps selecting.
                if (booleanValue || intValue4 == intValue5) {
                    CursorState cursorState = textFieldController.cursorState;
                    cursorState.setActive(false);
                    cursorState.setMode(Mode.None);
                } else {
                    textFieldController.cursorState.setSelecting(true);
                }
                // The text is kept and only the range is new, so listeners see a selection change
                // alone.
                textFieldController.config.onChange.invoke(new Placeholder(textFieldController.fieldValue.text, ResultUtils.toTextRange(intValue4, intValue5), null));
                // True is returned only after onChange has been invoked with the new range.
                return Boolean.TRUE;
            // Kind 8 renders the captured SwitchState through renderSwitch whenever the body must
            // run.
            case 8:
                SwitchState switchState = (SwitchState) this.captured;
                ContentHolder contentHolder = (ContentHolder) obj;
                Composer composer4 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                // Throws NullPointerException when the content argument is null. It is not used
                // otherwise.
                contentHolder.getClass();
                if (composer4.shouldSkip(intValue6 & 1, (intValue6 & 17) != 16)) {
                    SwitchComposables.renderSwitch(switchState, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 9 is the per-key slot body built by kind 16. The first argument is the content
            // itself, passed to setContent without a cast, and the flags record whether that
            // content changed.
            case 9:
                ContentSlot contentSlot = (ContentSlot) this.captured;
                Composer composer5 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                // Example: flags 8 with bits 1 and 2 clear use changedStrict, and flags 0 use
                // changed. Either way, 4 (changed) or 2 (unchanged) is then ORed in.
                if ((intValue7 & 6) == 0) {
                    // Bit 3 chooses strict (identity) comparison instead of equals when asking
                    // whether obj changed.
                    intValue7 |= ((intValue7 & 8) == 0 ? composer5.changed(obj) : composer5.changedStrict(obj)) ? 4 : 2;
                }
                if (composer5.shouldSkip(intValue7 & 1, (intValue7 & 19) != 18)) {
                    // Content for this slot is set with the current composition context, so it
                    // shares the caller's locals.
                    composer5.setContent(contentSlot, composer5.getCompositionContext(), obj, false);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 10 ignores all three arguments.
            case 10:
                DataSource dataSource = (DataSource) this.captured;
                // The updater field is cleared before release, so nothing still reads the old
                // value while the source is released.
                DataSource.UPDATER.set(dataSource, null);
                dataSource.release(null);
                return Unit.INSTANCE;
            // Kind 12 shows the captured caption in the theme's caption style at 13 sp with normal
            // weight and the same 0.6-alpha primary shadow as kind 0.
            case 12:
                String str2 = (String) this.captured;
                Snapshotable snapshotable2 = (Snapshotable) obj;
                Composer composer7 = (Composer) obj2;
                int intValue9 = (Integer) obj3;
                // Throws NullPointerException when the receiver argument is null. The receiver is
                // not used otherwise.
                snapshotable2.getClass();
                if (composer7.shouldSkip(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // A null caption is shown as empty text.
                    if (str2 == null) {
                        str2 = "";
                    }
                    NumberUtils.text(str2, null, ColorFormat.TRANSPARENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.copy(((TextThemeHolder) composer7.consume(TextThemeKeys.TEXT_THEME)).captionStyle, 0L, UtilsKt.sp(13), FontWeightCatalog.NORMAL, null, null, 0L, new ShadowData(ColorFormat.copyAlpha(0.6f, ColorFormat.PRIMARY), 0L, 2.0f), 0L, null, 16769017), composer7, 384, 0, 131066);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 13 draws a box of large size 15.0 that is clickable, bordered at 4.0 with the
            // scheme, and filled with the local background colour. The captured FlowHolder only
            // feeds the click handler.
            case 13:
                FlowHolder flowHolder = (FlowHolder) this.captured;
                ResultObserverHolder resultObserverHolder = (ResultObserverHolder) obj;
                Composer composer8 = (Composer) obj2;
                int intValue10 = (Integer) obj3;
                resultObserverHolder.getClass();
                if (composer8.shouldSkip(intValue10 & 1, (intValue10 & 17) != 16)) {
                    ImageSpec imageSpecSizedLarge = ColorPalette.sizedLarge(ImageSpecCompanion.INSTANCE, 15.0f);
                    // The click handler is rebuilt only when flowHolder changes, or on the first
                    // composition.
                    boolean changed2 = composer8.changed(flowHolder);
                    Object rememberedValue2 = composer8.rememberedValue();
                    if (changed2 || rememberedValue2 == Composition.EMPTY) {
                        // The click handler is a StateLambda of kind 2 over flowHolder.
                        rememberedValue2 = new StateLambda(flowHolder, (byte) 2);
                        composer8.updateRememberedValue(rememberedValue2);
                    }
                    ComposeDefaults.box(PaddingModifier.background(SizeModifier.border(ResultObserver.clickable(imageSpecSizedLarge, (SuspendFunction1) rememberedValue2), 4.0f, Palette.SCHEME), ((ColorSet) composer8.consume(DimensionLocals.LOCAL)).background, DividerBox.FILL), composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 14 shows two chips for ProgressInfo. The label chip uses the transparent and
            // primary colours, and the count chip uses secondary and transparent and adds a
            // border.
            case 14:
                ProgressInfo progressInfo = (ProgressInfo) this.captured;
                ScopeHost scopeHost2 = (ScopeHost) obj;
                Composer composer9 = (Composer) obj2;
                int intValue11 = (Integer) obj3;
                scopeHost2.getClass();
                if (composer9.shouldSkip(intValue11 & 1, (intValue11 & 17) != 16)) {
                    LabelChips.render(progressInfo.label.value, null, null, ColorFormat.TRANSPARENT, null, ColorFormat.PRIMARY, null, null, composer9, 199680, 214);
                    Integer count = progressInfo.count;
                    // A null count is shown as "N/A".
                    String riCount = count != null ? String.valueOf(count.intValue()) : "N/A";
                    long j4 = ColorFormat.SECONDARY;
                    long j5 = ColorFormat.TRANSPARENT;
                    // The count chip's border is 1.0 wide and uses the transparent colour at 0.2
                    // alpha.
                    LabelChips.render(riCount, null, null, j4, new BorderStroke(1.0f, new ImageRequest(ColorFormat.copyAlpha(0.2f, j5))), j5, null, null, composer9, 224256, 198);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 15 renders the captured NavItem for the item's key and passes it a remembered
            // content lambda of kind 2 over the item.
            case 15:
                NavItem navItem = (NavItem) this.captured;
                ItemWrapper itemWrapper2 = (ItemWrapper) obj;
                Composer composer10 = (Composer) obj2;
                int intValue12 = (Integer) obj3;
                if ((intValue12 & 6) == 0) {
                    intValue12 |= composer10.changed(itemWrapper2) ? 4 : 2;
                }
                if (composer10.shouldSkip(intValue12 & 1, (intValue12 & 19) != 18)) {
                    navItem.render(itemWrapper2.key, ViewUtils.rememberLambda(121262920, new ItemContentLambda(itemWrapper2, (byte) 2), composer10), composer10, 48);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 16 renders each item through a composable slot cached by key, unless the key is
            // in the local set.
            case 16:
                SlotCache slotCache = (SlotCache) this.captured;
                ItemWrapper itemWrapper3 = (ItemWrapper) obj;
                Composer composer11 = (Composer) obj2;
                int intValue13 = (Integer) obj3;
                if ((intValue13 & 6) == 0) {
                    intValue13 |= composer11.changed(itemWrapper3) ? 4 : 2;
                }
                if (composer11.shouldSkip(intValue13 & 1, (intValue13 & 19) != 18)) {
                    Object obj4 = itemWrapper3.key;
                    // Keys found in the local set render only an empty replaceable group. Their
                    // content is left out.
                    if (((Set) composer11.consume(LocalSetKeys.LOCAL_SET)).contains(obj4)) {
                        // The two branches use different group keys. When a key moves into or out
                        // of the set, its group is replaced instead of reusing the other branch's
                        // slots.
                        composer11.startReplaceableGroup(1576267665);
                        composer11.endGroup(false);
                    } else {
                        composer11.startReplaceableGroup(1574916499);
                        // A data group keyed by the item key keeps each item's remembered slot
                        // tied to that key, even when items move.
                        composer11.startDataGroup(1159182959, obj4);
                        Object remembered = composer11.rememberedValue();
                        // The slot is built once per key and stored in slotCache. Later
                        // compositions, and items coming back with the same key, reuse the same
                        // composable.
                        if (remembered == Composition.EMPTY) {
                            Object slot = slotCache.get(obj4);
                            if (slot == null) {
                                ContentSlot contentSlot2 = new ContentSlot();
                                // Each new slot wraps a kind 9 instance around its own fresh
                                // ContentSlot.
                                DispatchLambda2 vu = new DispatchLambda2(contentSlot2, (byte) 9);
                                // The slot is a ComposableLambda2 keyed 1032736913 around the kind
                                // 9 body. It is stored in slotCache under the item key before it
                                // is remembered.
                                slot = new ComposableLambda2(1032736913, true, vu);
                                slotCache.put(obj4, slot);
                            }
                            remembered = (Interceptor) slot;
                            composer11.updateRememberedValue(remembered);
                        }
                        ((Interceptor) remembered).invoke(ViewUtils.rememberLambda(-804085656, new ItemContentLambda(itemWrapper3, (byte) 3), composer11), composer11, 54);
                        // The first endGroup closes the data group and the second closes the
                        // replaceable group, the reverse of the order they were opened in.
                        composer11.endGroup(false);
                        composer11.endGroup(false);
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 17 follows kind 14 for EntryInfo but takes every chip colour from the local
            // ColorSet: primary and secondary for the title, tertiary and primary for the count.
            case 17:
                EntryInfo entryInfo = (EntryInfo) this.captured;
                ScopeHost scopeHost3 = (ScopeHost) obj;
                Composer composer12 = (Composer) obj2;
                int intValue14 = (Integer) obj3;
                scopeHost3.getClass();
                if (composer12.shouldSkip(intValue14 & 1, (intValue14 & 17) != 16)) {
                    LabelChips.render(entryInfo.title.value, null, null, ((ColorSet) composer12.consume(DimensionLocals.LOCAL)).primary, null, ((ColorSet) composer12.consume(DimensionLocals.LOCAL)).secondary, null, null, composer12, 0, 214);
                    Integer count2 = entryInfo.count;
                    // A null count is shown as "N/A", so the count chip is always rendered.
                    LabelChips.render(count2 != null ? String.valueOf(count2.intValue()) : "N/A", null, null, ((ColorSet) composer12.consume(DimensionLocals.LOCAL)).tertiary, null, ((ColorSet) composer12.consume(DimensionLocals.LOCAL)).primary, null, null, composer12, 0, 214);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 18 ignores its arguments and unlocks the captured Lock. The caller must hold
            // the lock, since Lock implementations may throw otherwise.
            case 18:
                ((Lock) this.captured).unlock();
                return Unit.INSTANCE;
            // Kind 19 applies a requested selection to a LoginViewModel's text. It returns true
            // when the request is applied or already matches, and false when the model is disabled
            // or an offset is out of range.
            case 19:
                LoginViewModel loginViewModel = (LoginViewModel) this.captured;
                int intValue15 = (Integer) obj;
                int intValue16 = (Integer) obj2;
                boolean booleanValue2 = (Boolean) obj3;
                SuspendBridge suspendBridge = loginViewModel.bridge;
                // With the flag set, the check uses the source's current state. Otherwise it uses
                // the bridge snapshot.
                TextState textStateSnapshot = booleanValue2 ? suspendBridge.source.current() : suspendBridge.snapshot();
                long j6 = textStateSnapshot.selection;
                // Unlike kind 7, the enabled check comes after the state is read, and nothing is
                // tracked.
                if (!loginViewModel.enabled) {
                    return Boolean.FALSE;
                }
                // Out-of-range offsets only return false here, and the mode is left unchanged.
                // Example: with text of length 4, a request for (0, 5) returns false.
                if (Math.min(intValue15, intValue16) < 0 || Math.max(intValue15, intValue16) > textStateSnapshot.text.length()) {
                    return Boolean.FALSE;
                }
                int i7 = PackedRange.DEFAULT;
                // Asking for the current selection again counts as handled and returns true.
                if (intValue15 == ((int) (j6 >> 32)) && intValue16 == ((int) (j6 & 4294967295L))) {
                    return Boolean.TRUE;
                }
                // The range is packed once and used by whichever of updateSelection or moveCursor
                // runs below.
                long textRange = ResultUtils.toTextRange(intValue15, intValue16);
                // A collapsed range, or the flag being true, sets mode None. A real range with the
                // flag false sets Selection mode.
                if (booleanValue2 || intValue15 == intValue16) {
                    loginViewModel.selectionOwner.setMode(SelectionMode.None);
                } else {
                    loginViewModel.selectionOwner.setMode(SelectionMode.Selection);
                }
                SuspendBridge suspendBridge2 = loginViewModel.bridge;
                // With the flag set, only the selection is updated. Otherwise the cursor is moved
                // to the range.
                if (booleanValue2) {
                    suspendBridge2.updateSelection(textRange);
                    return Boolean.TRUE;
                }
                suspendBridge2.moveCursor(textRange);
                return Boolean.TRUE;
            // Kind 20 ignores the flags. It keeps its remembered values inside one replaceable
            // group and returns the pointer-input ImageSpec instead of Unit.
            case 20:
                ValueHolder valueHolder = (ValueHolder) this.captured;
                ImageSpec imageSpec = (ImageSpec) obj;
                Composer composer13 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer13.startReplaceableGroup(-102778667);
                // Remembered values are read by position. These remember calls must keep the same
                // order on every composition, or they will read each other's slots.
                Object rememberedValue3 = composer13.rememberedValue();
                if (rememberedValue3 == Composition.EMPTY) {
                    // The scope is created once and kept for as long as this group stays in the
                    // composition.
                    rememberedValue3 = CombineKt.rememberCoroutineScope(composer13);
                    composer13.updateRememberedValue(rememberedValue3);
                }
                CoroutineScope coroutineScope = (CoroutineScope) rememberedValue3;
                Object valStateOf = composer13.rememberedValue();
                if (valStateOf == Composition.EMPTY) {
                    // The state starts as null and is shared by the effect and the pointer handler
                    // below.
                    valStateOf = ParcelWriter.createSnapshotState(null);
                    composer13.updateRememberedValue(valStateOf);
                }
                MutableState2 mutableState22 = (MutableState2) valStateOf;
                // rememberUpdatedState lets the handler read the latest valueHolder without being
                // rebuilt.
                MutableState2 mutableStateRememberUpdatedState = ParcelWriter.rememberUpdatedState(valueHolder, composer13);
                boolean changed3 = composer13.changed(null);
                Object rememberedValue4 = composer13.rememberedValue();
                if (changed3 || rememberedValue4 == Composition.EMPTY) {
                    // The effect body is a StateWriter of kind 23 over the shared state, and it is
                    // launched with a null key.
                    rememberedValue4 = new StateWriter(mutableState22, (byte) 23);
                    composer13.updateRememberedValue(rememberedValue4);
                }
                CombineKt.LaunchedEffect(null, (SuspendFunction1) rememberedValue4, composer13);
                // The handler is rebuilt when the scope instance, or the updated-state holder,
                // changes.
                boolean changedStrict = composer13.changedStrict(coroutineScope) | composer13.changed(null) | composer13.changed(mutableStateRememberUpdatedState);
                Object rememberedValue5 = composer13.rememberedValue();
                if (changedStrict || rememberedValue5 == Composition.EMPTY) {
                    // ScopedHandler receives the remembered scope, the shared state and the
                    // updated-state holder, and serves as the pointer input handler.
                    rememberedValue5 = new ScopedHandler(coroutineScope, mutableState22, mutableStateRememberUpdatedState);
                    composer13.updateRememberedValue(rememberedValue5);
                }
                ImageSpec imageSpecPointerInput = PointerInput.pointerInput(ImageSpecCompanion.INSTANCE, null, (PointerInputEventHandler) rememberedValue5);
                // Must run before the return to balance the startReplaceableGroup at the top.
                // Without it the groups that follow would nest inside this one.
                composer13.endGroup(false);
                return imageSpecPointerInput;
            // Kind 21 extends the incoming ImageSpec with a ScreenContent built from a remembered
            // task and a remembered observer, which share one packed-value state.
            case 21:
                CursorState cursorState2 = (CursorState) this.captured;
                ImageSpec imageSpec2 = (ImageSpec) obj;
                Composer composer14 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer14.startReplaceableGroup(1980580247);
                // The theme settings are consumed before any remembered value is read. The
                // observer below is rebuilt based on them.
                ThemeSettings themeSettings = (ThemeSettings) composer14.consume(CompositionLocals.LOCAL_THEME_SETTINGS);
                Object valStateOf2 = composer14.rememberedValue();
                if (valStateOf2 == Composition.EMPTY) {
                    // The state starts as a packed value of 0.
                    valStateOf2 = ParcelWriter.createSnapshotState(new PackedValue(0L));
                    composer14.updateRememberedValue(valStateOf2);
                }
                MutableState2 mutableState23 = (MutableState2) valStateOf2;
                // The task is rebuilt only when a different cursorState instance arrives.
                boolean changedStrict2 = composer14.changedStrict(cursorState2);
                Object rememberedValue6 = composer14.rememberedValue();
                if (changedStrict2 || rememberedValue6 == Composition.EMPTY) {
                    rememberedValue6 = new TaskDispatcher(cursorState2, mutableState23, (byte) 14);
                    composer14.updateRememberedValue(rememberedValue6);
                }
                Function0 function0 = (Function0) rememberedValue6;
                // The observer is rebuilt when the theme settings change.
                boolean changed4 = composer14.changed(themeSettings);
                Object rememberedValue7 = composer14.rememberedValue();
                if (changed4 || rememberedValue7 == Composition.EMPTY) {
                    rememberedValue7 = new ThemeObserver(themeSettings, mutableState23, (byte) 0);
                    composer14.updateRememberedValue(rememberedValue7);
                }
                // Unlike kind 20, the incoming ImageSpec is the base that gets extended.
                ImageSpec imageSpecExtend = LayoutHelper.extend(imageSpec2, new ScreenContent(function0, (SuspendFunction1) rememberedValue7));
                // Closes the replaceable group opened at the top, before the result is returned.
                composer14.endGroup(false);
                return imageSpecExtend;
            // Kind 22 gives each item key its own view-model handle backed by a per-key store. It
            // launches an effect for that handle and provides its repository to the item's
            // content.
            case 22:
                SavedConfig savedConfig = (SavedConfig) this.captured;
                ItemWrapper itemWrapper4 = (ItemWrapper) obj;
                Composer composer15 = (Composer) obj2;
                int intValue17 = (Integer) obj3;
                if ((intValue17 & 6) == 0) {
                    intValue17 |= composer15.changed(itemWrapper4) ? 4 : 2;
                }
                if (composer15.shouldSkip(intValue17 & 1, (intValue17 & 19) != 18)) {
                    Object obj5 = itemWrapper4.key;
                    LifecycleOwnerHolder lifecycleOwnerHolder = (LifecycleOwnerHolder) composer15.consume(LocalOwners.LOCAL_OWNER);
                    // The handle is rebuilt when the config, the key, or the lifecycle owner
                    // changes.
                    boolean changed5 = composer15.changed(savedConfig) | composer15.changed(obj5) | composer15.changed(lifecycleOwnerHolder);
                    Object rememberedValue8 = composer15.rememberedValue();
                    if (changed5 || rememberedValue8 == Composition.EMPTY) {
                        // The default arguments, factory and view-model store are passed into
                        // whichever owner is built below.
                        Bundle bundle = savedConfig.defaultArgs;
                        Factory factory = savedConfig.factory;
                        ViewModelStore viewModelStore = savedConfig.viewModelStore;
                        // These calls fail fast if any of the three config parts is null.
                        bundle.getClass();
                        factory.getClass();
                        viewModelStore.getClass();
                        BoxInstance boxInstance = savedConfig.getStores().store;
                        // One KeyedStore per item key is created lazily and kept in the box store.
                        // Reappearing keys reuse their store.
                        Object keyedStore = boxInstance.get(obj5);
                        if (keyedStore == null) {
                            keyedStore = new KeyedStore(obj5);
                            boxInstance.put(obj5, keyedStore);
                        }
                        Store store = ((KeyedStore) keyedStore).store;
                        // Without a lifecycle owner, the plain owner state is used. With one, the
                        // saved-state owner is built from its registry and lifecycle.
                        if (lifecycleOwnerHolder == null) {
                            rememberedValue8 = new ViewModelOwnerState(store, viewModelStore, factory, bundle);
                        } else {
                            SavedStateRegistry savedStateRegistry = lifecycleOwnerHolder.getSavedStateRegistry();
                            Lifecycle lifecycle = lifecycleOwnerHolder.getLifecycle();
                            savedStateRegistry.getClass();
                            lifecycle.getClass();
                            rememberedValue8 = new SavedStateOwner(savedStateRegistry, store, lifecycle, viewModelStore, factory, bundle);
                        }
                        composer15.updateRememberedValue(rememberedValue8);
                    }
                    ViewModelHandle handle = (ViewModelHandle) rememberedValue8;
                    // The effect restarts only when a different config or key instance arrives,
                    // since the comparison is strict.
                    boolean changedStrict3 = composer15.changedStrict(savedConfig) | composer15.changedStrict(obj5);
                    Object rememberedValue9 = composer15.rememberedValue();
                    if (changedStrict3 || rememberedValue9 == Composition.EMPTY) {
                        rememberedValue9 = new SwitchFunction(savedConfig, obj5, (byte) 7);
                        composer15.updateRememberedValue(rememberedValue9);
                    }
                    // The handle is passed as the effect's key, alongside the remembered
                    // SwitchFunction of kind 7.
                    CombineKt.LaunchedEffect(handle, (SuspendFunction1) rememberedValue9, composer15);
                    // The repository looked up for this handle is provided around the item's
                    // content lambda of kind 4.
                    TypeUtils.provide(RepositoryAccess.repositoryKey.getRepository(handle), ViewUtils.rememberLambda(1108866301, new ItemContentLambda(itemWrapper4, (byte) 4), composer15), composer15, 56);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for any kind without a case, such as 11, and the message includes the
                // kind value.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
