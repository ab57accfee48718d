/*
 * Layout node that measures its child with the incoming constraints and reports exactly the
 * child's width and height. It then places the child through a LayoutLambda built from the
 * placeable and this node.
 */
package unnamed;

public final class SizedLayoutModifier extends ModifierNode2 implements LayoutModifierNode {
    public float scale;
    public Object tag;

    @Override
    public final MeasureResult measure(DrawScope measureScope, CellLookup measurable, long constraints) {
        // The constraints go through unchanged, so this node's size is always the child's measured
        // size.
        GridCell placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        return measureScope.layout(width, height, DrawMode.EMPTY, new LayoutLambda(placeable, this, (byte) 1));
    }
}
