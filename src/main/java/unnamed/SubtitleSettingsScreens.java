/*
 * Builds the subtitle style settings screens with Jetpack Compose. SubtitlePreviewCard remembers a
 * preview style state seeded from the given settings, a one-cue list built from the localized
 * preview text and a list scroll state. It then lays out a top bar above a box whose content
 * receives them. PreviewSection and SliderRow each hand a remembered item lambda to
 * SettingsLists.lazyColumn; SliderRow places that list beside a preview box in a two-half row.
 * addSettingsItems adds four keyed items to a LazyListScope. Every composable here starts a
 * restart group, folds per-argument change bits into flags, runs or skips, then registers a
 * restart block.
 */
package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.media3.common.text.Cue;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public abstract class SubtitleSettingsScreens {
    /**
     * Three shadow ColorOption entries, kept in the order they are listed in the static block.
     */
    public static final List shadowColors;
    /**
     * Five preset ColorOption entries, each pairing a color with a label, in the order they are
     * listed.
     */
    public static final List presetColors;

    static {
        ColorOption[] options = new ColorOption[5];
        options[0] = new ColorOption(u21.white, "White");
        options[1] = new ColorOption(u21.black, "Black");
        // ColorKt.Color receives packed color values as longs; listOf fixes the list order as
        // written.
        options[2] = new ColorOption(ColorKt.Color(4294961979L), "Yellow");
        options[3] = new ColorOption(ColorKt.Color(4289058471L), "Green");
        options[4] = new ColorOption(ColorKt.Color(4294491088L), "Pink");
        presetColors = CollectionsKt.listOf(options);

        ColorOption[] shadowOptions = new ColorOption[3];
        shadowOptions[0] = new ColorOption(u21.black, "Black");
        shadowOptions[1] = new ColorOption(ColorKt.Color(4280361249L), "Dark Gray");
        shadowOptions[2] = new ColorOption(u21.white, "White");
        shadowColors = CollectionsKt.listOf(shadowOptions);
    }

    public static final void PreviewSection(
            final Painter ic_subtitle,
            final List list,
            final StyleSettings localStyle,
            final LazyListState listState,
            final Modifier localSubtitleColorScheme,
            final Function1 onStyleChanged,
            final Function1 onDragStarted,
            final Function0 onDragFinished,
            final Function0 onNavigateBack,
            Composer composer,
            int n
    ) {
        // The restart group key must stay fixed for this function so the runtime can match the
        // group between compositions.
        composer.startRestartGroup(326315840);
        // Each argument gets a bit group recording whether it changed since the last composition.
        final int flags = n | (composer.changedInstance(ic_subtitle) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changedInstance(localStyle) ? 256 : 128) | (composer.changed(listState) ? 2048 : 1024)
                | (composer.changed(localSubtitleColorScheme) ? 16384 : 8192)
                | (composer.changedInstance(onDragStarted) ? 1048576 : 524288)
                | (composer.changedInstance(onDragFinished) ? 8388608 : 4194304)
                | (composer.changedInstance(onNavigateBack) ? 67108864 : 33554432);
        // Each argument owns three bits starting at bit 1 (argument i at bit 1+3i): a changed
        // argument stores 2 there and an unchanged one stores 1. The mask takes force bit 0 plus
        // the low bit of each of the nine slots, and 38347922 (0x2492492) is all nine reporting
        // unchanged. So the body is skipped only when nothing changed and the force bit is clear.
        // onStyleChanged gets no changed check, so its slot comes from n alone.
        if (composer.shouldExecute((flags & 0x2492493) != 38347922, flags & 1)) {
            final Modifier fillModifier = mu6.c;
            final PaddingValues padding = SettingToggle.padding(15.0f, 0.0f, 15.0f, 32.0f);
            final Arrangement.Vertical spacing = dk8.spaced(15.0f);
            // The remembered item content is rebuilt when the color-scheme modifier, icon, list or
            // style reports a change, or when onDragStarted, onDragFinished or onNavigateBack
            // does. ic_subtitle and localStyle are also compared again with changedInstance.
            final boolean changed = (flags & 0xe000) == 16384 | ((flags & 0xe) == 4 || composer.changedInstance(ic_subtitle))
                    | (flags & 0x70) == 32 | composer.changedInstance(localStyle) | (flags & 0x380000) == 1048576
                    | (flags & 0x1c00000) == 8388608 | (flags & 0xe000000) == 67108864;
            Object content = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks a slot that has never been written, so the first
            // composition always builds the content.
            if (changed || content == Composer.Companion.getEmpty()) {
                final PreviewListContent listContent = new PreviewListContent(localStyle, onStyleChanged, onDragStarted, onDragFinished, onNavigateBack, localSubtitleColorScheme, ic_subtitle, list);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            // flags >> 6 & 0x70 moves listState's slot from bit 10 to bit 4, the slot of
            // lazyColumn's second argument; for example, a changed listState (2048) becomes 32.
            SettingsLists.lazyColumn(fillModifier, listState, padding, spacing, null, null, false, null, (Function1) content, composer, flags >> 6 & 0x70 | 0x6186, 488);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart block is registered. Otherwise the
        // block captures every argument and n, so the runtime can recompose this function on its
        // own.
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PreviewSectionRestart(ic_subtitle, list, localStyle, listState, localSubtitleColorScheme, onStyleChanged, onDragStarted, onDragFinished, onNavigateBack, n));
        }
    }

    public static final void Divider(final int n, Composer composer) {
        composer.startRestartGroup(1801379020);
        // The composer runs the body when the first argument is true (here, n nonzero) or when it
        // cannot skip; bit 0 of n is passed as the force flag.
        if (composer.shouldExecute(n != 0, n & 0x1)) {
            xc9.f(null, 0.0f, u21.b(0.08f, f31.onBackground(composer)), composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DividerRestart(n));
        }
    }

    public static final void ColorRow(final Painter ic_subtitle, final List list, final StyleSettings localStyle, final Modifier localContext, Composer composer, final int n) {
        composer.startRestartGroup(-1995240683);
        final int flags = n | (composer.changedInstance(ic_subtitle) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changedInstance(localStyle) ? 256 : 128) | (composer.changed(localContext) ? 2048 : 1024);
        // Four argument slots: mask 0x493 takes the force bit and the low bit of each slot, and
        // 0x492 is all four unchanged with no force. For example, n = 0 with nothing changed gives
        // 2|16|128|1024 = 0x492, and the body is skipped.
        if (composer.shouldExecute((flags & 0x493) != 0x492, flags & 0x1)) {
            final Modifier wrapped = localContext;
                        final Modifier boxModifier = mx8.g(
                    SubtitleBoxes.border(
                            ClipKt.clip(wrapped, f31.cardShape(composer)),
                            0.5f,
                            u21.b(0.12f, f31.onBackground(composer)),
                            f31.cardShape(composer)),
                    u21.black,
                    RectangleShapeKt.getRectangleShape());
            // A top-start box measure policy without min-constraint propagation; box children
            // overlap, so the color grid is laid over the image.
            final MeasurePolicy resolveTransition = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            final int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            // On the first composition the layout node is created; on recomposition the existing
            // node is reused, which keeps the node tree aligned with the slot table.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, resolveTransition);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            final Modifier fillModifier = mu6.c;
            // flags & 0xe forwards ic_subtitle's slot unchanged as the slot of image's first
            // argument.
            SubtitleBoxes.image(ic_subtitle, fillModifier, null, null, 0.0f, composer, 0x61b8 | flags & 0xe);
            // list and localStyle are colorGrid's second and third arguments, so their slots (0x70
            // and 0x380) are forwarded at the same bit positions.
            SubtitleBoxes.colorGrid(true, list, localStyle, fillModifier, composer, flags & 0x70 | 0xc06 | flags & 0x380);
            // endNode closes the node opened by startReusableNode; the two calls must always pair.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeScreenLambda(ic_subtitle, list, localStyle, localContext, n, (byte) 11));
        }
    }

    public static final void IconButtonRow(final Function3 composableLambda2, Composer composer, final int n) {
        composer.startRestartGroup(803416692);
        // A single argument: bits 0 and 1 equal to 2 mean the lambda is unchanged and nothing
        // forces a run.
        if (composer.shouldExecute((n & 0x3) != 0x2, n & 0x1)) {
            final Modifier rowModifier = sc5.T(mx8.g(mu6.d(Modifier.Companion, 1.0f), f31.surface(composer), f31.cardShape(composer)), 16.0f, 16.0f, 0);
            // A column whose children are spaced by 16 and aligned to the start; the caller's
            // lambda supplies all of them.
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(16.0f), Alignment.Companion.getStart(), composer, 6);
            final int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The caller's lambda runs inside the column node with ColumnScopeInstance as its
            // receiver, so it can use column-scoped modifiers.
            composableLambda2.invoke(ColumnScopeInstance.INSTANCE, composer, 54);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartLambda(composableLambda2, n, (byte) 6));
        }
    }

    public static final void SubtitlePreviewCard(final StyleSettings styleSettings, final Function1 onSettingsChanged, final Function0 onReset, final Function0 onNavigateBack, Composer composer, final int n) {
        composer.startRestartGroup(897755877);
        final int flags = n | (composer.changedInstance(styleSettings) ? 4 : 2) | (composer.changedInstance(onSettingsChanged) ? 32 : 16)
                | (composer.changedInstance(onReset) ? 256 : 128) | (composer.changedInstance(onNavigateBack) ? 2048 : 1024);
        if (composer.shouldExecute((flags & 0x493) != 0x492, flags & 0x1)) {
            // The preview style state is remembered once from styleSettings.normalized(); later
            // styleSettings values do not recreate this state here.
            Object previewStyle = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (previewStyle == empty) {
                previewStyle = SnapshotStateKt.mutableStateOf(styleSettings.normalized(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(previewStyle);
            }
            final MutableState mutableState2 = (MutableState) previewStyle;
            final boolean settingsChanged = composer.changedInstance(styleSettings);
            Object rememberedValue = composer.rememberedValue();
            // The effect task is rebuilt whenever styleSettings changes, and LaunchedEffect keyed
            // on styleSettings restarts it. The task is given both styleSettings and the preview
            // state.
            if (settingsChanged || rememberedValue == empty) {
                rememberedValue = new SuspendTask2(styleSettings, mutableState2, null, (byte) 28);
                composer.updateRememberedValue(rememberedValue);
            }
            EffectsKt.LaunchedEffect(styleSettings, (Function2) rememberedValue, composer, 0);
            final String previewText = StringResources_androidKt.stringResource(R.string.subtitle_preview_text, composer, 0);
            final boolean textChanged = composer.changed(previewText);
            Object cues = composer.rememberedValue();
            // The single preview cue is rebuilt only when the localized preview text changes.
            if (textChanged || cues == empty) {
                cues = CollectionsKt.listOf(new Cue.Builder().setText(previewText).build());
                composer.updateRememberedValue(cues);
            }
            final List list = (List) cues;
            final Painter previewImage = PainterResources_androidKt.painterResource(R.drawable.subtitle_preview, composer, 0);
            // The list scroll state starts at item 0 with offset 0 and survives recomposition.
            final LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            final Modifier fillModifier = mu6.c;
            final Modifier columnModifier = mx8.g(fillModifier, f31.background(composer), RectangleShapeKt.getRectangleShape());
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            final int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            final Route.Profile profile = Route.Profile.INSTANCE;
            final String title = StringResources_androidKt.stringResource(R.string.subtitle_settings, composer, 0);
            Object titleAction = composer.rememberedValue();
            // SettingsTopBar.NO_ACTION is remembered on the first composition, so the same
            // instance is passed every time.
            if (titleAction == empty) {
                titleAction = SettingsTopBar.NO_ACTION;
                composer.updateRememberedValue(titleAction);
            }
            // flags << 18 & 0x70000000 moves onNavigateBack's slot from bit 10 to bit 28, the slot
            // of render's tenth argument. For example, a changed value (2048) becomes 0x20000000.
            SettingsTopBar.render(profile, null, null, title, 0L, true, false, (Function0) titleAction, null, onNavigateBack, composer, flags << 18 & 0x70000000 | 0xdb0006, 278);
            // The box content lambda is remembered under a fixed key. It receives the preview
            // image, the cue list, the scroll state, both settings callbacks and the preview
            // state.
            SubtitleBoxes.box(fillModifier, null, ComposableLambdaKt.rememberComposableLambda(1752375705, true, new PreviewCardContent(previewImage, list, listState, onSettingsChanged, onReset, mutableState2), composer, 54), composer, 3078, 6);
            // Closes the column node opened above; the top bar and the box are emitted inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeScreenLambda(styleSettings, onSettingsChanged, onReset, onNavigateBack, n, (byte) 10));
        }
    }

    public static final void SliderRow(final Painter ic_subtitle, final List list, final StyleSettings localStyle, final LazyListState listState, final Function1 onSubtitleSettingsChanged, final Function1 onDragStarted, final Function0 onDragFinished, final Function0 onNavigateBack, Composer composer, final int n) {
        composer.startRestartGroup(-1290186346);
        final int flags = n | (composer.changedInstance(ic_subtitle) ? 4 : 2) | (composer.changed(list) ? 32 : 16)
                | (composer.changedInstance(localStyle) ? 256 : 128) | (composer.changed(listState) ? 2048 : 1024)
                | (composer.changedInstance(onDragStarted) ? 131072 : 65536)
                | (composer.changedInstance(onDragFinished) ? 1048576 : 524288)
                | (composer.changedInstance(onNavigateBack) ? 8388608 : 4194304);
        // Eight argument slots: the mask and 4793490 (0x492492) require every slot to report
        // unchanged and the force bit to be clear before skipping. onSubtitleSettingsChanged gets
        // no changed check, so its slot comes from n alone.
        if (composer.shouldExecute((0x492493 & flags) != 4793490, flags & 0x1)) {
            final Modifier rowModifier = sc5.T(mu6.c, 15.0f, 0.0f, 2);
            // The row spaces its two halves by 16 and aligns them to the top.
            final MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(16.0f), Alignment.Companion.getTop(), composer, 6);
            final int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            final Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            final Function2 measurePolicyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(measurePolicyKey, composer, rowPolicy);
            final Function2 localMapKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(localMapKey, composer, locals);
            final Function2 keyHashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(keyHashKey, composer, compositeKeyHash);
            xz5.j(composer);
            final Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            xz5.l(modifierKey, composer, materialized);
            // Weight must be positive, so the constant 0.5 passes; a weight above Float.MAX_VALUE
            // would be clamped.
            if (!(0.5f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Each half gets weight 0.5 with fill true, so the two halves split the row width
            // equally.
            final Modifier leftWeight = new LayoutWeightElement(0.5f > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5f, true);
            final Modifier fillHeight = SizeKt.fillMaxHeight(Modifier.Companion, 1.0f);
            final Modifier leftModifier = sc5.V(leftWeight.then(fillHeight), 0.0f, 5.0f, 0.0f, 32.0f, 5);
            final Alignment boxAlignment = Alignment.Companion.getCenter();
            // Left half: a centred box whose remembered content lambda captures the icon, the cue
            // list and the style.
            final ComposableLambda previewContent = ComposableLambdaKt.rememberComposableLambda(1595755676, true, new ComposeSectionLambda(ic_subtitle, list, localStyle, (byte) 12), composer, 54);
            SubtitleBoxes.box(leftModifier, boxAlignment, previewContent, composer, 3120, 4);
            if (!(0.5f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Right half: a second weighted box that hosts the settings list. It reuses the node
            // constructor and setter keys fetched for the row.
            final Modifier rightModifier = new LayoutWeightElement(0.5f > Float.MAX_VALUE ? Float.MAX_VALUE : 0.5f, true).then(fillHeight);
            final MeasurePolicy resolveTransition = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            final int compositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            final Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, rightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            xz5.l(measurePolicyKey, composer, resolveTransition);
            xz5.l(localMapKey, composer, locals2);
            fc5.p(compositeKeyHash2, composer, keyHashKey, composer);
            xz5.l(modifierKey, composer, materialized2);
            // The list is limited by SubtitleBoxes.heightIn with bounds 0 and 720, then also fills
            // the available height.
            final Modifier listModifier = mu6.d(SubtitleBoxes.heightIn(Modifier.Companion, 0.0f, 720.0f, 1), 1.0f).then(fillHeight);
            final PaddingValues padding = SettingToggle.padding(0.0f, 5.0f, 0.0f, 32.0f);
            final Arrangement.Vertical spacing = dk8.spaced(15.0f);
            // The click handler is rebuilt when localStyle, onDragStarted, onDragFinished or
            // onNavigateBack reports a change. The masks 0x70000, 0x380000 and 0x1c00000 select
            // slots 5, 6 and 7, and each is compared with its changed value.
            final boolean changed = composer.changedInstance(localStyle) | (flags & 0x70000) == 131072 | (flags & 0x380000) == 1048576 | (flags & 0x1c00000) == 8388608;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                final ClickHandler clickHandler = new ClickHandler(localStyle, onSubtitleSettingsChanged, onDragStarted, onDragFinished, onNavigateBack, (byte) 9);
                composer.updateRememberedValue(clickHandler);
                rememberedValue = clickHandler;
            }
            // The same listState slot move as in PreviewSection passes the scroll state's change
            // bits through to lazyColumn.
            SettingsLists.lazyColumn(listModifier, listState, padding, spacing, null, null, false, null, (Function1) rememberedValue, composer, flags >> 6 & 0x70 | 0x6186, 488);
            // Two endNode calls: the first closes the right-hand box, the second closes the row.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SliderRowRestart(ic_subtitle, list, localStyle, listState, onSubtitleSettingsChanged, onDragStarted, onDragFinished, onNavigateBack, n));
        }
    }

    /**
     * Adds four lazy-list items in a fixed order, each with a distinct string key so that item
     * state follows its key across list updates. The font selector and the color items both
     * receive onFontChanged and styleSettings; tags 2 and 3 tell them apart.
     */
    public static final void addSettingsItems(final LazyListScope lazyListScope, final StyleSettings styleSettings, final Function1 onBalanceChanged, final Function1 onFontChanged, final Function0 navigateBack, final Function0 resetAllSettings) {
        final SettingsItemLambda fontSelector = new SettingsItemLambda((byte) 2, onFontChanged, styleSettings);
        SettingsLists.item(lazyListScope, "font-selector", ComposableLambdaKt.composableLambdaInstance(-769329143, true, fontSelector), 2);
        final SlidersItemLambda sliders = new SlidersItemLambda(styleSettings, onBalanceChanged, navigateBack, (byte) 1);
        SettingsLists.item(lazyListScope, "subtitle-sliders", ComposableLambdaKt.composableLambdaInstance(944794816, true, sliders), 2);
        final SettingsItemLambda colors = new SettingsItemLambda((byte) 3, onFontChanged, styleSettings);
        SettingsLists.item(lazyListScope, "subtitle-colors", ComposableLambdaKt.composableLambdaInstance(1208491841, true, colors), 2);
        // The reset item captures only resetAllSettings.
        final ResetItemLambda resetButton = new ResetItemLambda(resetAllSettings, (byte) 5);
        SettingsLists.item(lazyListScope, "reset-button", ComposableLambdaKt.composableLambdaInstance(1472188866, true, resetButton), 2);
    }
}
