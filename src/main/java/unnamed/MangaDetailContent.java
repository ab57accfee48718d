/*
 * Composable body that runs inside a BoxWithConstraints scope. It picks a column count from the
 * available max width, then renders according to the selected genre's entry in route.genreData. An
 * active entry yields four remembered item lists from its Home data, shown in a PullToRefreshBox
 * whose content is MangaDetailBody. An error entry yields a column holding MangaDetailSection and
 * an ErrorContent. Any other entry yields the same column with a LoadingIndicator. Every branch
 * opens and closes its own replace group.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import com.soltetor.model.Anime;
import com.soltetor.model.Home;
import com.soltetor.model.Recent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MangaDetailContent implements Function3 {
    public final GenreUiState route;
    /**
     * When true, the four lists are shown as received; when false, they pass through the content
     * filter described at the first list.
     */
    public final boolean useFilter;
    public final Function0 tagsState;
    public final boolean isLoading;
    public final WatchHistoryViewModel callbacks;
    public final PullToRefreshState theme;
    public final LazyListState layout;
    /**
     * Passed on to MangaDetailBody in the active branch and to MangaDetailSection in the other
     * two.
     */
    public final int pageIndex;
    public final Arrangement.Horizontal navigator;
    public final Function2 onAction; // 2 args
    public final Function0 onBack;
    public final Function1 onItemClick; // 1 args
    public final Function1 onLongClick; // 1 args
    public final FilterStateData state;
    public final Function0 onRefresh;
    public final Function1 onScroll; // 1 args
    public final Function1 onLoadMore; // 1 args
    public final Function1 onDismiss; // 1 args
    public final boolean showHeader;
    public final Function0 errorHandler;

    public MangaDetailContent(GenreUiState route, boolean useFilter, Function0 tagsState, boolean isLoading, WatchHistoryViewModel callbacks, PullToRefreshState theme, LazyListState layout, int pageIndex, Arrangement.Horizontal navigator, Function2 onAction, Function0 onBack, Function1 onItemClick, Function1 onLongClick, FilterStateData state, Function0 onRefresh, Function1 onScroll, Function1 onLoadMore, Function1 onDismiss, boolean showHeader, Function0 errorHandler) {
        this.route = route;
        this.useFilter = useFilter;
        this.tagsState = tagsState;
        this.isLoading = isLoading;
        this.callbacks = callbacks;
        this.theme = theme;
        this.layout = layout;
        this.pageIndex = pageIndex;
        this.navigator = navigator;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onItemClick = onItemClick;
        this.onLongClick = onLongClick;
        this.state = state;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.onLoadMore = onLoadMore;
        this.onDismiss = onDismiss;
        this.showHeader = showHeader;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The four ComposeUiNode setters are read up front and used by both column branches. They
        // apply the measure policy, composition locals, key hash and modifier to a new or reused
        // node.
        Function2 contentLambda3 = ComposeUiNode.Companion.getSetModifier();
        Function2 contentLambda32 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 contentLambda33 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 contentLambda34 = ComposeUiNode.Companion.getSetMeasurePolicy();
        BoxWithConstraintsScope boxWithConstraintsScopeImpl = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Alignment.Horizontal placeholderDefaults = Alignment.Companion.getStart();
        Arrangement.Vertical typeInfo = Arrangement.INSTANCE.getTop();
        // Throws NullPointerException at once if the scope is null.
        boxWithConstraintsScopeImpl.getClass();
        // The default of 2 columns covers widths from 600 up to but not including 960.
        int columnCount = 2;
        // If the caller left the scope's change bits (mask 6) empty, they are filled in: 4 if the
        // scope changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
        }
        // For example, flags 18 (scope unchanged, bit 16 set, force bit clear) give false for the
        // first argument. If the composer then declines to run, the group is skipped and Unit
        // returns at once.
        if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // column count by size breakpoint
        if (Float.compare(ColorPalette.maxWidth(boxWithConstraintsScopeImpl), 1760.0f) >= 0) {
            columnCount = 5;
        } else if (Float.compare(ColorPalette.maxWidth(boxWithConstraintsScopeImpl), 1360.0f) >= 0) {
            columnCount = 4;
        } else if (Float.compare(ColorPalette.maxWidth(boxWithConstraintsScopeImpl), 960.0f) >= 0) {
            columnCount = 3;
        } else if (Float.compare(ColorPalette.maxWidth(boxWithConstraintsScopeImpl), 600.0f) < 0) {
            columnCount = 1;
        }
        GenreUiState genreUiState2 = this.route;
        Map map = genreUiState2.genreData;
        List list2 = genreUiState2.genres;
        Map map2 = genreUiState2.genreData;
        String str = genreUiState2.selectedGenre;
        // A missing entry for selectedGenre falls back to UpdateIdle.INSTANCE.
        PlaybackState playbackState2 = (PlaybackState) map.get(str);
        if (playbackState2 == null) {
            playbackState2 = UpdateIdle.INSTANCE;
        }
        boolean z2 = playbackState2 instanceof PlaybackStateActive;
        int i3 = this.pageIndex;
        Arrangement.Horizontal shape = this.navigator;
        Function2 function2 = this.onAction;
        Function0 function0 = this.onBack;
        if (z2) {
            // Each of the three branches uses its own replace-group key, so one branch's content
            // does not share group identity with another's.
            composer.startReplaceGroup(1697762460);
            // The map is read again here, and the cast to PlaybackStateActive depends on this
            // lookup returning the same kind of entry that was tested above.
            PlaybackState playbackState3 = (PlaybackState) map2.get(str);
            if (playbackState3 == null) {
                playbackState3 = UpdateIdle.INSTANCE;
            }
            // data may be null. Each list read below checks tagFilters for null and falls back to
            // the shared empty list.
            Home tagFilters = (Home) ((PlaybackStateActive) playbackState3).data;
            // The four lists are recomputed only on the first pass or when the Home value or
            // useFilter reports a change.
            boolean changed = composer.changed(tagFilters) | composer.changed(this.useFilter);
            Object rememberedValue = composer.rememberedValue();
            Object sentinelType = Composer.Companion.getEmpty();
            if (changed || rememberedValue == sentinelType) {
                // Empty list used whenever a source list is absent.
                List list3 = CollectionsKt.emptyList();
                List updateNowPlaying;
                // With useFilter true, the recent list is used as is. Otherwise a copy keeps only
                // items whose getAdult is false and whose genres list is non-null and does not
                // contain the exact string Ecchi. Example: an adult item, an item with null
                // genres, and an item with genres [Action] leave only the last.
                if (this.useFilter) {
                    updateNowPlaying = tagFilters != null ? tagFilters.getRecent() : null;
                } else {
                    Iterable source = tagFilters != null ? tagFilters.getRecent() : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            Recent media = (Recent) item;
                            if (!media.getAdult()) {
                                List genres = media.getGenres();
                                if (genres != null && !genres.contains("Ecchi")) {
                                    filtered.add(item);
                                }
                            }
                        }
                        updateNowPlaying = filtered;
                    } else {
                        updateNowPlaying = null;
                    }
                }
                if (updateNowPlaying == null) {
                    updateNowPlaying = list3;
                }
                // Same rule applied to the trending items, read as Anime.
                List updateNowPlaying2;
                if (this.useFilter) {
                    updateNowPlaying2 = tagFilters != null ? tagFilters.getTrending() : null;
                } else {
                    Iterable source = tagFilters != null ? tagFilters.getTrending() : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            Anime media = (Anime) item;
                            if (!media.getAdult()) {
                                List genres = media.getGenres();
                                if (genres != null && !genres.contains("Ecchi")) {
                                    filtered.add(item);
                                }
                            }
                        }
                        updateNowPlaying2 = filtered;
                    } else {
                        updateNowPlaying2 = null;
                    }
                }
                if (updateNowPlaying2 == null) {
                    updateNowPlaying2 = list3;
                }
                // Same rule applied to the popular items.
                List updateNowPlaying3;
                if (this.useFilter) {
                    updateNowPlaying3 = tagFilters != null ? tagFilters.getPopular() : null;
                } else {
                    Iterable source = tagFilters != null ? tagFilters.getPopular() : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            Anime media = (Anime) item;
                            if (!media.getAdult()) {
                                List genres = media.getGenres();
                                if (genres != null && !genres.contains("Ecchi")) {
                                    filtered.add(item);
                                }
                            }
                        }
                        updateNowPlaying3 = filtered;
                    } else {
                        updateNowPlaying3 = null;
                    }
                }
                if (updateNowPlaying3 == null) {
                    updateNowPlaying3 = list3;
                }
                // This list starts as the empty list and is replaced only when a source exists,
                // which gives the same outcome as the other three lists.
                List updateNowPlaying4 = list3;
                if (this.useFilter) {
                    List fourth = tagFilters != null ? tagFilters.getTop10() : null;
                    if (fourth != null) {
                        updateNowPlaying4 = fourth;
                    }
                } else {
                    Iterable source = tagFilters != null ? tagFilters.getTop10() : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            Anime media = (Anime) item;
                            if (!media.getAdult()) {
                                List genres = media.getGenres();
                                if (genres != null && !genres.contains("Ecchi")) {
                                    filtered.add(item);
                                }
                            }
                        }
                        updateNowPlaying4 = filtered;
                    }
                }
                // first through fourth hold recent, trending, popular and top 10, in that order;
                // MangaDetailBody receives them in that order as well.
                FilteredLists filteredLists = new FilteredLists(updateNowPlaying, updateNowPlaying2, updateNowPlaying3, updateNowPlaying4);
                composer.updateRememberedValue(filteredLists);
                rememberedValue = filteredLists;
            }
            FilteredLists filteredLists = (FilteredLists) rememberedValue;
            List list4 = filteredLists.first;
            List list5 = filteredLists.second;
            List list6 = filteredLists.third;
            List list7 = filteredLists.fourth;
            // isRefreshing is passed as the box's refreshing flag.
            boolean z3 = genreUiState2.isRefreshing;
            Modifier colorScheme2 = mu6.c;
            // The refresh callback is rebuilt when tagsState, isLoading or the callbacks instance
            // reports a change, or on the first pass.
            boolean changed2 = composer.changed(this.tagsState) | composer.changed(this.isLoading) | composer.changedInstance(this.callbacks);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == sentinelType) {
                rememberedValue2 = new RefreshAction(this.tagsState, this.isLoading, this.callbacks);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function04 = (Function0) rememberedValue2;
            PullToRefreshState borderStyle = this.theme;
            LazyListState listHeader = this.layout;
            // The indicator lambda is built from the route, the list state and the pull state. The
            // keys 1341343161 and 2127693818 identify the two remembered lambdas, and 54 is passed
            // as their flags.
            ComposableLambda composableLambda2 = ComposableLambdaKt.rememberComposableLambda(1341343161, true, new ComposeSectionLambda(genreUiState2, listHeader, borderStyle, (byte) 7), composer, 54);
            Function1 suspendFunction1 = this.onItemClick;
            Function1 suspendFunction12 = this.onLongClick;
            FilterStateData filterStateData = this.state;
            Function0 function05 = this.onRefresh;
            Function1 suspendFunction13 = this.onScroll;
            Function1 suspendFunction14 = this.onLoadMore;
            Function1 suspendFunction15 = this.onDismiss;
            boolean z5 = this.showHeader;
            // Content is aligned at top start. MangaDetailBody receives the column count, list
            // state, page index, arrangement, route, callbacks, header flag and the four
            // remembered lists.
            PullToRefreshKt.PullToRefreshBox(z3, function04, colorScheme2, borderStyle, Alignment.Companion.getTopStart(), (Function3) (Object) composableLambda2, (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(2127693818, true, new MangaDetailBody(columnCount, listHeader, i3, shape, genreUiState2, function2, function0, list4, suspendFunction1, suspendFunction12, filterStateData, function05, suspendFunction13, suspendFunction14, suspendFunction15, z5, list5, list6, list7), composer, 54), composer, 1769856, 0);
            composer.endReplaceGroup();
            // Returns here so that neither column branch below runs.
            return Unit.INSTANCE;
        }
        boolean z6 = playbackState2 instanceof PlaybackStateError;
        Function0 dependencyFactory = ComposeUiNode.Companion.getConstructor();
        if (z6) {
            composer.startReplaceGroup(1712522614);
            PlaybackState playbackState4 = (PlaybackState) map2.get(str);
            if (playbackState4 == null) {
                playbackState4 = UpdateIdle.INSTANCE;
            }
            // The cast depends on the second map lookup returning the same error entry tested
            // above.
            PlaybackStateError errorResult = (PlaybackStateError) playbackState4;
            // Both non-active branches build the same modifier, column policy (top arrangement,
            // start alignment) and node setup; only the second child differs.
            Modifier padded = sc5.V(mu6.c, 0.0f, 0.0f, 0.0f, 60.0f, 7);
            MeasurePolicy create = ColumnKt.columnMeasurePolicy(typeInfo, placeholderDefaults, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier applyTo = ComposedModifierKt.materializeModifier(composer, padded);
            // Emits the column node by hand: a node is created when the composer is inserting,
            // otherwise the existing one is reused. The four setters then run before any child is
            // emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            xz5.l(contentLambda34, composer, create);
            xz5.l(contentLambda33, composer, compositionContext);
            fc5.p(hashCode, composer, contentLambda32, composer);
            xz5.l(contentLambda3, composer, applyTo);
            // The section is emitted first with the genre list and refresh flag, so the error
            // content follows it inside the column.
            MangaDetailSection.render(i3, shape, genreUiState2.isRefreshing, list2, function2, function0, null, composer, 0);
            // errorHandler is passed as ErrorContent's callback, with the error's title and
            // message.
            ErrorContentKt.ErrorContent(errorResult.title, errorResult.message, null, null, this.errorHandler, composer, 0, 12);
            // endNode must pair with startReusableNode above, and endReplaceGroup with
            // startReplaceGroup; skipping either would unbalance the composer's groups.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Reached for any entry that is neither PlaybackStateActive nor PlaybackStateError.
            composer.startReplaceGroup(1713429457);
            Modifier padded2 = sc5.V(mu6.c, 0.0f, 0.0f, 0.0f, 60.0f, 7);
            MeasurePolicy create2 = ColumnKt.columnMeasurePolicy(typeInfo, placeholderDefaults, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier applyTo2 = ComposedModifierKt.materializeModifier(composer, padded2);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            xz5.l(contentLambda34, composer, create2);
            xz5.l(contentLambda33, composer, compositionContext2);
            fc5.p(hashCode2, composer, contentLambda32, composer);
            xz5.l(contentLambda3, composer, applyTo2);
            MangaDetailSection.render(i3, shape, genreUiState2.isRefreshing, list2, function2, function0, null, composer, 0);
            // The loading indicator takes the place that ErrorContent has in the error branch,
            // with default arguments.
            LoadingIndicatorKt.LoadingIndicator(null, 0, 0.0f, composer, 0, 7);
            composer.endNode();
            composer.endReplaceGroup();
        }
        // Both column branches end here with Unit.
        return Unit.INSTANCE;
    }
}
