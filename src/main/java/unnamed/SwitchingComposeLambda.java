package unnamed;

import android.os.Build;
import android.view.View;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

// Several composable bodies share this class; kind selects which one invoke runs.
public final class SwitchingComposeLambda implements Interceptor {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * General constructor; the caller picks kind, and the four values must have the types the
     * matching case of invoke casts them to, or invoke throws ClassCastException.
     */
    public SwitchingComposeLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    /**
     * Fixes kind to 4, whose case reads arg1 as the label producer, arg2 as the holder, arg3 as
     * the interceptor and arg4 as the callback.
     */
    public SwitchingComposeLambda(Function2 function2, ContentHolder contentHolder, Interceptor interceptor, Function0 function0) {
        this.kind = (byte) 4;
        this.arg1 = function2;
        this.arg2 = contentHolder;
        this.arg3 = interceptor;
        this.arg4 = function0;
    }

    /**
     * The field order is arg1, arg2, arg4, arg3: the fourth parameter lands in arg3 and the third
     * in arg4, and case 2 of invoke reads them back in that crossed order, so both sides must
     * change together.
     */
    public SwitchingComposeLambda(FilterStateData filterStateData, Function0 function0, MutableState2 interceptor, MutableState2 interceptor2) {
        this.kind = (byte) 2;
        this.arg1 = filterStateData;
        this.arg2 = function0;
        this.arg4 = interceptor;
        this.arg3 = interceptor2;
    }

    /**
     * Runs the body chosen by kind. Every case returns Unit except the default, which returns a
     * modifier. Any kind outside 0 to 9 falls to the default, so an unexpected kind casts its
     * arguments as the default case's types rather than failing early.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte selected = this.kind;
        // The default modifier is the starting point for sizes and paddings below, and is also
        // what the default case returns when its condition is not met.
        ImageSpec imageSpec = ModifierCompanion.DEFAULT;
        // Composer slots hold this sentinel until first written, so a slot equal to it means "not
        // yet remembered" and must be filled.
        SentinelType sentinelType = Composition.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        // Stays false; cases 7 and 9 use it as the else branch of their skip test, which makes
        // that branch identical to passing the comparison result directly.
        boolean fallback = false;
        switch (selected) {
            case 0:
                PrefetchState prefetchState = (PrefetchState) first;
                ImageSpec imageSpec2 = (ImageSpec) second;
                RouteState routeState = (RouteState) third;
                MutableState2 mutableState2 = (MutableState2) fourth;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Slots are read in a fixed order on every composition; adding, removing or
                // reordering any rememberedValue call in this case shifts which slot each call
                // gets.
                Object controllerSlot = composer.rememberedValue();
                if (controllerSlot == sentinelType) {
                    // Created once per slot and never recreated, even if the scope or state
                    // argument changes later.
                    controllerSlot = new PrefetchController(coroutineScope2, new PrefetchDispatcher(mutableState2, (byte) 2));
                    composer.updateRememberedValue(controllerSlot);
                }
                PrefetchController prefetchController = (PrefetchController) controllerSlot;
                Object holderSlot = composer.rememberedValue();
                if (holderSlot == sentinelType) {
                    holderSlot = new PrefetchHolder(new PrefetchRequest(prefetchController));
                    composer.updateRememberedValue(holderSlot);
                }
                PrefetchHolder prefetchHolder = (PrefetchHolder) holderSlot;
                // Both branches open and close a replace group with different keys, so the slot
                // layout of the two paths stays apart when the state flips between null and
                // non-null.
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
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(ContextKeyBase.LOCAL_VIEW);
                        boolean viewChanged = composer.changed(view);
                        Object schedulerSlot = composer.rememberedValue();
                        // The scheduler is stored as a view tag, so every composable sharing the
                        // same view reuses one scheduler; a new view triggers a fresh lookup.
                        if (viewChanged || schedulerSlot == sentinelType) {
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            PrefetchScheduler prefetchScheduler2 = tag instanceof PrefetchScheduler ? (PrefetchScheduler) tag : null;
                            if (prefetchScheduler2 == null) {
                                ViewPrefetchScheduler viewPrefetchScheduler = new ViewPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, viewPrefetchScheduler);
                                prefetchScheduler2 = viewPrefetchScheduler;
                            }
                            schedulerSlot = prefetchScheduler2;
                            composer.updateRememberedValue(schedulerSlot);
                        }
                        prefetchScheduler = (PrefetchScheduler) schedulerSlot;
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // The effect is rebuilt when any of its four inputs changes, and the same four
                    // are passed as keys to rememberEffect so the running effect restarts with
                    // them.
                    boolean effectChanged = composer.changed(prefetchState) | composer.changedInstance(prefetchController) | composer.changedInstance(prefetchHolder) | composer.changedInstance(prefetchScheduler);
                    Object effectSlot = composer.rememberedValue();
                    if (effectChanged || effectSlot == sentinelType) {
                        effectSlot = new PrefetchEffect(prefetchState, prefetchController, prefetchHolder, prefetchScheduler, (byte) 10);
                        composer.updateRememberedValue(effectSlot);
                    }
                    CombineKt.rememberEffect(new Object[]{prefetchState, prefetchController, prefetchHolder, prefetchScheduler}, (SuspendFunction1) effectSlot, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endGroup(false);
                }
                int mode = PrefetchConfig.MODE;
                if (prefetchState != null) {
                    // A null result from then keeps the incoming modifier unchanged.
                    ImageSpec withKey = imageSpec2.then(new PrefetchKey(prefetchState));
                    if (withKey != null) {
                        imageSpec2 = withKey;
                    }
                }
                boolean updateChanged = composer.changed(prefetchController) | composer.changed(routeState);
                Object updateSlot = composer.rememberedValue();
                if (updateChanged || updateSlot == sentinelType) {
                    updateSlot = new UpdateBlock(prefetchController, routeState, (byte) 0);
                    composer.updateRememberedValue(updateSlot);
                }
                ComposeHelpersKt.showSlotContent(prefetchHolder, imageSpec2, (Function2) updateSlot, composer, 8);
                return unit;
            case 1:
                ListHeader listHeader = (ListHeader) first;
                List list = (List) second;
                SuspendFunction1 suspendFunction1 = (SuspendFunction1) third;
                ListState listState = (ListState) fourth;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) receiver;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                boxWithConstraintsScopeImpl.getClass();
                // Bits 1 and 2 of the change mask describe the scope argument; when neither is
                // set, its change is worked out here, giving 4 for changed and 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                // Bit 0 forces execution. The test against 18 skips only when both the scope bits
                // read unchanged and the following bits show no change; otherwise the body runs.
                if (composer2.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Height below 600 gives one column. A height from 600 up to 840, for example
                    // 700, gives two. The test against 840 is implied by the 600 test, so only 600
                    // decides.
                    int columnCount = (ColorScheme3.compare(boxWithConstraintsScopeImpl.getMaxHeight(), 840.0f) < 0 && ColorScheme3.compare(boxWithConstraintsScopeImpl.getMaxHeight(), 600.0f) < 0) ? 1 : 2;
                    ListLayoutConfig listLayoutConfig = new ListLayoutConfig(columnCount);
                    PaddingValues contentPadding = Collect.paddingValues(0.0f, 15.0f, 1);
                    Shape currentComposer = new Shape(15.0f, true, new Logger((byte) 4));
                    Shape currentComposer2 = new Shape(15.0f, true, new Logger((byte) 4));
                    ColorScheme2 colorScheme2 = SizeModifiers.FILL_MAX_SIZE;
                    boolean itemsChanged = composer2.changedInstance(list) | composer2.changed(suspendFunction1) | composer2.changedInstance(listState);
                    Object itemsSlot = composer2.rememberedValue();
                    if (itemsChanged || itemsSlot == sentinelType) {
                        itemsSlot = new ListItemBuilder(list, listState, suspendFunction1, (byte) 27);
                        composer2.updateRememberedValue(itemsSlot);
                    }
                    // The trailing integers are change and default masks tied to the argument
                    // positions; reordering or adding arguments must update them.
                    ListContent.grid(listLayoutConfig, colorScheme2, listHeader, contentPadding, currentComposer2, currentComposer, null, false, null, (SuspendFunction1) itemsSlot, composer2, 1772592, 912);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                FilterStateData filterStateData = (FilterStateData) first;
                Function0 function0 = (Function0) second;
                MutableState2 mutableState22 = (MutableState2) fourth;
                MutableState2 mutableState23 = (MutableState2) third;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                columnScope.getClass();
                // Unlike case 1, there is no scope bit to compute, so only 16 is compared against
                // 17.
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ImageSpec rowModifier = Collect.paddingWithMask(SizeModifiers.FILL_MAX_SIZE, 15.0f, 0.0f, 15.0f, 5.0f, 2);
                    RowMeasurePolicy rowPolicy = RememberStore.rowPolicy(TypeUtils.START, Alignments.ROW_ALIGNMENT, composer3, 48);
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    ComponentScope localMap = composer3.currentLocalMap();
                    ImageSpec materialized = LayoutHelper.materialize(composer3, rowModifier);
                    ViewUtils.FACTORY.getClass();
                    // startNode must be followed by createNode on first insertion and by useNode
                    // on recomposition; the setters after it apply to that node, and the matching
                    // endGroup(true) closes it.
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(Logger2.NODE_FACTORY);
                    } else {
                        composer3.useNode();
                    }
                    ComposeSetterKey composeSetterKey = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ComposerSetter.set(composeSetterKey, composer3, rowPolicy);
                    ComposeSetterKey composeSetterKey2 = ComposeNodeKeys.SET_LOCAL_MAP;
                    ComposerSetter.set(composeSetterKey2, composer3, localMap);
                    ComposeSetterKey composeSetterKey3 = ComposeNodeKeys.SET_KEY_HASH;
                    ComposerSetter.set(composeSetterKey3, composer3, Integer.valueOf(keyHash));
                    // initialize runs after the key hash is set and before the modifier, keeping
                    // node setup in the order the composer expects.
                    ComposerSetter.initialize(composer3);
                    ComposeSetterKey composeSetterKey4 = ComposeNodeKeys.SET_MODIFIER;
                    ComposerSetter.set(composeSetterKey4, composer3, materialized);
                    // All selected gives On, none selected gives Off, anything between gives
                    // Indeterminate.
                    SwitchState switchState = filterStateData.allSelected() ? SwitchState.On : filterStateData.selectedIds.isEmpty() ? SwitchState.Off : SwitchState.Indeterminate;
                    float weight = 1.0f;
                    // The weight is the constant 1.0, so this check never fails; it is kept
                    // alongside the same check further down, which reads the weight variable.
                    if (1.0f <= 0.0d) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero");
                    }
                    ImageSpec weighted = SizeModifiers.heightIn(new Border(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 32.0f, 0.0f, 2);
                    // Keyed on the ordinal, so the toggle callback is rebuilt only when the
                    // tri-state value moves.
                    boolean stateChanged = composer3.changedInt(switchState.ordinal());
                    Object toggleSlot = composer3.rememberedValue();
                    if (stateChanged || toggleSlot == sentinelType) {
                        toggleSlot = new SelectionCallback(switchState, (byte) 28);
                        composer3.updateRememberedValue(toggleSlot);
                    }
                    // The row is clickable only while the filter is not busy.
                    ImageSpec clickableRow = ButtonContent.clickable(Alpha.toggleable(weighted, true, (SuspendFunction1) toggleSlot), !filterStateData.busy, null, null, false, function0, composer3, 0, 30);
                    RowMeasurePolicy innerRowPolicy = RememberStore.rowPolicy(new Shape(5.0f, true, new Logger((byte) 4)), Alignments.ROW_ALIGNMENT, composer3, 54);
                    int keyHash1 = Long.hashCode(composer3.compoundKeyHash);
                    ComponentScope localMap1 = composer3.currentLocalMap();
                    ImageSpec materialized1 = LayoutHelper.materialize(composer3, clickableRow);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(Logger2.NODE_FACTORY);
                    } else {
                        composer3.useNode();
                    }
                    ComposerSetter.set(composeSetterKey, composer3, innerRowPolicy);
                    ComposerSetter.set(composeSetterKey2, composer3, localMap1);
                    ComposerRestorer.setKeyHash(keyHash1, composer3, composeSetterKey3, composer3);
                    ComposerSetter.set(composeSetterKey4, composer3, materialized1);
                    StringNormalizer.indicator(filterStateData.allSelected(), null, null, composer3, 48);
                    if (weight <= 0.0d) {
                        ArgumentChecks.fail("invalid weight; must be greater than zero");
                    }
                    NumberUtils.flow(Collect.paddingWithMask(new Border(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 2.0f, 0.0f, 0.0f, 0.0f, 14), new Shape(5.0f, true, new Logger((byte) 4)), new Shape(2.0f, true, new Logger((byte) 4)), Alignments.ROW_ALIGNMENT, 0, 0, ComposableLambdas.create(895182406, new DispatchLambda2(filterStateData, (byte) 23), composer3), composer3, 1576368, 48);
                    // Closes the inner row node opened for the clickable row.
                    composer3.endGroup(true);
                    Spacers.spacer(composer3, SizeModifiers.height(imageSpec, 5.0f));
                    if (filterStateData.selectionMode) {
                        composer3.startReplaceGroup(-151722419);
                        String deleteLabel = StringResources.get(R.string.delete, composer3);
                        long deleteColor = ((AppColors) composer3.consume(AppColorsLocal.LOCAL)).primary;
                        long deleteTextColor = ColorFormat.WHITE;
                        LabelStyle labelStyle = ((AppTypography) composer3.consume(AppTypographyLocal.LOCAL)).label;
                        PaddingValues buttonPadding = Collect.paddingValues(10.0f, 0.0f, 2);
                        boolean busy = filterStateData.busy;
                        // Delete is enabled only with at least one selected id and no operation in
                        // progress; the busy flag is also passed separately so the button can show
                        // it.
                        boolean deleteEnabled = !((Collection) filterStateData.selectedIds).isEmpty() && !filterStateData.busy;
                        boolean deleteChanged = composer3.changed(mutableState22) | composer3.changedInstance(filterStateData) | composer3.changed(mutableState23);
                        Object deleteSlot = composer3.rememberedValue();
                        if (deleteChanged || deleteSlot == sentinelType) {
                            deleteSlot = new MultiActionTask(filterStateData, mutableState22, mutableState23, (byte) 25);
                            composer3.updateRememberedValue(deleteSlot);
                        }
                        Lists.button(deleteLabel, null, LayoutHelper.DEFAULT_ICON, deleteEnabled, busy, 32.0f, deleteColor, deleteTextColor, 0L, 0L, labelStyle, false, buttonPadding, (Function0) deleteSlot, composer3, 817889664, 24576, 11338);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceGroup(-150216315);
                        composer3.endGroup(false);
                    }
                    // Closes the outer row node opened at the top of this case.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                List list2 = (List) first;
                ColorScheme colorScheme = (ColorScheme) second;
                SuspendFunction1 suspendFunction12 = (SuspendFunction1) third;
                Function0 function02 = (Function0) fourth;
                RowScope rowScope = (RowScope) receiver;
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // The list scrolls vertically and is capped at 280 in height, so long lists
                    // stay inside that bound.
                    ImageSpec simpleShimmer = Mapper.verticalScroll(SizeModifiers.heightIn(Collect.paddingSymmetric(imageSpec, 8.0f, 4.0f), 0.0f, 280.0f, 1), Mapper.rememberScroll(composer4), true, true);
                    PlaceholderState columnPolicy = PlaceholderFactory.columnPolicy(TypeUtils.TOP, Alignments.COLUMN_ALIGNMENT, composer4, 0);
                    int keyHash2 = Long.hashCode(composer4.compoundKeyHash);
                    ComponentScope localMap2 = composer4.currentLocalMap();
                    ImageSpec materialized2 = LayoutHelper.materialize(composer4, simpleShimmer);
                    ViewUtils.FACTORY.getClass();
                    composer4.startNode();
                    boolean inserting = composer4.inserting;
                    DependencyFactory dependencyFactory = Logger2.NODE_FACTORY;
                    if (inserting) {
                        composer4.createNode(dependencyFactory);
                    } else {
                        composer4.useNode();
                    }
                    ComposeSetterKey composeSetterKey5 = ComposeNodeKeys.SET_MEASURE_POLICY;
                    ComposerSetter.set(composeSetterKey5, composer4, columnPolicy);
                    ComposeSetterKey composeSetterKey6 = ComposeNodeKeys.SET_LOCAL_MAP;
                    ComposerSetter.set(composeSetterKey6, composer4, localMap2);
                    ComposeSetterKey composeSetterKey7 = ComposeNodeKeys.SET_KEY_HASH;
                    ComposerRestorer.setKeyHash(keyHash2, composer4, composeSetterKey7, composer4);
                    ComposeSetterKey composeSetterKey8 = ComposeNodeKeys.SET_MODIFIER;
                    ComposerSetter.set(composeSetterKey8, composer4, materialized2);
                    // The loop runs in one replace group; an empty list emits the group with no
                    // children.
                    composer4.startReplaceGroup(2068091832);
                    List list3 = list2;
                    for (Object element : list3) {
                        // The colour is the theme's onSurface with alpha forced to 1.
                        long itemColor = ColorFormat.copyWithAlpha(1.0f, ((AppColors) composer4.consume(AppColorsLocal.LOCAL)).onSurface);
                        ItemEntry itemEntry = (ItemEntry) element;
                        itemEntry.getClass();
                        ImageSpec currentComposer3 = PaddingModifier.background(SizeModifiers.fillMaxWidth(imageSpec, 1.0f), ColorFormat.TRANSPARENT, colorScheme);
                        // Each item remembers its own click handler, keyed on the item and both
                        // callbacks, so slot use grows with list length.
                        boolean itemClickChanged = composer4.changed(suspendFunction12) | composer4.changed(itemEntry) | composer4.changed(function02);
                        Object itemClickSlot = composer4.rememberedValue();
                        if (itemClickChanged || itemClickSlot == sentinelType) {
                            itemClickSlot = new MultiActionTask(suspendFunction12, itemEntry, function02, (byte) 0);
                            composer4.updateRememberedValue(itemClickSlot);
                        }
                        ImageSpec itemModifier = Collect.paddingSymmetric(ButtonContent.clickable(currentComposer3, true, null, null, false, (Function0) itemClickSlot, composer4, 0, 30), 12.0f, 10.0f);
                        BoxPolicy boxPolicy = ComposeDefaults.resolveTransition(Alignments.BOX_ALIGNMENT, false);
                        int keyHash3 = Long.hashCode(composer4.compoundKeyHash);
                        ComponentScope localMap3 = composer4.currentLocalMap();
                        ImageSpec materialized3 = LayoutHelper.materialize(composer4, itemModifier);
                        ViewUtils.FACTORY.getClass();
                        composer4.startNode();
                        if (composer4.inserting) {
                            composer4.createNode(dependencyFactory);
                        } else {
                            composer4.useNode();
                        }
                        ComposerSetter.set(composeSetterKey5, composer4, boxPolicy);
                        ComposerSetter.set(composeSetterKey6, composer4, localMap3);
                        ComposerRestorer.setKeyHash(keyHash3, composer4, composeSetterKey7, composer4);
                        ComposerSetter.set(composeSetterKey8, composer4, materialized3);
                        RowMeasurePolicy itemRowPolicy = RememberStore.rowPolicy(new Shape(10.0f, true, new Logger((byte) 4)), Alignments.ROW_ALIGNMENT, composer4, 54);
                        int keyHash4 = Long.hashCode(composer4.compoundKeyHash);
                        ComponentScope localMap4 = composer4.currentLocalMap();
                        ImageSpec materialized4 = LayoutHelper.materialize(composer4, imageSpec);
                        composer4.startNode();
                        if (composer4.inserting) {
                            composer4.createNode(dependencyFactory);
                        } else {
                            composer4.useNode();
                        }
                        ComposerSetter.set(composeSetterKey5, composer4, itemRowPolicy);
                        ComposerSetter.set(composeSetterKey6, composer4, localMap4);
                        ComposerRestorer.setKeyHash(keyHash4, composer4, composeSetterKey7, composer4);
                        ComposerSetter.set(composeSetterKey8, composer4, materialized4);
                        Number number = itemEntry.iconRes;
                        // The icon is loaded from the item's iconRes inside its own group; that
                        // value is unboxed and must not be null.
                        composer4.startReplaceGroup(813013546);
                        BoxBackgroundKt.BackgroundBox(Durations.load(number.intValue(), composer4, 0), null, SizeModifiers.size(imageSpec, 18.0f), itemColor, composer4, 440, 0);
                        composer4.endGroup(false);
                        TextBox.text(itemEntry.title, null, itemColor, 0L, FontWeights.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer4.consume(AppTypographyLocal.LOCAL)).label, composer4, 1572864, 0, 131002);
                        // The two end calls close, first, the inner row node and, then, the box
                        // node that wraps each item.
                        composer4.endGroup(true);
                        composer4.endGroup(true);
                    }
                    // Closes the loop group, then the column node.
                    composer4.endGroup(false);
                    composer4.endGroup(true);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Function2 function22 = (Function2) first;
                ContentHolder contentHolder = (ContentHolder) second;
                Interceptor interceptor = (Interceptor) third;
                Function0 function03 = (Function0) fourth;
                ContextMenuColors contextMenuColors = (ContextMenuColors) receiver;
                Composer composer5 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer5.changed(contextMenuColors) ? 4 : 2;
                }
                if (composer5.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    // The label is produced during composition; a blank label makes
                    // RequireChecks.fail run before the item is shown.
                    String label = (String) function22.invoke(composer5, 0);
                    if (StringUtils.isBlank(label)) {
                        RequireChecks.fail("Label must not be blank");
                    }
                    contentHolder.getClass();
                    // Shifting the mask left by 9 and keeping the bits under 7168 moves the
                    // scope's change bits to the slot of the third argument of item.
                    Observers.INSTANCE.item(label, Boolean.TRUE, contextMenuColors, interceptor, function03, composer5, (intValue4 << 9) & 7168);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Brush brush = (Brush) first;
                Function0 function04 = (Function0) second;
                Function0 function05 = (Function0) third;
                ScreenState screenState = (ScreenState) fourth;
                ContentScope contentScope = (ContentScope) receiver;
                Composer composer6 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                contentScope.getClass();
                if (composer6.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    Object semanticsSlot = composer6.rememberedValue();
                    // Remembered once with no keys, so later changes to the screen-state argument
                    // do not rebuild the semantics block.
                    if (semanticsSlot == sentinelType) {
                        semanticsSlot = new SemanticsLambda(screenState, (byte) 0);
                        composer6.updateRememberedValue(semanticsSlot);
                    }
                    ImageSpec withSemanticsBlock = UiHelpers.withSemanticsBlock(imageSpec, (SuspendFunction1) semanticsSlot);
                    long tint;
                    // With a brush present the tint is transparent and the brush provides the
                    // colour; otherwise the tint is the theme's onBackground. Each branch has its
                    // own group key.
                    if (brush != null) {
                        composer6.startReplaceGroup(1291856990);
                        composer6.endGroup(false);
                        tint = ColorFormat.TRANSPARENT;
                    } else {
                        composer6.startReplaceGroup(1291859389);
                        tint = ((AppColors) composer6.consume(AppColorsLocal.LOCAL)).onBackground;
                        composer6.endGroup(false);
                    }
                    Route.Details details = new Route.Details("");
                    RouteHeader.show(details, withSemanticsBlock, null, null, tint, true, false, function04, null, function05, composer6, Route.Details.$stable | 0x30030, 332);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                SelectionState selectionState = (SelectionState) first;
                SuspendFunction1 suspendFunction13 = (SuspendFunction1) second;
                Function0 function06 = (Function0) third;
                MutableState2 mutableState24 = (MutableState2) fourth;
                ColumnScope columnScope2 = (ColumnScope) receiver;
                Composer composer7 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                columnScope2.getClass();
                if (composer7.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    boolean selectionMode = selectionState.selectionMode;
                    boolean hasSelection = !((Collection) selectionState.selectedIds).isEmpty();
                    boolean hasItems = !selectionState.items.isEmpty();
                    boolean actionChanged = composer7.changed(suspendFunction13) | composer7.changedInstance(selectionState);
                    Object actionSlot = composer7.rememberedValue();
                    if (actionChanged || actionSlot == sentinelType) {
                        actionSlot = new SelectionAction(suspendFunction13, selectionState, (byte) 0);
                        composer7.updateRememberedValue(actionSlot);
                    }
                    Function0 function07 = (Function0) actionSlot;
                    Object handlerSlot = composer7.rememberedValue();
                    // Remembered once; the handler keeps the first state holder it was given.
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
                WatchHistoryViewModel watchHistoryViewModel = (WatchHistoryViewModel) first;
                SuspendFunction1 suspendFunction14 = (SuspendFunction1) second;
                Function0 function08 = (Function0) third;
                Function0 function09 = (Function0) fourth;
                Route.WatchHistory watchHistory = (Route.WatchHistory) receiver;
                Composer composer8 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                watchHistory.getClass();
                if (composer8.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16 ? true : fallback)) {
                    // The state is collected with lifecycle awareness, and its current value is
                    // read on every composition.
                    FilterStateData filterStateData2 = (FilterStateData) ComposeHelpersKt.rememberStateWithLifecycle(watchHistoryViewModel.state, composer8).getValue();
                    boolean modeChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object modeSlot = composer8.rememberedValue();
                    if (modeChanged || modeSlot == sentinelType) {
                        // Each view-model method reference is remembered separately and keyed only
                        // on the view-model instance, so a new instance rebuilds all five
                        // references.
                        modeSlot = new ReferenceInvoker(1, watchHistoryViewModel, WatchHistoryViewModel.class, "setSelectionMode", "setSelectionMode(Z)V", 0, (byte) 20);
                        composer8.updateRememberedValue(modeSlot);
                    }
                    SuspendFunction1 suspendFunction15 = (SuspendFunction1) ((CallableRef) modeSlot);
                    boolean selectionChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object selectionSlot = composer8.rememberedValue();
                    if (selectionChanged || selectionSlot == sentinelType) {
                        selectionSlot = new ReferenceInvoker(1, watchHistoryViewModel, WatchHistoryViewModel.class, "toggleSelection", "toggleSelection(Ljava/lang/String;)V", 0, (byte) 21);
                        composer8.updateRememberedValue(selectionSlot);
                    }
                    SuspendFunction1 suspendFunction16 = (SuspendFunction1) ((CallableRef) selectionSlot);
                    boolean selectAllChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object selectAllSlot = composer8.rememberedValue();
                    if (selectAllChanged || selectAllSlot == sentinelType) {
                        selectAllSlot = new DispatchFunction(0, watchHistoryViewModel, WatchHistoryViewModel.class, "toggleSelectAll", "toggleSelectAll()V", 0, (byte) 25);
                        composer8.updateRememberedValue(selectAllSlot);
                    }
                    Function0 function010 = (Function0) ((CallableRef) selectAllSlot);
                    boolean removeChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object removeSlot = composer8.rememberedValue();
                    if (removeChanged || removeSlot == sentinelType) {
                        removeSlot = new ReferenceInvoker(1, watchHistoryViewModel, WatchHistoryViewModel.class, "removeHistory", "removeHistory(Ljava/util/List;)V", 0, (byte) 22);
                        composer8.updateRememberedValue(removeSlot);
                    }
                    SuspendFunction1 suspendFunction17 = (SuspendFunction1) ((CallableRef) removeSlot);
                    boolean loadChanged = composer8.changedInstance(watchHistoryViewModel);
                    Object loadSlot = composer8.rememberedValue();
                    if (loadChanged || loadSlot == sentinelType) {
                        loadSlot = new DispatchFunction(0, watchHistoryViewModel, WatchHistoryViewModel.class, "loadHistory", "loadHistory()V", 0, (byte) 26);
                        composer8.updateRememberedValue(loadSlot);
                    }
                    Function0 function011 = (Function0) ((CallableRef) loadSlot);
                    boolean dispatchChanged = composer8.changed(suspendFunction14);
                    Object dispatchSlot = composer8.rememberedValue();
                    if (dispatchChanged || dispatchSlot == sentinelType) {
                        dispatchSlot = new ActionDispatcher(suspendFunction14, (byte) 8);
                        composer8.updateRememberedValue(dispatchSlot);
                    }
                    SuspendFunction1 suspendFunction18 = (SuspendFunction1) dispatchSlot;
                    boolean confirmChanged = composer8.changedInstance(watchHistoryViewModel) | composer8.changed(function08);
                    Object confirmSlot = composer8.rememberedValue();
                    if (confirmChanged || confirmSlot == sentinelType) {
                        confirmSlot = new RemoveAction(watchHistoryViewModel, function08, (byte) 0);
                        composer8.updateRememberedValue(confirmSlot);
                    }
                    // The last flag is read from the callback on every composition rather than
                    // remembered.
                    RemoveHistoryDialog.RemoveHistoryDialog(filterStateData2, suspendFunction15, suspendFunction16, function010, suspendFunction17, function011, suspendFunction18, (Function0) confirmSlot, (Boolean) function09.invoke(), composer8, 0, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                SearchState searchState = (SearchState) first;
                SuspendFunction1 suspendFunction19 = (SuspendFunction1) second;
                Function0 function012 = (Function0) third;
                Map map = (Map) fourth;
                RowScope rowScope2 = (RowScope) receiver;
                Composer composer9 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                rowScope2.getClass();
                if (composer9.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    ImageSpec fullWidth = SizeModifiers.fillMaxWidth(imageSpec, 1.0f);
                    WeakHashMap insetsCache = InsetsCache.CACHE;
                    LayoutInsetsModifier layoutInsetsModifier = InsetsProvider.current(composer9).systemBars;
                    ImageSpec barModifier = Collect.padding(ResultObserver.insetsPadding(fullWidth, new ShadowElevation(layoutInsetsModifier, 32)), 15.0f, 12.0f, 15.0f, 8.0f);
                    long surfaceColor = ((AppColors) composer9.consume(AppColorsLocal.LOCAL)).surface;
                    ScaffoldBox.surface(barModifier, ((AppShapes) composer9.consume(AppShapesLocal.LOCAL)).medium, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdas.create(-1161064448, new ComposeScreenLambda(searchState, suspendFunction19, function012, map, (byte) 9), composer9), composer9, 12582912, 120);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                ColorScheme3 colorScheme3 = (ColorScheme3) first;
                NullableResult nullableResult = (NullableResult) second;
                List list4 = (List) third;
                StyleSettings styleSettings = (StyleSettings) fourth;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl2 = (BoxWithConstraintsScopeImpl) receiver;
                Composer composer10 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                boxWithConstraintsScopeImpl2.getClass();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer10.changed(boxWithConstraintsScopeImpl2) ? 4 : 2;
                }
                if (composer10.shouldExecute(intValue9 & 1, (intValue9 & 19) != 18 ? true : fallback)) {
                    float maxSize;
                    if (colorScheme3 != null) {
                        float base = colorScheme3.value;
                        float available = boxWithConstraintsScopeImpl2.getMaxHeight();
                        ColorScheme3 availableSize = new ColorScheme3(available);
                        // capped at 16:9 of the given value
                        ColorScheme3 limit = new ColorScheme3(base * 1.7777778f);
                        maxSize = (availableSize.compareTo(limit) > 0 ? limit : availableSize).value;
                    } else {
                        // With no value given, the full available height is used.
                        maxSize = boxWithConstraintsScopeImpl2.getMaxHeight();
                    }
                    SubtitleSettingsScreens.ColorRow(nullableResult, list4, styleSettings, SizeModifiers.height(imageSpec, maxSize), composer10, 8);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            default:
                ImageRequest imageRequest = (ImageRequest) first;
                PlaybackInfo playbackInfo = (PlaybackInfo) second;
                Placeholder placeholder = (Placeholder) third;
                Dimension dimension = (Dimension) fourth;
                ImageSpec imageSpec3 = (ImageSpec) receiver;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The group stays open across both branches and closes just before returning.
                composer11.startReplaceGroup(-84507373);
                boolean booleanValue = ((Boolean) composer11.consume(CompositionLocals.LOCAL_ENABLED)).booleanValue();
                boolean flagChanged = composer11.changedBoolean(booleanValue);
                Object preferenceSlot = composer11.rememberedValue();
                if (flagChanged || preferenceSlot == sentinelType) {
                    preferenceSlot = new PreferenceHolder(booleanValue);
                    composer11.updateRememberedValue(preferenceSlot);
                }
                PreferenceHolder preferenceHolder = (PreferenceHolder) preferenceSlot;
                // Type 16 turns off the input handling below.
                boolean typeAllowed = imageRequest.type != 16;
                // Input handling is attached only when the input mode is active, playback is
                // active, the range is collapsed and the type is allowed; otherwise the unmodified
                // default is returned, not the receiver.
                if (((InputModeState) ((InputModeSource) composer11.consume(CompositionLocals.LOCAL_INPUT_MODE))).isActive() && playbackInfo.isActive() && PackedRange.isCollapsed(placeholder.range) && typeAllowed) {
                    composer11.startReplaceGroup(-707487962);
                    TextStyle textStyle = placeholder.text;
                    long range = placeholder.range;
                    PackedRange packedRange = new PackedRange(range);
                    boolean launchChanged = composer11.changedInstance(preferenceHolder);
                    Object launchSlot = composer11.rememberedValue();
                    if (launchChanged || launchSlot == sentinelType) {
                        launchSlot = new TaskCoroutine2(preferenceHolder, null, (byte) 28);
                        composer11.updateRememberedValue(launchSlot);
                    }
                    // The effect restarts whenever the text or the range changes.
                    CombineKt.launchEffect(textStyle, packedRange, (Function2) launchSlot, composer11);
                    boolean inputChanged = composer11.changedInstance(preferenceHolder) | composer11.changedInstance(dimension) | composer11.changed(placeholder) | composer11.changedInstance(playbackInfo) | composer11.changed(imageRequest);
                    Object inputSlot = composer11.rememberedValue();
                    if (inputChanged || inputSlot == sentinelType) {
                        inputSlot = new ClickHandler(preferenceHolder, dimension, placeholder, playbackInfo, imageRequest, (byte) 10);
                        composer11.updateRememberedValue(inputSlot);
                    }
                    imageSpec = CoroutineLauncher.attach(imageSpec3, (SuspendFunction1) inputSlot);
                    composer11.endGroup(false);
                } else {
                    composer11.startReplaceGroup(-705473241);
                    composer11.endGroup(false);
                }
                composer11.endGroup(false);
                // This is the receiver with the handler attached when the conditions held, and the
                // default modifier otherwise.
                return imageSpec;
        }
    }
}
