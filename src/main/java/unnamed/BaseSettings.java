package unnamed;

import com.soltetor.model.animelist.WatchStatus;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.soltetor.android.R;
import com.google.protobuf.ByteString;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public abstract class BaseSettings {
   public final byte kind;

   public BaseSettings() {
      kind = 2;
   }

   public static final void renderPaddedSection(final boolean compactUI, final PagerState pagerState, final Integer activeExternalDownloadEpisodeNumber, final float spacedBy, Composer composer, final int $changed) {
      composer.startRestartGroup(864316528);
      int $dirty_1 = $changed | (composer.changedBoolean(compactUI) ? 32 : 16) | (composer.changed(pagerState) ? 256 : 128) | (composer.changed(activeExternalDownloadEpisodeNumber) ? 2048 : 1024) | (composer.changedFloat(spacedBy) ? 16384 : 8192);
      // Each argument's change check sets one of two bits in its own three-bit slot (16/32,
      // 128/256, …). The comparison against 0x2492 lets the body skip only when every slot carries
      // the "unchanged" bit and bit 0 is clear.
      if (composer.shouldExecute($dirty_1 & 1, ($dirty_1 & 0x2493) != 9362)) {
         Object it = composer.rememberedValue();
         EmptyMarker empty = Composition.empty;
         if (it == empty) {
            it = CombineKt.createCompositionScope(composer);
            composer.updateRememberedValue(it);
         }
         final CoroutineScope watchScope = (CoroutineScope) it;
         // Enter and exit use the same 150 ms fade and spring settings. The slide offset functions
         // are remembered, so the same instances are reused on recomposition.
         SpecBuilder enterSpec = SpecFactory.enterFade(Durations.tween(150, 6, null), 2);
         Object enterOffset = composer.rememberedValue();
         if (enterOffset == empty) {
            enterOffset = new DispatchFunction5((byte) 17);
            composer.updateRememberedValue(enterOffset);
         }
         SuspendFunction1 enterOffsetFn = (SuspendFunction1) enterOffset;
         Map defaults = MapDefaults.empty;
         SpecBuilder intoFloat = enterSpec.plus(SpecFactory.enterSlide(Durations.spring(0.0f, 400.0f, new DurationValue(4294967297L), 1), enterOffsetFn));
         SpecBuilderAlt exitSpec = SpecFactory.exitFade(Durations.tween(150, 6, null), 2);
         Object exitOffset = composer.rememberedValue();
         if (exitOffset == empty) {
            exitOffset = new DispatchFunction5((byte) 18);
            composer.updateRememberedValue(exitOffset);
         }
         SuspendFunction1 exitOffsetFn = (SuspendFunction1) exitOffset;
         SpecBuilderAlt intoTransform = exitSpec.plus(SpecFactory.exitSlide(Durations.spring(0.0f, 400.0f, new DurationValue(4294967297L), 1), exitOffsetFn));
         LayoutHelpers2 modifierC = LayoutHelpers2.DEFAULT;
         Alignment alignmentJ = AlignmentConstants.BottomCenter;
         // Content is pinned to the bottom centre with a bottom padding of spacedBy + 16; for
         // example, spacedBy 8 gives 24. `$dirty_1 >> 3 & 0xe` moves compactUI's slot (bits 4-6)
         // into the callee's first slot (bits 1-3).
         Duration3.animatedVisibility(compactUI, Collect.padding(BoxHelper.INSTANCE.align(modifierC, alignmentJ), 0.0f, 0.0f, 0.0f, spacedBy + 16.0f, 7), intoFloat, intoTransform, null,
               ViewUtils.composableLambda(-716457144, new ContentLambda(activeExternalDownloadEpisodeNumber, watchScope, pagerState, (byte) 15), composer), composer, $dirty_1 >> 3 & 0xe | 0x30d80, 16);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdate endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateBlock = new PaddedSectionLambda(compactUI, pagerState, activeExternalDownloadEpisodeNumber, spacedBy, $changed);
      }
   }

   /**
    * Watch screen: episode list state, tab state, effects keeping the selection in sync,
    * the main content and the sheets shown over it.
    */
   public static final void renderWatchContent(final UiState state, final ConnectionInfo connection, final boolean isTablet, final boolean autoPlay, final boolean autoNext, final boolean autoPlayNextEpisode, final VisibilityState visibilityState, final WatchStatusType statusType, final SuspendFunction1 onAddToList, final SuspendFunction1 onEpisodeSelected, final SuspendFunction1 onRetry, final SuspendFunction1 onReport, final SuspendFunction1 onToggleAutoPlayFunction1, final SuspendFunction1 onToggleAutoNextFunction1, final SuspendFunction1 onToggleAutoPlayNextEpisodeFunction1, final SuspendFunction1 onNextEpisodeCountdownComplete, final SuspendFunction1 onCancelNextEpisodeCountdown, final Function0 onSkip, final SuspendFunction1 onServerSelect, final Function0 onShare, final Function2 onSelectAudio, final SuspendFunction1 onLoadFirstAvailable, final EpisodeSelectSink onEpisodeSelectEventSink, final PlayerProvider providePlayer, final SuspendFunction1 onUpdateReadyState, final Map episodeAnimeIdMap, final Function2 getMergedEpisodeToServerIdMap, final SuspendFunction1 processGogo, final SuspendFunction1 onGestureSettingsChanged, final SuspendFunction1 onVideoError, final SuspendFunction1 onVideoWatch, final boolean forceExpanded, final float endPadding, final float width, final float height, final float fontSizeScale, final float minHeightScale, final float maxHeightScale, final Brush seek, final Function0 onError, Composer composer, final int $changed) {
      PlaybackState episodesState = state.episodes;
      DownloadInfo currentEpisode = state.currentEpisode;
      boolean isOfflinePlayback = state.isOfflinePlayback;
      composer.startRestartGroup(241172844);
      int $dirty = $changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(connection) ? 32 : 16)
            | (composer.changedBoolean(isTablet) ? 256 : 128)
            | (composer.changedBoolean(autoPlay) ? 2048 : 1024)
            | (composer.changedBoolean(autoNext) ? 16384 : 8192)
            | (composer.changedBoolean(autoPlayNextEpisode) ? 131072 : 65536)
            | (composer.changedInt(visibilityState.ordinal()) ? 1048576 : 524288)
            | (composer.changedInt(statusType.ordinal()) ? 8388608 : 4194304)
            | (composer.changedInstance(onAddToList) ? 67108864 : 33554432)
            | (composer.changedInstance(onEpisodeSelected) ? 536870912 : 268435456);
      int $dirty1 = (composer.changedInstance(onRetry) ? 4 : 2) | (composer.changedInstance(onReport) ? 32 : 16) | (composer.changedInstance(onToggleAutoPlayFunction1) ? 256 : 128) | (composer.changedInstance(onToggleAutoNextFunction1) ? 2048 : 1024)
            | (composer.changedInstance(onToggleAutoPlayNextEpisodeFunction1) ? 16384 : 8192) | (composer.changedInstance(onNextEpisodeCountdownComplete) ? 131072 : 65536) | (composer.changedInstance(onCancelNextEpisodeCountdown) ? 1048576 : 524288)
            | (composer.changedInstance(onSkip) ? 8388608 : 4194304) | (composer.changedInstance(onServerSelect) ? 67108864 : 33554432)
            | (composer.changedInstance(onShare) ? 536870912 : 268435456);
      int $dirty2 = (composer.changedInstance(onSelectAudio) ? 4 : 2) | (composer.changedInstance(onLoadFirstAvailable) ? 32 : 16) | (composer.changedInstance(onEpisodeSelectEventSink) ? 256 : 128) | (composer.changedInstance(providePlayer) ? 2048 : 1024)
            | (composer.changedInstance(onUpdateReadyState) ? 16384 : 8192) | (composer.changed(episodeAnimeIdMap) ? 131072 : 65536) | (composer.changedInstance(getMergedEpisodeToServerIdMap) ? 1048576 : 524288)
            | (composer.changedInstance(processGogo) ? 8388608 : 4194304) | (composer.changedInstance(onGestureSettingsChanged) ? 67108864 : 33554432)
            | (composer.changedInstance(onVideoError) ? 536870912 : 268435456);
      int $dirty3 = 0x8c00000 | (composer.changedInstance(onVideoWatch) ? 4 : 2) | (composer.changedBoolean(forceExpanded) ? 32 : 16) | (composer.changedFloat(endPadding) ? 256 : 128)
            | (composer.changedFloat(width) ? 2048 : 1024) | (composer.changedFloat(height) ? 16384 : 8192) | (composer.changedFloat(fontSizeScale) ? 131072 : 65536)
            | (composer.changedFloat(minHeightScale) ? 1048576 : 524288) | (composer.changedInstance(seek) ? 67108864 : 33554432) | (composer.changedInstance(onError) ? 536870912 : 268435456);
      // The body is skipped only when all four dirty words match the all-"unchanged" pattern and
      // bit 0 is clear. A change in any one of the forty arguments forces execution.
      if (composer.shouldExecute($dirty & 1,
            ($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12492493) != 306783378 || ($dirty2 & 0x12492493) != 306783378
            || ($dirty3 & 0x12492493) != 306783378)) {
         boolean isPlaybackActive = (Boolean) composer.consume(LocalProvider.playbackActive);
         Object it2 = composer.rememberedValue();
         EmptyMarker canFocus = Composition.empty;
         if (it2 == canFocus) {
            it2 = CombineKt.createCompositionScope(composer);
            composer.updateRememberedValue(it2);
         }
         final CoroutineScope scope = (CoroutineScope) it2;
         WeakHashMap views = ViewRegistry.views;
         float resolvedSize = ScopeUtils.resolve(ThemeAccessor.current(composer).metrics, composer).value();
         DrawerState drawerState = TextFieldDrawer.rememberDrawerState(6, 2, composer, true);
         FlowHolder tabsState = ComposeHelpersKt.rememberTrackedState(drawerState, composer, 2);
         List tabTitles = UiHelpers.listOfNonEmpty(new String[]{StringResources.stringResource(R.string.episodes, composer), StringResources.stringResource(R.string.watch_order, composer),
               StringResources.stringResource(R.string.more_like_this, composer)});
         // Every state keyed on connection.getKey() is recreated when the key changes, so a new
         // connection starts on the first tab with empty selections. isExpanded (line 134) is not
         // keyed and survives the switch.
         boolean keyChanged = composer.changed(connection.getKey());
         Object it3 = composer.rememberedValue();
         if (keyChanged || it3 == canFocus) {
            it3 = new SelectedIndex(0);
            composer.updateRememberedValue(it3);
         }
         SelectedIndex selectedTabIndex = (SelectedIndex) it3;
         keyChanged = composer.changed(connection.getKey());
         Object it$iv3 = composer.rememberedValue();
         if (keyChanged || it$iv3 == canFocus) {
            it$iv3 = ParcelWriter.createSnapshotState(Boolean.FALSE);
            composer.updateRememberedValue(it$iv3);
         }
         MutableState episodeRangeExpanded = (MutableState) it$iv3;
         Object it4 = composer.rememberedValue();
         if (it4 == canFocus) {
            it4 = ParcelWriter.createSnapshotState(Boolean.FALSE);
            composer.updateRememberedValue(it4);
         }
         MutableState isExpanded = (MutableState) it4;
         // The movable group keyed by the connection gives each key its own pager state instead of
         // reusing the previous one.
         composer.startMovableGroup(-161045092, connection.getKey());
         PagerState tabsPagerState = PagerStates.remember(composer);
         composer.endMovableGroup(false);
         keyChanged = composer.changed(connection.getKey());
         Object it$iv$iv = composer.rememberedValue();
         if (keyChanged || it$iv$iv == canFocus) {
            it$iv$iv = ParcelWriter.createSnapshotState(null);
            composer.updateRememberedValue(it$iv$iv);
         }
         MutableState pendingState = (MutableState) it$iv$iv;
         keyChanged = composer.changed(connection.getKey());
         Object it$iv2 = composer.rememberedValue();
         if (keyChanged || it$iv2 == canFocus) {
            it$iv2 = ParcelWriter.createSnapshotState(null);
            composer.updateRememberedValue(it$iv2);
         }
         MutableState animeList = (MutableState) it$iv2;
         keyChanged = composer.changed(connection.getKey());
         Object it4$iv = composer.rememberedValue();
         String selectedRange = "";
         if (keyChanged || it4$iv == canFocus) {
            it4$iv = ParcelWriter.createSnapshotState("");
            composer.updateRememberedValue(it4$iv);
         }
         MutableState selectedMediaType = (MutableState) it4$iv;
         keyChanged = composer.changed(connection.getKey());
         Object it = composer.rememberedValue();
         if (keyChanged || it == canFocus) {
            it = ParcelWriter.createSnapshotState(null);
            composer.updateRememberedValue(it);
         }
         MutableState currentVideoUrl = (MutableState) it;
         keyChanged = composer.changed(connection.getKey());
         Object it$iv$iv2 = composer.rememberedValue();
         if (keyChanged || it$iv$iv2 == canFocus) {
            it$iv$iv2 = ParcelWriter.createSnapshotState(null);
            composer.updateRememberedValue(it$iv$iv2);
         }
         MutableState snapDirection = (MutableState) it$iv$iv2;
         keyChanged = composer.changed(connection.getKey());
         Object it5 = composer.rememberedValue();
         if (keyChanged || it5 == canFocus) {
            it5 = ParcelWriter.createSnapshotState(Boolean.FALSE);
            composer.updateRememberedValue(it5);
         }
         MutableState selectedTabIndex2 = (MutableState) it5;
         keyChanged = composer.changed(connection.getKey());
         Object it6 = composer.rememberedValue();
         if (keyChanged || it6 == canFocus) {
            it6 = ParcelWriter.createSnapshotState(Boolean.FALSE);
            composer.updateRememberedValue(it6);
         }
         MutableState loadingEffect = (MutableState) it6;
         SourcesResponse sourcesResponse = state.sources;
         Collection videos = sourcesResponse != null ? sourcesResponse.videos : null;
         boolean noSources = videos == null || videos.isEmpty();
         // Keyed by the current episode's number, or null when there is none, so each episode
         // starts with a fresh quality choice.
         boolean episodeChanged = composer.changed(currentEpisode != null ? Integer.valueOf(currentEpisode.number) : null);
         Object qualityValue = composer.rememberedValue();
         if (episodeChanged || qualityValue == canFocus) {
            // Starts as Internal only when there are no source videos and no external source;
            // otherwise it starts as External.
            qualityValue = ParcelWriter.createSnapshotState(noSources && state.externalSource == null ? QualitySource.Internal : QualitySource.External);
            composer.updateRememberedValue(qualityValue);
         }
         MutableState qualitySource = (MutableState) qualityValue;

         // Back press collapses the expanded panel.
         boolean expandedValue = (Boolean) isExpanded.getValue();
         boolean backChanged = composer.changedInstance(scope) | composer.changed(tabsState);
         Object backHandler = composer.rememberedValue();
         if (backChanged || backHandler == canFocus) {
            backHandler = new CollapseHandler(scope, tabsState, isExpanded);
            composer.updateRememberedValue(backHandler);
         }
         ComposeUtils.backHandler(expandedValue, (Function0) backHandler, composer, 0);

         // `($dirty & 0x1c00) == 2048` reads the autoPlay slot from line 86 as "changed", so the
         // effect lambda is rebuilt when autoPlay or the pager state changes.
         boolean autoPlayChanged = ($dirty & 0x1c00) == 2048 | composer.changed(tabsPagerState);
         Object autoPlayEffect = composer.rememberedValue();
         if (autoPlayChanged || autoPlayEffect == canFocus) {
            autoPlayEffect = new AutoPlayEffect(autoPlay, tabsPagerState, null);
            composer.updateRememberedValue(autoPlayEffect);
         }
         CombineKt.launchedEffect((Function2) autoPlayEffect, composer, autoPlay);
         int indexOffset;
         // Added to an episode's list position to form the scroll index; for example, position 4
         // gives 5 when forceExpanded and 6 otherwise.
         if (forceExpanded) {
            indexOffset = 1;
         } else {
            indexOffset = 2;
         }
         PlaybackState detailsState = state.details;
         boolean isLoaded;
         // Loaded needs episodes in the success state; details must also be a success unless
         // playback is offline.
         if (!(detailsState instanceof PlaybackStateSuccess) && !isOfflinePlayback || !(episodesState instanceof PlaybackStateSuccess)) {
            isLoaded = false;
         } else {
            isLoaded = true;
         }
         boolean hasError;
         // An episodes error always counts. A details error counts only when not offline, matching
         // the rule for isLoaded.
         if (!(episodesState instanceof PlaybackStateError) && (!(detailsState instanceof PlaybackStateError) || isOfflinePlayback)) {
            hasError = false;
         } else {
            hasError = true;
         }
         boolean isLoading;
         if (!isLoaded && !hasError) {
            isLoading = true;
         } else {
            isLoading = false;
         }
         String loadingDescription = StringResources.stringResource(R.string.loading_watch_content, composer);
         LayoutHelpers2 modifierC = LayoutHelpers2.DEFAULT;
         Modifier contentModifier;
         // Both branches open a replace group so that slots after this point keep the same
         // positions whichever branch runs.
         if (isLoading) {
            composer.startReplaceGroup(-695111785);
            boolean descriptionChanged = composer.changed(loadingDescription);
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == canFocus) {
               semanticsBlock = new LoadingLambda(loadingDescription, (byte) 14);
               composer.updateRememberedValue(semanticsBlock);
            }
            contentModifier = SemanticsModifiers.semantics(modifierC, (SuspendFunction1) semanticsBlock);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-160965164);
            composer.endReplaceGroup();
            contentModifier = modifierC;
         }
         PlaybackStateSuccess loadedEpisodes;
         if (episodesState instanceof PlaybackStateSuccess) {
            loadedEpisodes = (PlaybackStateSuccess) episodesState;
         } else {
            loadedEpisodes = null;
         }
         EmptyList emptyEpisodes = EmptyList.INSTANCE;
         List episodes;
         // While loading, the episodes carried by the connection stand in; otherwise a missing
         // list becomes empty.
         if (loadedEpisodes == null || (episodes = (List) loadedEpisodes.data) == null) {
            if (isLoading) {
               episodes = connection.episodes;
            } else {
               episodes = emptyEpisodes;
            }
         }
         boolean showEpisodeLoading;
         // Offline playback never shows the episode loader. When idle, the loader shows only if an
         // episode is current or the list contains the connection's episode number.
         if (!isOfflinePlayback) {
            PlaybackState loadState = state.episodeData.loadState;
            if (loadState instanceof PlaybackStateLoading) {
               showEpisodeLoading = true;
            } else if (!(loadState instanceof PlaybackStateIdle)) {
               showEpisodeLoading = false;
            } else if (currentEpisode != null) {
               showEpisodeLoading = true;
            } else if (episodes != null && episodes.isEmpty()) {
               showEpisodeLoading = false;
            } else {
               showEpisodeLoading = false;
               for (Object episode : episodes) {
                  if (((DownloadInfo) episode).number == connection.episodeNumber) {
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
         if (episodesChanged || sortedValue == canFocus) {
            sortedValue = CollectionUtils.sortedWith(episodes, new EpisodeComparator((byte) 17));
            composer.updateRememberedValue(sortedValue);
         }
         List sortedEpisodes = (List) sortedValue;
         // Episodes are split into ranges of 100.
         boolean sortedChanged = composer.changed(sortedEpisodes);
         Object chunksValue = composer.rememberedValue();
         if (sortedChanged || chunksValue == canFocus) {
            // Chunks follow the sorted order. For example, 250 episodes numbered 1-250 give chunks
            // of 100, 100 and 50, labelled "1-100", "101-200" and "201-250".
            chunksValue = CollectionUtils.chunked(100, sortedEpisodes);
            composer.updateRememberedValue(chunksValue);
         }
         Iterable chunks = (List) chunksValue;
         boolean chunksChanged = composer.changed(chunks);
         Object labelsValue = composer.rememberedValue();
         if (chunksChanged || labelsValue == canFocus) {
            ArrayList labels = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(chunks, 10));
            labelsValue = labels;
            for (List chunk : (Iterable<List>) chunks) {
               labels.add(episodeRangeLabel(chunk));
            }
            composer.updateRememberedValue(labelsValue);
         }
         List rangeLabels = (List) labelsValue;
         Integer selectedEpisodeNumber;
         // Without a current episode, the connection's episode number is used only while loading;
         // otherwise there is no selection.
         if (currentEpisode != null) {
            selectedEpisodeNumber = currentEpisode.number;
         } else {
            selectedEpisodeNumber = connection.episodeNumber;
            if (!isLoading) {
               selectedEpisodeNumber = null;
            }
         }
         boolean labelChanged = composer.changed(chunks) | composer.changed(selectedEpisodeNumber);
         Object currentLabelValue = composer.rememberedValue();
         // The label is that of the chunk holding the selected number. It is null when nothing is
         // selected or no chunk has that number.
         if (labelChanged || currentLabelValue == canFocus) {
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
                     if (((DownloadInfo) episode).number == number) {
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
         String key = connection.getKey();
         boolean rangeChanged = composer.changed(currentRangeLabel) | composer.changedInstance(rangeLabels) | composer.changed(selectedMediaType);
         Object rangeEffect = composer.rememberedValue();
         if (rangeChanged || rangeEffect == canFocus) {
            rangeEffect = new RangeSyncLambda(currentRangeLabel, rangeLabels, selectedMediaType, null, (byte) 25);
            composer.updateRememberedValue(rangeEffect);
         }
         CombineKt.launchedEffect3(key, selectedEpisodeNumber, rangeLabels, (Function2) rangeEffect, composer);
         // A range picked by the user wins while it is still a valid label, then the range of the
         // selection, then the first range. The range stays "" when there are no labels.
         if (!rangeLabels.isEmpty()) {
            if (rangeLabels.contains((String) selectedMediaType.getValue())) {
               selectedRange = (String) selectedMediaType.getValue();
            } else if (currentRangeLabel == null) {
               selectedRange = (String) CollectionUtils.first(rangeLabels);
            } else {
               selectedRange = currentRangeLabel;
            }
         }
         boolean rangeEpisodesChanged = composer.changed(sortedEpisodes) | composer.changed(chunks) | composer.changed(selectedRange);
         Object rangeEpisodesValue = composer.rememberedValue();
         if (rangeEpisodesChanged || rangeEpisodesValue == canFocus) {
            // With 100 or fewer episodes there is only one chunk, so the whole list is used.
            // Otherwise only the chunk whose label matches is used, or an empty list when none
            // matches.
            if (sortedEpisodes.size() > 100) {
               Object found = null;
               for (Object chunk : chunks) {
                  if (ComposeUtils.areEqual(episodeRangeLabel((List) chunk), selectedRange)) {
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
         boolean orderChanged = composer.changed(rangeEpisodes) | composer.changedBoolean(reversed);
         Object visibleValue = composer.rememberedValue();
         if (orderChanged || visibleValue == canFocus) {
            // When the flag is set, the range is re-sorted with the second comparator; otherwise
            // the range order is kept.
            if ((Boolean) episodeRangeExpanded.getValue()) {
               rangeEpisodes = CollectionUtils.sortedWith(rangeEpisodes, new EpisodeComparator((byte) 18));
            }
            composer.updateRememberedValue(rangeEpisodes);
            visibleValue = rangeEpisodes;
         }
         List visibleEpisodes = (List) visibleValue;
         boolean containsChanged = composer.changed(visibleEpisodes) | composer.changed(selectedEpisodeNumber);
         Object containsValue = composer.rememberedValue();
         if (containsChanged || containsValue == canFocus) {
            boolean contains = false;
            // False for a null selection or an empty list.
            if (selectedEpisodeNumber != null && (visibleEpisodes == null || !visibleEpisodes.isEmpty())) {
               for (Object episode : visibleEpisodes) {
                  if (((DownloadInfo) episode).number == selectedEpisodeNumber.intValue()) {
                     contains = true;
                     break;
                  }
               }
            }
            containsValue = contains;
            composer.updateRememberedValue(containsValue);
         }
         boolean containsSelected = (Boolean) containsValue;
         boolean indexChanged = composer.changed(visibleEpisodes) | composer.changed(selectedEpisodeNumber) | composer.changedInt(indexOffset);
         Object indexValue = composer.rememberedValue();
         if (indexChanged || indexValue == canFocus) {
            Integer index = null;
            if (selectedEpisodeNumber != null) {
               int number = selectedEpisodeNumber;
               int position = -1;
               int current = 0;
               for (Object episode : visibleEpisodes) {
                  if (((DownloadInfo) episode).number == number) {
                     position = current;
                     break;
                  }
                  current++;
               }
               // Stays null when the selected episode is not in the visible list, so no scroll
               // target exists.
               if (position >= 0) {
                  index = position + indexOffset;
               }
            }
            indexValue = index;
            composer.updateRememberedValue(indexValue);
         }
         Integer scrollIndex = (Integer) indexValue;
         boolean scrollChanged = composer.changed(scrollIndex) | composer.changedBoolean(containsSelected);
         Object derivedValue = composer.rememberedValue();
         if (scrollChanged || derivedValue == canFocus) {
            derivedValue = DerivedStates.derivedStateOf(new ScrollToEpisodeLambda(tabsPagerState, containsSelected, scrollIndex, loadingEffect, selectedTabIndex));
            composer.updateRememberedValue(derivedValue);
         }
         DerivedValue scrollTarget = (DerivedValue) derivedValue;
         // The sync effect restarts when any of these nine values changes, not only when the
         // lambda is rebuilt.
         Object[] syncKeys = new Object[9];
         syncKeys[0] = connection.getKey();
         Boolean reversedValue = (Boolean) episodeRangeExpanded.getValue();
         Integer tabIndex = selectedTabIndex.getIndex();
         syncKeys[1] = selectedEpisodeNumber;
         syncKeys[2] = selectedRange;
         syncKeys[3] = reversedValue;
         syncKeys[4] = scrollIndex;
         syncKeys[5] = tabIndex;
         syncKeys[6] = forceExpanded;
         syncKeys[7] = isLoading;
         syncKeys[8] = isTablet;
         boolean syncChanged = composer.changed(selectedTabIndex2) | composer.changedBoolean(isLoading) | ($dirty & 0x380) == 256 | composer.changed(selectedTabIndex) | composer.changedBoolean(containsSelected) | composer.changed(currentVideoUrl)
               | composer.changed(selectedRange) | composer.changed(snapDirection) | composer.changed(episodeRangeExpanded) | composer.changed(selectedEpisodeNumber) | composer.changed(scrollIndex) | composer.changed(tabsPagerState) | composer.changed(animeList) | composer.changedInt(indexOffset)
               | composer.changed(pendingState);
         Object syncEffect = composer.rememberedValue();
         if (syncChanged || syncEffect == canFocus) {
            syncEffect = new EpisodeSyncEffect(isLoading, isTablet, containsSelected, selectedRange, selectedEpisodeNumber, scrollIndex, indexOffset, tabsPagerState, selectedTabIndex2,
                  selectedTabIndex, currentVideoUrl, episodeRangeExpanded, snapDirection, animeList, pendingState, null);
            composer.updateRememberedValue(syncEffect);
         }
         CombineKt.launchedEffectKeys(syncKeys, (Function2) syncEffect, composer);
         // `($dirty2 & 0x70) == 32` means onLoadFirstAvailable changed. The effect below is keyed
         // on connection, so it runs again for each new connection.
         boolean loadChanged = ($dirty2 & 0x70) == 32 | composer.changedInstance(connection);
         Object loadEffect = composer.rememberedValue();
         if (loadChanged || loadEffect == canFocus) {
            loadEffect = new EffectLambda(onLoadFirstAvailable, connection, null, (byte) 4);
            composer.updateRememberedValue(loadEffect);
         }
         Function2 loadFirstAvailable = (Function2) loadEffect;
         int shiftedDirty = $dirty >> 3;
         CombineKt.launchedEffect(loadFirstAvailable, composer, connection);
         TrackedValue currentPage = tabsState.state.current();
         boolean tabsChanged = composer.changed(tabsState);
         Object pageEffect = composer.rememberedValue();
         if (tabsChanged || pageEffect == canFocus) {
            pageEffect = new EffectLambda(tabsState, isExpanded, null, (byte) 3);
            composer.updateRememberedValue(pageEffect);
         }
         // Keyed on the current page, so the page effect runs again on every page change.
         CombineKt.launchedEffect((Function2) pageEffect, composer, currentPage);
         Modifier insetModifier = InsetsModifiers.statusBarsPadding(modifierC);
         Containers.box(Backgrounds.background(((ColorScheme) composer.consume(LocalColors.scheme)).surface, insetModifier).then(contentModifier), null,
               ViewUtils.composableLambda(-1537153470,
               new WatchContentLambda(forceExpanded, height, fontSizeScale, endPadding, maxHeightScale, autoPlay, isTablet, isLoading, loadingEffect, selectedTabIndex, selectedTabIndex2, tabsPagerState, hasError, minHeightScale, tabsState, state, resolvedSize, width, onError, onVideoWatch, connection, episodes,
               seek, autoNext, showEpisodeLoading, onAddToList, onEpisodeSelectEventSink, scope, onVideoError, onGestureSettingsChanged, isExpanded, drawerState, episodeAnimeIdMap, getMergedEpisodeToServerIdMap, processGogo, visibilityState, tabTitles, episodeRangeExpanded, rangeLabels, selectedRange, selectedMediaType, visibleEpisodes,
               selectedEpisodeNumber, onUpdateReadyState, isPlaybackActive, isLoaded, scrollIndex, scrollTarget), composer), composer, 3072, 6);
         // The list sheet appears only for the WatchStatus type, with an editable list, and never
         // offline.
         boolean showListSheet = statusType == WatchStatusType.WatchStatus && state.canEditList && !isOfflinePlayback;
         AnimeStatus animeStatus = state.animeListItem;
         ListStatus listStatus = animeStatus != null ? animeStatus.status : null;
         // Rebuilt when state, providePlayer (slot 0x1c00 of $dirty2) or onEpisodeSelectEventSink
         // (slot 0x380 of $dirty2) changes.
         int listActionChanged = (($dirty & 0xe) != 4 && !composer.changedInstance(state) ? 0 : 1) | (($dirty2 & 0x1c00) == 2048 ? 1 : 0)
               | (($dirty2 & 0x380) == 256 ? 1 : 0);
         Object listAction = composer.rememberedValue();
         if (listActionChanged != 0 || listAction == canFocus) {
            listAction = new WatchActionLambda(state, providePlayer, onEpisodeSelectEventSink, (byte) 8);
            composer.updateRememberedValue(listAction);
         }
         SuspendFunction1 onListActionSelected = (SuspendFunction1) listAction;
         // `0xe000000 == 67108864` is the onAddToList "changed" slot from line 90. Both lambdas
         // built from onAddToList share this check.
         int addToListDirty = $dirty & 0xe000000;
         int addToListChanged = addToListDirty == 67108864 ? 1 : 0;
         Object addToList = composer.rememberedValue();
         if (addToListChanged != 0 || addToList == canFocus) {
            addToList = new AddToListLambda(onAddToList, (byte) 14);
            composer.updateRememberedValue(addToList);
         }
         ListStatusSheet.render(showListSheet, listStatus, onListActionSelected, (Function0) addToList, null, composer, 0);
         boolean offline = state.isOfflinePlayback;
         int dismissChanged = addToListDirty == 67108864 ? 1 : 0;
         Object dismiss = composer.rememberedValue();
         if (dismissChanged != 0 || dismiss == canFocus) {
            dismiss = new AddToListLambda(onAddToList, (byte) 13);
            composer.updateRememberedValue(dismiss);
         }
         Function0 onDismissSheet = (Function0) dismiss;
         QualitySource qualitySourceValue = (QualitySource) qualitySource.getValue();
         boolean qualityChanged = composer.changed(qualitySource);
         Object qualitySetter = composer.rememberedValue();
         if (qualityChanged || qualitySetter == canFocus) {
            qualitySetter = new QualitySourceSetter(qualitySource, (byte) 28);
            composer.updateRememberedValue(qualitySetter);
         }
         SuspendFunction1 onQualitySourceChange = (SuspendFunction1) qualitySetter;
         int dirtyShiftedLeft = $dirty << 3;
         int dirty1ShiftedLeft = $dirty1 << 24;
         int dirty1ShiftedRight = $dirty1 >> 3;
         // These shifts move each argument's dirty slot to the position of the matching parameter
         // of renderSheets. Reordering either parameter list without updating the shifts passes
         // wrong change flags.
         SheetHelpers.renderSheets(statusType, state, offline, isTablet, autoNext, autoPlayNextEpisode, onDismissSheet, onAddToList, onRetry, onReport, onToggleAutoPlayFunction1, onToggleAutoNextFunction1, onToggleAutoPlayNextEpisodeFunction1, onEpisodeSelected, onNextEpisodeCountdownComplete, onCancelNextEpisodeCountdown, onSkip, onServerSelect, onShare, onSelectAudio, qualitySourceValue,
               onQualitySourceChange, null, composer,
               $dirty >> 21 & 0xe | 0x40 | dirtyShiftedLeft & 0x70 | dirtyShiftedLeft & 0x1c00 | $dirty & 0xe000 | $dirty & 0x70000 | shiftedDirty & 0x1c00000
               | dirty1ShiftedLeft & 0xe000000 | dirty1ShiftedLeft & 0x70000000,
               $dirty1 >> 6 & 0x3fe | $dirty >> 18 & 0x1c00 | dirty1ShiftedRight & 0xe000 | dirty1ShiftedRight & 0x70000 | dirty1ShiftedRight & 0x380000
               | dirty1ShiftedRight & 0x1c00000 | dirty1ShiftedRight & 0xe000000 | $dirty2 << 27 & 0x70000000, 0);
      } else {
         composer.skipToGroupEnd();
      }
      // The restart scope re-invokes this function with the same arguments and the original
      // $changed when only its own state is invalidated.
      ScopeUpdate endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope(new ScreenContent2(state, connection, isTablet, autoPlay, autoNext, autoPlayNextEpisode, visibilityState, statusType, onAddToList, onEpisodeSelected, onRetry, onReport, onToggleAutoPlayFunction1, onToggleAutoNextFunction1, onToggleAutoPlayNextEpisodeFunction1, onNextEpisodeCountdownComplete, onCancelNextEpisodeCountdown, onSkip, onServerSelect, onShare, onSelectAudio,
               onLoadFirstAvailable, onEpisodeSelectEventSink, providePlayer, onUpdateReadyState, episodeAnimeIdMap, getMergedEpisodeToServerIdMap, processGogo, onGestureSettingsChanged, onVideoError, onVideoWatch, forceExpanded, endPadding, width, height, fontSizeScale, minHeightScale, maxHeightScale, seek, onError, $changed));
      }
   }

   /**
    * Adds the tab header and the items of the selected tab (episodes, watch order or recommendations)
    * to the lazy list.
    */
   public static final void addWatchTabItems(LazyListScope lazyListScope, final boolean isPlaybackActive, List episodes, final UiState state, final ConnectionInfo connection, final float spacedBy, final SuspendFunction1 onEpisodeClicked, final int horizontalPadding, final float endPadding, final boolean forceExpanded, final VisibilityState visibilityState, final List tabsState, final SelectedIndex tabsRuntimeState, final MutableState listAnimatable, final List selectedSource, final String isExpanded, final MutableState isLoadingEffect, final SelectedIndex loadingEffect, final Integer activeExternalDownloadEpisodeNumber, final Map episodeAnimeIdMap, final Function2 getMergedEpisodeToServerIdMap, final SuspendFunction1 processGogo, final SuspendFunction1 onError) {
      // The sticky header is always the first item, whatever the tab or state.
      WatchTabsLambda data = new WatchTabsLambda(visibilityState, state, tabsState, tabsRuntimeState, listAnimatable, selectedSource, isExpanded, isLoadingEffect, isPlaybackActive, loadingEffect);
      LazyListScope.stickyHeader(lazyListScope, "watch-tabs", new ComposableLambda2(-37634230, true, data), 2);
      // While playback is active, only the episode list is emitted, with placeholders when it is
      // empty. No trailing spacer is added.
      if (isPlaybackActive) {
         ArrayList placeholders = Placeholders.episodes;
         if (episodes.isEmpty()) {
            episodes = Placeholders.episodes;
         }
         int size = episodes.size();
         DispatchFunction5 keyFn = new DispatchFunction5((byte) 2);
         ItemsLambda itemContent = new ItemsLambda(episodes, (byte) 3);
         LazyListScope.items(lazyListScope, size, keyFn, new ComposableLambda2(307495079, true, itemContent));
         return;
      }
      // Tab 0 is episodes, 1 is watch order and 2 is recommendations. Tabs 1 and 2 add items only
      // once details have loaded, and any other index adds nothing.
      int tab = tabsRuntimeState.getIndex();
      if (tab != 0) {
         List emptyList = EmptyList.INSTANCE;
         List tabItems = null;
         if (tab != 1) {
            if (tab == 2) {
               PlaybackState detailsState = state.details;
               if (detailsState instanceof PlaybackStateSuccess) {
                  AnimeDetails details = (AnimeDetails) ((PlaybackStateSuccess) detailsState).data;
                  if (details != null) {
                     tabItems = details.recommendations;
                  }
                  Recommendations.items(lazyListScope, "watch-recommendations", tabItems != null ? tabItems : emptyList, horizontalPadding, endPadding, 0.0f, new PaddingSpec(spacedBy), forceExpanded,
                        onEpisodeClicked);
               }
            }
         } else {
            PlaybackState detailsState = state.details;
            if (detailsState instanceof PlaybackStateSuccess) {
               AnimeDetails details = (AnimeDetails) ((PlaybackStateSuccess) detailsState).data;
               if (details != null) {
                  tabItems = details.watchOrder;
               }
               WatchOrder.items(lazyListScope, "watch-order", tabItems != null ? tabItems : emptyList, connection.getKey(), 0.0f, new PaddingSpec(spacedBy), onEpisodeClicked);
            }
         }
      } else if (episodes.isEmpty()) {
         EmptyEpisodesLambda emptyContent = new EmptyEpisodesLambda(spacedBy, (byte) 2);
         LazyListScope.item(lazyListScope, "watch-episodes-empty", new ComposableLambda2(-1884338397, true, emptyContent), 2);
      } else {
         int size = episodes.size();
         EpisodeKeyLambda keyFn = new EpisodeKeyLambda(episodes, (byte) 29);
         EpisodeItemLambda itemContent = new EpisodeItemLambda(episodes, state, connection, activeExternalDownloadEpisodeNumber, episodeAnimeIdMap, getMergedEpisodeToServerIdMap, processGogo, onError);
         LazyListScope.items(lazyListScope, size, keyFn, new ComposableLambda2(1657622609, true, itemContent));
         LazyListScope.item(lazyListScope, "watch-content-episodes-spacer", ScopeUtils.episodesSpacer, 2);
      }
      // Item keys must be unique within the list; this spacer ends every non-playback layout.
      LazyListScope.item(lazyListScope, "watch-spacer", ScopeUtils.bottomSpacer, 2);
   }

   public static DelayedTask createDelayedTask(CoroutineScope scope, String name, long delay, SuspendFunction1 block) {
      TaskLambda callback = new TaskLambda((byte) 16);
      return new DelayedTask(name, delay, callback, scope, block);
   }

   /** Label of an episode range: "first-last", or a single number when both are equal. */
   public static final String episodeRangeLabel(List episodes) {
      // An empty list gives "". For example, episodes 7..7 give "7" and 1..100 give "1-100". Only
      // the first and last numbers are read, so the list is expected to be sorted.
      if (episodes.isEmpty()) {
         return "";
      }
      int first = ((DownloadInfo) CollectionUtils.first(episodes)).number;
      int last = ((DownloadInfo) CollectionUtils.last(episodes)).number;
      if (first == last) {
         return String.valueOf(first);
      }
      return first + "-" + last;
   }

   /** Escapes the bytes C-style; non-printable bytes become three-digit octal escapes. */
   public static String escapeBytes(ByteString bytes) {
      StringBuilder builder = new StringBuilder(bytes.size());
      for (int i = 0; i < bytes.size(); i++) {
         byte value = bytes.byteAt(i);
         switch (value) {
            case 7:
               builder.append("\\a");
               break;
            case 8:
               builder.append("\\b");
               break;
            case 9:
               builder.append("\\t");
               break;
            case 10:
               builder.append("\\n");
               break;
            case 11:
               builder.append("\\v");
               break;
            case 12:
               builder.append("\\f");
               break;
            case 13:
               builder.append("\\r");
               break;
            case 34:
               builder.append("\\\"");
               break;
            case 39:
               builder.append("\\'");
               break;
            case 92:
               builder.append("\\\\");
               break;
            default:
               // Printable ASCII other than the quote, apostrophe and backslash cases above is
               // copied as is; everything else, DEL (127) included, is escaped.
               if (value >= 32 && value <= 126) {
                  builder.append((char) value);
                  break;
               }
               builder.append('\\');
               // Java bytes are signed, so bytes 0x80-0xFF arrive here as negatives and always
               // take this octal path. `>>> 6 & 3` keeps only the top two bits of the byte despite
               // sign extension. For example, 0xFF (-1) becomes "\377" and 0x00 becomes "\000";
               // every escape is exactly three digits, which keeps it unambiguous when digits
               // follow.
               builder.append((char) ((value >>> 6 & 3) + 48));
               builder.append((char) ((value >>> 3 & 7) + 48));
               builder.append((char) ((value & 7) + 48));
               break;
         }
      }
      return builder.toString();
   }

   /** Nearest ancestor traversable node whose traverse key equals the given key. */
   public static final TraversableNode findNearestAncestor(ModifierNode start, Object key) {
      if (!start.node.isAttached) {
         Preconditions.throwIllegalState("visitAncestors called on an unattached node");
      }
      ModifierNode current = start.node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         // The 0x40000 kind bit is tested on the head's aggregate set first, so a layout node
         // whose chain has no such node is skipped entirely.
         if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        if (key.equals(traversable.getTraverseKey())) {
                           return traversable;
                        }
                     }
                     // A delegating node with exactly one matching delegate is descended in place.
                     // With several, all of them go onto a stack that is allocated only when
                     // needed, and they are popped in turn.
                     if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         // After the start's own chain, the search moves to each ancestor layout node and begins
         // at its tail. It returns null when the root is passed without a match.
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode) nodes.tail;
               continue;
            }
         }
         current = null;
      }
      return null;
   }

   /**
    * Fails with a message naming the key when the nested bundle is missing, null or of another
    * type.
    */
   public static final Bundle requireBundle(Bundle bundle, String key) {
      Bundle nested = bundle.getBundle(key);
      if (nested != null) {
         return nested;
      }
      Errors.throwRequirementError(Strings.concat3("No valid saved state was found for the key '", key,
            "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
      return null;
   }

   /** Copies bytes from the head segment of the source into the byte buffer; -1 when the source is exhausted. */
   public static final int readAtMostTo(Source source, ByteBuffer sink) {
      // One request of up to 8192 bytes is made when the buffer is empty; -1 means the source had
      // nothing more.
      if (source.getBuffer().size == 0L) {
         source.request(8192L);
         if (source.getBuffer().size == 0L) {
            return -1;
         }
      }
      Buffer buffer = source.getBuffer();
      if (!buffer.exhausted()) {
         if (!buffer.exhausted()) {
            Segment head = buffer.head;
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // At most one segment is copied per call, bounded by sink.remaining(). Callers must
            // loop, and a full sink returns 0 without consuming anything.
            int count = Math.min(sink.remaining(), limit - pos);
            sink.put(data, pos, count);
            if (count != 0) {
               if (count >= 0) {
                  if (count <= head.size()) {
                     buffer.skip(count);
                     return count;
                  }
                  Errors.throwStateError("Returned too many bytes");
                  return 0;
               }
               Errors.throwStateError("Returned negative read bytes count");
               return 0;
            }
            return count;
         }
         Errors.throwRequirementError("Buffer is empty");
         return 0;
      }
      return -1;
   }

   public static final String readString(Buffer buffer, long byteCount, Charset charset) {
      try {
         // byteCount must fit an int because the result is built from one byte array.
         if (byteCount >= 0L && byteCount <= 2147483647L) {
            // A short buffer fails with EOFException before anything is consumed.
            if (buffer.size < byteCount) {
               throw new EOFException(StringBuilders.of(byteCount, "Buffer contains less bytes then required (byteCount: ", ", size: ")
                     .append(buffer.size).append(')').toString());
            }
            if (byteCount == 0L) {
               return "";
            }
            if (!buffer.exhausted()) {
               Segment head = buffer.head;
               byte[] data = head.data;
               int pos = head.pos;
               int read;
               String result;
               // Decode directly from the head segment when it holds all requested bytes.
               if (head.limit - pos >= byteCount) {
                  read = (int) byteCount;
                  result = new String(data, pos, read, charset);
               } else {
                  read = 0;
                  result = null;
               }
               if (read != 0) {
                  if (read < 0) {
                     Errors.throwStateError("Returned negative read bytes count");
                     return null;
                  }
                  if (read > head.size()) {
                     Errors.throwStateError("Returned too many bytes");
                     return null;
                  }
                  buffer.skip(read);
               }
               if (result == null) {
                  return new String(SheetHelpers.readBytes(buffer, (int) byteCount), charset);
               }
               return result;
            }
            Errors.throwRequirementError("Buffer is empty");
            return null;
         }
         Errors.throwArgumentError(Strings.concatLong(byteCount, "byteCount (", ") is not within the range [0..2147483647)"));
         return null;
      } catch (Throwable thrown) {
         // Checked exceptions such as the EOFException pass through unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /** Resets the cue's text size and strips size spans from its text. */
   public static void clearTextSize(CueBuilder builder) {
      // -3.4028235E38F (-Float.MAX_VALUE) and Integer.MIN_VALUE mark the size and size type as
      // unset.
      builder.textSize = -3.4028235E38F;
      builder.textSizeType = Integer.MIN_VALUE;
      CharSequence text = builder.text;
      if (text instanceof Spanned) {
         // Spans can be removed only from a Spannable, so read-only spanned text is copied first
         // and the bitmap is cleared along with it. Text that is not Spanned is left unchanged.
         if (!(text instanceof Spannable)) {
            builder.text = SpannableString.valueOf(text);
            builder.bitmap = null;
         }
         Spannable spannable = (Spannable) builder.text;
         int length = spannable.length();
         for (Object span : spannable.getSpans(0, length, Object.class)) {
            if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
               spannable.removeSpan(span);
            }
         }
      }
   }

   /**
    * Type 0 scales size by height and type 1 by altHeight; for example, 0.05 x 720 gives 36. Type
    * 2 returns size as is, and any other type or an unset size returns the unset marker.
    */
   public static float resolveTextSize(int type, float size, int altHeight, int height) {
      if (size == -3.4028235E38F) {
         return -3.4028235E38F;
      }
      float scale;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               return -3.4028235E38F;
            }
            return size;
         }
         scale = altHeight;
      } else {
         scale = height;
      }
      return size * scale;
   }

   /** Visits ancestor traversable nodes with the given key until the block returns false. */
   public static final void traverseAncestorsWithKey(DelegatableNode start, Object key, SuspendFunction1 block) {
      if (!((ModifierNode) start).node.isAttached) {
         Preconditions.throwIllegalState("visitAncestors called on an unattached node");
      }
      ModifierNode current = ((ModifierNode) start).node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     // A traversable node is not searched for delegates; only non-traversable
                     // delegating nodes are expanded.
                     boolean isTraversable = candidate instanceof TraversableNode;
                     boolean proceed = true;
                     if (isTraversable) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        if (key.equals(traversable.getTraverseKey())) {
                           // The walk stops as soon as the block returns false, including for the
                           // first match.
                           proceed = (Boolean) block.invoke(traversable);
                        }
                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode) nodes.tail;
               continue;
            }
         }
         current = null;
      }
   }

   /** Visits ancestors with the same traverse key and class as the start node until the block returns false. */
   public static final void traverseAncestors(TraversableNode start, SuspendFunction1 block) {
      ModifierNode startNode = (ModifierNode) start;
      if (!startNode.node.isAttached) {
         Preconditions.throwIllegalState("visitAncestors called on an unattached node");
      }
      ModifierNode current = startNode.node.parent;
      LayoutNode layoutNode = ComposeUtils.requireLayoutNode(start);
      while (layoutNode != null) {
         if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x40000) != 0) {
            for (; current != null; current = current.parent) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     boolean isTraversable = candidate instanceof TraversableNode;
                     boolean proceed = true;
                     if (isTraversable) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        // A match needs equal traverse keys (null-safe) and exactly the same
                        // runtime class as start; subclasses do not match.
                        if (ComposeUtils.areEqual(start.getTraverseKey(), traversable.getTraverseKey()) && start.getClass() == traversable.getClass()) {
                           proceed = (Boolean) block.invoke(traversable);
                        }
                        if (!proceed) {
                           return;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         layoutNode = layoutNode.getParent();
         if (layoutNode != null) {
            NodeChain nodes = layoutNode.nodes;
            if (nodes != null) {
               current = (TailNode) nodes.tail;
               continue;
            }
         }
         current = null;
      }
   }

   /** Visits descendant traversable nodes with the given key; the block decides how traversal goes on. */
   public static final void traverseDescendantsWithKey(ModifierNode start, String key, SuspendFunction1 block) {
      if (!start.node.isAttached) {
         Preconditions.throwIllegalState("visitSubtreeIf called on an unattached node");
      }
      // Pending branches form a LIFO stack, so the most recently added subtree is visited first.
      NodeVector branches = new NodeVector(new ModifierNode[16], 0);
      ModifierNode self = start.node;
      ModifierNode child = self.child;
      // A start with no child in its own chain continues straight into the children of its layout
      // node.
      if (child == null) {
         ComposeUtils.addChildren(branches, self);
      } else {
         branches.add(child);
      }
      outer:
      while (true) {
         int size = branches.size;
         if (size == 0) {
            return;
         }
         size--;
         ModifierNode branch = (ModifierNode) branches.removeAt(size);
         if ((branch.aggregateChildKindSet & 0x40000) != 0) {
            // The chain walk stops at the first detached node.
            for (ModifierNode current = branch; current != null && current.isAttached; current = current.child) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        TraverseDecision decision;
                        if (key.equals(traversable.getTraverseKey())) {
                           decision = (TraverseDecision) block.invoke(traversable);
                        } else {
                           decision = TraverseDecision.ContinueTraversal;
                        }
                        if (decision == TraverseDecision.CancelTraversal) {
                           return;
                        }
                        // Skipping jumps to the next pending branch without pushing the current
                        // branch's children.
                        if (decision == TraverseDecision.SkipSubtreeAndContinueTraversal) {
                           continue outer;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         ComposeUtils.addChildren(branches, branch);
      }
   }

   /** Visits descendants with the same traverse key and class as the start node; the block decides how traversal goes on. */
   public static final void traverseDescendants(TraversableNode start, SuspendFunction1 block) {
      ModifierNode startNode = (ModifierNode) start;
      if (!startNode.node.isAttached) {
         Preconditions.throwIllegalState("visitSubtreeIf called on an unattached node");
      }
      NodeVector branches = new NodeVector(new ModifierNode[16], 0);
      ModifierNode self = startNode.node;
      ModifierNode child = self.child;
      if (child == null) {
         ComposeUtils.addChildren(branches, self);
      } else {
         branches.add(child);
      }
      outer:
      while (true) {
         int size = branches.size;
         if (size == 0) {
            return;
         }
         size--;
         ModifierNode branch = (ModifierNode) branches.removeAt(size);
         if ((branch.aggregateChildKindSet & 0x40000) != 0) {
            for (ModifierNode current = branch; current != null && current.isAttached; current = current.child) {
               if ((current.kindSet & 0x40000) != 0) {
                  ModifierNode candidate = current;
                  NodeVector stack = null;
                  while (candidate != null) {
                     if (candidate instanceof TraversableNode) {
                        TraversableNode traversable = (TraversableNode) candidate;
                        TraverseDecision decision;
                        if (ComposeUtils.areEqual(start.getTraverseKey(), traversable.getTraverseKey()) && start.getClass() == traversable.getClass()) {
                           decision = (TraverseDecision) block.invoke(traversable);
                        } else {
                           decision = TraverseDecision.ContinueTraversal;
                        }
                        if (decision == TraverseDecision.CancelTraversal) {
                           return;
                        }
                        if (decision == TraverseDecision.SkipSubtreeAndContinueTraversal) {
                           continue outer;
                        }
                     } else if ((candidate.kindSet & 0x40000) != 0 && candidate instanceof DelegatingNode) {
                        ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                        int count = 0;
                        for (; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 0x40000) != 0) {
                              if (++count == 1) {
                                 candidate = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new NodeVector(new ModifierNode[16], 0);
                                 }
                                 if (candidate != null) {
                                    stack.add(candidate);
                                    candidate = null;
                                 }
                                 stack.add(delegate);
                              }
                           }
                        }
                        if (count == 1) {
                           continue;
                        }
                     }
                     candidate = ComposeUtils.pop(stack);
                  }
               }
            }
         }
         ComposeUtils.addChildren(branches, branch);
      }
   }

   public static void checkNotNull(Object value, String name) {
      if (value != null) {
         return;
      }
      NullChecks.throwNpe(name.concat(" must not be null"));
   }

   /** Parses one canonical CBOR value; tags are rejected and maps must have strictly ascending keys. */
   public static final CborValue parseCbor(CborReader reader) throws CborParseException {
      CborHeader header;
      try {
         header = reader.peekHeader();
      } catch (IOException e) {
         throw new CborParseException(e);
      }
      if (header == null) {
         throw new CborParseException("Parser being asked to parse an empty input stream");
      }
      try {
         byte additionalInfo = header.additionalInfo;
         byte majorType = header.majorType;
         int i = 0;
         // majorType holds the CBOR major type in the top three bits of the initial byte, read as
         // a signed byte: 0 unsigned int, 32 negative int, 64 byte string, 96 text string, -128
         // (0x80) array, -96 (0xA0) map, -64 (0xC0) tag, -32 (0xE0) simple value, here read only
         // as a boolean.
         if (majorType != -128) {
            if (majorType != -96) {
               if (majorType == -64) {
                  throw new CborParseException("Tags are currently unsupported");
               }
               if (majorType != -32) {
                  if (majorType != 0 && majorType != 32) {
                     if (majorType != 64) {
                        if (majorType != 96) {
                           throw new CborParseException("Unidentifiable major type: " + (majorType >> 5 & 7));
                        }
                        reader.consumeHeader((byte) 96);
                        String text = new String(reader.readBytes(), StandardCharsets.UTF_8);
                        checkMinimalEncoding(additionalInfo, text.length());
                        return new CborTextString(text);
                     }
                     reader.consumeHeader((byte) 64);
                     byte[] bytes = reader.readBytes();
                     int length = bytes.length;
                     checkMinimalEncoding(additionalInfo, length);
                     return new CborByteString(Bytes.wrap(length, bytes));
                  }
                  long value = reader.readLong();
                  // CBOR encodes a negative integer n as the argument -1-n, which is ~n, so that
                  // argument is what has to be minimal. For example, -500 is checked as 499, which
                  // needs two additional bytes (info 25).
                  checkMinimalEncoding(additionalInfo, value > 0L ? value : ~value);
                  return new CborInteger(value);
               }
               boolean value = reader.readBoolean();
               return new CborBoolean(value);
            }
            long size = reader.readMapSize();
            // Sizes above 1000 are rejected before the entries array is allocated, so a forged
            // header cannot request a huge allocation. The array branch below applies the same
            // limit.
            if (size > 1000L) {
               throw new CborParseException("Parser being asked to read a large CBOR map");
            }
            checkMinimalEncoding(additionalInfo, size);
            int count = (int) size;
            ValuePair[] entries = new ValuePair[count];
            CborValue previous = null;
            int index = 0;
            while (index < size) {
               CborValue current = parseCbor(reader);
               // Each key must compare greater than the one before it, so unsorted input and
               // adjacent duplicates fail here, before their values are parsed. Keys are parsed
               // first and their values straight after, in stream order.
               if (previous != null && current.compareTo(previous) <= 0) {
                  throw new CborFormatException("Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: "
                        + previous.toString() + "\nCurrent key: " + current.toString());
               }
               entries[index] = new ValuePair(current, parseCbor(reader), (byte) 16);
               index++;
               previous = current;
            }
            // The TreeMap is filled only after every entry has parsed, so any failure leaves no
            // partial map. The result is an immutable copy.
            TreeMap map = new TreeMap<>();
            for (; i < count; i++) {
               ValuePair entry = entries[i];
               if (map.containsKey((CborValue) entry.first)) {
                  throw new CborFormatException("Attempted to add duplicate key to canonical CBOR Map.");
               }
               map.put((CborValue) entry.first, (CborValue) entry.second);
            }
            return new CborMap(ImmutableMaps.copyOf(map));
         }
         long size = reader.readArraySize();
         if (size > 1000L) {
            throw new CborParseException("Parser being asked to read a large CBOR array");
         }
         checkMinimalEncoding(additionalInfo, size);
         CborValue[] items = new CborValue[(int) size];
         for (; i < size; i++) {
            items[i] = parseCbor(reader);
         }
         return new CborArray(ImmutableLists.copyOf(items));
      } catch (IOException | RuntimeException e) {
         throw new CborParseException(e);
      }
   }

   /** Rejects integers that were encoded with more additional bytes than needed. */
   public static final void checkMinimalEncoding(byte additionalInfo, long value) throws CborFormatException {
      // Additional info 24, 25, 26 and 27 mean 1, 2, 4 and 8 following bytes. A value that fits in
      // a shorter form is rejected: 10 with info 24 fails, while 10 as info 10 and 300 with info
      // 25 pass. Other info values are not checked.
      switch (additionalInfo) {
         case 24:
            if (value < 24L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0 additional bytes, but used 1"));
            }
            break;
         case 25:
            if (value < 256L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0-1 additional bytes, but used 2"));
            }
            break;
         case 26:
            if (value < 65536L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0-2 additional bytes, but used 4"));
            }
            break;
         case 27:
            if (value < 4294967296L) {
               throw new CborFormatException(Strings.concatLong(value, "Integer value ",
                     " after add info could have been represented in 0-4 additional bytes, but used 8"));
            }
            break;
         default:
            break;
      }
   }

   @Override
   public final int hashCode() {
      // kind is set only by the constructor and is always 2. All instances of one class therefore
      // share the name-based hash and string.
      switch (kind) {
         case 2:
            return toString().hashCode();
         default:
            return super.hashCode();
      }
   }

   @Override
   public final String toString() {
      switch (kind) {
         case 2:
            {
               String name = KotlinClasses.of(getClass()).name();
               return name;
            }
         default:
            return super.toString();
      }
   }

   /**
    * The unchecked generic cast lets any Throwable leave without being declared. The return type
    * lets callers write `throw sneakyThrow(...)`.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
