/*
 * Modifier element around an AnchorPolicy: createState builds a ku6 node from it, and applyState
 * writes it into an existing node's Q field.
 */
package unnamed;

final class AnchorModifierElement extends st4 {
    public final AnchorPolicy owner;

    public AnchorModifierElement(AnchorPolicy anchor) {
        this.owner = anchor;
    }

    @Override
    public final ModifierNode2 createState() {
        return new ku6(this.owner);
    }

    @Override
    public final void applyState(ModifierNode2 node) {
        ((ku6) node).Q = this.owner;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends on the type and the owner.
        return other instanceof AnchorModifierElement && ((AnchorModifierElement) other).owner.equals(this.owner) && jc6.C.equals(jc6.C);
    }

    @Override
    public final int hashCode() {
        // Combines a fixed constant with the owner's hash, so equal owners give equal hashes, as
        // equals needs.
        return (-1082130432 * 31 - 1082130432 + this.owner.hashCode() * 31) * 31;
    }
}
