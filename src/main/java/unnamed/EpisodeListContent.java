package unnamed;

import com.soltetor.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Composable body of the episode list screen: an optional backdrop, a header with title, footer
 * and icon button, then a spinner, error view, empty view or the sortable, range-paged episode
 * list.
 */
public final class EpisodeListContent implements TwoArgFunction {
    public final BackdropImage modifier;
    public final InsetsSpec density;
    public final PlaybackState episodesState;
    public final String seriesTitle;
    public final int episodeCount;
    public final List episodes;
    public final Map selectionMap;
    public final TwoArgFunction onEpisodeClick;
    public final OneArgFunction onSelectOldest;
    public final int selectedIndex;
    public final String selectedLabel;
    public final OneArgFunction onSelectNewest;
    public final ZeroArgFunction errorContent;
    public final ZeroArgFunction emptyContent;
    public final String footer;

    public EpisodeListContent(BackdropImage modifier, InsetsSpec density, PlaybackState episodesState, String seriesTitle, int episodeCount, List episodes, Map selectionMap, TwoArgFunction onEpisodeClick, OneArgFunction onSelectOldest, int selectedIndex, String selectedLabel, OneArgFunction onSelectNewest, ZeroArgFunction errorContent, ZeroArgFunction emptyContent, String footer) {
        this.modifier = modifier;
        this.density = density;
        this.episodesState = episodesState;
        this.seriesTitle = seriesTitle;
        this.episodeCount = episodeCount;
        this.episodes = episodes;
        this.selectionMap = selectionMap;
        this.onEpisodeClick = onEpisodeClick;
        this.onSelectOldest = onSelectOldest;
        this.selectedIndex = selectedIndex;
        this.selectedLabel = selectedLabel;
        this.onSelectNewest = onSelectNewest;
        this.errorContent = errorContent;
        this.emptyContent = emptyContent;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NodeUpdater setModifier = ComposeNodeKeys.SET_MODIFIER;
        NodeUpdater setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
        NodeUpdater setLocals = ComposeNodeKeys.SET_LOCALS;
        NodeUpdater setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
        Composer s = (Composer) obj;
        // The changed argument carries the composer's change bits, and only its low two bits are
        // tested here.
        int changed = (Integer) obj2;
        VerticalAlignment rowAlignment = Alignments.CENTER_VERTICALLY;
        // When shouldExecute returns false, the whole body is skipped.
        if (s.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            BoxMeasurePolicy boxPolicy = ComposeDefaults.boxMeasurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(s.compoundKeyHash);
            LocalValues locals = s.currentLocals();
            UiModifier boxModifier = Helpers.materializeModifier(s, fillMaxSize);
            // Every layout node follows one pattern. It starts a reusable node, creates it when
            // inserting or reuses it otherwise, then sets measure policy, locals, key hash and
            // modifier. Each node is closed by one end(true), in reverse order of opening.
            s.startReusableNode();
            boolean inserting = s.inserting;
            NodeFactory constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            NodeSetters.set(setMeasurePolicy, s, boxPolicy);
            NodeSetters.set(setLocals, s, locals);
            KeyHashes.setKeyHash(keyHash, s, setKeyHash, s);
            NodeSetters.set(setModifier, s, boxModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.EMPTY;
            BackdropImage image = modifier;
            // Both branches open a replace group with its own key, so switching between image and
            // no image replaces the group instead of mismatching slots. The null branch is an
            // empty group.
            if (image == null) {
                s.startReplaceGroup(701387496);
                s.end(false);
            } else {
                s.startReplaceGroup(701387497);
                Composables.image(image, BoxScopeImpl.INSTANCE.matchParentSize(modifierCompanion), 0.0F, null, s, 8, 12);
                s.end(false);
            }
            InsetsSpec insets = density;
            UiModifier headerModifier = Paddings.paddingWithDefaults(InsetModifiers.insetsPadding(modifierCompanion, new SideInsets(insets, 5)), 0.0F, 0.0F, 10.0F, 0.0F, 11).then(fillMaxSize);
            ColumnMeasurePolicy headerPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.CENTER_HORIZONTALLY, s, 54);
            int headerKeyHash = Long.hashCode(s.compoundKeyHash);
            LocalValues headerLocals = s.currentLocals();
            UiModifier headerMaterialized = Helpers.materializeModifier(s, headerModifier);
            s.startReusableNode();
            if (s.inserting) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            NodeSetters.set(setMeasurePolicy, s, headerPolicy);
            NodeSetters.set(setLocals, s, headerLocals);
            KeyHashes.setKeyHash(headerKeyHash, s, setKeyHash, s);
            NodeSetters.set(setModifier, s, headerMaterialized);
            UiModifier titleRowModifier = Paddings.padding(modifierCompanion, 16.0F, 15.0F, 4.0F, 4.0F);
            RowMeasurePolicy titleRowPolicy = RowLayouts.measurePolicy(Arrangements.START, rowAlignment, s, 48);
            int titleRowKeyHash = Long.hashCode(s.compoundKeyHash);
            LocalValues titleRowLocals = s.currentLocals();
            UiModifier titleRowMaterialized = Helpers.materializeModifier(s, titleRowModifier);
            s.startReusableNode();
            if (s.inserting) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            NodeSetters.set(setMeasurePolicy, s, titleRowPolicy);
            NodeSetters.set(setLocals, s, titleRowLocals);
            KeyHashes.setKeyHash(titleRowKeyHash, s, setKeyHash, s);
            NodeSetters.set(setModifier, s, titleRowMaterialized);
            WeightModifier titleWeight = new WeightModifier(1.0F, true);
            // Title and footer are stacked with 2 spacing. The column takes the row's leftover
            // width through weight 1.
            ColumnMeasurePolicy titleColumnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(2.0F, true, new ArrangementLambda((byte) 4)), Alignments.START, s, 6);
            int titleColumnKeyHash = Long.hashCode(s.compoundKeyHash);
            LocalValues titleColumnLocals = s.currentLocals();
            UiModifier titleColumnMaterialized = Helpers.materializeModifier(s, titleWeight);
            s.startReusableNode();
            if (s.inserting) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            NodeSetters.set(setMeasurePolicy, s, titleColumnPolicy);
            NodeSetters.set(setLocals, s, titleColumnLocals);
            KeyHashes.setKeyHash(titleColumnKeyHash, s, setKeyHash, s);
            NodeSetters.set(setModifier, s, titleColumnMaterialized);
            String episodesTitle = StringResources.stringResource(R.string.episodes, s);
            CompositionLocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec headingStyle = ((AppTypography) s.consume(typographyLocal)).headingStyle;
            CompositionLocalKey colorsLocal = ColorLocals.LOCAL_COLORS;
            long textColor = ((AppColors) s.consume(colorsLocal)).textColor;
            // Remembered values start as the EMPTY sentinel, so this lambda is built once, on
            // first composition, and reused afterwards.
            Object headingSemantics = s.rememberedValue();
            SentinelType sentinel = ComposerSentinels.EMPTY;
            if (headingSemantics == sentinel) {
                headingSemantics = new SemanticsLambda((byte) 23);
                s.updateRememberedValue(headingSemantics);
            }
            TextBox.text(episodesTitle, ModifierExtensions.semantics(modifierCompanion, false, (OneArgFunction) headingSemantics), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, s, 0, 0, 131064);
            TextStyleSpec smallStyle = ((AppTypography) s.consume(typographyLocal)).smallStyle;
            // Footer text uses the theme text color at 65% alpha.
            long footerColor = ColorFormat.withAlpha(0.65F, ((AppColors) s.consume(colorsLocal)).textColor);
            TextBox.text(footer, null, footerColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, smallStyle, s, 0, 24960, 110586);
            // Closes the title column. The next end(true) closes the title row.
            s.end(true);
            ComposableContent iconContent = UiParts.ICON_CONTENT;
            IconButtons.iconButton(null, false, false, null, null, 0L, 0L, emptyContent, null, iconContent, s, 805306368, 383);
            s.end(true);
            // Null and unknown states both show the spinner. Only an error state shows the error
            // view, and only an active state shows the list.
            PlaybackState state = episodesState;
            int stateKind;
            if (state == null) {
                stateKind = -1;
            } else if (state instanceof PlaybackStateActive) {
                stateKind = 0;
            } else if (state instanceof PlaybackStateError) {
                stateKind = 1;
            } else {
                stateKind = -2;
            }
            if (stateKind != 0) {
                if (stateKind != 1) {
                    s.startReplaceGroup(1763675208);
                    LoadingIndicators.spinner(InsetModifiers.insetsPadding(fillMaxSize, new SideInsets(insets, 32)), 0, 0.0F, s, 0, 6);
                    s.end(false);
                } else {
                    s.startReplaceGroup(-1161007276);
                    PlaybackStateError error = (PlaybackStateError) state;
                    ErrorViews.errorState(error.title, error.message, InsetModifiers.insetsPadding(fillMaxSize, new SideInsets(insets, 32)), null, errorContent, s, 0, 8);
                    s.end(false);
                }
            } else {
                s.startReplaceGroup(-1169159811);
                PlaybackStateActive active = (PlaybackStateActive) state;
                // Sorting reruns only on first composition or when the active data changes. Null
                // data sorts as an empty list.
                boolean dataChanged = s.changed((List) active.data);
                Object sortedValue = s.rememberedValue();
                List emptyList = EmptyListHolder.INSTANCE;
                if (dataChanged || sortedValue == sentinel) {
                    List data = (List) active.data;
                    sortedValue = ListUtils.sortedWith(data == null ? emptyList : data, new ComparatorLambda((byte) 29));
                    s.updateRememberedValue(sortedValue);
                }
                List sortedEpisodes = (List) sortedValue;
                boolean sortedChanged = s.changed(sortedEpisodes);
                Object rangesValue = s.rememberedValue();
                // For 250 sorted episodes, this gives three ranges of 100, 100 and 50.
                if (sortedChanged || rangesValue == sentinel) {
                    // Episodes are split into ranges of 100 for the range picker.
                    rangesValue = ListUtils.chunked(100, sortedEpisodes);
                    s.updateRememberedValue(rangesValue);
                }
                List episodeRanges = (List) rangesValue;
                boolean rangesChanged = s.changed(episodeRanges);
                Object labelsValue = s.rememberedValue();
                if (rangesChanged || labelsValue == sentinel) {
                    // Each range is labelled from its first and last episode numbers, like
                    // "201-250", or just "251" when both numbers are the same.
                    ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(episodeRanges, 10));
                    labelsValue = labels;
                    for (List range : (List<List>) episodeRanges) {
                        int first = ((DownloadInfo) ListUtils.first(range)).number;
                        int last = ((DownloadInfo) ListUtils.last(range)).number;
                        labels.add(first == last ? String.valueOf(first) : first + "-" + last);
                    }
                    s.updateRememberedValue(labelsValue);
                }
                List episodeList = (List) labelsValue;
                // Sort direction is saved and keyed on the series title, so a different series
                // starts again from the initial value.
                Object[] descendingKeys = new Object[1];
                String series = seriesTitle;
                descendingKeys[0] = series;
                Object descendingInit = s.rememberedValue();
                if (descendingInit == sentinel) {
                    descendingInit = new StateInitLambda((byte) 1);
                    s.updateRememberedValue(descendingInit);
                }
                MutableValue descending = (MutableValue) SaveableState.rememberSaveable(descendingKeys, (ZeroArgFunction) descendingInit, s, 48);
                // The selected range is saved and keyed on the series, the episode count and the
                // range labels. A change in any of them re-runs the initializer.
                Object[] rangeKeys = new Object[3];
                rangeKeys[0] = series;
                int current = episodeCount;
                rangeKeys[1] = current;
                rangeKeys[2] = episodeList;
                // The checks are joined with | instead of || so that every changed call runs in
                // each composition. Each call reads a slot, and skipping one would shift the rest.
                boolean rangeInputsChanged = s.changedInstance(episodeRanges) | s.changedInt(current);
                Object rangeInit = s.rememberedValue();
                if (rangeInputsChanged || rangeInit == sentinel) {
                    rangeInit = new RangeIndexLambda(episodeRanges, current, (byte) 1);
                    s.updateRememberedValue(rangeInit);
                }
                MutableIntValue selectedRange = (MutableIntValue) SaveableState.rememberSaveable(rangeKeys, (ZeroArgFunction) rangeInit, s, 0);
                int rangeIndex = selectedRange.getIntValue();
                boolean isDescending = StateReaders.readBoolean(descending);
                boolean shownChanged = s.changed(episodeRanges) | s.changedInt(rangeIndex) | s.changedBoolean(isDescending);
                Object shownValue = s.rememberedValue();
                if (shownChanged || shownValue == sentinel) {
                    // A null from getOrNull falls back to the empty list.
                    List rangeEpisodes = (List) ListUtils.getOrNull(selectedRange.getIntValue(), episodeRanges);
                    if (rangeEpisodes != null) {
                        emptyList = rangeEpisodes;
                    }
                    // Descending order wraps the chosen range in ReversedListView instead of
                    // sorting it again.
                    if ((Boolean) descending.getValue()) {
                        shownValue = new ReversedListView(emptyList);
                    } else {
                        shownValue = emptyList;
                    }
                    s.updateRememberedValue(shownValue);
                }
                List shownEpisodes = (List) shownValue;
                Iterable items = episodes;
                boolean itemsChanged = s.changed(items);
                Object itemsByKeyValue = s.rememberedValue();
                // Items are indexed by key. With duplicate keys the last item wins, and capacity
                // never starts below 16.
                if (itemsChanged || itemsByKeyValue == sentinel) {
                    int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(items, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map keyedItems = new LinkedHashMap<>(initialCapacity);
                    for (Object item : items) {
                        keyedItems.put(((MenuItem) item).key, item);
                    }
                    s.updateRememberedValue(keyedItems);
                    itemsByKeyValue = keyedItems;
                }
                Map itemsByKey = (Map) itemsByKeyValue;
                ListState listState = ListStates.remember(s);
                Integer rangeIndexBoxed = selectedRange.getIntValue();
                Integer currentBoxed = current;
                // The scroll task is rebuilt when the list state, the shown episodes or the
                // current episode change. The effect restarts when the ranges, the range index or
                // the current episode change.
                boolean scrollChanged = s.changed(listState) | s.changedInstance(shownEpisodes) | s.changedInt(current);
                Object scrollTask = s.rememberedValue();
                if (scrollChanged || scrollTask == sentinel) {
                    scrollTask = new ScrollToEpisodeTask(listState, shownEpisodes, current, null);
                    s.updateRememberedValue(scrollTask);
                }
                Effects.launchedEffect(episodeRanges, rangeIndexBoxed, currentBoxed, (TwoArgFunction) scrollTask, s);
                // One toggle handler serves both chips, and each chip wraps it in its own
                // ActionDispatcher.
                boolean toggleChanged = s.changed(descending) | s.changed(listState);
                Object toggleValue = s.rememberedValue();
                if (toggleChanged || toggleValue == sentinel) {
                    toggleValue = new PairLambda(listState, descending, (byte) 7);
                    s.updateRememberedValue(toggleValue);
                }
                OneArgFunction onToggleSelection = (OneArgFunction) toggleValue;
                // When sorting leaves no episodes, including for null or empty active data, the
                // empty state is shown instead of the list.
                if (sortedEpisodes.isEmpty()) {
                    s.startReplaceGroup(-1166962903);
                    StatusViews.emptyState(StringResources.stringResource(R.string.no_episodes_found, s), StringResources.stringResource(R.string.episodes_not_available, s),
                            InsetModifiers.insetsPadding(SizeModifiers.FILL_MAX_SIZE, new SideInsets(insets, 32)), s, 0, 0);
                    s.end(false);
                } else {
                    s.startReplaceGroup(-1166352327);
                    UiModifier sortRowModifier = Paddings.paddingSymmetric(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 12.0F, 10.0F);
                    RowMeasurePolicy sortRowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 4)), rowAlignment, s, 54);
                    int sortRowKeyHash = Long.hashCode(s.compoundKeyHash);
                    LocalValues sortRowLocals = s.currentLocals();
                    UiModifier sortRowMaterialized = Helpers.materializeModifier(s, sortRowModifier);
                    s.startReusableNode();
                    if (s.inserting) {
                        s.createNode(constructor);
                    } else {
                        s.useNode();
                    }
                    NodeSetters.set(setMeasurePolicy, s, sortRowPolicy);
                    NodeSetters.set(setLocals, s, sortRowLocals);
                    KeyHashes.setKeyHash(sortRowKeyHash, s, setKeyHash, s);
                    NodeSetters.set(setModifier, s, sortRowMaterialized);
                    // The chips scroll horizontally and take the row's leftover width, leaving
                    // room for the range dropdown.
                    UiModifier chipsModifier = UiParts.horizontalScroll(new WeightModifier(1.0F, true), UiParts.rememberScrollState(s), false, 14);
                    RowMeasurePolicy chipsPolicy = RowLayouts.measurePolicy(new SpacedArrangement(6.0F, true, new ArrangementLambda((byte) 4)), Alignments.TOP, s, 6);
                    int chipsKeyHash = Long.hashCode(s.compoundKeyHash);
                    LocalValues chipsLocals = s.currentLocals();
                    UiModifier chipsMaterialized = Helpers.materializeModifier(s, chipsModifier);
                    s.startReusableNode();
                    if (s.inserting) {
                        s.createNode(constructor);
                    } else {
                        s.useNode();
                    }
                    NodeSetters.set(setMeasurePolicy, s, chipsPolicy);
                    NodeSetters.set(setLocals, s, chipsLocals);
                    KeyHashes.setKeyHash(chipsKeyHash, s, setKeyHash, s);
                    NodeSetters.set(setModifier, s, chipsMaterialized);
                    String oldestLabel = StringResources.stringResource(R.string.episodes_oldest, s);
                    // The oldest and newest chips read the same flag with opposite meaning, so
                    // exactly one of them is selected.
                    boolean oldestSelected = !(Boolean) descending.getValue();
                    PaddingSpec oldestPadding = new PaddingSpec(10.0F, 8.0F, 10.0F, 8.0F);
                    boolean oldestSemanticsChanged = s.changed(descending);
                    Object oldestSemantics = s.rememberedValue();
                    if (oldestSemanticsChanged || oldestSemantics == sentinel) {
                        oldestSemantics = new StateLambda(descending, (byte) 12);
                        s.updateRememberedValue(oldestSemantics);
                    }
                    UiModifier oldestModifier = ModifierExtensions.semantics(modifierCompanion, false, (OneArgFunction) oldestSemantics);
                    boolean oldestClickChanged = s.changed(onToggleSelection);
                    Object oldestClick = s.rememberedValue();
                    if (oldestClickChanged || oldestClick == sentinel) {
                        oldestClick = new ActionDispatcher(onToggleSelection, (byte) 5);
                        s.updateRememberedValue(oldestClick);
                    }
                    StatusViews.chip(oldestLabel, oldestSelected, (OneArgFunction) oldestClick, oldestModifier, null, oldestPadding, null, 0L, 0L, false, s, 196608, 976);
                    String newestLabel = StringResources.stringResource(R.string.episodes_newest, s);
                    boolean newestSelected = (Boolean) descending.getValue();
                    PaddingSpec newestPadding = new PaddingSpec(10.0F, 8.0F, 10.0F, 8.0F);
                    boolean newestSemanticsChanged = s.changed(descending);
                    Object newestSemantics = s.rememberedValue();
                    if (newestSemanticsChanged || newestSemantics == sentinel) {
                        newestSemantics = new StateLambda(descending, (byte) 13);
                        s.updateRememberedValue(newestSemantics);
                    }
                    UiModifier newestModifier = ModifierExtensions.semantics(modifierCompanion, false, (OneArgFunction) newestSemantics);
                    boolean newestClickChanged = s.changed(onToggleSelection);
                    Object newestClick = s.rememberedValue();
                    if (newestClickChanged || newestClick == sentinel) {
                        newestClick = new ActionDispatcher(onToggleSelection, (byte) 6);
                        s.updateRememberedValue(newestClick);
                    }
                    StatusViews.chip(newestLabel, newestSelected, (OneArgFunction) newestClick, newestModifier, null, newestPadding, null, 0L, 0L, false, s, 196608, 976);
                    s.end(true);
                    // The range dropdown appears only when there is more than one range. Otherwise
                    // an empty group keeps the slot structure.
                    if (episodeList.size() > 1) {
                        s.startReplaceGroup(-1053803307);
                        String rangeLabel = StringResources.stringResource(R.string.select_episode_range, s);
                        // The dropdown box is capped at 136 wide.
                        UiModifier rangeBoxModifier = SizeModifiers.widthIn(modifierCompanion, 0.0F, 136.0F, 1);
                        BoxMeasurePolicy rangeBoxPolicy = ComposeDefaults.boxMeasurePolicy(Alignments.CENTER, false);
                        int rangeBoxKeyHash = Long.hashCode(s.compoundKeyHash);
                        LocalValues rangeBoxLocals = s.currentLocals();
                        UiModifier rangeBoxMaterialized = Helpers.materializeModifier(s, rangeBoxModifier);
                        s.startReusableNode();
                        if (s.inserting) {
                            s.createNode(constructor);
                        } else {
                            s.useNode();
                        }
                        NodeSetters.set(setMeasurePolicy, s, rangeBoxPolicy);
                        NodeSetters.set(setLocals, s, rangeBoxLocals);
                        KeyHashes.setKeyHash(rangeBoxKeyHash, s, setKeyHash, s);
                        NodeSetters.set(setModifier, s, rangeBoxMaterialized);
                        // Reads the label at the saved range index, so the index must lie within
                        // the labels list.
                        String selectedRangeLabel = (String) episodeList.get(selectedRange.getIntValue());
                        TextStyleSpec rangeStyle = ((AppTypography) s.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).smallStyle;
                        PaddingSpec rangePadding = new PaddingSpec(8.0F, 8.0F, 8.0F, 8.0F);
                        boolean rangeLabelChanged = s.changed(rangeLabel);
                        Object rangeSemantics = s.rememberedValue();
                        if (rangeLabelChanged || rangeSemantics == sentinel) {
                            rangeSemantics = new LabelLambda(rangeLabel, (byte) 19);
                            s.updateRememberedValue(rangeSemantics);
                        }
                        UiModifier rangeModifier = ModifierExtensions.semantics(modifierCompanion, false, (OneArgFunction) rangeSemantics);
                        boolean rangeSelectChanged = s.changed(selectedRange) | s.changedInstance(episodeList);
                        Object onRangeSelected = s.rememberedValue();
                        if (rangeSelectChanged || onRangeSelected == sentinel) {
                            onRangeSelected = new PairLambda(episodeList, selectedRange, (byte) 6);
                            s.updateRememberedValue(onRangeSelected);
                        }
                        Dropdowns.dropdown(episodeList, selectedRangeLabel, (OneArgFunction) onRangeSelected, rangeModifier, null, false, false, false, null, rangePadding, rangeStyle, 0L, 0L, s, 0, 6,
                                13296);
                        s.end(true);
                        s.end(false);
                    } else {
                        s.startReplaceGroup(-1052765427);
                        s.end(false);
                    }
                    // Closes the sort row.
                    s.end(true);
                    // Bottom padding is the bottom inset plus 8. For example, an inset of 24 gives
                    // 32.
                    PaddingSpec contentPadding = Paddings.paddingValues(0.0F, 0.0F, 0.0F, ScopeUtils.asPaddingValues(insets, s).bottom() + 8.0F, 7);
                    WeightModifier listWeight = new WeightModifier(1.0F, true);
                    // The list content lambda captures all of these inputs and is rebuilt when any
                    // of them changes. Every changed call still runs because the checks are joined
                    // with |.
                    boolean contentChanged = s.changedInstance(shownEpisodes) | s.changedInstance(itemsByKey);
                    Map selection = selectionMap;
                    boolean selectionChanged = contentChanged | s.changedInstance(selection) | s.changedInt(current) | s.changed(series);
                    int selected = selectedIndex;
                    boolean selectedChanged = selectionChanged | s.changedInt(selected);
                    String label = selectedLabel;
                    boolean labelChanged = selectedChanged | s.changed(label);
                    TwoArgFunction onClick = onEpisodeClick;
                    boolean clickChanged = labelChanged | s.changed(onClick);
                    OneArgFunction oldest = onSelectOldest;
                    boolean oldestChanged = clickChanged | s.changed(oldest);
                    OneArgFunction newest = onSelectNewest;
                    boolean anyChanged = oldestChanged | s.changed(newest);
                    Object listContent = s.rememberedValue();
                    if (anyChanged || listContent == sentinel) {
                        listContent = new EpisodeListContentLambda(shownEpisodes, itemsByKey, selection, current, series, selected, label, onClick, oldest, newest);
                        s.updateRememberedValue(listContent);
                    }
                    Composables.lazyColumn(listWeight, listState, contentPadding, null, null, null, false, null, (OneArgFunction) listContent, s, 0, 504);
                    s.end(false);
                }
                s.end(false);
            }
            // Closes the header column, then the outer box.
            s.end(true);
            s.end(true);
        } else {
            // Skipping keeps the nodes and state this group emitted before.
            s.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
