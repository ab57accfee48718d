/*
 * Delegates period and window lookups to the wrapped timeline, then marks each returned period and
 * window as a placeholder. It mutates and returns the object the caller passed in.
 */
package unnamed;

public final class PlaceholderMarkingTimeline extends WrapperTimeline {
    @Override
    public final WindowInfo getPeriod(int periodIndex, WindowInfo window, boolean setIds) {
        super.getPeriod(periodIndex, window, setIds);
        // Set after the super call so that the delegate's filling of the object cannot overwrite
        // it.
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final WindowRecord getWindow(int windowIndex, WindowRecord window, long defaultPositionProjectionUs) {
        super.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }

    public PlaceholderMarkingTimeline(RequestHandle timeline) {
        super(timeline);
    }
}
