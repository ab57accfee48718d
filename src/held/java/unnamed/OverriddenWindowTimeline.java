/*
 * Wraps another timeline. Once the wrapped timeline has filled a requested window, that window's
 * mediaSource is overwritten with the one fixed mediaItem, so every window reports the same item
 * whatever its index.
 */
package unnamed;

import com.soltetor.model.MediaSource;

public final class OverriddenWindowTimeline extends ForwardingTimelineBase {
    public final MediaSource mediaItem;

    public OverriddenWindowTimeline(RequestHandle timeline, MediaSource mediaItem) {
        super(timeline);
        this.mediaItem = mediaItem;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.mediaSource = mediaItem;
        // The item's properties are read but not used.
        MediaSourceProperties properties = mediaItem.properties;
        return window;
    }
}
