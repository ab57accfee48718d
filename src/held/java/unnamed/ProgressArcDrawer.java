/*
 * Draws a circular progress indicator in one pass. First it draws a full track with the track
 * path, then it reads the current progress, clamps it to 0..1 and, if it is positive, rebuilds the
 * progress arc and draws it on top with a rounded-cap style.
 */
package unnamed;

public final class ProgressArcDrawer implements SuspendFunction1 {
    public final ArcPaint trackPaint;
    public final long trackOffset;
    public final float strokeWidth;
    public final Function0 progress;
    public final ArcPaint progressPaint;
    public final ArcPath arcPath;
    public final float maxSweep;
    public final long progressOffset;

    public ProgressArcDrawer(ArcPaint trackPaint, long trackOffset, float strokeWidth,
                              Function0 progress, ArcPaint progressPaint, ArcPath arcPath,
                              float maxSweep, long progressOffset) {
        this.trackPaint = trackPaint;
        this.trackOffset = trackOffset;
        this.strokeWidth = strokeWidth;
        this.progress = progress;
        this.progressPaint = progressPaint;
        this.arcPath = arcPath;
        this.maxSweep = maxSweep;
        this.progressOffset = progressOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        // The draw scope is reset before anything is drawn.
        drawScope.reset();

        float strokeW = this.strokeWidth;
        // Only the stroke width and the trailing value differ from the progress style below.
        ArcStyle trackStyle = new ArcStyle(strokeW, 0.0f, 0, 0, 30);
        DrawUtils.drawPath(drawScope, this.trackPaint, this.trackOffset, 0.0f, trackStyle, 52);

        // Progress is read anew on each call, so the arc follows whatever the function returns
        // now.
        float progress = ((Number) this.progress.invoke()).floatValue();
        // Out-of-range values are pinned; for example, 1.4 becomes 1.0, and -0.2 becomes 0.
        float clampedProgress = MathUtil.clamp(progress, 0.0f, 1.0f);

        // With zero progress, only the track is drawn.
        if (clampedProgress > 0.0f) {
            ArcPaint progressPaint = this.progressPaint;
            // The same path object is reused on every draw, so it is rewound before buildArc
            // writes the new arc into it.
            progressPaint.rewind();
            // The sweep scales with progress; for example, a maxSweep of 270 at 0.25 gives 67.5.
            this.arcPath.buildArc(0.0f, this.maxSweep * clampedProgress, progressPaint);

            ArcStyle progressStyle = new ArcStyle(strokeW, 0.0f, 1, 0, 26);
            DrawUtils.drawPath(drawScope, progressPaint, this.progressOffset, 0.0f, progressStyle, 52);
        }

        return Unit.INSTANCE;
    }
}
