/*
 * Immutable snapshot of a watch screen: episode and session, stream source selection, audio and
 * subtitle choices, download and offline status, and loading flags. copy builds a changed snapshot
 * from a bit mask, and equals, hashCode and toString cover every field. The derived getters work
 * out what the screen offers. In offline playback, audio and subtitle tracks come from download
 * metadata; otherwise they come from the server lists or the sources response.
 * isSelectedSourceDefault decides whether the embedded audio tracks replace the sub and dub
 * choices, and getLatestDownload chooses between the two download slots.
 */
package unnamed;

import com.soltetor.model.Episode;
import com.soltetor.model.Server;
import com.soltetor.model.watch.SourcesResponse;
import com.soltetor.model.watch.Track;
import com.soltetor.model.watch.WatchSession;
import com.soltetor.model.download.OfflineDownloadMetadataKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiState {
    public final EngagementState engagement;
    public final WatchSession session;
    public final Episode currentEpisode;
    public final List watchProgressList;
    public final SourcesResponse sourcesResponse;
    public final String selectedServer;
    public final String selectedQuality;
    public final String selectedScale;
    public final boolean dubEnabled;
    public final float playbackSpeed;
    public final boolean subtitlesEnabled;
    public final Track selectedSubtitleTrack;
    public final String preferredSubtitleLanguage;
    public final SubtitlePreferences subtitlePreferences;
    /**
     * Returned unchanged by getAudioTracks when the selected server is flagged default and
     * playback is online.
     */
    public final List embeddedAudioTracks;
    /**
     * Serves as the selected audio only in online playback, and only when the selected server is
     * flagged default.
     */
    public final AudioTrack selectedEmbeddedAudioTrack;
    public final String preferredAudioLanguage;
    public final boolean autoPlay;
    public final boolean autoSkip;
    public final boolean autoNext;
    public final StyleSettings subtitleStyle;
    public final PlaybackState episodes;
    public final PlaybackState info;
    /**
     * Despite the plural name, this is one object whose getSub and getDub lists hold StreamServer
     * entries; when it is null, every server lookup fails.
     */
    public final Server availableServers;   // Nullable
    public final List availableQualities;
    /**
     * For offline audio and subtitle lookups, this slot's metadata is tried before
     * activeExternalDownload's.
     */
    public final EpisodeDownload activeDownload;
    public final EpisodeDownload activeExternalDownload;
    /**
     * When true, the track getters read download metadata and ignore the sources response and the
     * server lists.
     */
    public final boolean isOfflinePlayback;
    /**
     * Gates offline subtitles: without it, getSubtitleTracks and hasSubtitleTracks report none
     * even when the metadata holds a subtitle.
     */
    public final boolean hasOfflineSubtitle;
    public final boolean isDownloadPreparing;
    public final AnimeListItem animeListItem;
    public final boolean isSavedToList;
    public final boolean isIntroSkipped;
    public final boolean isOutroSkipped;
    public final boolean isLoading;
    public final boolean isServersLoading;
    public final boolean isQualitiesLoading;
    public final boolean isAudioTracksLoading;

    /**
     * Stores each argument as given, with no checks. engagement, subtitlePreferences,
     * subtitleStyle, episodes and info must not be null, because hashCode, createSubtitleTrack and
     * getPreferredSubtitle call methods on them.
     */
    public UiState(EngagementState engagement, WatchSession session, Episode currentEpisode, List watchProgressList, SourcesResponse sourcesResponse, String selectedServer, String selectedQuality, String selectedScale, boolean dubEnabled, float playbackSpeed, boolean subtitlesEnabled, Track selectedSubtitleTrack, String preferredSubtitleLanguage, SubtitlePreferences subtitlePreferences, List embeddedAudioTracks, AudioTrack selectedEmbeddedAudioTrack, String preferredAudioLanguage, boolean autoPlay, boolean autoSkip, boolean autoNext, StyleSettings subtitleStyle, PlaybackState episodes, PlaybackState info, Server availableServers, List availableQualities, EpisodeDownload activeDownload, EpisodeDownload activeExternalDownload, boolean isOfflinePlayback, boolean hasOfflineSubtitle, boolean isDownloadPreparing, AnimeListItem animeListItem, boolean isSavedToList, boolean isIntroSkipped, boolean isOutroSkipped, boolean isLoading, boolean isServersLoading, boolean isQualitiesLoading, boolean isAudioTracksLoading) {

        this.engagement = engagement;
        this.session = session;
        this.currentEpisode = currentEpisode;
        this.watchProgressList = watchProgressList;
        this.sourcesResponse = sourcesResponse;
        this.selectedServer = selectedServer;
        this.selectedQuality = selectedQuality;
        this.selectedScale = selectedScale;
        this.dubEnabled = dubEnabled;
        this.playbackSpeed = playbackSpeed;
        this.subtitlesEnabled = subtitlesEnabled;
        this.selectedSubtitleTrack = selectedSubtitleTrack;
        this.preferredSubtitleLanguage = preferredSubtitleLanguage;
        this.subtitlePreferences = subtitlePreferences;
        this.embeddedAudioTracks = embeddedAudioTracks;
        this.selectedEmbeddedAudioTrack = selectedEmbeddedAudioTrack;
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.autoPlay = autoPlay;
        this.autoSkip = autoSkip;
        this.autoNext = autoNext;
        this.subtitleStyle = subtitleStyle;
        this.episodes = episodes;
        this.info = info;
        this.availableServers = availableServers;
        this.availableQualities = availableQualities;
        this.activeDownload = activeDownload;
        this.activeExternalDownload = activeExternalDownload;
        this.isOfflinePlayback = isOfflinePlayback;
        this.hasOfflineSubtitle = hasOfflineSubtitle;
        this.isDownloadPreparing = isDownloadPreparing;
        this.animeListItem = animeListItem;
        this.isSavedToList = isSavedToList;
        this.isIntroSkipped = isIntroSkipped;
        this.isOutroSkipped = isOutroSkipped;
        this.isLoading = isLoading;
        this.isServersLoading = isServersLoading;
        this.isQualitiesLoading = isQualitiesLoading;
        this.isAudioTracksLoading = isAudioTracksLoading;
    }

    /**
     * Builds a new snapshot in which each set mask bit keeps the field from uiState and each clear
     * bit takes the matching argument. changedPrimaryBits covers the first 32 fields in
     * declaration order: bit 0 is engagement and bit 31 (Integer.MIN_VALUE) is isSavedToList.
     * changedExtraBits bits 0 to 5 cover isIntroSkipped through isAudioTracksLoading. Example:
     * changedPrimaryBits = ~32 with changedExtraBits = 63 copies every field except
     * selectedServer, which comes from the argument; masks of 0 take every argument.
     */
    public static UiState copy(
        UiState uiState,
        EngagementState engagement,
        WatchSession session,
        Episode currentEpisode,
        List watchProgressList,
        SourcesResponse sourcesResponse,
        String selectedServer,
        String selectedQuality,
        String selectedScale,
        boolean dubEnabled,
        float playbackSpeed,
        boolean subtitlesEnabled,
        Track selectedSubtitleTrack,
        String preferredSubtitleLanguage,
        SubtitlePreferences subtitlePreferences,
        List embeddedAudioTracks,
        AudioTrack selectedEmbeddedAudioTrack,
        String preferredAudioLanguage,
        boolean autoPlay,
        boolean autoSkip,
        boolean autoNext,
        StyleSettings subtitleStyle,
        PlaybackState episodes,
        PlaybackState info,
        Server availableServers,
        List availableQualities,
        EpisodeDownload activeDownload,
        EpisodeDownload activeExternalDownload,
        boolean isOfflinePlayback,
        boolean hasOfflineSubtitle,
        boolean isDownloadPreparing,
        AnimeListItem animeListItem,
        boolean isSavedToList,
        boolean isIntroSkipped,
        boolean isOutroSkipped,
        boolean isLoading,
        boolean isServersLoading,
        boolean isQualitiesLoading,
        boolean isAudioTracksLoading,
        int changedPrimaryBits,
        int changedExtraBits
    ) {
        return new UiState(
            (changedPrimaryBits & 1) != 0 ? uiState.engagement : engagement,
            (changedPrimaryBits & 2) != 0 ? uiState.session : session,
            (changedPrimaryBits & 4) != 0 ? uiState.currentEpisode : currentEpisode,
            (changedPrimaryBits & 8) != 0 ? uiState.watchProgressList : watchProgressList,
            (changedPrimaryBits & 16) != 0 ? uiState.sourcesResponse : sourcesResponse,
            (changedPrimaryBits & 32) != 0 ? uiState.selectedServer : selectedServer,
            (changedPrimaryBits & 64) != 0 ? uiState.selectedQuality : selectedQuality,
            (changedPrimaryBits & 128) != 0 ? uiState.selectedScale : selectedScale,
            (changedPrimaryBits & 256) != 0 ? uiState.dubEnabled : dubEnabled,
            (changedPrimaryBits & 512) != 0 ? uiState.playbackSpeed : playbackSpeed,
            (changedPrimaryBits & 1024) != 0 ? uiState.subtitlesEnabled : subtitlesEnabled,
            (changedPrimaryBits & 2048) != 0 ? uiState.selectedSubtitleTrack : selectedSubtitleTrack,
            (changedPrimaryBits & 4096) != 0 ? uiState.preferredSubtitleLanguage : preferredSubtitleLanguage,
            (changedPrimaryBits & 8192) != 0 ? uiState.subtitlePreferences : subtitlePreferences,
            (changedPrimaryBits & 16384) != 0 ? uiState.embeddedAudioTracks : embeddedAudioTracks,
            (changedPrimaryBits & 32768) != 0 ? uiState.selectedEmbeddedAudioTrack : selectedEmbeddedAudioTrack,
            (changedPrimaryBits & 65536) != 0 ? uiState.preferredAudioLanguage : preferredAudioLanguage,
            (changedPrimaryBits & 131072) != 0 ? uiState.autoPlay : autoPlay,
            (changedPrimaryBits & 262144) != 0 ? uiState.autoSkip : autoSkip,
            (changedPrimaryBits & 524288) != 0 ? uiState.autoNext : autoNext,
            (changedPrimaryBits & 1048576) != 0 ? uiState.subtitleStyle : subtitleStyle,
            (changedPrimaryBits & 2097152) != 0 ? uiState.episodes : episodes,
            (changedPrimaryBits & 4194304) != 0 ? uiState.info : info,
            (changedPrimaryBits & 8388608) != 0 ? uiState.availableServers : availableServers,
            (changedPrimaryBits & 16777216) != 0 ? uiState.availableQualities : availableQualities,
            (changedPrimaryBits & 33554432) != 0 ? uiState.activeDownload : activeDownload,
            (changedPrimaryBits & 67108864) != 0 ? uiState.activeExternalDownload : activeExternalDownload,
            (changedPrimaryBits & 134217728) != 0 ? uiState.isOfflinePlayback : isOfflinePlayback,
            (changedPrimaryBits & 268435456) != 0 ? uiState.hasOfflineSubtitle : hasOfflineSubtitle,
            (changedPrimaryBits & 536870912) != 0 ? uiState.isDownloadPreparing : isDownloadPreparing,
            (changedPrimaryBits & 1073741824) != 0 ? uiState.animeListItem : animeListItem,
            (changedPrimaryBits & Integer.MIN_VALUE) != 0 ? uiState.isSavedToList : isSavedToList,
            (changedExtraBits & 1) != 0 ? uiState.isIntroSkipped : isIntroSkipped,
            (changedExtraBits & 2) != 0 ? uiState.isOutroSkipped : isOutroSkipped,
            (changedExtraBits & 4) != 0 ? uiState.isLoading : isLoading,
            (changedExtraBits & 8) != 0 ? uiState.isServersLoading : isServersLoading,
            (changedExtraBits & 16) != 0 ? uiState.isQualitiesLoading : isQualitiesLoading,
            (changedExtraBits & 32) != 0 ? uiState.isAudioTracksLoading : isAudioTracksLoading
        );
    }

    /**
     * Offline, the result holds at most one synthetic track built from download metadata. Online,
     * a default selected server returns embeddedAudioTracks itself. Otherwise the list is built
     * from the server lists and holds up to two entries, sub first and then dub.
     */
    public final List getAudioTracks() {
        List emptyList = CollectionsKt.emptyList();
        if (isOfflinePlayback) {
            // Offline playback only offers the audio of the downloaded file
            EpisodeDownload download = activeDownload;
            OfflineDownloadMetadata metadata = null;

            OfflineDownloadMetadata meta;
            // activeDownload's metadata is used when present; otherwise the external download's
            // metadata is taken, and that may itself be null.
            if (download != null && (meta = download.metadata) != null) {
                metadata = meta;
            } else {
                EpisodeDownload externalDownload = activeExternalDownload;
                if (externalDownload != null) {
                    metadata = externalDownload.metadata;
                }
            }

            if (metadata != null) {
                return CollectionsKt.listOf(
                    new AudioTrack(
                        "offline_audio",
                        OfflineDownloadMetadataKt.getAudioTrackLabel(metadata),
                        OfflineDownloadMetadataKt.getAudioTrackKey(metadata),
                        metadata.sourceType,
                        null,
                        null,
                        null
                    )
                );
            }
            // No metadata in either slot means there is no offline audio choice at all.
            return emptyList;
        }

        if (isSelectedSourceDefault()) {
            return embeddedAudioTracks;
        }

        List tracks = new ArrayList();
        Server servers = availableServers;
        Collection subServers = servers != null ? servers.getSub() : null;
        // One sub entry stands for all sub servers and is added only when that list is non-empty.
        if (subServers != null && !subServers.isEmpty()) {
            tracks.add(new AudioTrack("source:sub", "Japanese", "ja", "sub", null, null, null));
        }

        List dubServers = servers != null ? servers.getDub() : null;
        if (dubServers == null) {
            dubServers = emptyList;
        }
        // A single dub entry is added as soon as any non-default dub server is found, and the
        // break keeps it from repeating. Example: dub servers [default, plain, plain] give one dub
        // entry, while [default] alone gives none.
        for (Object server : dubServers) {
            if (!((StreamServer) server).isDefault) {
                tracks.add(new AudioTrack("source:dub", "English", "en", "dub", null, null, null));
                break;
            }
        }
        return tracks;
    }

    /** WatchScreenKt's next button: the session has an episode after the playing one. */
    public final boolean hasNextEpisode() {
        if (session == null || currentEpisode == null) {
            return false;
        }
        for (Object episode : session.getEpisodes()) {
            // Compares episode numbers, not list positions, so an unsorted list still works:
            // playing episode 3 from [1, 5, 2] returns true.
            if (((Episode) episode).getNumber() > currentEpisode.getNumber()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offline, returns one synthetic track only when hasOfflineSubtitle is set and subtitle
     * metadata is found. Online, returns the sources response tracks as they are. Every other
     * case, including offline playback without a subtitle, gives an empty list.
     */
    public final List getSubtitleTracks() {

        if (isOfflinePlayback) {
            EpisodeDownload download = activeDownload;
            OfflineSubtitleMetadata metadata = null;

            OfflineDownloadMetadata meta;
            OfflineSubtitleMetadata subtitle;
            // activeDownload's subtitle is used only when its metadata and subtitle are both
            // present. Otherwise the external download's subtitle is taken, even if activeDownload
            // had metadata without one.
            if (download != null && (meta = download.metadata) != null && (subtitle = meta.subtitle) != null) {
                metadata = subtitle;
            } else {
                EpisodeDownload externalDownload = activeExternalDownload;
                if (externalDownload != null) {
                    OfflineDownloadMetadata extMeta = externalDownload.metadata;

                    if (extMeta != null) {
                        metadata = extMeta.subtitle;
                    }
                }
            }

            if (hasOfflineSubtitle && metadata != null) {
                return CollectionsKt.listOf(

                    new Track(

                        "offline_sub",
                        metadata.fileName,
                        metadata.lang,
                        metadata.label != null ? metadata.label
                                : "English",
                        metadata.isDefault
                    )
                );
            }
        } else {
            SourcesResponse response = sourcesResponse;
            List allSubtitles = response != null ? response.getTracks() : null;
            if (allSubtitles != null) {
                return allSubtitles;
            }
        }

        return CollectionsKt.emptyList();
    }

    /**
     * Prefers the newest active download of the two slots, compared by metadata.createdAt. With
     * none active, a completed activeDownload is returned; failing that, activeExternalDownload;
     * and failing that, activeDownload, which may be null. Example: activeDownload active with
     * createdAt 100 and the external one active with 200 returns the external download.
     */
    public final EpisodeDownload getLatestDownload() {
        EpisodeDownload download = activeDownload;
        EpisodeDownload externalDownload = activeExternalDownload;
        ArrayList downloads = new ArrayList(ArraysKt.filterNotNull(new EpisodeDownload[]{download, externalDownload}));
        ArrayList activeDownloads = new ArrayList<>();
        int size = downloads.size();
        for (int i = 0; i < size; i++) {
            Object candidate = downloads.get(i);
            if (((EpisodeDownload) candidate).state.isActive()) {
                activeDownloads.add(candidate);
            }
        }

        // Newest active download by creation time; the first one wins on ties
        Iterator iterator = activeDownloads.iterator();
        EpisodeDownload latest = null;
        if (iterator.hasNext()) {
            latest = (EpisodeDownload) iterator.next();
            if (iterator.hasNext()) {
                // createdAt is read only when both downloads are active, so both then need
                // non-null metadata.
                long latestCreatedAt = latest.metadata.createdAt;
                do {
                    EpisodeDownload candidate = (EpisodeDownload) iterator.next();
                    long createdAt = candidate.metadata.createdAt;
                    if (latestCreatedAt < createdAt) {
                        latest = candidate;
                        latestCreatedAt = createdAt;
                    }
                } while (iterator.hasNext());
            }
        }

        if (latest != null) {
            return latest;
        }
        // When neither download is active, a completed activeDownload outranks the external slot.
        if (download != null && download.isCompleted()) {
            return download;
        }
        return externalDownload != null ? externalDownload : download;
    }

    /**
     * Gives the same answer as checking getSubtitleTracks for emptiness, using the same slot
     * order, but without building a Track.
     */
    public final boolean hasSubtitleTracks() {
        boolean hasData;
        if (isOfflinePlayback) {
            if (!hasOfflineSubtitle) {
                return false;
            }
            EpisodeDownload download = activeDownload;
            OfflineSubtitleMetadata subtitle = null;

            OfflineDownloadMetadata metadata;
            if (download != null && (metadata = download.metadata) != null) {
                subtitle = metadata.subtitle;
            }
            if (subtitle == null) {
                EpisodeDownload externalDownload = activeExternalDownload;

                if (externalDownload != null) {
                    OfflineDownloadMetadata extMeta = externalDownload.metadata;

                    if (extMeta != null) {
                        subtitle = extMeta.subtitle;
                    }
                }
            }

            hasData = subtitle != null;
        } else {

            SourcesResponse response = sourcesResponse;
            List tracks = response != null ? response.getTracks() : null;

            // An empty track list from the response counts as no subtitles, matching the empty
            // list getSubtitleTracks would return.
            hasData = tracks != null && !tracks.isEmpty();
        }
        return hasData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UiState)) {
            return false;
        }
        UiState state = (UiState) other;
        // Compares every field. playbackSpeed uses Float.compare, so NaN equals NaN while 0.0 and
        // -0.0 differ.
        return Intrinsics.areEqual(engagement, state.engagement) && Intrinsics.areEqual(session, state.session) && Intrinsics.areEqual(currentEpisode, state.currentEpisode) && Intrinsics.areEqual(watchProgressList, state.watchProgressList) && Intrinsics.areEqual(sourcesResponse, state.sourcesResponse) && Intrinsics.areEqual(selectedServer, state.selectedServer) && Intrinsics.areEqual(selectedQuality, state.selectedQuality) && Intrinsics.areEqual(selectedScale, state.selectedScale) && dubEnabled == state.dubEnabled && Float.compare(playbackSpeed, state.playbackSpeed) == 0 && subtitlesEnabled == state.subtitlesEnabled && Intrinsics.areEqual(selectedSubtitleTrack, state.selectedSubtitleTrack) && Intrinsics.areEqual(preferredSubtitleLanguage, state.preferredSubtitleLanguage) && Intrinsics.areEqual(subtitlePreferences, state.subtitlePreferences) && Intrinsics.areEqual(embeddedAudioTracks, state.embeddedAudioTracks) && Intrinsics.areEqual(selectedEmbeddedAudioTrack, state.selectedEmbeddedAudioTrack) && Intrinsics.areEqual(preferredAudioLanguage, state.preferredAudioLanguage) && autoPlay == state.autoPlay && autoSkip == state.autoSkip && autoNext == state.autoNext && Intrinsics.areEqual(subtitleStyle, state.subtitleStyle) && Intrinsics.areEqual(episodes, state.episodes) && Intrinsics.areEqual(info, state.info) && Intrinsics.areEqual(availableServers, state.availableServers) && Intrinsics.areEqual(availableQualities, state.availableQualities) && Intrinsics.areEqual(activeDownload, state.activeDownload) && Intrinsics.areEqual(activeExternalDownload, state.activeExternalDownload) && isOfflinePlayback == state.isOfflinePlayback && hasOfflineSubtitle == state.hasOfflineSubtitle && isDownloadPreparing == state.isDownloadPreparing && Intrinsics.areEqual(animeListItem, state.animeListItem) && isSavedToList == state.isSavedToList && isIntroSkipped == state.isIntroSkipped && isOutroSkipped == state.isOutroSkipped && isLoading == state.isLoading && isServersLoading == state.isServersLoading && isQualitiesLoading == state.isQualitiesLoading && isAudioTracksLoading == state.isAudioTracksLoading;
    }

    /**
     * Offline, returns the single metadata track or null. Online with a default selected server,
     * returns the stored embedded selection. Otherwise returns the built track whose kind matches
     * dubEnabled, so a missing entry gives null; for example, dub enabled while every dub server
     * is default.
     */
    public final AudioTrack getSelectedAudioTrack() {
        if (isOfflinePlayback) {
            return (AudioTrack) CollectionsKt.firstOrNull(getAudioTracks());
        }
        if (isSelectedSourceDefault()) {
            return selectedEmbeddedAudioTrack;
        }
        for (Object track : getAudioTracks()) {
            if (Intrinsics.areEqual(((AudioTrack) track).kind, dubEnabled ? "dub" : "sub")) {
                return (AudioTrack) track;
            }
        }
        return null;
    }

    /**
     * Finds the selected server by case-insensitive name and reports whether it is flagged
     * default. It searches the list for the current audio mode first, then the sub list, then the
     * dub list. Any miss, including a null availableServers, returns false.
     */
    public final boolean isSelectedSourceDefault() {
        Server servers = availableServers;
        Iterable preferredServers;
        if (dubEnabled) {
            preferredServers = servers != null ? servers.getDub() : null;
        } else {
            preferredServers = servers != null ? servers.getSub() : null;
        }
        String server = selectedServer;

        // Look in the servers of the chosen audio first, then in all sub and dub servers
        StreamServer match = null;
        if (preferredServers != null) {
            for (Object candidate : preferredServers) {
                // The first name match wins, so duplicate names in one list resolve to the
                // earliest entry.
                if (StringsKt.equals(((StreamServer) candidate).name, server, true)) {
                    match = (StreamServer) candidate;
                    break;
                }
            }
        }
        if (match == null && servers != null && servers.getSub() != null) {
            for (Object candidate : servers.getSub()) {
                if (StringsKt.equals(((StreamServer) candidate).name, server, true)) {
                    match = (StreamServer) candidate;
                    break;
                }
            }
        }
        if (match == null && servers != null && servers.getDub() != null) {
            for (Object candidate : servers.getDub()) {
                if (StringsKt.equals(((StreamServer) candidate).name, server, true)) {
                    match = (StreamServer) candidate;
                    break;
                }
            }
        }
        return match != null && match.isDefault;
    }

    /**
     * Looks up the saved subtitle choice for the selected server and preferred language.
     * MediaUtils then picks from userTracks using that choice, the server and the language, with
     * the lookup result passed on as it is.
     */
    public final Track createSubtitleTrack(List userTracks) {
        SubtitlePreferences preference = subtitlePreferences;
        String server = selectedServer;
        String language = preferredSubtitleLanguage;
        RemoteTracking serverSub = preference.lookup(server, language);
        return MediaUtils.findTrackWithFallback(userTracks, serverSub, server, language);
    }

    @Override
    public final int hashCode() {

        // Uses the same field order as equals, folding each field into a running result with
        // multiplier 31. Nullable fields add 0 when null, and the last field is added without a
        // final multiply.
        int result = engagement.hashCode() * 31;
        result = (result + (session == null ? 0 : session.hashCode())) * 31;
        result = (result + (currentEpisode == null ? 0 : currentEpisode.hashCode())) * 31;
        result = HashUtils.hashList(watchProgressList, result, 31);
        result = (result + (sourcesResponse == null ? 0 : sourcesResponse.hashCode())) * 31;
        result = HashUtils.hashString(selectedServer, result, 31);
        result = HashUtils.hashString(selectedQuality, result, 31);
        result = HashUtils.hashBoolean(HashUtils.hashString(selectedScale, result, 31), 31, dubEnabled);
        result = HashUtils.hashBoolean(HashUtils.hashFloat(playbackSpeed, result, 31), 31, subtitlesEnabled);
        result = (result + (selectedSubtitleTrack == null ? 0 : selectedSubtitleTrack.hashCode())) * 31;
        result = HashUtils.hashString(preferredSubtitleLanguage, result, 31);
        result = (subtitlePreferences.hashCode() + result) * 31;
        result = HashUtils.hashList(embeddedAudioTracks, result, 31);
        result = (result + (selectedEmbeddedAudioTrack == null ? 0 : selectedEmbeddedAudioTrack.hashCode())) * 31;
        result = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashString(preferredAudioLanguage, result, 31), 31, autoPlay), 31, autoSkip), 31, autoNext);
        result = (subtitleStyle.hashCode() + result) * 31;
        result = (episodes.hashCode() + result) * 31;
        result = (info.hashCode() + result) * 31;
        result = (result + (availableServers == null ? 0 : availableServers.hashCode())) * 31;
        result = HashUtils.hashList(availableQualities, result, 31);
        result = (result + (activeDownload == null ? 0 : activeDownload.hashCode())) * 31;
        result = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((result + (activeExternalDownload == null ? 0 : activeExternalDownload.hashCode())) * 31, 31, isOfflinePlayback), 31, hasOfflineSubtitle), 31, isDownloadPreparing);
        result = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean((result + (animeListItem == null ? 0 : animeListItem.hashCode())) * 31, 31, isSavedToList), 31, isIntroSkipped),
                31, isOutroSkipped), 31, isLoading), 31, isServersLoading), 31, isQualitiesLoading);
        return Boolean.hashCode(isAudioTracksLoading) + result;
    }

    /**
     * Returns the selected subtitle track only when it differs from the saved preference for this
     * server and language, and returns null when it matches or there is nothing to compare.
     * Subtitles off, offline playback, no selection, a selection missing from getSubtitleTracks,
     * or no saved preference all give null.
     */
    public final Track getPreferredSubtitle() {
        if (!subtitlesEnabled) return null;
        if (isOfflinePlayback) return null;

        Track currentTrack = this.selectedSubtitleTrack;
        if (currentTrack == null) return null;

        List actualTracks = getSubtitleTracks();
        if (!actualTracks.contains(currentTrack)) return null;

        RemoteTracking serverSub = subtitlePreferences.lookup(this.selectedServer, this.preferredSubtitleLanguage);
        if (serverSub == null) return null;

        String savedUrl = serverSub.url;
        Track match = MediaUtils.findExactMatch(actualTracks, serverSub, this.selectedServer);
        // The saved preference already resolves to exactly this track, so there is nothing new.
        if (Intrinsics.areEqual(match, currentTrack)) return null;

        // A preference saved for this same server that names a url or trackId is matched strictly,
        // so any other selected track here counts as different.
        boolean strictServerMatch = StringsKt.equals(serverSub.server, this.selectedServer, true)
            && (savedUrl != null || serverSub.trackId != null);

        if (strictServerMatch) return currentTrack;

        boolean langMatch = MediaUtils.matchLanguage(
            serverSub.language,
            MediaUtils.resolveLanguage(currentTrack.getLabel(), currentTrack.getDefault())
        ) != null;

        // Without a stored format, one is derived from the saved url; with neither, the format is
        // not compared.
        String savedFmt = serverSub.format;
        if (savedFmt == null) {
            if (savedUrl != null) {
                savedFmt = MediaUtils.formatFromUrl(savedUrl);
            } else {
                savedFmt = null;
            }
        }

        // A saved format of unknown never matches, so reaching this point with it returns the
        // current track.
        boolean fmtMatch = savedFmt == null
            || (!savedFmt.equals("unknown")
            && savedFmt.equals(MediaUtils.formatOf(currentTrack)));

        // A selection that matches both the saved language and the format returns null; one that
        // differs in either returns the track.
        return (langMatch && fmtMatch) ? null : currentTrack;
    }

    @Override
    public final String toString() {
        return "UiState(engagement=" + engagement + ", session=" + session + ", currentEpisode=" + currentEpisode + ", watchProgressList=" + watchProgressList + ", sourcesResponse=" + sourcesResponse + ", selectedServer=" + selectedServer + ", selectedQuality=" + selectedQuality + ", selectedScale=" + selectedScale + ", dubEnabled=" + dubEnabled + ", playbackSpeed=" + playbackSpeed + ", subtitlesEnabled=" + subtitlesEnabled + ", selectedSubtitleTrack=" + selectedSubtitleTrack + ", preferredSubtitleLanguage=" + preferredSubtitleLanguage + ", subtitlePreferences=" + subtitlePreferences + ", embeddedAudioTracks=" + embeddedAudioTracks + ", selectedEmbeddedAudioTrack=" + selectedEmbeddedAudioTrack + ", preferredAudioLanguage=" + preferredAudioLanguage + ", autoPlay=" + autoPlay + ", autoSkip=" + autoSkip + ", autoNext=" + autoNext + ", subtitleStyle=" + subtitleStyle + ", episodes=" + episodes + ", info=" + info + ", availableServers=" + availableServers + ", availableQualities=" + availableQualities + ", activeDownload=" + activeDownload + ", activeExternalDownload=" + activeExternalDownload + ", isOfflinePlayback=" + isOfflinePlayback + ", hasOfflineSubtitle=" + hasOfflineSubtitle + ", isDownloadPreparing=" + isDownloadPreparing + ", animeListItem=" + animeListItem + ", isSavedToList=" + isSavedToList + ", isIntroSkipped=" + isIntroSkipped + ", isOutroSkipped=" + isOutroSkipped + ", isLoading=" + isLoading + ", isServersLoading=" + isServersLoading + ", isQualitiesLoading=" + isQualitiesLoading + ", isAudioTracksLoading=" + isAudioTracksLoading + ")";
    }
}
