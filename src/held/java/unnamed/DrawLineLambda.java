/*
 * Function over a vi5 scope that calls vi5.k twice, first with the start paint and start
 * coordinates, then with the end paint, endX and endLayer's offset, and returns cv7.a.
 */
package unnamed;

public final class DrawLineLambda implements vx2 {
    public final GridCell startPaint;
    public final int startX;
    public final int startY;
    public final GridCell endPaint;
    public final int endX;
    public final UpdateSource endLayer;

    public DrawLineLambda(GridCell startPaint, int startX, int startY, GridCell endPaint, int endX, UpdateSource endLayer) {
        this.startPaint = startPaint;
        this.startX = startX;
        this.startY = startY;
        this.endPaint = endPaint;
        this.endX = endX;
        this.endLayer = endLayer;
    }

    @Override
    public final Object invoke(Object obj) {
        vi5 drawScope = (vi5) obj;
        vi5.k(drawScope, this.startPaint, this.startX, this.startY);
        // The offset is read at each invoke rather than at construction, so later changes to
        // endLayer take effect.
        vi5.k(drawScope, this.endPaint, this.endX, this.endLayer.offset);
        return cv7.a;
    }
}
