/*
 * Singleton element that creates a new State node on each create call and does nothing on update;
 * two instances are equal only if they are the same object, and the hash is fixed.
 */
package unnamed;

final class StateFactory extends ModifierNodeElement {
    public static final StateFactory INSTANCE = new StateFactory();

    public StateFactory() {
    }

    @Override
    public final ModifierNode2 create() {
        return new State();
    }

    @Override
    public final void update(ModifierNode2 modifierNode2) {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }
}
