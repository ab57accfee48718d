/*
 * Stores four captured values and a kind byte in one Kotlin Function3. Its invoke takes a receiver
 * (a scope or a modifier), a Composer and an Integer of change flags, and runs one of eleven
 * composable bodies chosen by kind. The bodies cover a prefetching lazy layout, a height-driven
 * grid, a filter header, a scrolling entry list, a context menu item, a top app bar, a selection
 * bar, a history dialog host, a search surface, a sized color row and a cursor-drawing modifier.
 * Calls share no state beyond the composer's slot table, and most bodies cache objects there.
 * Every body returns Unit except the default, which returns a Modifier.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.compose.FlowExtKt;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.CallableReference;
import kotlin.text.StringsKt;

// Several composable bodies share this class; kind selects which one invoke runs.
public final class SwitchingComposeLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Values 0 through 9 select the matching case in invoke. Any other value, negatives included,
     * falls to the default branch, which builds the cursor modifier.
     */
    public final byte kind;
    /**
     * The four values are stored untyped, and each case casts them to the types it expects. A
     * non-null value of the wrong type therefore fails with ClassCastException on the first
     * invoke, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * General constructor. The caller gives the kind and the four values in the order the chosen
     * case reads them back as first through fourth.
     */
    public SwitchingComposeLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    /**
     * Fixes kind to 4, the context menu item body. The scope is only null-checked there; the
     * Function3 and the Function0 are passed to ContextMenuItem unchanged.
     */
    public SwitchingComposeLambda(Function2 function2, ContextMenuScope contentHolder, Function3 interceptor, Function0 function0) {
        this.kind = (byte) 4;
        this.arg1 = function2;
        this.arg2 = contentHolder;
        this.arg3 = interceptor;
        this.arg4 = function0;
    }

    /**
     * Fixes kind to 2. The third parameter goes into arg4 and the fourth into arg3, which matches
     * case 2 reading fourth as its first MutableState and third as its second. Changing only one
     * side would swap the two states handed to the delete action.
     */
    public SwitchingComposeLambda(FilterStateData filterStateData, Function0 function0, MutableState interceptor, MutableState interceptor2) {
        this.kind = (byte) 2;
        this.arg1 = filterStateData;
        this.arg2 = function0;
        this.arg4 = interceptor;
        this.arg3 = interceptor2;
    }

    /**
     * Casts receiver, composerArg and changedArg per case, so each kind expects its own receiver
     * type. A caller passing a different receiver for the same kind gets a ClassCastException.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte selected = this.kind;
        // Starts as the empty modifier. It is the base for several size modifiers below, and it is
        // what the default branch returns when no cursor is drawn.
        Modifier imageSpec = Modifier.Companion;
        // Composer's empty marker. Each cached object below is read with rememberedValue and
        // rebuilt only on this marker (first composition) or when its changed checks report a new
        // key; it is then stored with updateRememberedValue. Reads and writes must stay paired, or
        // later slots read the wrong objects.
        Object sentinelType = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        // Never reassigned, so it stays false. It only appears as the alternative in the ternaries
        // of cases 7 and 9, which therefore equal their plain comparison.
        boolean fallback = false;
        switch (selected) {
            case 0:
                // Case 0 builds a lazy layout on SubcomposeLayout. An item-content factory and a
                // subcompose state are cached, prefetching is wired only when a prefetch state is
                // given, and the measure block is rebuilt when the factory or the policy changes.
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) first;
                Modifier imageSpec2 = (Modifier) second;
                LazyLayoutMeasurePolicy routeState = (LazyLayoutMeasurePolicy) third;
                MutableState mutableState2 = (MutableState) fourth;
                SaveableStateHolder coroutineScope2 = (SaveableStateHolder) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Cached with no keys on the first composition, so a later holder or state object
                // does not replace the factory built from the first ones.
                Object controllerSlot = composer.rememberedValue();
                if (controllerSlot == sentinelType) {
                    controllerSlot = new LazyLayoutItemContentFactory(coroutineScope2, (Function0) new PrefetchDispatcher(mutableState2, (byte) 2));
                    composer.updateRememberedValue(controllerSlot);
                }
                LazyLayoutItemContentFactory prefetchController = (LazyLayoutItemContentFactory) controllerSlot;
                // The subcompose state wraps the factory through PrefetchRequest and is also
                // cached once. The same object is handed to the prefetch effect and to
                // SubcomposeLayout.
                Object holderSlot = composer.rememberedValue();
                if (holderSlot == sentinelType) {
                    holderSlot = new SubcomposeLayoutState(new PrefetchRequest(prefetchController));
                    composer.updateRememberedValue(holderSlot);
                }
                SubcomposeLayoutState prefetchHolder = (SubcomposeLayoutState) holderSlot;
                // With a null prefetch state nothing is scheduled and the caller's modifier is
                // used as is. The empty group in the else branch keeps the slot table consistent
                // when prefetchState switches between null and non-null.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String str = Build.FINGERPRINT;
                    PrefetchScheduler prefetchScheduler = null;
                    // Robolectric runs get a no-op scheduler instead of one bound to the view
                    if (str != null && str.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object noopSlot = composer.rememberedValue();
                        if (noopSlot == sentinelType) {
                            noopSlot = new NoopPrefetchScheduler();
                            composer.updateRememberedValue(noopSlot);
                        }
                        prefetchScheduler = (NoopPrefetchScheduler) noopSlot;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        // If the composition moves to another View, changed reports it and the
                        // scheduler is looked up again for the new view instead of reusing the old
                        // one.
                        boolean viewChanged = composer.changed(view);
                        Object schedulerSlot = composer.rememberedValue();
                        if (viewChanged || schedulerSlot == sentinelType) {
                            // The scheduler is cached in the view tag under
                            // compose_prefetch_scheduler, so every lazy layout composed in the
                            // same View shares one scheduler. Only the first lookup creates an
                            // AndroidPrefetchScheduler and stores it there.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            PrefetchScheduler prefetchScheduler2 = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                            if (prefetchScheduler2 == null) {
                                AndroidPrefetchScheduler viewPrefetchScheduler = new AndroidPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, viewPrefetchScheduler);
                                prefetchScheduler2 = viewPrefetchScheduler;
                            }
                            schedulerSlot = prefetchScheduler2;
                            composer.updateRememberedValue(schedulerSlot);
                        }
                        prefetchScheduler = (PrefetchScheduler) schedulerSlot;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    // The bitwise | runs every changed call on each composition, so each one
                    // records its key. A short-circuit || would skip some calls once one returned
                    // true, and the following slot reads would shift.
                    boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(prefetchController) | composer.changedInstance(prefetchHolder) | composer.changedInstance(prefetchScheduler);
                    Object effectSlot = composer.rememberedValue();
                    if (effectChanged || effectSlot == sentinelType) {
                        effectSlot = new PrefetchEffect(prefetchState, prefetchController, prefetchHolder, prefetchScheduler, (byte) 10);
                        composer.updateRememberedValue(effectSlot);
                    }
                    // The effect is keyed on the same four objects, so replacing any of them
                    // disposes the old effect before the new one runs.
                    EffectsKt.DisposableEffect(new Object[]{prefetchState, prefetchController, prefetchHolder, prefetchScheduler}, (Function1) effectSlot, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                // PrefetchKey is appended after the caller's modifier only when prefetching is on.
                // The null check keeps the earlier modifier if then yields nothing.
                if (prefetchState != null) {
                    Modifier withKey = imageSpec2.then(new PrefetchKey(prefetchState));
                    if (withKey != null) {
                        imageSpec2 = withKey;
                    }
                }
                // The measure block given to SubcomposeLayout is rebuilt when either the factory
                // or the measure policy changes. The trailing 8 and 0 are that call's change and
                // default flag words.
                boolean updateChanged = composer.changed(prefetchController) | composer.changed(routeState);
                Object updateSlot = composer.rememberedValue();
                if (updateChanged || updateSlot == sentinelType) {
                    updateSlot = new UpdateBlock(prefetchController, routeState, (byte) 0);
                    composer.updateRememberedValue(updateSlot);
                }
                SubcomposeLayoutKt.SubcomposeLayout(prefetchHolder, imageSpec2, (Function2) updateSlot, composer, 8, 0);
                return unit;
            case 1:
                // Case 1 shows a fixed-column lazy grid inside a BoxWithConstraints, choosing the
                // column count from the available height.
                LazyGridState listHeader = (LazyGridState) first;
                List list = (List) second;
                Function1 suspendFunction1 = (Function1) third;
                ListState listState = (ListState) fourth;
                BoxWithConstraintsScope boxWithConstraintsScopeImpl = (BoxWithConstraintsScope) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // getClass() makes a null receiver throw NullPointerException before anything is
                // emitted.
                boxWithConstraintsScopeImpl.getClass();
                // When the receiver's two change bits are 0 (unknown), they are filled from
                // changed(): 4 if the scope differs from the last composition, 2 if not. For
                // example, flags 16 with an unchanged scope become 18.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                // The flags are masked by 19 and compared with 18. The body may skip only when bit
                // 16 is set, the receiver is reported unchanged (2) and the value-1 bit is clear.
                // For example, 18 may skip, while 20 (receiver changed) gives 20 & 19 = 16 and
                // runs. shouldExecute makes the final call using the value-1 bit.
                if (composer2.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Both comparisons must hold for one column, so only the 600 bound decides. A
                    // max height of 500 gives 1 column; 700 or 900 gives 2.
                    int columnCount = (Float.compare(DensityScope.maxHeight(boxWithConstraintsScopeImpl), 840.0f) < 0 && Float.compare(DensityScope.maxHeight(boxWithConstraintsScopeImpl), 600.0f) < 0) ? 1 : 2;
                    GridCells.Fixed listLayoutConfig = new GridCells.Fixed(columnCount);
                    PaddingValues contentPadding = sc5.values(0.0f, 15.0f, 1);
                    Arrangement.HorizontalOrVertical currentComposer = dk8.spaced(15.0f);
                    Arrangement.HorizontalOrVertical currentComposer2 = dk8.spaced(15.0f);
                    Modifier colorScheme2 = mu6.c;
                    // The item builder captures the list, the list state and the callback, so it
                    // is rebuilt whenever any of the three changes and the grid gets a builder
                    // over current data.
                    boolean itemsChanged = composer2.changedInstance(list) | composer2.changed(suspendFunction1) | composer2.changedInstance(listState);
                    Object itemsSlot = composer2.rememberedValue();
                    if (itemsChanged || itemsSlot == sentinelType) {
                        itemsSlot = new ListItemBuilder(list, listState, suspendFunction1, (byte) 27);
                        composer2.updateRememberedValue(itemsSlot);
                    }
                    ListContent.grid(listLayoutConfig, colorScheme2, listHeader, contentPadding, currentComposer2, currentComposer, null, false, null, (Function1) itemsSlot, composer2, 1772592, 912);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                // Case 2 draws a filter header row: a clickable tri-state selector with a weighted
                // flow layout on the left and, in selection mode, a delete button after it.
                FilterStateData filterStateData = (FilterStateData) first;
                Function0 function0 = (Function0) second;
                MutableState mutableState22 = (MutableState) fourth;
                MutableState mutableState23 = (MutableState) third;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                columnScope.getClass();
                if (composer3.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Modifier rowModifier = sc5.V(mu6.c, 15.0f, 0.0f, 15.0f, 5.0f, 2);
                    // Outer row node. The block below creates a node on first insertion or reuses
                    // the existing one, then sets measure policy, composition locals, key hash and
                    // modifier in that order. Its matching endNode is the last call of this
                    // branch.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer3, 48);
                    int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer3.useNode();
                    }
                    Function2 composeSetterKey = ComposeUiNode.Companion.getSetMeasurePolicy();
                    xz5.l(composeSetterKey, composer3, rowPolicy);
                    Function2 composeSetterKey2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    xz5.l(composeSetterKey2, composer3, localMap);
                    Function2 composeSetterKey3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    xz5.l(composeSetterKey3, composer3, Integer.valueOf(keyHash));
                    xz5.j(composer3);
                    Function2 composeSetterKey4 = ComposeUiNode.Companion.getSetModifier();
                    xz5.l(composeSetterKey4, composer3, materialized);
                    // All selected gives On, no ids selected gives Off, anything between gives
                    // Indeterminate. For example, 2 of 5 ids selected shows Indeterminate.
                    ToggleableState switchState = filterStateData.allSelected() ? ToggleableState.On : filterStateData.selectedIds.isEmpty() ? ToggleableState.Off : ToggleableState.Indeterminate;
                    float weight = 1.0f;
                    if (1.0f <= 0.0d) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    Modifier weighted = mu6.heightIn(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 32.0f, 0.0f, 2);
                    // Keyed on the enum ordinal, so the semantics callback is rebuilt only when
                    // the tri-state value itself changes.
                    boolean stateChanged = composer3.changed(switchState.ordinal());
                    Object toggleSlot = composer3.rememberedValue();
                    if (stateChanged || toggleSlot == sentinelType) {
                        toggleSlot = new SelectionCallback(switchState, (byte) 28);
                        composer3.updateRememberedValue(toggleSlot);
                    }
                    // The selector side is one clickable area running function0. It is disabled
                    // while deleting is true, so the selection cannot be toggled through this row
                    // during a delete.
                    Modifier clickableRow = ButtonContent.button(SemanticsModifierKt.semantics(weighted, true, (Function1) toggleSlot), !filterStateData.deleting, null, null, false, function0, composer3, 0, 30);
                    // Inner row node, nested inside the outer row and built in the same
                    // create-or-reuse order. It holds the indicator and the flow layout.
                    MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(5.0f), Alignment.Companion.getCenterVertically(), composer3, 54);
                    int keyHash1 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap1 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer3, clickableRow);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer3.useNode();
                    }
                    xz5.l(composeSetterKey, composer3, innerRowPolicy);
                    xz5.l(composeSetterKey2, composer3, localMap1);
                    fc5.p(keyHash1, composer3, composeSetterKey3, composer3);
                    xz5.l(composeSetterKey4, composer3, materialized1);
                    // The indicator is driven by allSelected only. The tri-state value reaches
                    // semantics through the callback above.
                    StringNormalizer.activeIndicator(filterStateData.allSelected(), null, null, composer3, 48);
                    if (weight <= 0.0d) {
                        throw new IllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    NumberUtils.flow(sc5.V(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 2.0f, 0.0f, 0.0f, 0.0f, 14), dk8.spaced(5.0f), dk8.spaced(2.0f), Alignment.Companion.getCenterVertically(), 0, 0, (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(895182406, true, new DispatchLambda2(filterStateData, (byte) 23), composer3, 54), composer3, 1576368, 48);
                    // Closes the inner row, so the spacer and the delete button that follow become
                    // children of the outer row.
                    composer3.endNode();
                    SpacerKt.Spacer(mu6.f(imageSpec, 5.0f), composer3, 0);
                    // The delete button is emitted only in selection mode. Otherwise an empty
                    // group with a different key keeps the slot layout stable across the switch.
                    if (filterStateData.selectionMode) {
                        composer3.startReplaceGroup(-151722419);
                        String deleteLabel = StringResources_androidKt.stringResource(R.string.delete, composer3, 0);
                        long deleteColor = f31.primary(composer3);
                        long deleteTextColor = u21.white;
                        TextStyle labelStyle = ct7.labelLarge(composer3);
                        PaddingValues buttonPadding = sc5.values(10.0f, 0.0f, 2);
                        boolean busy = filterStateData.deleting;
                        // The button is enabled only with at least one selected id and no delete
                        // running; while deleting it shows busy and stays disabled. For example, 3
                        // ids selected and deleting false enables it.
                        boolean deleteEnabled = !((Collection) filterStateData.selectedIds).isEmpty() && !filterStateData.deleting;
                        // The delete action captures the data and both states, so any of the three
                        // changing rebuilds it.
                        boolean deleteChanged = composer3.changed(mutableState22) | composer3.changedInstance(filterStateData) | composer3.changed(mutableState23);
                        Object deleteSlot = composer3.rememberedValue();
                        if (deleteChanged || deleteSlot == sentinelType) {
                            deleteSlot = new MultiActionTask(filterStateData, mutableState22, mutableState23, (byte) 25);
                            composer3.updateRememberedValue(deleteSlot);
                        }
                        ProfileParts.button(deleteLabel, null, null, deleteEnabled, busy, 32.0f, deleteColor, deleteTextColor, 0L, 0L, labelStyle, false, buttonPadding, (Function0) deleteSlot, composer3, 817889664, 24576, 11338);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-150216315);
                        composer3.endReplaceGroup();
                    }
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                // Case 3 renders a height-limited, vertically scrolling column with one clickable
                // row per entry, each showing the entry's icon resource and title.
                List list2 = (List) first;
                Shape colorScheme = (Shape) second;
                Function1 suspendFunction12 = (Function1) third;
                Function0 function02 = (Function0) fourth;
                RowScope rowScope = (RowScope) receiver;
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer4.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // The scroll position comes from rememberScrollState, so it survives
                    // recomposition of this body.
                    Modifier simpleShimmer = ScrollKt.verticalScroll(mu6.heightIn(sc5.T(imageSpec, 8.0f, 4.0f, 0), 0.0f, 280.0f, 1), ScrollKt.rememberScrollState(0, composer4, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer4, 0);
                    int keyHash2 = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer4, simpleShimmer);
                    ComposeUiNode.Companion.getClass();
                    composer4.startReusableNode();
                    boolean inserting = composer4.getInserting();
                    Function0 dependencyFactory = ComposeUiNode.Companion.getConstructor();
                    if (inserting) {
                        composer4.createNode(dependencyFactory);
                    } else {
                        composer4.useNode();
                    }
                    Function2 composeSetterKey5 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    xz5.l(composeSetterKey5, composer4, columnPolicy);
                    Function2 composeSetterKey6 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    xz5.l(composeSetterKey6, composer4, localMap2);
                    Function2 composeSetterKey7 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    fc5.p(keyHash2, composer4, composeSetterKey7, composer4);
                    Function2 composeSetterKey8 = ComposeUiNode.Companion.getSetModifier();
                    xz5.l(composeSetterKey8, composer4, materialized2);
                    // All rows are emitted inside one replace group, so cached click handlers are
                    // matched by position in the list. A handler is rebuilt when the entry at that
                    // position or either callback changes.
                    composer4.startReplaceGroup(2068091832);
                    List list3 = list2;
                    for (Object element : list3) {
                        long itemColor = u21.b(1.0f, f31.onSurface(composer4));
                        // Each element must be an ItemEntry. Any other element fails the cast, and
                        // a null element fails at getClass().
                        ItemEntry itemEntry = (ItemEntry) element;
                        itemEntry.getClass();
                        Modifier currentComposer3 = mx8.g(mu6.d(imageSpec, 1.0f), u21.h, colorScheme);
                        boolean itemClickChanged = composer4.changed(suspendFunction12) | composer4.changed(itemEntry) | composer4.changed(function02);
                        Object itemClickSlot = composer4.rememberedValue();
                        if (itemClickChanged || itemClickSlot == sentinelType) {
                            // The cached handler becomes the row's click action and receives the
                            // callback, this entry and function02.
                            itemClickSlot = new MultiActionTask(suspendFunction12, itemEntry, function02, (byte) 0);
                            composer4.updateRememberedValue(itemClickSlot);
                        }
                        Modifier itemModifier = sc5.T(ButtonContent.button(currentComposer3, true, null, null, false, (Function0) itemClickSlot, composer4, 0, 30), 12.0f, 10.0f, 0);
                        // Each entry nests a Box node around a Row node. The two endNode calls at
                        // the end of the loop body close them in reverse order and must stay
                        // paired with the two startReusableNode calls.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash3 = Long.hashCode(composer4.getCompositeKeyHashCode());
                        CompositionLocalMap localMap3 = composer4.getCurrentCompositionLocalMap();
                        Modifier materialized3 = ComposedModifierKt.materializeModifier(composer4, itemModifier);
                        ComposeUiNode.Companion.getClass();
                        composer4.startReusableNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(dependencyFactory);
                        } else {
                            composer4.useNode();
                        }
                        xz5.l(composeSetterKey5, composer4, boxPolicy);
                        xz5.l(composeSetterKey6, composer4, localMap3);
                        fc5.p(keyHash3, composer4, composeSetterKey7, composer4);
                        xz5.l(composeSetterKey8, composer4, materialized3);
                        MeasurePolicy itemRowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(10.0f), Alignment.Companion.getCenterVertically(), composer4, 54);
                        int keyHash4 = Long.hashCode(composer4.getCompositeKeyHashCode());
                        CompositionLocalMap localMap4 = composer4.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer4, imageSpec);
                        composer4.startReusableNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(dependencyFactory);
                        } else {
                            composer4.useNode();
                        }
                        xz5.l(composeSetterKey5, composer4, itemRowPolicy);
                        xz5.l(composeSetterKey6, composer4, localMap4);
                        fc5.p(keyHash4, composer4, composeSetterKey7, composer4);
                        xz5.l(composeSetterKey8, composer4, materialized4);
                        // iconRes is unboxed with intValue, so a null value throws
                        // NullPointerException. The same color computed above tints both the icon
                        // and the title.
                        Number number = itemEntry.iconRes;
                        composer4.startReplaceGroup(813013546);
                        uj3.a(PainterResources_androidKt.painterResource(number.intValue(), composer4, 0), null, mu6.j(imageSpec, 18.0f), itemColor, composer4, 440, 0);
                        composer4.endReplaceGroup();
                        og7.b(itemEntry.title, null, itemColor, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, ct7.labelLarge(composer4), composer4, 1572864, 0, 131002);
                        composer4.endNode();
                        composer4.endNode();
                    }
                    composer4.endReplaceGroup();
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                // Case 4 emits one context menu item whose label comes from calling the stored
                // Function2 with the composer.
                Function2 function22 = (Function2) first;
                ContextMenuScope contentHolder = (ContextMenuScope) second;
                Function3 interceptor = (Function3) third;
                Function0 function03 = (Function0) fourth;
                ContextMenuColors contextMenuColors = (ContextMenuColors) receiver;
                Composer composer5 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                // Fills in the receiver's change state the same way as case 1, here for the menu
                // colors.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer5.changed(contextMenuColors) ? 4 : 2;
                }
                if (composer5.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    String label = (String) function22.invoke(composer5, 0);
                    // A blank label, such as one made only of spaces, is rejected with
                    // IllegalArgumentException before the item is emitted.
                    if (StringsKt.isBlank(label)) {
                        throw new IllegalArgumentException("Label must not be blank");
                    }
                    contentHolder.getClass();
                    // Shifting the flags left by 9 and masking with 7168 moves the colors' change
                    // bits into the slot of ContextMenuItem's third parameter. For example, 4
                    // becomes 2048. The item is always passed enabled.
                    ContextMenuUiKt.ContextMenuItem(label, true, contextMenuColors, Modifier.Companion, interceptor, function03, composer5, (intValue4 << 9) & 7168, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Case 5 shows a top app bar inside a lazy list item. It reports the bar's measured
            // size through screenState and picks a tint by whether a painter is present.
            case 5:
                Painter brush = (Painter) first;
                Function0 function04 = (Function0) second;
                Function0 function05 = (Function0) third;
                MutableIntState screenState = (MutableIntState) fourth;
                LazyItemScope contentScope = (LazyItemScope) receiver;
                Composer composer6 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                contentScope.getClass();
                if (composer6.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // Cached with no keys, so the size callback keeps the screenState from the
                    // first composition; a later state object is not used.
                    Object semanticsSlot = composer6.rememberedValue();
                    if (semanticsSlot == sentinelType) {
                        semanticsSlot = new SemanticsLambda(screenState, (byte) 0);
                        composer6.updateRememberedValue(semanticsSlot);
                    }
                    Modifier withSemanticsBlock = OnRemeasuredModifierKt.onSizeChanged(imageSpec, (Function1) semanticsSlot);
                    long tint;
                    // With a painter the tint is a fixed color value; without one it follows
                    // onBackground. Each branch opens its own group key so the composer can track
                    // a switch between them.
                    if (brush != null) {
                        composer6.startReplaceGroup(1291856990);
                        composer6.endReplaceGroup();
                        tint = u21.h;
                    } else {
                        composer6.startReplaceGroup(1291859389);
                        tint = f31.onBackground(composer6);
                        composer6.endReplaceGroup();
                    }
                    Route.Details details = new Route.Details("");
                    TopAppBarKt.TopAppBar(details, withSemanticsBlock, null, null, tint, true, false, function04, null, function05, composer6, Route.Details.$stable | 0x30030, 332);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                // Case 6 shows the selection bar using three flags derived from the state:
                // selection mode, whether anything is selected, and whether the downloads list has
                // any entries.
                DownloadsState selectionState = (DownloadsState) first;
                Function1 suspendFunction13 = (Function1) second;
                Function0 function06 = (Function0) third;
                MutableState mutableState24 = (MutableState) fourth;
                ColumnScope columnScope2 = (ColumnScope) receiver;
                Composer composer7 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                columnScope2.getClass();
                if (composer7.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    boolean selectionMode = selectionState.selectionMode;
                    boolean hasSelection = !((Collection) selectionState.selected).isEmpty();
                    boolean hasItems = !selectionState.downloads.isEmpty();
                    // The main action is rebuilt when either the callback or the state instance
                    // changes.
                    boolean actionChanged = composer7.changed(suspendFunction13) | composer7.changedInstance(selectionState);
                    Object actionSlot = composer7.rememberedValue();
                    if (actionChanged || actionSlot == sentinelType) {
                        actionSlot = new SelectionAction(suspendFunction13, selectionState, (byte) 0);
                        composer7.updateRememberedValue(actionSlot);
                    }
                    Function0 function07 = (Function0) actionSlot;
                    Object handlerSlot = composer7.rememberedValue();
                    // The second handler is cached once around mutableState24, so later state
                    // objects are not picked up.
                    if (handlerSlot == sentinelType) {
                        handlerSlot = new SelectionHandlerFactory(mutableState24, (byte) 25);
                        composer7.updateRememberedValue(handlerSlot);
                    }
                    SelectionBar.show(selectionMode, hasSelection, hasItems, null, function07, (Function0) handlerSlot, function06, composer7, 196608);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                // Case 7 hosts the history removal dialog. It collects the view model's state flow
                // and wraps each view-model operation in a method reference handed to the dialog.
                WatchHistoryViewModel watchHistoryViewModel = (WatchHistoryViewModel) first;
                Function1 suspendFunction14 = (Function1) second;
                Function0 function08 = (Function0) third;
                Function0 function09 = (Function0) fourth;
                Route.WatchHistory watchHistory = (Route.WatchHistory) receiver;
                Composer composer8 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                watchHistory.getClass();
                if (composer8.shouldExecute((intValue7 & 17) != 16 ? true : fallback, intValue7 & 1)) {
                    // collectAsStateWithLifecycle by default collects only while the lifecycle is
                    // at least STARTED. The value read here is the latest FilterStateData it
                    // received.
                    FilterStateData filterStateData2 = (FilterStateData) FlowExtKt.collectAsStateWithLifecycle(watchHistoryViewModel.state, (androidx.lifecycle.LifecycleOwner) null, null, null, composer8, 0, 7).getValue();
                    // Each of the five method references below is keyed only on the view-model
                    // instance. They are rebuilt together when a different view model arrives and
                    // are kept otherwise.
                    boolean modeChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object modeSlot = composer8.rememberedValue();
                    if (modeChanged || modeSlot == sentinelType) {
                        modeSlot = new ReferenceInvoker(1, watchHistoryViewModel, WatchHistoryViewModel.class, "setSelectionMode", "setSelectionMode(Z)V", 0, (byte) 20);
                        composer8.updateRememberedValue(modeSlot);
                    }
                    Function1 suspendFunction15 = (Function1) ((CallableReference) modeSlot);
                    boolean selectionChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object selectionSlot = composer8.rememberedValue();
                    if (selectionChanged || selectionSlot == sentinelType) {
                        selectionSlot = new ReferenceInvoker(1, watchHistoryViewModel, WatchHistoryViewModel.class, "toggleSelection", "toggleSelection(Ljava/lang/String;)V", 0, (byte) 21);
                        composer8.updateRememberedValue(selectionSlot);
                    }
                    Function1 suspendFunction16 = (Function1) ((CallableReference) selectionSlot);
                    boolean selectAllChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object selectAllSlot = composer8.rememberedValue();
                    if (selectAllChanged || selectAllSlot == sentinelType) {
                        selectAllSlot = new ActionFunction(0, watchHistoryViewModel, WatchHistoryViewModel.class, "toggleSelectAll", "toggleSelectAll()V", 0, (byte) 25);
                        composer8.updateRememberedValue(selectAllSlot);
                    }
                    Function0 function010 = (Function0) ((CallableReference) selectAllSlot);
                    boolean removeChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object removeSlot = composer8.rememberedValue();
                    if (removeChanged || removeSlot == sentinelType) {
                        removeSlot = new ReferenceInvoker(1, watchHistoryViewModel, WatchHistoryViewModel.class, "removeHistory", "removeHistory(Ljava/util/List;)V", 0, (byte) 22);
                        composer8.updateRememberedValue(removeSlot);
                    }
                    Function1 suspendFunction17 = (Function1) ((CallableReference) removeSlot);
                    boolean loadChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object loadSlot = composer8.rememberedValue();
                    if (loadChanged || loadSlot == sentinelType) {
                        loadSlot = new ActionFunction(0, watchHistoryViewModel, WatchHistoryViewModel.class, "loadHistory", "loadHistory()V", 0, (byte) 26);
                        composer8.updateRememberedValue(loadSlot);
                    }
                    Function0 function011 = (Function0) ((CallableReference) loadSlot);
                    // The dispatcher wraps suspendFunction14 and is rebuilt only when that
                    // function changes.
                    boolean dispatchChanged = composer8.changed(suspendFunction14);
                    Object dispatchSlot = composer8.rememberedValue();
                    if (dispatchChanged || dispatchSlot == sentinelType) {
                        dispatchSlot = new ActionDispatcher(suspendFunction14, (byte) 8);
                        composer8.updateRememberedValue(dispatchSlot);
                    }
                    Function1 suspendFunction18 = (Function1) dispatchSlot;
                    // The confirm action uses both the view model and function08, so it is keyed
                    // on both.
                    boolean confirmChanged = composer8.changedInstance(watchHistoryViewModel) | composer8.changed(function08);
                    Object confirmSlot = composer8.rememberedValue();
                    if (confirmChanged || confirmSlot == sentinelType) {
                        confirmSlot = new RemoveAction(watchHistoryViewModel, function08, (byte) 0);
                        composer8.updateRememberedValue(confirmSlot);
                    }
                    // function09 is called on every run of this body and its result cast to
                    // Boolean. A non-Boolean result fails the cast.
                    RemoveHistoryDialog.RemoveHistoryDialog(filterStateData2, suspendFunction15, suspendFunction16, function010, suspendFunction17, function011, suspendFunction18, (Function0) confirmSlot, (Boolean) function09.invoke(), composer8, 0, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                // Case 8 draws a full-width search surface padded away from the system bars. Its
                // content is a remembered composable lambda that captures all four values.
                SearchState searchState = (SearchState) first;
                Function1 suspendFunction19 = (Function1) second;
                Function0 function012 = (Function0) third;
                Map map = (Map) fourth;
                RowScope rowScope2 = (RowScope) receiver;
                Composer composer9 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                rowScope2.getClass();
                if (composer9.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    Modifier fullWidth = mu6.d(imageSpec, 1.0f);
                    // The system bar insets are read on each composition, so the padding follows
                    // inset changes.
                    WindowInsets layoutInsetsModifier = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer9, 6);
                    Modifier barModifier = sc5.V(ResultObserver.insetsPadding(fullWidth, layoutInsetsModifier, 32), 15.0f, 12.0f, 15.0f, 8.0f, 0);
                    long surfaceColor = f31.surface(composer9);
                    // rememberComposableLambda keeps one lambda instance across recompositions and
                    // swaps in the newly built block. The surface receives a stable content
                    // reference while the captured values stay current.
                    ScaffoldBox.render(barModifier, f31.cardShape(composer9), surfaceColor, 0L, 0.0f, 0.0f, null, (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-1161064448, true, new ComposeScreenLambda(searchState, suspendFunction19, function012, map, (byte) 9), composer9, 54), composer9, 12582912, 120);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                // Case 9 sizes a color row to the BoxWithConstraints height, capped when a Dp base
                // is given.
                Dp colorScheme3 = (Dp) first;
                Painter nullableResult = (Painter) second;
                List list4 = (List) third;
                StyleSettings styleSettings = (StyleSettings) fourth;
                BoxWithConstraintsScope boxWithConstraintsScopeImpl2 = (BoxWithConstraintsScope) receiver;
                Composer composer10 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                boxWithConstraintsScopeImpl2.getClass();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer10.changed(boxWithConstraintsScopeImpl2) ? 4 : 2;
                }
                if (composer10.shouldExecute((intValue9 & 19) != 18 ? true : fallback, intValue9 & 1)) {
                    float maxSize;
                    // With a base of 200 the cap is about 355.6, so an available height of 500
                    // gives 355.6 while 300 stays 300. Without a base the full available height is
                    // used.
                    if (colorScheme3 != null) {
                        float base = colorScheme3.getValue();
                        float available = DensityScope.maxHeight(boxWithConstraintsScopeImpl2);
                        float availableSize = available;
                        // capped at 16:9 of the given value
                        float limit = base * 1.7777778f;
                        maxSize = Float.compare(availableSize, limit) > 0 ? limit : availableSize;
                    } else {
                        maxSize = DensityScope.maxHeight(boxWithConstraintsScopeImpl2);
                    }
                    SubtitleSettingsScreens.ColorRow(nullableResult, list4, styleSettings, mu6.f(imageSpec, maxSize), composer10, 8);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            default:
                // The default case builds the text cursor modifier: a cached blink animation plus
                // a draw block, added only while a caret should show.
                SolidColor imageRequest = (SolidColor) first;
                LegacyTextFieldState playbackInfo = (LegacyTextFieldState) second;
                TextFieldValue placeholder = (TextFieldValue) third;
                OffsetMapping dimension = (OffsetMapping) fourth;
                Modifier imageSpec3 = (Modifier) receiver;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                composer11.startReplaceGroup(-84507373);
                // The animation object is replaced whenever the cursor-blink setting changes,
                // since that setting is its constructor argument.
                boolean booleanValue = ((Boolean) composer11.consume(CompositionLocalsKt.getLocalCursorBlinkEnabled())).booleanValue();
                boolean flagChanged = composer11.changed(booleanValue);
                Object preferenceSlot = composer11.rememberedValue();
                if (flagChanged || preferenceSlot == sentinelType) {
                    preferenceSlot = new CursorAnimationState(booleanValue);
                    composer11.updateRememberedValue(preferenceSlot);
                }
                CursorAnimationState preferenceHolder = (CursorAnimationState) preferenceSlot;
                boolean typeAllowed = TextParts.colorOf(imageRequest) != 16;
                // All four must hold for the caret to show: window focused, field focused,
                // selection collapsed to a single point, and typeAllowed. A ranged selection hides
                // it.
                if (((WindowInfo) composer11.consume(CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused() && playbackInfo.getHasFocus() && TextParts.isCollapsed(TextParts.selection(placeholder)) && typeAllowed) {
                    composer11.startReplaceGroup(-707487962);
                    AnnotatedString textStyle = placeholder.getAnnotatedString();
                    long range = TextParts.selection(placeholder);
                    Object packedRange = TextParts.range(range);
                    boolean launchChanged = composer11.changedInstance(preferenceHolder);
                    Object launchSlot = composer11.rememberedValue();
                    if (launchChanged || launchSlot == sentinelType) {
                        launchSlot = new TaskCoroutine2(preferenceHolder, null, (byte) 28);
                        composer11.updateRememberedValue(launchSlot);
                    }
                    // The blink coroutine is keyed on the text and the packed selection range, so
                    // each edit or caret move cancels and restarts it.
                    EffectsKt.LaunchedEffect(textStyle, packedRange, (Function2) launchSlot, composer11, 0);
                    // The draw block captures the animation state, offset mapping, field value,
                    // field state and brush, and is rebuilt when any of them changes.
                    boolean inputChanged = composer11.changedInstance(preferenceHolder) | composer11.changedInstance(dimension) | composer11.changed(placeholder) | composer11.changedInstance(playbackInfo) | composer11.changed(imageRequest);
                    Object inputSlot = composer11.rememberedValue();
                    if (inputChanged || inputSlot == sentinelType) {
                        inputSlot = new ClickHandler(preferenceHolder, dimension, placeholder, playbackInfo, imageRequest, (byte) 10);
                        composer11.updateRememberedValue(inputSlot);
                    }
                    // The draw block is attached to the receiver modifier; this is the only path
                    // whose result keeps the receiver.
                    imageSpec = DrawModifierKt.drawWithContent(imageSpec3, (Function1) inputSlot);
                    composer11.endReplaceGroup();
                } else {
                    composer11.startReplaceGroup(-705473241);
                    composer11.endReplaceGroup();
                }
                // Closes the group opened at the start of this branch. It runs on both paths
                // before the return.
                composer11.endReplaceGroup();
                // Returns the cursor-drawing modifier, or the empty Modifier.Companion when the
                // caret is hidden.
                return imageSpec;
        }
    }
}
