/*
 * Builds a Jetpack Compose watch screen and the lazy-list items behind its tabs.
 * renderWatchContent works out loading and error flags from the UI state. It sorts the episodes
 * and splits them into ranges of 100, picks the range and episode to show, and computes a scroll
 * index. Launched effects keep tab, range and scroll in step with the selection, and the results
 * go to a content lambda and to the bottom sheets. addWatchTabItems fills the list for tab index 0
 * (episodes), 1 (watch order) or 2 (recommendations), matching the order of the tab titles.
 * episodeRangeLabel labels the ranges both when they are built and when they are looked up, so the
 * two always produce the same strings.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import com.soltetor.model.Episode;
import com.soltetor.model.watch.SourcesResponse;
import com.soltetor.model.watch.WatchSession;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.soltetor.model.animelist.WatchStatus;


import com.soltetor.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class BaseSettings {

   /**
    * Watch screen: episode list state, tab state, effects keeping the selection in sync,
    * the main content and the sheets shown over it.
    */
   public static final void renderWatchContent(final UiState state, final WatchSession connection, final boolean isTablet, final boolean autoPlay, final boolean autoNext, final boolean autoPlayNextEpisode, final VisibilityState visibilityState, final WatchStatusType statusType, final Function1 onAddToList, final Function1 onEpisodeSelected, final Function1 onRetry, final Function1 onReport, final Function1 onToggleAutoPlayFunction1, final Function1 onToggleAutoNextFunction1, final Function1 onToggleAutoPlayNextEpisodeFunction1, final Function1 onNextEpisodeCountdownComplete, final Function1 onCancelNextEpisodeCountdown, final Function0 onSkip, final Function1 onServerSelect, final Function0 onShare, final Function2 onSelectAudio, final Function1 onLoadFirstAvailable, final Function3 onEpisodeSelectEventSink, final Function3 providePlayer, final Function1 onUpdateReadyState, final Map episodeAnimeIdMap, final Function2 getMergedEpisodeToServerIdMap, final Function1 processGogo, final Function1 onGestureSettingsChanged, final Function1 onVideoError, final Function1 onVideoWatch, final boolean forceExpanded, final float endPadding, final float width, final float height, final float fontSizeScale, final float minHeightScale, final float maxHeightScale, final Brush seek, final Function0 onError, Composer composer, final int $changed) {
      PlaybackState episodesState = state.episodes;
      Episode currentEpisode = state.currentEpisode;
      boolean isOfflinePlayback = state.isOfflinePlayback;
      composer.startRestartGroup(241172844);
      // Each argument takes a three-bit slot in the dirty word: 2 shifted into the slot means
      // "same as last composition" and 4 means "different". Callbacks are compared by instance and
      // enums by ordinal; the incoming $changed bits are ORed in first.
      int $dirty = $changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(connection) ? 32 : 16)
            | (composer.changed(isTablet) ? 256 : 128)
            | (composer.changed(autoPlay) ? 2048 : 1024)
            | (composer.changed(autoNext) ? 16384 : 8192)
            | (composer.changed(autoPlayNextEpisode) ? 131072 : 65536)
            | (composer.changed(visibilityState.ordinal()) ? 1048576 : 524288)
            | (composer.changed(statusType.ordinal()) ? 8388608 : 4194304)
            | (composer.changedInstance(onAddToList) ? 67108864 : 33554432)
            | (composer.changedInstance(onEpisodeSelected) ? 536870912 : 268435456);
      // The second, third and fourth dirty words restart the slots at bit 0 for the next groups of
      // arguments. They do not include $changed.
      int $dirty1 = (composer.changedInstance(onRetry) ? 4 : 2) | (composer.changedInstance(onReport) ? 32 : 16) | (composer.changedInstance(onToggleAutoPlayFunction1) ? 256 : 128) | (composer.changedInstance(onToggleAutoNextFunction1) ? 2048 : 1024)
            | (composer.changedInstance(onToggleAutoPlayNextEpisodeFunction1) ? 16384 : 8192) | (composer.changedInstance(onNextEpisodeCountdownComplete) ? 131072 : 65536) | (composer.changedInstance(onCancelNextEpisodeCountdown) ? 1048576 : 524288)
            | (composer.changedInstance(onSkip) ? 8388608 : 4194304) | (composer.changedInstance(onServerSelect) ? 67108864 : 33554432)
            | (composer.changedInstance(onShare) ? 536870912 : 268435456);
      int $dirty2 = (composer.changedInstance(onSelectAudio) ? 4 : 2) | (composer.changedInstance(onLoadFirstAvailable) ? 32 : 16) | (composer.changedInstance(onEpisodeSelectEventSink) ? 256 : 128) | (composer.changedInstance(providePlayer) ? 2048 : 1024)
            | (composer.changedInstance(onUpdateReadyState) ? 16384 : 8192) | (composer.changed(episodeAnimeIdMap) ? 131072 : 65536) | (composer.changedInstance(getMergedEpisodeToServerIdMap) ? 1048576 : 524288)
            | (composer.changedInstance(processGogo) ? 8388608 : 4194304) | (composer.changedInstance(onGestureSettingsChanged) ? 67108864 : 33554432)
            | (composer.changedInstance(onVideoError) ? 536870912 : 268435456);
      int $dirty3 = 0x8c00000 | (composer.changedInstance(onVideoWatch) ? 4 : 2) | (composer.changed(forceExpanded) ? 32 : 16) | (composer.changed(endPadding) ? 256 : 128)
            | (composer.changed(width) ? 2048 : 1024) | (composer.changed(height) ? 16384 : 8192) | (composer.changed(fontSizeScale) ? 131072 : 65536)
            | (composer.changed(minHeightScale) ? 1048576 : 524288) | (composer.changedInstance(seek) ? 67108864 : 33554432) | (composer.changedInstance(onError) ? 536870912 : 268435456);
      // The mask picks the "same" bit of every slot plus bit 0. Equality with 0x12492492 means
      // every compared argument is unchanged, so the body can be skipped. Otherwise it runs, or
      // when the low bit of $dirty forces it.
      if (composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378 || ($dirty2 & 0x12492493) != 306783378
            || ($dirty3 & 0x12492493) != 306783378, $dirty & 1)) {
         // This composition-local flag is only passed on to the content lambda; it does not feed
         // any of the derived values here.
         boolean isPlaybackActive = (Boolean) composer.consume(FeatureLocals.playbackActive);
         // The coroutine scope is created once per composition slot and reused; the collapse
         // handler and the content lambda launch work in it.
         Object it2 = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (it2 == empty) {
            it2 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(it2);
         }
         final CoroutineScope scope = (CoroutineScope) it2;
         float resolvedSize = DpValue.statusBarHeight(composer);
         // drawerState is handed to the content lambda. tabsState, derived from it, drives the
         // back handler and the page effect further down.
         DrawerState drawerState = TextFieldDrawer.rememberDrawerState(6, 2, composer, true);
         DrawerState tabsState = TextFieldDrawer.rememberTrackedState(drawerState, composer, 2);
         // The title order must match the tab indices in addWatchTabItems: 0 shows episodes, 1
         // shows watch order (relations), 2 shows recommendations.
         List tabTitles = CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.episodes, composer, 0), StringResources_androidKt.stringResource(R.string.watch_order, composer, 0),
               StringResources_androidKt.stringResource(R.string.more_like_this, composer, 0)});
         // Every state keyed on connection.getAnimeId() is recreated when the key changes, so a new
         // connection starts on the first tab with empty selections. isExpanded is not
         // keyed and survives the switch.
         boolean keyChanged = composer.changed(connection.getAnimeId());
         Object it3 = composer.rememberedValue();
         if (keyChanged || it3 == empty) {
            // The tab index restarts at 0, the episodes tab, whenever the anime id changes.
            it3 = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.updateRememberedValue(it3);
         }
         MutableIntState selectedTabIndex = (MutableIntState) it3;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it$iv3 = composer.rememberedValue();
         if (keyChanged || it$iv3 == empty) {
            // When this flag is true, the visible range is re-sorted with the second comparator
            // before display. It is reset to false per anime id.
            it$iv3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it$iv3);
         }
         MutableState episodeRangeExpanded = (MutableState) it$iv3;
         Object it4 = composer.rememberedValue();
         if (it4 == empty) {
            it4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it4);
         }
         MutableState isExpanded = (MutableState) it4;
         // Keying the movable group by anime id gives each id its own pager state, so switching
         // anime does not reuse the previous pager position.
         composer.startMovableGroup(-161045092, connection.getAnimeId());
         PagerState tabsPagerState = PagerStates.remember(composer);
         composer.endMovableGroup();
         keyChanged = composer.changed(connection.getAnimeId());
         Object it$iv$iv = composer.rememberedValue();
         if (keyChanged || it$iv$iv == empty) {
            it$iv$iv = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it$iv$iv);
         }
         MutableState pendingState = (MutableState) it$iv$iv;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it$iv2 = composer.rememberedValue();
         if (keyChanged || it$iv2 == empty) {
            it$iv2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it$iv2);
         }
         MutableState animeList = (MutableState) it$iv2;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it4$iv = composer.rememberedValue();
         // Stays the empty string when there are no range labels. Otherwise it is replaced by the
         // range chosen further down.
         String selectedRange = "";
         if (keyChanged || it4$iv == empty) {
            // The user-picked range label starts empty, and an empty label is never one of the
            // generated range labels.
            it4$iv = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it4$iv);
         }
         MutableState pickedRange = (MutableState) it4$iv;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it = composer.rememberedValue();
         if (keyChanged || it == empty) {
            it = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it);
         }
         MutableState currentVideoUrl = (MutableState) it;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it$iv$iv2 = composer.rememberedValue();
         if (keyChanged || it$iv$iv2 == empty) {
            it$iv$iv2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it$iv$iv2);
         }
         MutableState snapDirection = (MutableState) it$iv$iv2;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it5 = composer.rememberedValue();
         if (keyChanged || it5 == empty) {
            it5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it5);
         }
         MutableState selectedTabIndex2 = (MutableState) it5;
         keyChanged = composer.changed(connection.getAnimeId());
         Object it6 = composer.rememberedValue();
         if (keyChanged || it6 == empty) {
            it6 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(it6);
         }
         MutableState loadingEffect = (MutableState) it6;
         SourcesResponse sourcesResponse = state.sourcesResponse;
         Collection videos = sourcesResponse != null ? sourcesResponse.getSources() : null;
         boolean noSources = videos == null || videos.isEmpty();
         boolean episodeChanged = composer.changed(currentEpisode != null ? Integer.valueOf(currentEpisode.getNumber()) : null);
         Object qualityValue = composer.rememberedValue();
         if (episodeChanged || qualityValue == empty) {
            // Keyed on the episode number, so the quality source resets each time the episode
            // changes. Example: no sources and no active external download gives Internal. Sources
            // present, or a download running, gives External.
            qualityValue = SnapshotStateKt.mutableStateOf(noSources && state.activeExternalDownload == null ? QualitySource.Internal : QualitySource.External, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(qualityValue);
         }
         MutableState qualitySource = (MutableState) qualityValue;

         // Back press collapses the expanded panel.
         boolean expandedValue = (Boolean) isExpanded.getValue();
         // The handler is rebuilt only when the scope or tabsState changes. The enabled flag
         // passed to BackHandler is read fresh on each composition, so it tracks isExpanded.
         boolean backChanged = composer.changedInstance(scope) | composer.changed(tabsState);
         Object backHandler = composer.rememberedValue();
         if (backChanged || backHandler == empty) {
            backHandler = new CollapseHandler(scope, tabsState, isExpanded);
            composer.updateRememberedValue(backHandler);
         }
         BackHandlerKt.BackHandler(expandedValue, (Function0) backHandler, composer, 0, 0);

         // `($dirty & 0x1c00) == 2048` reads the autoPlay slot of $dirty as "changed", so the
         // effect lambda is rebuilt when autoPlay or the pager state changes.
         boolean autoPlayChanged = ($dirty & 0x1c00) == 2048 | composer.changed(tabsPagerState);
         Object autoPlayEffect = composer.rememberedValue();
         if (autoPlayChanged || autoPlayEffect == empty) {
            autoPlayEffect = new AutoPlayEffect(autoPlay, tabsPagerState, null);
            composer.updateRememberedValue(autoPlayEffect);
         }
         EffectsKt.LaunchedEffect(autoPlay, (Function2) autoPlayEffect, composer, 0);
         int indexOffset;
         // Offset added to an episode's position in the visible list to get its list index. It
         // accounts for the items placed before the episodes: one when forceExpanded, otherwise
         // two.
         if (forceExpanded) {
            indexOffset = 1;
         } else {
            indexOffset = 2;
         }
         PlaybackState detailsState = state.info;
         boolean isLoaded;
         // Loaded needs active episodes, and also active details unless playback is offline;
         // offline playback does not wait for details.
         if (!(detailsState instanceof PlaybackStateActive) && !isOfflinePlayback || !(episodesState instanceof PlaybackStateActive)) {
            isLoaded = false;
         } else {
            isLoaded = true;
         }
         boolean hasError;
         // Offline playback ignores a details error, so only an episodes error counts there.
         // Online, either error counts.
         if (!(episodesState instanceof PlaybackStateError) && (!(detailsState instanceof PlaybackStateError) || isOfflinePlayback)) {
            hasError = false;
         } else {
            hasError = true;
         }
         boolean isLoading;
         // Loading is the state that is neither loaded nor failed, so the three flags never hold
         // two at once except loaded with error, which the branches above rule out.
         if (!isLoaded && !hasError) {
            isLoading = true;
         } else {
            isLoading = false;
         }
         String loadingDescription = StringResources_androidKt.stringResource(R.string.loading_watch_content, composer, 0);
         Modifier.Companion modifierC = Modifier.Companion;
         Modifier contentModifier;
         if (isLoading) {
            // Both branches open a replace group so the remembered slots after this point stay
            // aligned whichever branch runs. Only the loading branch adds a semantics description.
            composer.startReplaceGroup(-695111785);
            boolean descriptionChanged = composer.changed(loadingDescription);
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == empty) {
               semanticsBlock = new LoadingLambda(loadingDescription, (byte) 14);
               composer.updateRememberedValue(semanticsBlock);
            }
            contentModifier = SemanticsModifierKt.semantics(modifierC, false, (Function1) semanticsBlock);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-160965164);
            composer.endReplaceGroup();
            contentModifier = modifierC;
         }
         PlaybackStateActive loadedEpisodes;
         if (episodesState instanceof PlaybackStateActive) {
            loadedEpisodes = (PlaybackStateActive) episodesState;
         } else {
            loadedEpisodes = null;
         }
         List emptyEpisodes = CollectionsKt.emptyList();
         List episodes;
         // When no loaded list is present, the session's own episodes stand in while loading. An
         // empty list is used after a failure.
         if (loadedEpisodes == null || (episodes = (List) loadedEpisodes.data) == null) {
            if (isLoading) {
               episodes = connection.getEpisodes();
            } else {
               episodes = emptyEpisodes;
            }
         }
         boolean showEpisodeLoading;
         // Online only. A Loading state shows the indicator, and any state other than Loading or
         // UpdateIdle hides it. When idle, it shows if an episode is current. It also shows if the
         // start episode number appears in the list. An empty list hides it.
         if (!isOfflinePlayback) {
            PlaybackState loadState = state.episodes;
            if (loadState instanceof PlaybackStateLoading) {
               showEpisodeLoading = true;
            } else if (!(loadState instanceof UpdateIdle)) {
               showEpisodeLoading = false;
            } else if (currentEpisode != null) {
               showEpisodeLoading = true;
            } else if (episodes != null && episodes.isEmpty()) {
               showEpisodeLoading = false;
            } else {
               showEpisodeLoading = false;
               for (Object episode : episodes) {
                  if (((Episode) episode).getNumber() == connection.getStartEpisodeNumber()) {
                     showEpisodeLoading = true;
                     break;
                  }
               }
            }
         } else {
            showEpisodeLoading = false;
         }
         boolean episodesChanged = composer.changed(episodes);
         Object sortedValue = composer.rememberedValue();
         if (episodesChanged || sortedValue == empty) {
            // Sorting is remembered per episode list instance, so the comparator runs again only
            // when a different list arrives.
            sortedValue = CollectionsKt.sortedWith(episodes, new EpisodeComparator((byte) 17));
            composer.updateRememberedValue(sortedValue);
         }
         List sortedEpisodes = (List) sortedValue;
         // Episodes are split into ranges of 100.
         boolean sortedChanged = composer.changed(sortedEpisodes);
         Object chunksValue = composer.rememberedValue();
         if (sortedChanged || chunksValue == empty) {
            // Example: 250 sorted episodes give three chunks of 100, 100 and 50, each a separate
            // selectable range.
            chunksValue = CollectionsKt.chunked(sortedEpisodes, 100);
            composer.updateRememberedValue(chunksValue);
         }
         Iterable chunks = (List) chunksValue;
         boolean chunksChanged = composer.changed(chunks);
         Object labelsValue = composer.rememberedValue();
         if (chunksChanged || labelsValue == empty) {
            // One label per chunk, in chunk order. With episodes numbered 1 to 250 this gives
            // "1-100", "101-200", "201-250".
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chunks, 10));
            labelsValue = labels;
            for (List chunk : (Iterable<List>) chunks) {
               labels.add(episodeRangeLabel(chunk));
            }
            composer.updateRememberedValue(labelsValue);
         }
         List rangeLabels = (List) labelsValue;
         Integer selectedEpisodeNumber;
         // A current episode wins. Without one, the session's start episode is used only while
         // loading; after loading or failure there is no selection.
         if (currentEpisode != null) {
            selectedEpisodeNumber = currentEpisode.getNumber();
         } else {
            selectedEpisodeNumber = connection.getStartEpisodeNumber();
            if (!isLoading) {
               selectedEpisodeNumber = null;
            }
         }
         boolean labelChanged = composer.changed(chunks) | composer.changed(selectedEpisodeNumber);
         Object currentLabelValue = composer.rememberedValue();
         // Looks for the chunk holding the selected number; the labelled break stops both loops at
         // the first hit. No selection, or a number in no chunk, leaves the current label null.
         if (labelChanged || currentLabelValue == empty) {
            if (selectedEpisodeNumber != null) {
               int number = selectedEpisodeNumber.intValue();
               List match = null;
               search:
               for (Object chunk : chunks) {
                  List chunkEpisodes = (List) chunk;
                  if (chunkEpisodes != null && chunkEpisodes.isEmpty()) {
                     continue;
                  }
                  for (Object episode : chunkEpisodes) {
                     if (((Episode) episode).getNumber() == number) {
                        match = chunkEpisodes;
                        break search;
                     }
                  }
               }
               if (match != null) {
                  currentLabelValue = episodeRangeLabel(match);
               } else {
                  currentLabelValue = null;
               }
            } else {
               currentLabelValue = null;
            }
            composer.updateRememberedValue(currentLabelValue);
         }
         String currentRangeLabel = (String) currentLabelValue;
         String key = connection.getAnimeId();
         boolean rangeChanged = composer.changed(currentRangeLabel) | composer.changedInstance(rangeLabels) | composer.changed(pickedRange);
         Object rangeEffect = composer.rememberedValue();
         if (rangeChanged || rangeEffect == empty) {
            // The effect is rebuilt when the current label, the label list or the picked-range
            // state changes. It is restarted per anime id, selected number or label list.
            rangeEffect = new RangeSyncLambda(currentRangeLabel, rangeLabels, pickedRange, null, (byte) 25);
            composer.updateRememberedValue(rangeEffect);
         }
         EffectsKt.LaunchedEffect(key, selectedEpisodeNumber, rangeLabels, (Function2) rangeEffect, composer, 0);
         // Range priority: a picked label that still exists; otherwise the first range when the
         // selection lies in none; otherwise the selection's own range. With no labels the empty
         // string remains.
         if (!rangeLabels.isEmpty()) {
            if (rangeLabels.contains((String) pickedRange.getValue())) {
               selectedRange = (String) pickedRange.getValue();
            } else if (currentRangeLabel == null) {
               selectedRange = (String) CollectionsKt.first(rangeLabels);
            } else {
               selectedRange = currentRangeLabel;
            }
         }
         boolean rangeEpisodesChanged = composer.changed(sortedEpisodes) | composer.changed(chunks) | composer.changed(selectedRange);
         Object rangeEpisodesValue = composer.rememberedValue();
         if (rangeEpisodesChanged || rangeEpisodesValue == empty) {
            // Only lists longer than 100 are cut to the chunk whose label equals the selected
            // range; a shorter list is shown whole. If no label matches, the visible range is
            // empty.
            if (sortedEpisodes.size() > 100) {
               Object found = null;
               for (Object chunk : chunks) {
                  if (Intrinsics.areEqual(episodeRangeLabel((List) chunk), selectedRange)) {
                     found = chunk;
                     break;
                  }
               }
               sortedEpisodes = (List) found;
               if (sortedEpisodes == null) {
                  sortedEpisodes = emptyEpisodes;
               }
            }
            composer.updateRememberedValue(sortedEpisodes);
            rangeEpisodesValue = sortedEpisodes;
         }
         List rangeEpisodes = (List) rangeEpisodesValue;
         boolean reversed = (Boolean) episodeRangeExpanded.getValue();
         boolean orderChanged = composer.changed(rangeEpisodes) | composer.changed(reversed);
         Object visibleValue = composer.rememberedValue();
         if (orderChanged || visibleValue == empty) {
            // The re-sort runs only when the flag is set. Otherwise the range keeps the ascending
            // order from the first comparator.
            if ((Boolean) episodeRangeExpanded.getValue()) {
               rangeEpisodes = CollectionsKt.sortedWith(rangeEpisodes, new EpisodeComparator((byte) 18));
            }
            composer.updateRememberedValue(rangeEpisodes);
            visibleValue = rangeEpisodes;
         }
         List visibleEpisodes = (List) visibleValue;
         boolean containsChanged = composer.changed(visibleEpisodes) | composer.changed(selectedEpisodeNumber);
         Object containsValue = composer.rememberedValue();
         if (containsChanged || containsValue == empty) {
            boolean contains = false;
            // True only when a number is selected and appears among the visible episodes. An empty
            // visible list yields false.
            if (selectedEpisodeNumber != null && (visibleEpisodes == null || !visibleEpisodes.isEmpty())) {
               for (Object episode : visibleEpisodes) {
                  if (((Episode) episode).getNumber() == selectedEpisodeNumber.intValue()) {
                     contains = true;
                     break;
                  }
               }
            }
            containsValue = contains;
            composer.updateRememberedValue(containsValue);
         }
         boolean containsSelected = (Boolean) containsValue;
         boolean indexChanged = composer.changed(visibleEpisodes) | composer.changed(selectedEpisodeNumber) | composer.changed(indexOffset);
         Object indexValue = composer.rememberedValue();
         if (indexChanged || indexValue == empty) {
            Integer index = null;
            // Example: selected 103 in the range "101-200" sits at position 2. That gives index 3
            // when forceExpanded and 4 otherwise. A missing number or no selection gives null.
            if (selectedEpisodeNumber != null) {
               int number = selectedEpisodeNumber;
               int position = -1;
               int current = 0;
               for (Object episode : visibleEpisodes) {
                  if (((Episode) episode).getNumber() == number) {
                     position = current;
                     break;
                  }
                  current++;
               }
               if (position >= 0) {
                  index = position + indexOffset;
               }
            }
            indexValue = index;
            composer.updateRememberedValue(indexValue);
         }
         Integer scrollIndex = (Integer) indexValue;
         boolean scrollChanged = composer.changed(scrollIndex) | composer.changed(containsSelected) | composer.changed(tabsPagerState) | composer.changed(loadingEffect) | composer.changed(selectedTabIndex);
         Object derivedValue = composer.rememberedValue();
         if (scrollChanged || derivedValue == empty) {
            // derivedStateOf recomputes the scroll target whenever the states it reads change. The
            // remembered instance itself is replaced only when the captured values or state
            // holders change.
            derivedValue = SnapshotStateKt.derivedStateOf(new ScrollToEpisodeLambda(tabsPagerState, containsSelected, scrollIndex, loadingEffect, selectedTabIndex));
            composer.updateRememberedValue(derivedValue);
         }
         State scrollTarget = (State) derivedValue;
         // The sync effect restarts whenever any of these nine values changes: anime id,
         // selection, range, order flag, scroll index, tab, forceExpanded, loading and tablet
         // mode.
         Object[] syncKeys = new Object[9];
         syncKeys[0] = connection.getAnimeId();
         Boolean reversedValue = (Boolean) episodeRangeExpanded.getValue();
         Integer tabIndex = selectedTabIndex.getIntValue();
         syncKeys[1] = selectedEpisodeNumber;
         syncKeys[2] = selectedRange;
         syncKeys[3] = reversedValue;
         syncKeys[4] = scrollIndex;
         syncKeys[5] = tabIndex;
         syncKeys[6] = forceExpanded;
         syncKeys[7] = isLoading;
         syncKeys[8] = isTablet;
         // `($dirty & 0x380) == 256` is the isTablet "changed" slot. The remaining terms cover
         // every state holder and value the sync lambda captures, so it never runs with stale
         // captures.
         boolean syncChanged = composer.changed(selectedTabIndex2) | composer.changed(isLoading) | ($dirty & 0x380) == 256 | composer.changed(selectedTabIndex) | composer.changed(containsSelected) | composer.changed(currentVideoUrl)
               | composer.changed(selectedRange) | composer.changed(snapDirection) | composer.changed(episodeRangeExpanded) | composer.changed(selectedEpisodeNumber) | composer.changed(scrollIndex) | composer.changed(tabsPagerState) | composer.changed(animeList) | composer.changed(indexOffset)
               | composer.changed(pendingState);
         Object syncEffect = composer.rememberedValue();
         if (syncChanged || syncEffect == empty) {
            syncEffect = new EpisodeSyncEffect(isLoading, isTablet, containsSelected, selectedRange, selectedEpisodeNumber, scrollIndex, indexOffset, tabsPagerState, selectedTabIndex2,
                  selectedTabIndex, currentVideoUrl, episodeRangeExpanded, snapDirection, animeList, pendingState, null);
            composer.updateRememberedValue(syncEffect);
         }
         EffectsKt.LaunchedEffect(syncKeys, (Function2) syncEffect, composer, 0);
         // `($dirty2 & 0x70) == 32` is the onLoadFirstAvailable "changed" slot. Together with the
         // connection check, it rebuilds the lambda whenever either input is new.
         boolean loadChanged = ($dirty2 & 0x70) == 32 | composer.changedInstance(connection);
         Object loadEffect = composer.rememberedValue();
         if (loadChanged || loadEffect == empty) {
            loadEffect = new EffectLambda(onLoadFirstAvailable, connection, null, (byte) 4);
            composer.updateRememberedValue(loadEffect);
         }
         Function2 loadFirstAvailable = (Function2) loadEffect;
         int shiftedDirty = $dirty >> 3;
         // Keyed on the connection, so the first-available load runs again for each new session.
         EffectsKt.LaunchedEffect(connection, loadFirstAvailable, composer, 0);
         // The current value of tabsState is the effect key, so the page effect restarts on every
         // change of that value. The effect also has access to isExpanded.
         Object currentPage = tabsState.current();
         boolean tabsChanged = composer.changed(tabsState);
         Object pageEffect = composer.rememberedValue();
         if (tabsChanged || pageEffect == empty) {
            pageEffect = new EffectLambda(tabsState, isExpanded, null, (byte) 3);
            composer.updateRememberedValue(pageEffect);
         }
         EffectsKt.LaunchedEffect(currentPage, (Function2) pageEffect, composer, 0);
         Modifier insetModifier = WindowInsetsPadding_androidKt.statusBarsPadding(modifierC);
         // The content box gets status-bar padding, a surface-coloured rectangle background and,
         // while loading, the semantics description. All derived values are handed to the content
         // lambda.
         Containers.box(mx8.g(insetModifier, f31.surface(composer), RectangleShapeKt.getRectangleShape()).then(contentModifier), null,
               (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(-1537153470, true,
               new WatchContentLambda(forceExpanded, height, fontSizeScale, endPadding, maxHeightScale, autoPlay, isTablet, isLoading, loadingEffect, selectedTabIndex, selectedTabIndex2, tabsPagerState, hasError, minHeightScale, tabsState, state, resolvedSize, width, onError, onVideoWatch, connection, episodes,
               seek, autoNext, showEpisodeLoading, onAddToList, onEpisodeSelectEventSink, scope, onVideoError, onGestureSettingsChanged, isExpanded, drawerState, episodeAnimeIdMap, getMergedEpisodeToServerIdMap, processGogo, visibilityState, tabTitles, episodeRangeExpanded, rangeLabels, selectedRange, pickedRange, visibleEpisodes,
               selectedEpisodeNumber, onUpdateReadyState, isPlaybackActive, isLoaded, scrollIndex, scrollTarget), composer, 54), composer, 3072, 6);
         // The list-status sheet shows only for the WatchStatus type, for titles saved to the
         // list, and never during offline playback.
         boolean showListSheet = statusType == WatchStatusType.WatchStatus && state.isSavedToList && !isOfflinePlayback;
         AnimeListItem animeStatus = state.animeListItem;
         WatchStatus listStatus = animeStatus != null ? animeStatus.watchStatus : null;
         // Rebuilt when the state instance changed, when the providePlayer slot reads changed
         // (0x1c00 == 2048) or when the onEpisodeSelectEventSink slot reads changed (0x380 ==
         // 256).
         int listActionChanged = (($dirty & 0xe) != 4 & !composer.changedInstance(state) ? 0 : 1) | (($dirty2 & 0x1c00) == 2048 ? 1 : 0)
               | (($dirty2 & 0x380) == 256 ? 1 : 0);
         Object listAction = composer.rememberedValue();
         if (listActionChanged != 0 || listAction == empty) {
            listAction = new WatchActionLambda(state, providePlayer, onEpisodeSelectEventSink, (byte) 8);
            composer.updateRememberedValue(listAction);
         }
         Function1 onListActionSelected = (Function1) listAction;
         // `0xe000000 == 67108864` is the onAddToList "changed" slot of $dirty. Both lambdas
         // built from onAddToList share this check.
         int addToListDirty = $dirty & 0xe000000;
         int addToListChanged = addToListDirty == 67108864 ? 1 : 0;
         Object addToList = composer.rememberedValue();
         if (addToListChanged != 0 || addToList == empty) {
            // The two add-to-list lambdas differ only in their byte selector. One is the sheet's
            // add action and the other is the dismiss callback passed to renderSheets.
            addToList = new AddToListLambda(onAddToList, (byte) 14);
            composer.updateRememberedValue(addToList);
         }
         ListStatusSheet.render(showListSheet, listStatus, onListActionSelected, (Function0) addToList, null, composer, 0);
         boolean offline = state.isOfflinePlayback;
         int dismissChanged = addToListDirty == 67108864 ? 1 : 0;
         Object dismiss = composer.rememberedValue();
         if (dismissChanged != 0 || dismiss == empty) {
            dismiss = new AddToListLambda(onAddToList, (byte) 13);
            composer.updateRememberedValue(dismiss);
         }
         Function0 onDismissSheet = (Function0) dismiss;
         QualitySource qualitySourceValue = (QualitySource) qualitySource.getValue();
         boolean qualityChanged = composer.changed(qualitySource);
         Object qualitySetter = composer.rememberedValue();
         if (qualityChanged || qualitySetter == empty) {
            // The setter writes into the episode-keyed quality state, so a choice made here lasts
            // until the episode number changes.
            qualitySetter = new QualitySourceSetter(qualitySource, (byte) 28);
            composer.updateRememberedValue(qualitySetter);
         }
         Function1 onQualitySourceChange = (Function1) qualitySetter;
         // The shifts and masks move each passed-through argument's slot from this method's dirty
         // words into the position that parameter holds in renderSheets' changed words. This lets
         // it skip unchanged arguments too.
         int dirtyShiftedLeft = $dirty << 3;
         int dirty1ShiftedLeft = $dirty1 << 24;
         int dirty1ShiftedRight = $dirty1 >> 3;
         SheetHelpers.renderSheets(statusType, state, offline, isTablet, autoNext, autoPlayNextEpisode, onDismissSheet, onAddToList, onRetry, onReport, onToggleAutoPlayFunction1, onToggleAutoNextFunction1, onToggleAutoPlayNextEpisodeFunction1, onEpisodeSelected, onNextEpisodeCountdownComplete, onCancelNextEpisodeCountdown, onSkip, onServerSelect, onShare, onSelectAudio, qualitySourceValue,
               onQualitySourceChange, null, composer,
               $dirty >> 21 & 0xe | 0x40 | dirtyShiftedLeft & 0x70 | dirtyShiftedLeft & 0x1c00 | $dirty & 0xe000 | $dirty & 0x70000 | shiftedDirty & 0x1c00000
               | dirty1ShiftedLeft & 0xe000000 | dirty1ShiftedLeft & 0x70000000,
               $dirty1 >> 6 & 0x3fe | $dirty >> 18 & 0x1c00 | dirty1ShiftedRight & 0xe000 | dirty1ShiftedRight & 0x70000 | dirty1ShiftedRight & 0x380000
               | dirty1ShiftedRight & 0x1c00000 | dirty1ShiftedRight & 0xe000000 | $dirty2 << 27 & 0x70000000, 0);
      } else {
         // Reached when every compared argument is unchanged, so the previous output is kept
         // without re-running the body.
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      // When the group reads state, Compose gets a restart scope. ScreenContent2 re-invokes this
      // function with the same arguments and original $changed when that state changes.
      if (endRestartGroup != null) {
         endRestartGroup.updateScope(new ScreenContent2(state, connection, isTablet, autoPlay, autoNext, autoPlayNextEpisode, visibilityState, statusType, onAddToList, onEpisodeSelected, onRetry, onReport, onToggleAutoPlayFunction1, onToggleAutoNextFunction1, onToggleAutoPlayNextEpisodeFunction1, onNextEpisodeCountdownComplete, onCancelNextEpisodeCountdown, onSkip, onServerSelect, onShare, onSelectAudio,
               onLoadFirstAvailable, onEpisodeSelectEventSink, providePlayer, onUpdateReadyState, episodeAnimeIdMap, getMergedEpisodeToServerIdMap, processGogo, onGestureSettingsChanged, onVideoError, onVideoWatch, forceExpanded, endPadding, width, height, fontSizeScale, minHeightScale, maxHeightScale, seek, onError, $changed));
      }
   }

   /**
    * Adds the tab header and the items of the selected tab (episodes, watch order or recommendations)
    * to the lazy list.
    */
   public static final void addWatchTabItems(LazyListScope lazyListScope, final boolean isPlaybackActive, List episodes, final UiState state, final WatchSession connection, final float spacedBy, final Function1 onEpisodeClicked, final int horizontalPadding, final float endPadding, final boolean forceExpanded, final VisibilityState visibilityState, final List tabsState, final MutableIntState tabsRuntimeState, final MutableState listAnimatable, final List selectedSource, final String isExpanded, final MutableState isLoadingEffect, final MutableIntState loadingEffect, final Integer activeExternalDownloadEpisodeNumber, final Map episodeAnimeIdMap, final Function2 getMergedEpisodeToServerIdMap, final Function1 processGogo, final Function1 onError) {
      // The sticky tab header is always added first, before any branch, so it stays at the top for
      // every tab and for active playback.
      WatchTabsLambda data = new WatchTabsLambda(visibilityState, state, tabsState, tabsRuntimeState, listAnimatable, selectedSource, isExpanded, isLoadingEffect, isPlaybackActive, loadingEffect);
      Recommendations.stickyHeader(lazyListScope, "watch-tabs", ComposableLambdaKt.composableLambdaInstance(-37634230, true, data), 2);
      // During active playback the real list, or placeholders when it is empty, replaces the tab
      // contents. The early return also leaves out the bottom spacer.
      if (isPlaybackActive) {
         if (episodes.isEmpty()) {
            episodes = Placeholders.episodes;
         }
         int size = episodes.size();
         DispatchFunction5 keyFn = new DispatchFunction5((byte) 2);
         ItemsLambda itemContent = new ItemsLambda(episodes, (byte) 3);
         Recommendations.items(lazyListScope, size, keyFn, ComposableLambdaKt.composableLambdaInstance(307495079, true, itemContent));
         return;
      }
      int tab = tabsRuntimeState.getIntValue();
      if (tab != 0) {
         List emptyList = CollectionsKt.emptyList();
         List tabItems = null;
         // Tabs 1 and 2 add their items only when details are active; a null list falls back to
         // empty. Any other non-zero tab adds nothing before the spacer.
         if (tab != 1) {
            if (tab == 2) {
               PlaybackState detailsState = state.info;
               if (detailsState instanceof PlaybackStateActive) {
                  AnimeInfo details = (AnimeInfo) ((PlaybackStateActive) detailsState).data;
                  if (details != null) {
                     tabItems = details.recommendations;
                  }
                  Recommendations.items(lazyListScope, "watch-recommendations", tabItems != null ? tabItems : emptyList, horizontalPadding, endPadding, 0.0f, InsetModifiers.paddingValues(spacedBy, spacedBy, spacedBy, spacedBy), forceExpanded,
                        onEpisodeClicked);
               }
            }
         } else {
            PlaybackState detailsState = state.info;
            if (detailsState instanceof PlaybackStateActive) {
               AnimeInfo details = (AnimeInfo) ((PlaybackStateActive) detailsState).data;
               if (details != null) {
                  tabItems = details.relations;
               }
               WatchOrder.items(lazyListScope, "watch-order", tabItems != null ? tabItems : emptyList, connection.getAnimeId(), 0.0f, InsetModifiers.paddingValues(spacedBy, spacedBy, spacedBy, spacedBy), onEpisodeClicked);
            }
         }
      } else if (episodes.isEmpty()) {
         // Tab 0 with no episodes shows one empty-state item instead of the episode rows.
         EmptyEpisodesLambda emptyContent = new EmptyEpisodesLambda(spacedBy, (byte) 2);
         Recommendations.item(lazyListScope, "watch-episodes-empty", ComposableLambdaKt.composableLambdaInstance(-1884338397, true, emptyContent), 2);
      } else {
         int size = episodes.size();
         // Rows get keys from the episodes list, so Compose can keep row state across reorders and
         // range switches.
         EpisodeKeyLambda keyFn = new EpisodeKeyLambda(episodes, (byte) 29);
         EpisodeItemLambda itemContent = new EpisodeItemLambda(episodes, state, connection, activeExternalDownloadEpisodeNumber, episodeAnimeIdMap, getMergedEpisodeToServerIdMap, processGogo, onError);
         Recommendations.items(lazyListScope, size, keyFn, ComposableLambdaKt.composableLambdaInstance(1657622609, true, itemContent));
         // Only the non-empty episode tab gets this extra spacer after its rows.
         Recommendations.item(lazyListScope, "watch-content-episodes-spacer", Recommendations.episodesSpacer, 2);
      }
      // Every path except active playback ends with this bottom spacer.
      Recommendations.item(lazyListScope, "watch-spacer", Recommendations.bottomSpacer, 2);
   }

   /** Label of an episode range: "first-last", or a single number when both are equal. */
   public static final String episodeRangeLabel(List episodes) {
      // An empty list gives "", which no non-empty chunk produces, so an empty label matches no
      // range.
      if (episodes.isEmpty()) {
         return "";
      }
      // Relies on the list already being sorted. Example: episodes 101 to 200 give "101-200", and
      // a chunk holding only episode 7 gives "7".
      int first = ((Episode) CollectionsKt.first(episodes)).getNumber();
      int last = ((Episode) CollectionsKt.last(episodes)).getNumber();
      if (first == last) {
         return String.valueOf(first);
      }
      return first + "-" + last;
   }

}
