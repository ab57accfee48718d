/*
 * Element with a strength and a tag value. createNode builds a SizedLayoutModifier with scale =
 * strength and tag = value, and updateNode writes the same two fields into an existing node.
 * equals and hashCode both use these two fields.
 */
package unnamed;

// creates modifier node with attached value tag
final class WeightedValueNode extends NodeElement {
    public final float strength;
    public final Object value;

    public WeightedValueNode(Object value, float strength) {
        this.strength = strength;
        this.value = value;
    }

    @Override
    public final ModifierNode2 createNode() {
        SizedLayoutModifier modifier = new SizedLayoutModifier();
        modifier.scale = this.strength;
        modifier.tag = this.value;
        return modifier;
    }

    @Override
    public final void updateNode(ModifierNode2 node) {
        // The cast assumes the node came from createNode; any other node type throws
        // ClassCastException.
        SizedLayoutModifier modifier = (SizedLayoutModifier) node;
        modifier.scale = this.strength;
        modifier.tag = this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof WeightedValueNode) {
            WeightedValueNode node = (WeightedValueNode) other;
            if (node.strength == this.strength && CoreUtils.areEqual(node.value, this.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: strength 1.0f with a null value gives Float.hashCode(1.0f) * 31.
        return Float.hashCode(this.strength) * 31 + (this.value != null ? value.hashCode() : 0);
    }
}
