/*
 * Acts as a layout modifier node that lays out a cell through the shared MeasureState. The
 * constructor stores the non-measure inputs in the state's cell state. Each measure pass adds the
 * measure inputs, runs the cell layout and measures the child at exactly the resulting size. The
 * node then publishes a line offset and first- and last-line alignment values from that layout,
 * and records its coordinates once positioned, all through MeasureState. The constructor's inputs
 * must be in place before measure runs, because measure refuses to lay out without them.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MeasuredLayoutNode extends LayoutNodeBase implements LayoutModifierNode, PlacementAwareNode, LayoutAwareNode {
    public final CoroutineScopeHolder coroutineScope;
    /**
     * Stays null until the first measure, then holds the same two-entry map for every later pass.
     */
    public LinkedHashMap measureCache;
    public MeasureState nodeState;
    public boolean reverseLayout;

    public MeasuredLayoutNode(MeasureState state, SuspendBridge suspendBridge, TextStyleSpec textStyle, boolean z, DownloadRequest2 downloadRequest2) {
        this.nodeState = state;
        this.reverseLayout = z;
        // The scope holder is built from the state's context and registered as a delegate before
        // it is kept in the field.
        CoroutineScopeHolder scopeHolder = new CoroutineScopeHolder(state.context);
        delegate(scopeHolder);
        this.coroutineScope = scopeHolder;
        MeasureState current = this.nodeState;
        boolean reverse = this.reverseLayout;
        CellState cellState = current.cellState;
        // Passes the reverse flag and its negation as consecutive inputs, so exactly one of the
        // two is true.
        cellState.inputs.setValue(new CellInputs(suspendBridge, textStyle, reverse, !reverse, false));
    }

    @Override
    public final MeasureResult measure(DrawScope drawScope, CellLookup cellLookup, long j) {
        MeasureState state = this.nodeState;
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        ContextHolder contextHolder = (ContextHolder) ComposeUtils.currentValueOf(this, CompositionLocals.LOCAL_CONTEXT_HOLDER);
        CellState cellState = state.cellState;
        CellMeasureInputs measureInputs = new CellMeasureInputs(drawScope, layoutDirection, contextHolder, j);
        cellState.measureInputs.setValue(measureInputs);
        CellInputs cellInputs = (CellInputs) cellState.inputs.getValue();
        // A null here means the constructor's inputs were never stored; the method logs an error
        // and goes to the unreachable path instead of laying out.
        if (cellInputs == null) {
            Logger3.error("Called layoutWithNewMeasureInputs before updateNonMeasureInputs");
            CoroutineHelper.unreachable();
            return null;
        }
        CellResult result = cellState.layout(cellInputs, measureInputs);
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        long j2 = result.size;
        int i = (int) (j2 >> 32);
        // Shifting left and then arithmetically right by 32 sign-extends the low half; packed
        // 0x0000006400000032 gives a width of 100 and a height of 50.
        int i2 = (int) ((j2 << 32) >> 32);
        // Minimum and maximum are equal on each axis, so in that example the child is measured at
        // exactly 100 by 50.
        GridCell placeable = cellLookup.measure(DividerBox.fixed(i, i, i2, i2));
        MeasureState state2 = this.nodeState;
        float f = this.reverseLayout ? drawScope.toDp(UnitConversions.toFloat(result.text.lineAt(0))) : 0.0f;
        state2.lineOffset.setValue(new Dp(f));
        LinkedHashMap linkedHashMap = this.measureCache;
        if (linkedHashMap == null) {
            linkedHashMap = new LinkedHashMap(2);
        }
        // Both values are rounded to the nearest integer, so a first line at 12.5 is stored as 13.
        linkedHashMap.put(AlignmentLines.FIRST_LINE, Math.round(result.firstLine));
        linkedHashMap.put(AlignmentLines.LAST_LINE, Math.round(result.lastLine));
        this.measureCache = linkedHashMap;
        return drawScope.layout(i, i2, linkedHashMap, new PlacementAction(placeable, (byte) 17));
    }

    @Override
    public final void onPositioned(NodeCoordinates coordinates) {
        // Stores the coordinates in the shared state on each positioning pass, so readers of
        // MeasureState see the latest position.
        this.nodeState.coordinates.setValue(coordinates);
    }
}
