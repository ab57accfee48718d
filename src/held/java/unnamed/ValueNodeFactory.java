/*
 * Modifier element that creates a ValueNode bound to its binding; on update it rebinds the
 * existing node to the new binding instead of creating another one.
 */
package unnamed;

final class ValueNodeFactory extends ModifierNodeElement {
    public final NodeBinding binding;

    public ValueNodeFactory(NodeBinding binding) {
        
        this.binding = binding;
    }

    @Override
    public final ModifierNode2 create() {
        
        ValueNode node = new ValueNode();
        node.binding = binding;
        return node;
    }

    @Override
    public final void update(ModifierNode2 modifierNode) {
        ((ValueNode) modifierNode).binding = binding;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality depends only on the binding, compared by identity, so two factories holding the
        // same binding instance are equal and hashCode follows the same binding.
        if (this != object) {
            if (object instanceof ValueNodeFactory) {
                return binding == ((ValueNodeFactory) object).binding;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return binding.hashCode();
    }
}
