/*
 * Coordinates video frame output by keeping the current video format, a queue of position entries
 * and playback positions, and forwarding changes to a Worker2 render manager and a FrameSink. Size
 * and speed changes build a new FrameInfo and then call updateRenderer, which pushes the current
 * index, position and format. seekTo drives rendering at a time, while resetState flushes the
 * render manager and collapses the queue. Listener notifications run on each listener's own
 * executor.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class VideoPlayerImpl implements VideoEventListener {
    public static final PresetConfig DEFAULT_CONFIG = new PresetConfig((byte) 2);
    public final ComposeNodeKeys trackGroups;
    public final RegularItemList emptyBlockList;
    public HandlerWrapper handler;
    public final Context context;
    public final PlayerSeekListener rendererListener;
    public final Worker2 renderManager;
    public final ClockSource clockSource;
    public final FrameRateProvider frameRateProvider;
    public FrameSink videoSink;
    public final boolean bypassDecode;
    public final ListenerFactory clock;
    public int reentrancyDepth;
    public final CopyOnWriteArraySet listeners;
    public byte playbackState;
    public FrameInfo videoFormat;
    public TextBuffer queue;
    public Pair lastSize;
    /**
     * Negated initial offset from the builder, or the unset marker when the builder holds it.
     * Example: 1000000 becomes -1000000.
     */
    public final long offsetUs;
    public FrameRenderer frameRenderer;
    public final SparseArray streams;
    public int lastOutputIndex;
    public boolean endReached;
    public long endPositionUs;
    public long positionUs;
    public long lastPositionUs;
    public int currentIndex;
    public int pendingCount;

    @Override
    public final void notifyListeners(VideoEvent event) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            VideoListener listener = entry.listener;
            entry.executor.execute(new DispatchTask(entry, listener, event, (byte) 19));
        }
    }

    @Override
    public final void onRendererPosition(long positionUs) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            entry.getClass();
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        MediaFormatBuilder formatBuilder = videoFormat.buildUpon();
        formatBuilder.width = width;
        formatBuilder.height = height;
        videoFormat = new FrameInfo(formatBuilder);
        updateRenderer();
    }

    public VideoPlayerImpl(VideoPlayerBuilder builder) {
        this.context = builder.context;
        this.queue = new TextBuffer();
        ListenerFactory listenerFactory = builder.listenerFactory;
        listenerFactory.getClass();
        this.clock = listenerFactory;
        this.streams = new SparseArray();
        IndexedIterableView immutableList = ItemList.EMPTY_VIEW;
        this.emptyBlockList = RegularItemList.EMPTY;
        this.trackGroups = ComposeNodeKeys.DEFAULT;
        this.bypassDecode = builder.bypassDecode;
        this.clockSource = builder.clockSource;
        long initialOffsetUs = builder.initialOffsetUs;
        this.offsetUs = initialOffsetUs != -9223372036854775807L ? -initialOffsetUs : -9223372036854775807L;
        this.frameRateProvider = builder.frameRateProvider;
        this.renderManager = new Worker2(builder.renderTarget, frameRateProvider, clockSource);
        this.rendererListener = new PlayerSeekListener(this);
        this.listeners = new CopyOnWriteArraySet();
        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        this.videoFormat = new FrameInfo(formatBuilder);
        // -9223372036854775807L (Long.MIN_VALUE + 1) serves as the unset marker for all three
        // positions; seekTo skips the end check while endPositionUs holds it.
        this.positionUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.endPositionUs = -9223372036854775807L;
        this.lastOutputIndex = -1;
        this.playbackState = 0;
    }

    /**
     * Does nothing unless playbackState is 1. Otherwise the handler must already be set, since the
     * getClass check on it throws NullPointerException.
     */
    public final void resetState(boolean resetDuration) {
        if (playbackState != 1) {
            return;
        }
        // While reentrancyDepth is above zero, seekTo returns at once.
        reentrancyDepth++;
        renderManager.flush(resetDuration);
        // Keeps only the newest queued entry and makes it current. Example: with three entries,
        // the first two are discarded and the third's position and index are applied.
        while (queue.size() > 1) {
            queue.removeFirst();
        }
        if (queue.size() == 1) {
            CachedFormatEntry entry = (CachedFormatEntry) queue.removeFirst();
            entry.getClass();
            positionUs = entry.positionUs;
            currentIndex = entry.index;
            updateRenderer();
        }
        lastPositionUs = -9223372036854775807L;
        // The end position and endReached are cleared only when resetDuration is set;
        // lastPositionUs is cleared either way.
        if (resetDuration) {
            endPositionUs = -9223372036854775807L;
            this.endReached = false;
        }
        HandlerWrapper handler = this.handler;
        handler.getClass();
        handler.post(new PendingTask(this, (byte) 19));
    }

    @Override
    public final void seekTo(long timeUs, boolean resetDuration) {
        if (reentrancyDepth > 0) {
            return;
        }
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            VideoListener listener = entry.listener;
            entry.executor.execute(new ListenerTask(listener, (byte) 0));
        }
        // With resetDuration set, the call only forwards timeUs to the frame renderer, if there is
        // one, with an unset second time, and leaves all positions unchanged.
        if (resetDuration) {
            FrameRenderer renderer = frameRenderer;
            if (renderer != null) {
                renderer.onFrameAvailable(timeUs, -9223372036854775807L, videoFormat, null);
                return;
            }
            return;
        }
        lastPositionUs = timeUs;
        // When the queue yields an entry for timeUs, its position and index become current and
        // reach the render manager before render is called.
        CachedFormatEntry streamFormatAt = (CachedFormatEntry) queue.pollFloor(timeUs);
        if (streamFormatAt != null) {
            positionUs = streamFormatAt.positionUs;
            currentIndex = streamFormatAt.index;
            updateRenderer();
        }
        renderManager.render(timeUs, rendererListener);
        long endPositionUs = this.endPositionUs;
        // End of stream is signalled on each call whose time reaches the end position. Example: an
        // end of 5000000 and a timeUs of 5000000 signal it, while 4999999 does not.
        if (endPositionUs != -9223372036854775807L && timeUs >= endPositionUs) {
            renderManager.signalEndOfStream();
            endReached = true;
        }
    }

    /**
     * Has no effect without a video sink; a null surface clears the output on both the sink and
     * the render manager.
     */
    public final void setVideoSurface(Surface surface, int width, int height) {
        FrameSink sink = videoSink;
        if (sink == null) {
            return;
        }
        if (surface != null) {
            sink.setOutputSurface(new SurfaceConfig(surface, width, height, 0, false));
            renderManager.setSurface(surface, new SurfaceSize(width, height));
        } else {
            sink.setOutputSurface(null);
            renderManager.clearSurface();
        }
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        MediaFormatBuilder formatBuilder = videoFormat.buildUpon();
        formatBuilder.setSpeed(speed);
        videoFormat = new FrameInfo(formatBuilder);
        updateRenderer();
    }

    /**
     * Callers in this class invoke it after changing the index, position or format so the render
     * manager sees them; the block list passed is always empty.
     */
    public final void updateRenderer() {
        IndexedIterableView emptyView = ItemList.EMPTY_VIEW;
        renderManager.updateFormat(currentIndex, positionUs, videoFormat, RegularItemList.EMPTY);
    }
}
