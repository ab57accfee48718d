/*
 * Exposes one subtitle file as a media source. The constructor turns the subtitle description into
 * a media item, a text format, a data spec for its URI and a single-item timeline.
 * prepareSourceInternal stores the transfer listener and publishes that timeline. createPeriod
 * then builds a UriMediaPeriod from the stored spec, factory, format, error policy and listener,
 * and releasePeriod releases that period's loader.
 */
package unnamed;

import com.soltetor.model.MediaSource;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubtitleMediaSource extends BaseMediaSource {
    /**
     * Assigned in prepareSourceInternal; createPeriod passes whatever is stored, which is null if
     * prepare has not run.
     */
    public TransferListener mediaTransferListener;
    public final DataSourceFactory dataSourceFactory;
    public final LoadErrorPolicy loadErrorPolicy;
    public final MediaSource mediaItem;
    public final FrameInfo format;
    public final DataSpec2 dataSpec;
    public final SingleItemTimeline timeline;

    public SubtitleMediaSource(DownloadItemInfo subtitle, DataSourceFactory dataSourceFactory, LoadErrorPolicy loadErrorPolicy) {
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorPolicy = loadErrorPolicy;

        ClipConfig clipConfig = new ClipConfig();
        DrmBuilder drmBuilder = new DrmBuilder();
        List adaptationSetSwitching = Collections.EMPTY_LIST;
        ItemListView of = ItemList.EMPTY_VIEW;
        DrmMode drmMode = DrmMode.DEFAULT;
        LicenseConfig licenseConfig = new LicenseConfig();
        DrmDefault drmDefault = DrmDefault.DEFAULT;

        Uri emptyUri = Uri.EMPTY;
        // The string form of the subtitle URI becomes the media item's id, and the subtitle itself
        // is wrapped as the item's tag list.
        Uri uri = subtitle.uri;
        String valueOf = uri.toString();
        valueOf.getClass();
        ItemList mediaItemTag = ItemList.ofElements(ItemList.elementsOf(subtitle));

        Uri licenseUri = (Uri) drmBuilder.licenseUri;

        // The state check requires a DRM session id whenever a license URI is set; both values are
        // read from the fresh builder created above.
        Mapper.checkState(licenseUri == null || (UUID) drmBuilder.sessionId != null);

        // Uri.EMPTY is a non-null constant, so the holder is always created; a DRM pair is
        // attached only when the builder has a session id.
        MediaItemHolder mediaItemHolder = emptyUri != null ? new MediaItemHolder(emptyUri, null, (UUID) drmBuilder.sessionId != null ? new DrmPair(drmBuilder) : null, null, adaptationSetSwitching, null, mediaItemTag, -9223372036854775807L) : null;
        MediaSource mediaItem = new MediaSource(valueOf, new ClipConfigHolder(clipConfig), mediaItemHolder, new LicenseHolder(licenseConfig), Constants.EMPTY, drmDefault);
        this.mediaItem = mediaItem;

        MimeBuilder frameInfoBuilder = new MimeBuilder();
        // A missing MIME type falls back to "text/x-unknown" before normalisation.
        frameInfoBuilder.sampleMimeType = MimeCodes.normalize((String) StringsKt2.firstNonNull(subtitle.mimeType, "text/x-unknown"));
        frameInfoBuilder.language = subtitle.language;
        frameInfoBuilder.selectionFlags = subtitle.selectionFlags;
        frameInfoBuilder.roleFlags = subtitle.roleFlags;
        frameInfoBuilder.label = subtitle.label;
        String lang = subtitle.id;

        // The subtitle's id, held in the local named lang, becomes the format id.
        frameInfoBuilder.id = lang;
        this.format = new FrameInfo(frameInfoBuilder);

        Map dataSpecExtras = Collections.EMPTY_MAP;
        Uri dataSpecUri = subtitle.uri;
        // Fails here if the subtitle has no URI, before the data spec is built.
        Mapper.checkNotNull(dataSpecUri, "The uri must be set.");
        DataSpec2 dataSpec = new DataSpec2(dataSpecUri, 0L, 1, null, dataSpecExtras, 0L, -1L, null, 1);
        this.dataSpec = dataSpec;

        // The timeline is built once here and republished by every prepareSourceInternal call.
        SingleItemTimeline singleItemTimeline = new SingleItemTimeline(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0L, 0L, true, false, false, null, mediaItem, null);
        this.timeline = singleItemTimeline;
    }

    @Override
    public final MediaPeriod createPeriod(PeriodId periodId, Allocator allocator, long startPositionUs) {
        TransferListener transferListener = this.mediaTransferListener;
        // Each period gets its own event dispatcher, bound to its periodId and sharing the same
        // listener list.
        EventDispatcher loadEventInfoBuilder = new EventDispatcher((CopyOnWriteArrayList) eventDispatcher.listeners, 0, periodId);
        DataSpec2 dataSpec = this.dataSpec;
        DataSourceFactory dataSourceFactory = this.dataSourceFactory;
        FrameInfo format = this.format;
        LoadErrorPolicy loadErrorPolicy = this.loadErrorPolicy;
        return new UriMediaPeriod(dataSpec, dataSourceFactory, transferListener, format, loadErrorPolicy, loadEventInfoBuilder, null);
    }

    @Override
    public final MediaSource getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        this.mediaTransferListener = transferListener;
        // Source info is published synchronously from the prebuilt timeline;
        // maybeThrowSourceInfoRefreshError has an empty body.
        refreshSourceInfo(this.timeline);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        ((UriMediaPeriod) mediaPeriod).loader.release(null);
    }
}
