package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Three-argument composable body that lays out a genre/tag page inside a box-with-constraints
 * scope, choosing a column count from the available width and branching on the selected genre's
 * load state.
 */
public final class MangaDetailContent implements ky2 {
    public final GenreUiState route;
    public final boolean useFilter;
    public final tx2 tagsState;
    public final boolean isLoading;
    public final FilterHolder callbacks;
    public final bw5 theme;
    public final ListHeader layout;
    public final int pageIndex;
    public final dg6 navigator;
    public final jy2 onAction; // 2 args
    public final tx2 onBack;
    public final vx2 onItemClick; // 1 args
    public final vx2 onLongClick; // 1 args
    public final FilterStateData state;
    public final tx2 onRefresh;
    public final vx2 onScroll; // 1 args
    public final vx2 onLoadMore; // 1 args
    public final vx2 onDismiss; // 1 args
    public final boolean showHeader;
    public final tx2 errorHandler;

    public MangaDetailContent(GenreUiState route, boolean useFilter, tx2 tagsState, boolean isLoading, FilterHolder callbacks, bw5 theme, ListHeader layout, int pageIndex, dg6 navigator, jy2 onAction, tx2 onBack, vx2 onItemClick, vx2 onLongClick, FilterStateData state, tx2 onRefresh, vx2 onScroll, vx2 onLoadMore, vx2 onDismiss, boolean showHeader, tx2 errorHandler) {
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
        w61 contentLambda3 = t82.H;
        w61 contentLambda32 = t82.K;
        w61 contentLambda33 = t82.I;
        w61 contentLambda34 = t82.J;
        vh0 boxWithConstraintsScopeImpl = (vh0) obj;
        lz2 composer = (lz2) obj2;
        int intValue = (Integer) obj3;
        rd0 placeholderDefaults = jc6.O;
        ew typeInfo = dk8.b;
        boxWithConstraintsScopeImpl.getClass();
        int columnCount = 2;
        // When the caller has not already reported whether the scope argument changed (bits 1 and
        // 2 clear), compare it here: 4 marks changed, 2 marks unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(boxWithConstraintsScopeImpl) ? 4 : 2;
        }
        // Skips the whole body and returns when nothing changed and skipping is allowed; the 19
        // mask with 18 is the "all inputs unchanged" pattern.
        if (!composer.W(intValue & 1, (intValue & 19) != 18)) {
            composer.Z();
            return cv7.a;
        }
        // column count by size breakpoint
        if (z32.b(boxWithConstraintsScopeImpl.c(), 1760.0f) >= 0) {
            columnCount = 5;
        } else if (z32.b(boxWithConstraintsScopeImpl.c(), 1360.0f) >= 0) {
            columnCount = 4;
        } else if (z32.b(boxWithConstraintsScopeImpl.c(), 960.0f) >= 0) {
            columnCount = 3;
        } else if (z32.b(boxWithConstraintsScopeImpl.c(), 600.0f) < 0) {
            columnCount = 1;
        }
        GenreUiState genreUiState2 = this.route;
        Map map = genreUiState2.genreData;
        List list2 = genreUiState2.genres;
        Map map2 = genreUiState2.genreData;
        String str = genreUiState2.selectedGenre;
        // A genre with no entry in the map is treated as idle, so it falls through to the last
        // branch (header plus progress indicator).
        PlaybackState playbackState2 = (PlaybackState) map.get(str);
        if (playbackState2 == null) {
            playbackState2 = UpdateIdle.INSTANCE;
        }
        boolean z2 = playbackState2 instanceof PlaybackStateActive;
        int i3 = this.pageIndex;
        dg6 shape = this.navigator;
        jy2 function2 = this.onAction;
        tx2 function0 = this.onBack;
        // Loaded data: show the refreshable grid. Every branch opens one group and closes it with
        // q(false) before returning.
        if (z2) {
            composer.f0(1697762460);
            PlaybackState playbackState3 = (PlaybackState) map2.get(str);
            if (playbackState3 == null) {
                playbackState3 = UpdateIdle.INSTANCE;
            }
            TagFilters tagFilters = (TagFilters) ((PlaybackStateActive) playbackState3).data;
            // The four filtered lists are recomputed only when the tag data or the filter flag
            // changes; otherwise the remembered result is reused.
            boolean changed = composer.f(tagFilters) | composer.g(this.useFilter);
            Object rememberedValue = composer.R();
            fb9 sentinelType = v71.a;
            if (changed || rememberedValue == sentinelType) {
                List list3 = ya2.B;
                List updateNowPlaying;
                // With useFilter set, the lists pass through unchanged; otherwise adult items and
                // items tagged "Ecchi" are dropped. An item whose genres list is null is also
                // dropped.
                if (this.useFilter) {
                    updateNowPlaying = tagFilters != null ? tagFilters.first : null;
                } else {
                    Iterable source = tagFilters != null ? tagFilters.first : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            FeaturedMedia media = (FeaturedMedia) item;
                            if (!media.isAdult) {
                                List genres = media.genres;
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
                // A null source list becomes the shared empty-list default so consumers never see
                // null.
                if (updateNowPlaying == null) {
                    updateNowPlaying = list3;
                }
                List updateNowPlaying2;
                if (this.useFilter) {
                    updateNowPlaying2 = tagFilters != null ? tagFilters.second : null;
                } else {
                    Iterable source = tagFilters != null ? tagFilters.second : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            MediaItem media = (MediaItem) item;
                            if (!media.isAdult) {
                                List genres = media.genres;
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
                List updateNowPlaying3;
                if (this.useFilter) {
                    updateNowPlaying3 = tagFilters != null ? tagFilters.third : null;
                } else {
                    Iterable source = tagFilters != null ? tagFilters.third : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            MediaItem media = (MediaItem) item;
                            if (!media.isAdult) {
                                List genres = media.genres;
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
                // Unlike the first three lists, the fourth starts at the default and is replaced
                // only by a non-null source, which has the same result.
                List updateNowPlaying4 = list3;
                if (this.useFilter) {
                    List fourth = tagFilters != null ? tagFilters.fourth : null;
                    if (fourth != null) {
                        updateNowPlaying4 = fourth;
                    }
                } else {
                    Iterable source = tagFilters != null ? tagFilters.fourth : null;
                    if (source != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : source) {
                            MediaItem media = (MediaItem) item;
                            if (!media.isAdult) {
                                List genres = media.genres;
                                if (genres != null && !genres.contains("Ecchi")) {
                                    filtered.add(item);
                                }
                            }
                        }
                        updateNowPlaying4 = filtered;
                    }
                }
                FilteredLists filteredLists = new FilteredLists(updateNowPlaying, updateNowPlaying2, updateNowPlaying3, updateNowPlaying4);
                composer.p0(filteredLists);
                rememberedValue = filteredLists;
            }
            FilteredLists filteredLists = (FilteredLists) rememberedValue;
            List list4 = filteredLists.first;
            List list5 = filteredLists.second;
            List list6 = filteredLists.third;
            List list7 = filteredLists.fourth;
            boolean z3 = genreUiState2.isRefreshing;
            sn2 colorScheme2 = mu6.c;
            // Rebuilds the refresh action only when its captured inputs change. callbacks is
            // compared by identity (h), the others by equality (f).
            boolean changed2 = composer.f(this.tagsState) | composer.g(this.isLoading) | composer.h(this.callbacks);
            Object rememberedValue2 = composer.R();
            if (changed2 || rememberedValue2 == sentinelType) {
                rememberedValue2 = new RefreshAction(this.tagsState, this.isLoading, this.callbacks);
                composer.p0(rememberedValue2);
            }
            tx2 function04 = (tx2) rememberedValue2;
            bw5 borderStyle = this.theme;
            ListHeader listHeader = this.layout;
            k61 composableLambda2 = o55.J(1341343161, new ComposeSectionLambda(genreUiState2, listHeader, borderStyle, (byte) 7), composer);
            vx2 suspendFunction1 = this.onItemClick;
            vx2 suspendFunction12 = this.onLongClick;
            FilterStateData filterStateData = this.state;
            tx2 function05 = this.onRefresh;
            vx2 suspendFunction13 = this.onScroll;
            vx2 suspendFunction14 = this.onLoadMore;
            vx2 suspendFunction15 = this.onDismiss;
            boolean z5 = this.showHeader;
            // The trailing constant packs the changed flags for the arguments passed to ed9.e; it
            // must stay in step with that argument order.
            ed9.e(z3, function04, colorScheme2, borderStyle, null, composableLambda2, o55.J(2127693818, new MangaDetailBody(columnCount, listHeader, i3, shape, genreUiState2, function2, function0, list4, suspendFunction1, suspendFunction12, filterStateData, function05, suspendFunction13, suspendFunction14, suspendFunction15, z5, list5, list6, list7), composer), composer, 1769856);
            composer.q(false);
            return cv7.a;
        }
        // Error state: renders the header above an error message whose retry goes to errorHandler.
        boolean z6 = playbackState2 instanceof ErrorResult;
        fn3 dependencyFactory = q14.t0;
        if (z6) {
            composer.f0(1712522614);
            PlaybackState playbackState4 = (PlaybackState) map2.get(str);
            if (playbackState4 == null) {
                playbackState4 = UpdateIdle.INSTANCE;
            }
            ErrorResult errorResult = (ErrorResult) playbackState4;
            nt4 padded = sc5.V(mu6.c, 0.0f, 0.0f, 0.0f, 60.0f, 7);
            o31 create = m31.a(typeInfo, placeholderDefaults, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ph5 compositionContext = composer.l();
            nt4 applyTo = id8.I(composer, padded);
            o71.f.getClass();
            // Emits a layout node: create it on first composition (S), otherwise reuse it. Then
            // set the measure policy, locals, hash, and modifier, in that order.
            composer.j0();
            if (composer.S) {
                composer.k(dependencyFactory);
            } else {
                composer.s0();
            }
            xz5.l(contentLambda34, composer, create);
            xz5.l(contentLambda33, composer, compositionContext);
            fc5.p(hashCode, composer, contentLambda32, composer);
            xz5.l(contentLambda3, composer, applyTo);
            MangaDetailSection.render(i3, shape, genreUiState2.isRefreshing, list2, function2, function0, null, composer, 0);
            ObjectUtils2.render(errorResult.title, errorResult.message, null, null, this.errorHandler, composer, 0, 12);
            // The first q(true) closes the node opened by j0 and the second closes the replaceable
            // group from f0. Both must pair exactly.
            composer.q(true);
            composer.q(false);
        } else {
            // Idle or other non-active, non-error state: the header is shown with a default
            // progress indicator below it.
            composer.f0(1713429457);
            nt4 padded2 = sc5.V(mu6.c, 0.0f, 0.0f, 0.0f, 60.0f, 7);
            o31 create2 = m31.a(typeInfo, placeholderDefaults, composer, 0);
            int hashCode2 = Long.hashCode(composer.T);
            ph5 compositionContext2 = composer.l();
            nt4 applyTo2 = id8.I(composer, padded2);
            o71.f.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(dependencyFactory);
            } else {
                composer.s0();
            }
            xz5.l(contentLambda34, composer, create2);
            xz5.l(contentLambda33, composer, compositionContext2);
            fc5.p(hashCode2, composer, contentLambda32, composer);
            xz5.l(contentLambda3, composer, applyTo2);
            MangaDetailSection.render(i3, shape, genreUiState2.isRefreshing, list2, function2, function0, null, composer, 0);
            NumberUtils.render(null, 0, 0.0f, composer, 0, 7);
            composer.q(true);
            composer.q(false);
        }
        return cv7.a;
    }
}
