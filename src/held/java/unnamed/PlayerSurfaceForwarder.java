/*
 * Receives video, audio, text, metadata and surface callbacks and applies them to the
 * PlaybackEngine passed at construction. Most decoder and renderer callbacks only report an
 * analytics event with a numeric code through player.analytics. The size, cue, skip-silence and
 * metadata callbacks update fields on the player and then send events to player.listeners.
 * SurfaceHolder and TextureView callbacks switch the player's video output and report the surface
 * size, with 0 by 0 standing for no surface.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerSurfaceForwarder implements VideoEventListener, AudioEventListener, TextOutputListener, MetadataOutputListener, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    /**
     * Every callback acts on this engine; nothing else is stored here.
     */
    public final PlaybackEngine player;

    public PlayerSurfaceForwarder(PlaybackEngine player) {
        this.player = player;
    }

    /**
     * Analytics event 26 is reported for every rendered frame, whatever output the frame went to.
     */
    @Override
    public final void onOutputRendered(long j, Object obj) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        AnalyticsEventTime eventTime = collector.currentEventTime();
        collector.reportEvent(eventTime, 26, new FrameRenderedEvent(eventTime, obj, j));
        // Listeners are told only when the frame went to the current video output
        if (player.videoOutput == obj) {
            player.listeners.sendEvent(26, new SwitchingHandler((byte) 26));
        }
    }

    /**
     * Reports analytics event 1007 at the current event time and leaves player state alone, like
     * the other decoder callbacks that only report a code.
     */
    @Override
    public final void onAudioEnabled(DecoderStats stats) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1007, new CollectorEvent((byte) 4));
    }

    @Override
    public final void onAudioTrackReleased(AudioTrackInfo info) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1032, new ListenerCall((byte) 21));
    }

    /**
     * The new size is stored before listeners get event 25, so a listener that reads the player
     * sees the size it is told about.
     */
    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
        PlaybackEngine player = this.player;
        player.videoSize = videoSize;
        player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
    }

    /**
     * Cues are stored as the player's current cues and sent as event 27; onTextCues sends the same
     * event number without storing anything.
     */
    @Override
    public final void onCues(CueList cues) {
        PlaybackEngine player = this.player;
        player.currentCues = cues;
        player.listeners.sendEvent(27, new Task2(cues, (byte) 22));
    }

    /**
     * Must run on the stream manager's handler thread, which StateChecks.check enforces. The
     * pending count is raised before the event is posted, and the new type is applied after it.
     */
    @Override
    public final void onStreamTypeChanged(int i) {
        PlaybackEngine player = this.player;
        StreamManager streamManager = player.streamManager;
        StreamTypeInfo info = new StreamTypeInfo(i);
        StateChecks.check(Looper.myLooper() == ((LooperHandler) streamManager.handlerWrapper).handler.getLooper());
        streamManager.pendingCount++;
        streamManager.post(new StreamEvent(streamManager, info, (byte) 6));
        Integer previous = (Integer) streamManager.value;
        streamManager.apply(i);
    }

    @Override
    public final void onVideoDecoderReleased(String str) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1019, new ListenerCall((byte) 14));
    }

    @Override
    public final void onTextCues(TextCues cues) {
        PlaybackEngine player = this.player;
        player.listeners.sendEvent(27, new Task2(cues, (byte) 25));
    }

    /**
     * A repeat of the current setting is ignored, so listeners get event 23 only on a real change.
     */
    @Override
    public final void onSkipSilenceChanged(boolean z) {
        PlaybackEngine player = this.player;
        if (player.skipSilenceEnabled == z) {
            return;
        }
        player.skipSilenceEnabled = z;
        player.listeners.sendEvent(23, new BooleanEvent((byte) 1, z));
    }

    /**
     * Merges every metadata entry into a builder seeded from the static metadata and stores the
     * result, then rebuilds the media metadata from it.
     */
    @Override
    public final void onMetadata(MetadataBundle metadata) {
        PlaybackEngine player = this.player;
        Handler2 handler = player.listeners;
        MetadataBuilder builder = player.staticMetadata.buildUpon();
        for (int i = 0; i < metadata.entries.length; i++) {
            MetadataProvider entry = metadata.entries[i];
            entry.attach(builder);
        }
        player.staticMetadata = new Constants(builder);
        Constants current = player.buildMediaMetadata();
        // Event 14 is queued only when the rebuilt metadata differs from the stored one, while
        // event 28 with the raw metadata is queued every time. flushEvents then delivers the
        // queued events, so listeners get both in that order.
        if (!current.equals(player.mediaMetadata)) {
            player.mediaMetadata = current;
            handler.queueEvent(14, new Task2(this, (byte) 23));
        }
        handler.queueEvent(28, new Task2(metadata, (byte) 24));
        handler.flushEvents();
    }

    /**
     * This callback and the others that use eventTimeFor date their event by the tracked current
     * period instead of currentEventTime.
     */
    @Override
    public final void onFrameProcessingOffset(int i, long j) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        AnalyticsEventTime eventTime = collector.eventTimeFor((PeriodId) collector.periodTracker.currentPeriod);
        collector.reportEvent(eventTime, 1021, new CollectorEvent((byte) 7));
    }

    /**
     * The decoder stats travel with event 1020, unlike onAudioDisabled, which reports only a code.
     */
    @Override
    public final void onVideoDisabled(DecoderStats stats) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        AnalyticsEventTime eventTime = collector.eventTimeFor((PeriodId) collector.periodTracker.currentPeriod);
        collector.reportEvent(eventTime, 1020, new Task2(eventTime, stats, (byte) 15));
    }

    @Override
    public final void onVideoEnabled(DecoderStats stats) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1015, new CollectorEvent((byte) 14));
    }

    @Override
    public final void onAudioDisabled(DecoderStats stats) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.eventTimeFor((PeriodId) collector.periodTracker.currentPeriod), 1013, new CollectorEvent((byte) 8));
    }

    @Override
    public final void onAudioDecoderReleased(String str) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1012, new CoroutineHelper((byte) 2));
    }

    @Override
    public final void onAudioUnderrun(long j, int i, long j2) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1011, new ListenerCall((byte) 2));
    }

    @Override
    public final void onAudioInputFormatChanged(FrameInfo frameInfo, DecoderReuseInfo reuseInfo) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1009, new CollectorEvent((byte) 13));
    }

    /**
     * The Surface made here is set as the video output and kept in ownedSurface, and then the
     * texture size is reported.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Surface surface = new Surface(surfaceTexture);
        PlaybackEngine player = this.player;
        player.setVideoOutput(surface);
        player.ownedSurface = surface;
        player.onSurfaceSizeChanged(i, i2);
    }

    /**
     * Clears the output and reports a 0 by 0 size. Returning true tells TextureView that it may
     * release the SurfaceTexture itself after this call.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        PlaybackEngine player = this.player;
        player.setVideoOutput(null);
        player.onSurfaceSizeChanged(0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        PlaybackEngine player = this.player;
        player.onSurfaceSizeChanged(i, i2);
    }

    /**
     * Frame updates need no action here.
     */
    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onDroppedFrames(int i, long j) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        AnalyticsEventTime eventTime = collector.eventTimeFor((PeriodId) collector.periodTracker.currentPeriod);
        collector.reportEvent(eventTime, 1018, new CollectorEvent((byte) 5));
    }

    @Override
    public final void onVideoDecoderInitialized(long j, String str, long j2) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1016, new ListenerCall((byte) 29));
    }

    /**
     * Passes the update to player.secondaryTarget; onPrimaryUpdate does the same with
     * primaryTarget.
     */
    @Override
    public final void onSecondaryUpdate(UpdateInfo info) {
        PlaybackEngine player = this.player;
        player.secondaryTarget.update(info);
    }

    @Override
    public final void onAudioDecoderInitialized(long j, String str, long j2) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1008, new ListenerCall((byte) 12));
    }

    /**
     * Only width and height are forwarded; the format argument is not used.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        PlaybackEngine player = this.player;
        player.onSurfaceSizeChanged(i2, i3);
    }

    /**
     * The holder's surface becomes the output only when the player uses the surface view as its
     * video output.
     */
    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        PlaybackEngine player = this.player;
        if (player.surfaceIsVideoOutput) {
            player.setVideoOutput(surfaceHolder.getSurface());
        }
    }

    /**
     * The size is reset to 0 by 0 even when the surface was not the video output.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        PlaybackEngine player = this.player;
        if (player.surfaceIsVideoOutput) {
            player.setVideoOutput(null);
        }
        player.onSurfaceSizeChanged(0, 0);
    }

    @Override
    public final void onAudioTrackInitialized(AudioTrackInfo info) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1031, new CollectorEvent((byte) 23));
    }

    @Override
    public final void onAudioSinkError(Exception exc) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1014, new CollectorEvent((byte) 15));
    }

    @Override
    public final void onAudioPositionAdvancing(long j) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1010, new ListenerCall((byte) 11));
    }

    @Override
    public final void onVideoInputFormatChanged(FrameInfo frameInfo, DecoderReuseInfo reuseInfo) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1017, new CollectorEvent((byte) 11));
    }

    @Override
    public final void onAudioCodecError(Exception exc) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1029, new ListenerCall((byte) 28));
    }

    @Override
    public final void onVideoCodecError(Exception exc) {
        PlaybackEngine player = this.player;
        EventCollector collector = player.analytics;
        collector.reportEvent(collector.currentEventTime(), 1030, new ListenerCall((byte) 6));
    }

    @Override
    public final void onPrimaryUpdate(UpdateInfo info) {
        PlaybackEngine player = this.player;
        player.primaryTarget.update(info);
    }
}
