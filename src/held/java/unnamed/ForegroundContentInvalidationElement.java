/*
 * Stateless modifier element, normally used through its shared INSTANCE, that creates a new
 * EffectNode each time create is called and copies no data on update.
 */
package unnamed;

final class ForegroundContentInvalidationElement extends ModifierElement {
    public static final ForegroundContentInvalidationElement INSTANCE = new ForegroundContentInvalidationElement();

    @Override
    public final ModifierNode2 create() {
        return new EffectNode();
    }

    @Override
    public final void update(ModifierNode2 modifierNode2) {
        ((EffectNode) modifierNode2).getClass();
    }

    /**
     * Any two instances compare equal, and hashCode returns a constant, so every instance counts
     * as the same element in equality and hashing.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForegroundContentInvalidationElement)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 134442787;
    }

    @Override
    public final String toString() {
        return "ForegroundContentInvalidationElement";
    }

    public ForegroundContentInvalidationElement() {
    }
}
