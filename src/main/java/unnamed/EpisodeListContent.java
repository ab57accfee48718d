/*
 * Composes an episode panel: a full-size box with an optional background image, holding a column
 * with a title row (heading, footer text and an icon button) followed by content chosen from
 * episodesState. A null or unrecognised state shows a spinner, an error state shows an error view,
 * and an active state shows the episode list. For the list, episodes pass through a chain of
 * remembered values (sorted, chunked into ranges, labelled, sliced and optionally reversed), each
 * recomputed only when its inputs change. Layout nodes nest strictly, so each startReusableNode
 * needs a matching endNode in the same order.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import com.soltetor.model.Episode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EpisodeListContent implements Function2 {
    /**
     * Background image source passed to Composables.image; when null, no image is drawn.
     */
    public final String modifier;
    /**
     * Insets that pad the header column, the spinner, error and empty views, and the bottom of the
     * list.
     */
    public final WindowInsets density;
    /**
     * Chooses what is shown below the title row; only PlaybackStateActive carries the episode
     * data.
     */
    public final PlaybackState episodesState;
    /**
     * Key for the saved sort direction and range index, so a different series starts both afresh;
     * also passed to the list items.
     */
    public final String seriesTitle;
    /**
     * Key for the saved range index and the scroll effect, and passed to the list items.
     */
    public final int episodeCount;
    /**
     * Download entries, indexed by episode number before they are handed to the list items.
     */
    public final List episodes;
    /**
     * This map and the click, selection and label fields below it are passed unchanged into the
     * list item lambda.
     */
    public final Map selectionMap;
    public final Function2 onEpisodeClick;
    public final Function1 onSelectOldest;
    public final int selectedIndex;
    public final String selectedLabel;
    public final Function1 onSelectNewest;
    /**
     * Passed to the error view.
     */
    public final Function0 errorContent;
    /**
     * Passed to the title row's icon button.
     */
    public final Function0 emptyContent;
    /**
     * Secondary text under the heading, drawn at 65% of the onBackground colour.
     */
    public final String footer;

    public EpisodeListContent(String modifier, WindowInsets density, PlaybackState episodesState, String seriesTitle, int episodeCount, List episodes, Map selectionMap, Function2 onEpisodeClick, Function1 onSelectOldest, int selectedIndex, String selectedLabel, Function1 onSelectNewest, Function0 errorContent, Function0 emptyContent, String footer) {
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
        // Node setters are fetched once and shared by every layout node emitted below.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Composer s = (Composer) obj;
        int changed = (Integer) obj2;
        Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
        // When the low two bits of changed equal 2, the inputs are reported unchanged and the
        // composer may skip the body and jump to the group end; bit 0 lets it force execution
        // anyway.
        if (s.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composer's long key hash is narrowed to an int with Long.hashCode before it is
            // set on the node.
            int keyHash = Long.hashCode(s.getCompositeKeyHashCode());
            CompositionLocalMap locals = s.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(s, fillMaxSize);
            // Node emission: open a reusable node, create it on first insertion or reuse the
            // existing one, then set the measure policy, composition locals, key hash and
            // modifier. The same sequence repeats for every layout node below, and each must later
            // be closed by endNode.
            s.startReusableNode();
            boolean inserting = s.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            xz5.l(setMeasurePolicy, s, boxPolicy);
            xz5.l(setLocals, s, locals);
            fc5.p(keyHash, s, setKeyHash, s);
            xz5.l(setModifier, s, boxModifier);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            String image = modifier;
            // The null and non-null cases use different replace-group keys, which keeps the two
            // shapes apart in the slot table, so switching between them does not reuse the wrong
            // slots.
            if (image == null) {
                s.startReplaceGroup(701387496);
                s.endReplaceGroup();
            } else {
                s.startReplaceGroup(701387497);
                // matchParentSize sizes the image to the box without affecting the box's own
                // measurement; because it is emitted first, it sits beneath the rest.
                Composables.image(image, BoxScopeInstance.INSTANCE.matchParentSize(modifierCompanion), 0.0F, null, s, 8, 12);
                s.endReplaceGroup();
            }
            WindowInsets insets = density;
            // The header column is padded by the insets and then fills the box. It stays open to
            // the end and holds both the title row and the state-dependent content.
            Modifier headerModifier = sc5.V(InsetModifiers.insetsPadding(modifierCompanion, new SideInsets(insets, 5)), 0.0F, 0.0F, 10.0F, 0.0F, 11).then(fillMaxSize);
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), s, 54);
            int headerKeyHash = Long.hashCode(s.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = s.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(s, headerModifier);
            s.startReusableNode();
            if (s.getInserting()) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            xz5.l(setMeasurePolicy, s, headerPolicy);
            xz5.l(setLocals, s, headerLocals);
            fc5.p(headerKeyHash, s, setKeyHash, s);
            xz5.l(setModifier, s, headerMaterialized);
            Modifier titleRowModifier = sc5.V(modifierCompanion, 16.0F, 15.0F, 4.0F, 4.0F, 0);
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, s, 48);
            int titleRowKeyHash = Long.hashCode(s.getCompositeKeyHashCode());
            CompositionLocalMap titleRowLocals = s.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(s, titleRowModifier);
            s.startReusableNode();
            if (s.getInserting()) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            xz5.l(setMeasurePolicy, s, titleRowPolicy);
            xz5.l(setLocals, s, titleRowLocals);
            fc5.p(titleRowKeyHash, s, setKeyHash, s);
            xz5.l(setModifier, s, titleRowMaterialized);
            // Weight 1 with fill makes the title column take all the width the row has left after
            // the icon button.
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy titleColumnPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(2.0F), Alignment.Companion.getStart(), s, 6);
            int titleColumnKeyHash = Long.hashCode(s.getCompositeKeyHashCode());
            CompositionLocalMap titleColumnLocals = s.getCurrentCompositionLocalMap();
            Modifier titleColumnMaterialized = ComposedModifierKt.materializeModifier(s, titleWeight);
            s.startReusableNode();
            if (s.getInserting()) {
                s.createNode(constructor);
            } else {
                s.useNode();
            }
            xz5.l(setMeasurePolicy, s, titleColumnPolicy);
            xz5.l(setLocals, s, titleColumnLocals);
            fc5.p(titleColumnKeyHash, s, setKeyHash, s);
            xz5.l(setModifier, s, titleColumnMaterialized);
            String episodesTitle = StringResources_androidKt.stringResource(R.string.episodes, s, 0);
            TextStyle headingStyle = MaterialTheme.INSTANCE.getTypography(s, 6).getTitleMedium();
            long textColor = f31.onBackground(s);
            // On first composition rememberedValue returns the Composer.Companion.getEmpty()
            // sentinel, so the heading semantics lambda is created once and stored. The same
            // sentinel check recurs for every remembered value below.
            Object headingSemantics = s.rememberedValue();
            Object sentinel = Composer.Companion.getEmpty();
            if (headingSemantics == sentinel) {
                headingSemantics = new SemanticsLambda((byte) 23);
                s.updateRememberedValue(headingSemantics);
            }
            og7.b(episodesTitle, SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) headingSemantics), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headingStyle, s, 0, 0, 131064);
            TextStyle smallStyle = MaterialTheme.INSTANCE.getTypography(s, 6).getBodySmall();
            long footerColor = u21.b(0.65F, f31.onBackground(s));
            og7.b(footer, null, footerColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, smallStyle, s, 0, 24960, 110586);
            // Closes the title column; the endNode after the icon button closes the title row.
            s.endNode();
            Function2 iconContent = ItemIcons.closeIcon;
            ComposerComponent.iconButton(null, false, false, null, null, 0L, 0L, emptyContent, null, iconContent, s, 805306368, 383);
            s.endNode();
            PlaybackState state = episodesState;
            // null maps to -1 and any other unrecognised state to -2. Both fall into the spinner
            // branch, so only the active and error states get their own views.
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
                    s.endReplaceGroup();
                } else {
                    s.startReplaceGroup(-1161007276);
                    PlaybackStateError error = (PlaybackStateError) state;
                    // The error view shows the title and message carried by the state and receives
                    // errorContent.
                    ErrorViews.errorState(error.title, error.message, InsetModifiers.insetsPadding(fillMaxSize, new SideInsets(insets, 32)), null, errorContent, s, 0, 8);
                    s.endReplaceGroup();
                }
            } else {
                s.startReplaceGroup(-1169159811);
                PlaybackStateActive active = (PlaybackStateActive) state;
                // The list is sorted once per distinct data list. Null data is treated as empty,
                // so an active state without data still reaches the empty view.
                boolean dataChanged = s.changed((List) active.data);
                Object sortedValue = s.rememberedValue();
                List emptyList = CollectionsKt.emptyList();
                if (dataChanged || sortedValue == sentinel) {
                    List data = (List) active.data;
                    sortedValue = CollectionsKt.sortedWith(data == null ? emptyList : data, new EpisodeComparator((byte) 17));
                    s.updateRememberedValue(sortedValue);
                }
                List sortedEpisodes = (List) sortedValue;
                boolean sortedChanged = s.changed(sortedEpisodes);
                Object rangesValue = s.rememberedValue();
                if (sortedChanged || rangesValue == sentinel) {
                    // Episodes are split into ranges of 100 for the range picker.
                    rangesValue = CollectionsKt.chunked(sortedEpisodes, 100);
                    s.updateRememberedValue(rangesValue);
                }
                // chunked never yields an empty chunk, so first and last below always find an
                // element. Example: 250 sorted episodes give three ranges of 100, 100 and 50,
                // while an empty list gives none.
                List episodeRanges = (List) rangesValue;
                boolean rangesChanged = s.changed(episodeRanges);
                Object labelsValue = s.rememberedValue();
                if (rangesChanged || labelsValue == sentinel) {
                    ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodeRanges, 10));
                    labelsValue = labels;
                    for (List range : (List<List>) episodeRanges) {
                        int first = ((Episode) CollectionsKt.first(range)).getNumber();
                        int last = ((Episode) CollectionsKt.last(range)).getNumber();
                        // Labels use episode numbers, not positions: a range whose first and last
                        // episodes are 101 and 200 becomes "101-200", and a range whose ends share
                        // one number shows just that number.
                        labels.add(first == last ? String.valueOf(first) : first + "-" + last);
                    }
                    s.updateRememberedValue(labelsValue);
                }
                List episodeList = (List) labelsValue;
                Object[] descendingKeys = new Object[1];
                String series = seriesTitle;
                descendingKeys[0] = series;
                Object descendingInit = s.rememberedValue();
                if (descendingInit == sentinel) {
                    descendingInit = new StateInitLambda((byte) 1);
                    s.updateRememberedValue(descendingInit);
                }
                // The sort direction survives recreation through rememberSaveable, keyed by series
                // title, so switching series builds a fresh value from StateInitLambda.
                MutableState descending = (MutableState) RememberSaveableKt.rememberSaveable(descendingKeys, (Saver) null, (String) null, (Function0<Object>) descendingInit, s, 0, 6);
                Object[] rangeKeys = new Object[3];
                rangeKeys[0] = series;
                int current = episodeCount;
                rangeKeys[1] = current;
                rangeKeys[2] = episodeList;
                // The initializer is rebuilt when the ranges instance or episodeCount changes. The
                // saved index is keyed by series, episodeCount and the labels, so a change in any
                // of them runs RangeIndexLambda again to pick the starting range.
                boolean rangeInputsChanged = s.changedInstance(episodeRanges) | s.changed(current);
                Object rangeInit = s.rememberedValue();
                if (rangeInputsChanged || rangeInit == sentinel) {
                    rangeInit = new RangeIndexLambda(episodeRanges, current, (byte) 1);
                    s.updateRememberedValue(rangeInit);
                }
                MutableIntState selectedRange = (MutableIntState) RememberSaveableKt.rememberSaveable(rangeKeys, (Saver) null, (String) null, (Function0<Object>) rangeInit, s, 0, 6);
                int rangeIndex = selectedRange.getIntValue();
                boolean isDescending = (Boolean) descending.getValue();
                // These use | rather than || so every changed call runs on each pass. The composer
                // records each compared value in its slot, and skipping one would shift the slots
                // that follow.
                boolean shownChanged = s.changed(episodeRanges) | s.changed(rangeIndex) | s.changed(isDescending);
                Object shownValue = s.rememberedValue();
                if (shownChanged || shownValue == sentinel) {
                    // For an index outside the ranges, getOrNull returns null and the empty list
                    // stays in place, so a stale index shows nothing instead of throwing.
                    // Descending order uses asReversed, a reversed view of the same list.
                    List rangeEpisodes = (List) CollectionsKt.getOrNull(episodeRanges, selectedRange.getIntValue());
                    if (rangeEpisodes != null) {
                        emptyList = rangeEpisodes;
                    }
                    if ((Boolean) descending.getValue()) {
                        shownValue = CollectionsKt.asReversed(emptyList);
                    } else {
                        shownValue = emptyList;
                    }
                    s.updateRememberedValue(shownValue);
                }
                List shownEpisodes = (List) shownValue;
                Iterable items = episodes;
                boolean itemsChanged = s.changed(items);
                Object itemsByKeyValue = s.rememberedValue();
                if (itemsChanged || itemsByKeyValue == sentinel) {
                    // Capacity is sized for the item count, with a floor of 16. Items sharing an
                    // episode number overwrite one another, so the map keeps the last item for
                    // each number.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map keyedItems = new LinkedHashMap<>(initialCapacity);
                    for (Object item : items) {
                        keyedItems.put(((EpisodeDownload) item).metadata.episodeNumber, item);
                    }
                    s.updateRememberedValue(keyedItems);
                    itemsByKeyValue = keyedItems;
                }
                Map itemsByKey = (Map) itemsByKeyValue;
                // The scroll position starts at item 0, offset 0, and is remembered across
                // recompositions.
                LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, s, 0, 3);
                Integer rangeIndexBoxed = selectedRange.getIntValue();
                Integer currentBoxed = current;
                // The scroll task is rebuilt when the list state, the shown slice or episodeCount
                // changes. LaunchedEffect restarts it only when the ranges, the selected range
                // index or episodeCount changes, and cancels any run in progress when it does.
                boolean scrollChanged = s.changed(listState) | s.changedInstance(shownEpisodes) | s.changed(current);
                Object scrollTask = s.rememberedValue();
                if (scrollChanged || scrollTask == sentinel) {
                    scrollTask = new ScrollToEpisodeTask(listState, shownEpisodes, current, null);
                    s.updateRememberedValue(scrollTask);
                }
                EffectsKt.LaunchedEffect(episodeRanges, rangeIndexBoxed, currentBoxed, (Function2) scrollTask, s, 0);
                boolean toggleChanged = s.changed(descending) | s.changed(listState);
                Object toggleValue = s.rememberedValue();
                if (toggleChanged || toggleValue == sentinel) {
                    // Captures the list state and the direction flag; both sort chips invoke this
                    // one function.
                    toggleValue = new PairLambda(listState, descending, (byte) 7);
                    s.updateRememberedValue(toggleValue);
                }
                Function1 onToggleSelection = (Function1) toggleValue;
                // The test is on the full sorted list, not the shown slice, so the empty view
                // appears only when there are no episodes at all.
                if (sortedEpisodes.isEmpty()) {
                    s.startReplaceGroup(-1166962903);
                    StatusViews.emptyState(StringResources_androidKt.stringResource(R.string.no_episodes_found, s, 0), StringResources_androidKt.stringResource(R.string.episodes_not_available, s, 0),
                            InsetModifiers.insetsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), new SideInsets(insets, 32)), s, 0, 0);
                    s.endReplaceGroup();
                } else {
                    s.startReplaceGroup(-1166352327);
                    Modifier sortRowModifier = sc5.T(mu6.d(modifierCompanion, 1.0F), 12.0F, 10.0F, 0);
                    MeasurePolicy sortRowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(6.0F), rowAlignment, s, 54);
                    int sortRowKeyHash = Long.hashCode(s.getCompositeKeyHashCode());
                    CompositionLocalMap sortRowLocals = s.getCurrentCompositionLocalMap();
                    Modifier sortRowMaterialized = ComposedModifierKt.materializeModifier(s, sortRowModifier);
                    s.startReusableNode();
                    if (s.getInserting()) {
                        s.createNode(constructor);
                    } else {
                        s.useNode();
                    }
                    xz5.l(setMeasurePolicy, s, sortRowPolicy);
                    xz5.l(setLocals, s, sortRowLocals);
                    fc5.p(sortRowKeyHash, s, setKeyHash, s);
                    xz5.l(setModifier, s, sortRowMaterialized);
                    // The chip row takes the remaining width and scrolls horizontally, leaving
                    // room for the range picker after it.
                    Modifier chipsModifier = ScrollKt.horizontalScroll(new LayoutWeightElement(1.0F, true), ScrollKt.rememberScrollState(0, s, 0, 1), true, null, false);
                    MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(dk8.spaced(6.0F), Alignment.Companion.getTop(), s, 6);
                    int chipsKeyHash = Long.hashCode(s.getCompositeKeyHashCode());
                    CompositionLocalMap chipsLocals = s.getCurrentCompositionLocalMap();
                    Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(s, chipsModifier);
                    s.startReusableNode();
                    if (s.getInserting()) {
                        s.createNode(constructor);
                    } else {
                        s.useNode();
                    }
                    xz5.l(setMeasurePolicy, s, chipsPolicy);
                    xz5.l(setLocals, s, chipsLocals);
                    fc5.p(chipsKeyHash, s, setKeyHash, s);
                    xz5.l(setModifier, s, chipsMaterialized);
                    String oldestLabel = StringResources_androidKt.stringResource(R.string.episodes_oldest, s, 0);
                    // The two chips read the same flag, one of them inverted, so exactly one of
                    // Oldest and Newest shows as selected.
                    boolean oldestSelected = !(Boolean) descending.getValue();
                    PaddingValues oldestPadding = InsetModifiers.paddingValues(10.0F, 8.0F, 10.0F, 8.0F);
                    boolean oldestSemanticsChanged = s.changed(descending);
                    Object oldestSemantics = s.rememberedValue();
                    if (oldestSemanticsChanged || oldestSemantics == sentinel) {
                        oldestSemantics = new StateLambda(descending, (byte) 12);
                        s.updateRememberedValue(oldestSemantics);
                    }
                    Modifier oldestModifier = SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) oldestSemantics);
                    boolean oldestClickChanged = s.changed(onToggleSelection);
                    Object oldestClick = s.rememberedValue();
                    if (oldestClickChanged || oldestClick == sentinel) {
                        // Each chip wraps onToggleSelection in its own ActionDispatcher,
                        // remembered per chip and rebuilt only when that function changes.
                        oldestClick = new ActionDispatcher(onToggleSelection, (byte) 5);
                        s.updateRememberedValue(oldestClick);
                    }
                    StatusViews.chip(oldestLabel, oldestSelected, (Function1) oldestClick, oldestModifier, null, oldestPadding, null, 0L, 0L, false, s, 196608, 976);
                    String newestLabel = StringResources_androidKt.stringResource(R.string.episodes_newest, s, 0);
                    boolean newestSelected = (Boolean) descending.getValue();
                    PaddingValues newestPadding = InsetModifiers.paddingValues(10.0F, 8.0F, 10.0F, 8.0F);
                    boolean newestSemanticsChanged = s.changed(descending);
                    Object newestSemantics = s.rememberedValue();
                    if (newestSemanticsChanged || newestSemantics == sentinel) {
                        newestSemantics = new StateLambda(descending, (byte) 13);
                        s.updateRememberedValue(newestSemantics);
                    }
                    Modifier newestModifier = SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) newestSemantics);
                    boolean newestClickChanged = s.changed(onToggleSelection);
                    Object newestClick = s.rememberedValue();
                    if (newestClickChanged || newestClick == sentinel) {
                        newestClick = new ActionDispatcher(onToggleSelection, (byte) 6);
                        s.updateRememberedValue(newestClick);
                    }
                    StatusViews.chip(newestLabel, newestSelected, (Function1) newestClick, newestModifier, null, newestPadding, null, 0L, 0L, false, s, 196608, 976);
                    s.endNode();
                    // The picker appears only with two or more ranges: 100 episodes form one range
                    // and show no picker, while 101 form two. The empty group in the other branch
                    // keeps the group structure stable.
                    if (episodeList.size() > 1) {
                        s.startReplaceGroup(-1053803307);
                        String rangeLabel = StringResources_androidKt.stringResource(R.string.select_episode_range, s, 0);
                        Modifier rangeBoxModifier = mu6.p(modifierCompanion, 0.0F, 136.0F, 1);
                        MeasurePolicy rangeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        int rangeBoxKeyHash = Long.hashCode(s.getCompositeKeyHashCode());
                        CompositionLocalMap rangeBoxLocals = s.getCurrentCompositionLocalMap();
                        Modifier rangeBoxMaterialized = ComposedModifierKt.materializeModifier(s, rangeBoxModifier);
                        s.startReusableNode();
                        if (s.getInserting()) {
                            s.createNode(constructor);
                        } else {
                            s.useNode();
                        }
                        xz5.l(setMeasurePolicy, s, rangeBoxPolicy);
                        xz5.l(setLocals, s, rangeBoxLocals);
                        fc5.p(rangeBoxKeyHash, s, setKeyHash, s);
                        xz5.l(setModifier, s, rangeBoxMaterialized);
                        // The dropdown shows the label at the saved range index as its current
                        // value.
                        String selectedRangeLabel = (String) episodeList.get(selectedRange.getIntValue());
                        TextStyle rangeStyle = MaterialTheme.INSTANCE.getTypography(s, 6).getBodySmall();
                        PaddingValues rangePadding = InsetModifiers.paddingValues(8.0F, 8.0F, 8.0F, 8.0F);
                        boolean rangeLabelChanged = s.changed(rangeLabel);
                        Object rangeSemantics = s.rememberedValue();
                        if (rangeLabelChanged || rangeSemantics == sentinel) {
                            rangeSemantics = new LabelLambda(rangeLabel, (byte) 19);
                            s.updateRememberedValue(rangeSemantics);
                        }
                        Modifier rangeModifier = SemanticsModifierKt.semantics(modifierCompanion, false, (Function1) rangeSemantics);
                        boolean rangeSelectChanged = s.changed(selectedRange) | s.changedInstance(episodeList);
                        Object onRangeSelected = s.rememberedValue();
                        if (rangeSelectChanged || onRangeSelected == sentinel) {
                            // Rebuilt when the saved index holder or the labels instance changes,
                            // so a selection is written into the current state object.
                            onRangeSelected = new PairLambda(episodeList, selectedRange, (byte) 6);
                            s.updateRememberedValue(onRangeSelected);
                        }
                        Dropdowns.dropdown(episodeList, selectedRangeLabel, (Function1) onRangeSelected, rangeModifier, null, false, false, false, null, rangePadding, rangeStyle, 0L, 0L, s, 0, 6,
                                13296);
                        s.endNode();
                        s.endReplaceGroup();
                    } else {
                        s.startReplaceGroup(-1052765427);
                        s.endReplaceGroup();
                    }
                    // Closes the sort row, which holds the chips and the optional picker.
                    s.endNode();
                    // Bottom padding is the bottom inset plus 8, so the last item can scroll clear
                    // of the inset area.
                    PaddingValues contentPadding = InsetModifiers.paddingValues(0.0F, 0.0F, 0.0F, InsetModifiers.bottom(insets, s) + 8.0F);
                    LayoutWeightElement listWeight = new LayoutWeightElement(1.0F, true);
                    boolean contentChanged = s.changedInstance(shownEpisodes) | s.changedInstance(itemsByKey);
                    Map selection = selectionMap;
                    // The item lambda captures ten values. It is rebuilt if any of them changes;
                    // otherwise the stored instance is reused and the lazy column receives the
                    // same content function.
                    boolean selectionChanged = contentChanged | s.changedInstance(selection) | s.changed(current) | s.changed(series);
                    int selected = selectedIndex;
                    boolean selectedChanged = selectionChanged | s.changed(selected);
                    String label = selectedLabel;
                    boolean labelChanged = selectedChanged | s.changed(label);
                    Function2 onClick = onEpisodeClick;
                    boolean clickChanged = labelChanged | s.changed(onClick);
                    Function1 oldest = onSelectOldest;
                    boolean oldestChanged = clickChanged | s.changed(oldest);
                    Function1 newest = onSelectNewest;
                    boolean anyChanged = oldestChanged | s.changed(newest);
                    Object listContent = s.rememberedValue();
                    if (anyChanged || listContent == sentinel) {
                        listContent = new EpisodeListContentLambda(shownEpisodes, itemsByKey, selection, current, series, selected, label, onClick, oldest, newest);
                        s.updateRememberedValue(listContent);
                    }
                    // Weight 1 lets the list fill the height left below the title and sort rows.
                    Composables.lazyColumn(listWeight, listState, contentPadding, null, null, null, false, null, (Function1) listContent, s, 0, 504);
                    s.endReplaceGroup();
                }
                s.endReplaceGroup();
            }
            // These close the header column and then the outer box, matching the first two nodes
            // opened.
            s.endNode();
            s.endNode();
        } else {
            // The inputs are unchanged, so the previous output is kept and composition moves past
            // this group.
            s.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
