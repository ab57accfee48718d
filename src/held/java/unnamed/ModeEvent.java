/*
 * Packs a mode byte with two objects and serves one of two callbacks, depending on which
 * constructor filled it. Built with two playback positions, invoke reports a position
 * discontinuity to a PlaybackListener, first with the mode alone and then with both positions.
 * Built with an EventTarget and EventData, dispatch forwards the session, index, mode and data to
 * the target. Calling the method that does not match the constructor fails with a
 * ClassCastException.
 */
package unnamed;

public final class ModeEvent implements ValueCallback, SessionDispatch {
    public final byte mode;
    public final Object left;
    public final Object right;

    public ModeEvent(int i, PlaybackPosition before, PlaybackPosition after) {
        // The int is narrowed to a byte, so only -128..127 keep their value; 300 would become 44.
        this.mode = (byte) i;
        this.left = before;
        this.right = after;
    }

    @Override
    public void dispatch(SessionCallback session, int i) {
        var factory = (EventTarget) this.left;
        var callback = (EventData) this.right;
        factory.dispatchEvent(session, i, this.mode, callback);
    }

    public void invoke(Object target) {
        var before = (PlaybackPosition) this.left;
        var after = (PlaybackPosition) this.right;
        var callback = (PlaybackListener) target;
        var mode = this.mode;
        callback.onPositionDiscontinuity(mode);
        callback.onPositionDiscontinuityDetails(mode, before, after);
    }
    public ModeEvent(EventTarget target, int i, EventData data) {
        this.left = target;
        this.mode = (byte) i;
        this.right = data;
    }

}
