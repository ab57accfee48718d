/*
 * Describes an x/y offset for a layout node, with rtlAware fixed to true. create builds a fresh
 * OffsetNode from x and y. update rewrites an existing node and asks for relayout only when
 * something changed. equals, hashCode and toString all use x and y plus the fixed rtlAware flag.
 */
package unnamed;

final class OffsetModifierElement extends ModifierNodeElement {
    public final float x;
    public final float y;

    public OffsetModifierElement(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final ModifierNode2 create() {
        OffsetNode node = new OffsetNode();
        node.x = this.x;
        node.y = this.y;
        node.rtlAware = true;
        return node;
    }

    @Override
    public final void update(ModifierNode2 modifierNode) {
        OffsetNode node = (OffsetNode) modifierNode;
        float f = node.x;
        float f2 = this.x;
        boolean sameX = ColorScheme3.equalsDp(f, f2);
        float f3 = this.y;
        // Relayout is requested if x or y differs from the node's values under equalsDp, or if the
        // node was not rtlAware. The new values are written afterwards in every case.
        if (!sameX || !ColorScheme3.equalsDp(node.y, f3) || !node.rtlAware) {
            ObjectUtils2.requireLayoutNode(node).requestRelayout(false);
        }
        node.x = f2;
        node.y = f3;
        node.rtlAware = true;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        OffsetModifierElement offsetModifierElement = (OffsetModifierElement) (o instanceof OffsetModifierElement ? o : null);
        if (offsetModifierElement == null) {
            return false;
        }
        // Only x and y are compared, since rtlAware is true for every instance.
        if (!ColorScheme3.equalsDp(this.x, offsetModifierElement.x) || !ColorScheme3.equalsDp(this.y, offsetModifierElement.y)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-based hash from x, then folds in y, matching the fields equals compares.
        int i = Float.hashCode(this.x) * 31;
        // 1231 is the hash of rtlAware == true
        return (Float.hashCode(this.y) + i) * 31 + 1231;
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("OffsetModifierElement(x=", ColorScheme3.formatDp(this.x), ", y=", ColorScheme3.formatDp(this.y), ", rtlAware=true)");
    }
}
