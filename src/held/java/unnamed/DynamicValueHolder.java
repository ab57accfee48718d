/*
 * Transformer that ignores the given scope and resolves to whatever value its MutableState holds
 * at the moment of the call, so repeated resolves can return different values.
 */
package unnamed;

public final class DynamicValueHolder implements Transformer {
    public final MutableState state;

    public DynamicValueHolder(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object resolve(ComponentScope scope) {
        return this.state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicValueHolder)) {
            return false;
        }
        // Equality is by identity of the state object, not by its current value; hashCode uses
        // that same object, so equal holders hash alike.
        return this.state == ((DynamicValueHolder) obj).state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        MutableState mutableState = this.state;
        return "DynamicValueHolder(state=" + mutableState + ")";
    }
}
