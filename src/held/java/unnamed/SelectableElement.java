/*
 * Describes a selectable modifier and creates or updates the SelectableNode behind it. create
 * builds a fresh node from the stored values, update pushes them into an existing node, and equals
 * and hashCode decide whether an element differs from the previous one. The node always receives
 * false and null in the third and fifth slots of both its constructor and updateNode.
 */
package unnamed;

final class SelectableElement extends ModifierNodeElement {
    public final boolean enabled;
    public final Channel interactionSource;
    public final DelayedPolicyFactory indication;
    public final boolean selected;
    public final SemanticRole role;
    public final Function0 onClick;

    public SelectableElement(boolean enabled, Channel channel, DelayedPolicyFactory indicationNodeFactory, boolean selected, SemanticRole role, Function0 onClick) {
        this.enabled = enabled;
        this.interactionSource = channel;
        this.indication = indicationNodeFactory;
        this.selected = selected;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final ModifierNode2 create() {
        Function0 function0 = this.onClick;
        Channel channel = this.interactionSource;
        DelayedPolicyFactory delayedPolicyFactory = this.indication;
        boolean z = this.selected;
        SemanticRole role = this.role;
        // enabled is not a constructor argument, so it is assigned right after construction.
        SelectableNode selectableNode = new SelectableNode(channel, delayedPolicyFactory, false, z, null, role, function0);
        selectableNode.enabled = this.enabled;
        return selectableNode;
    }

    @Override
    public final void update(ModifierNode2 node) {
        SelectableNode selectableNode = (SelectableNode) node;
        boolean wasEnabled = selectableNode.enabled;
        boolean zEnabled = this.enabled;
        // Semantics are invalidated only when enabled actually changes; updateNode receives all
        // the other values on every call.
        if (wasEnabled != zEnabled) {
            selectableNode.enabled = zEnabled;
            SemanticsUtil.invalidateSemantics(selectableNode);
        }
        selectableNode.updateNode(this.interactionSource, this.indication, false, this.selected, null, this.role, this.onClick);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && SelectableElement.class == obj.getClass()) {
                SelectableElement other = (SelectableElement) obj;
                // onClick is compared by reference, so a new lambda instance with the same body
                // counts as different; role must be non-null.
                if (this.enabled == other.enabled
                        && ObjectUtils2.areEqual(this.interactionSource, other.interactionSource)
                        && ObjectUtils2.areEqual(this.indication, other.indication)
                        && this.selected == other.selected
                        && this.role.equals(other.role)
                        && this.onClick == other.onClick) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int enabledHash = Boolean.hashCode(this.enabled) * 31;
        Channel channel = this.interactionSource;
        int sourceHash = (enabledHash + (channel != null ? channel.hashCode() : 0)) * 31;
        DelayedPolicyFactory delayedPolicyFactory = this.indication;
        // 1237 equals Boolean.hashCode(false), matching the constant false handed to the node; a
        // null interactionSource or indication contributes 0.
        int selectedHash = HashCombiner.hashBoolean(((sourceHash + (delayedPolicyFactory != null ? delayedPolicyFactory.hashCode() : 0)) * 31 + 1237) * 31, 31, this.selected);
        int roleHash = HashCombiner.hashInt(this.role.value, selectedHash, 31);
        return this.onClick.hashCode() + roleHash;
    }
}
