/*
 * Layout modifier node that measures its single child with the incoming constraints and reports
 * that child's own width and height, with no alignment lines.
 */
package unnamed;

public final class LayoutSizeModifier extends ModifierNode2 implements LayoutModifierNode {
    public SuspendFunction1 onPlaced;
    public boolean enabled;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final MeasureResult measure(DrawScope measureScope, CellLookup measurable, long constraints) {
        GridCell placeable = measurable.measure(constraints);
        // Placement is handed to a kind-23 TaggedLambda2 capturing this node and the measured
        // placeable.
        return measureScope.layout(placeable.width, placeable.height, EmptyMap2.INSTANCE, new TaggedLambda2(this, placeable, (byte) 23));
    }
}
