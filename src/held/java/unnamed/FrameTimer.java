/*
 * Computes an offset as the bounds' top-left plus the rounded current time plus a span aligned
 * from step, and remembers the last time it read.
 */
package unnamed;

public final class FrameTimer implements ValueCombiner {
    public final PositionAligner clock;
    public final Clock2 timeSource;
    public long lastTime;

    public FrameTimer(PositionAligner clock, Clock2 clock2) {
        this.clock = clock;
        this.timeSource = clock2;
        this.lastTime = 0L;
    }

    @Override
    public final long compute(IntBounds globalSize, long delta, LayoutDirection layoutDirection, long step) {
        long time = timeSource.timeMillis();
        // An unspecified value (both halves NaN) falls back to the last known one
        if ((0x7FFFFFFF7FFFFFFFL & time) == 0x7FC000007FC00000L) {
            time = lastTime;
        }
        // Saved on every call, so a later unspecified reading reuses this value; before the first
        // call it is 0.
        lastTime = time;
        long span = clock.align(step, 0L, layoutDirection);
        long timeOffset = IntOffsets.plus(globalSize.topLeft(), ValueUtils.round(time));
        return IntOffsets.plus(timeOffset, span);
    }
}
