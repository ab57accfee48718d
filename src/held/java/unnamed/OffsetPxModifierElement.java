/*
 * Modifier element that creates and updates an OffsetPxNode holding an offset function. Its
 * equality rests on that function's identity.
 */
package unnamed;

final class OffsetPxModifierElement extends ModifierNodeElement {
    public final vx2 offset;

    public OffsetPxModifierElement(vx2 offset) {
        this.offset = offset;
    }

    @Override
    public final ModifierNode2 a() {
        OffsetPxNode offsetPxNode = new OffsetPxNode();
        offsetPxNode.onPlaced = this.offset;
        offsetPxNode.enabled = true;
        return offsetPxNode;
    }

    @Override
    public final void b(ModifierNode2 modifierNode2) {
        OffsetPxNode offsetPxNode = (OffsetPxNode) modifierNode2;
        vx2 currentOffset = offsetPxNode.onPlaced;
        vx2 newOffset = this.offset;
        // A different function instance, or a disabled node, triggers
        // ObjectUtils2.a0(node).V(false) before the new function is stored and enabled is set.
        if (currentOffset != newOffset || !offsetPxNode.enabled) {
            ObjectUtils2.a0(offsetPxNode).V(false);
        }
        offsetPxNode.onPlaced = newOffset;
        offsetPxNode.enabled = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        OffsetPxModifierElement offsetPxModifierElement = obj instanceof OffsetPxModifierElement ? (OffsetPxModifierElement) obj : null;
        // Offsets are compared by reference, so two distinct but equivalent functions make unequal
        // elements.
        return offsetPxModifierElement != null && this.offset == offsetPxModifierElement.offset;
    }

    @Override
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), matching the fixed rtlAware=true shown by toString.
        return this.offset.hashCode() * 31 + 1231;
    }

    @Override
    public final String toString() {
        return "OffsetPxModifier(offset=" + this.offset + ", rtlAware=true)";
    }
}
