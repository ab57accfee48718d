/*
 * Draws one grid cell on demand. The callback resolves a cell key through the given lookup, then
 * has the draw scope draw that cell at its row and column in default mode, with an overlay built
 * from the five styling values fixed at construction.
 */
package unnamed;

public final class ItemLayoutFunction implements TriFunction {
    public final BorderStyle background;
    public final boolean clipToBounds;
    public final float paddingStart;
    public final float paddingEnd;
    public final ColorScheme indicator;

    public ItemLayoutFunction(BorderStyle background, boolean clipToBounds, float paddingStart, float paddingEnd, ColorScheme indicator) {
        this.background = background;
        this.clipToBounds = clipToBounds;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.indicator = indicator;
    }

    @Override
    public final Object invoke(Object drawScope, Object cellLookup, Object cellKey) {
        // The arguments are cast without checks, so a wrong type throws ClassCastException.
        DrawScope scope = (DrawScope) drawScope;
        GridCell cell = ((CellLookup) cellLookup).lookup(((CellKey) cellKey).key);
        int row = cell.row;
        int column = cell.column;
        return scope.drawCell(row, column, DrawMode.DEFAULT, new CellOverlay(cell, this.background, this.clipToBounds, this.paddingStart, this.paddingEnd, this.indicator));
    }
}
