/*
 * Tracks one kind of insets chosen by the bit mask in offsetX. It keeps the latest Insets2 value
 * and the visibility in snapshot state, so code that reads them can observe changes. update
 * refreshes both from an InsetsSnapshot. Equality and hashing depend on the mask alone and ignore
 * the label and the current values.
 */
package unnamed;

public final class LayoutInsetsModifier implements minIntrinsic {
    public final String label;
    public final short offsetX;
    public final MutableState insetsState;
    public final MutableState visibilityState;

    public LayoutInsetsModifier(int typeFlag, String label) {
        // The int is narrowed to short. It then serves both as the mask passed to the snapshot and
        // as the identity used by equals and hashCode.
        this.offsetX = (short) typeFlag;
        this.label = label;
        this.insetsState = SnapshotStates.mutableStateOf(Insets2.NONE);
        this.visibilityState = SnapshotStates.mutableStateOf(Boolean.TRUE);
    }

    @Override
    public final int minIntrinsicWidth(DensityScope ht) {
        return getInsets().top;
    }

    @Override
    public final int minIntrinsicHeight(DensityScope ht, LayoutDirection z) {
        return getInsets().right;
    }

    @Override
    public final int maxIntrinsicWidth(DensityScope ht) {
        return getInsets().bottom;
    }

    @Override
    public final int maxIntrinsicHeight(DensityScope ht, LayoutDirection z) {
        return getInsets().left;
    }

    public final Insets2 getInsets() { return (Insets2) insetsState.getValue(); }

    public final void setVisible(boolean visible) {
        visibilityState.setValue(visible);
    }

    public final void update(InsetsSnapshot snapshot, int flags) {
        short mask = this.offsetX;
        // Flags of 0 force a refresh; otherwise the mask must share a bit with flags. With mask 2,
        // flags 3 triggers an update and flags 4 leaves both states as they are.
        if (flags == 0 || (flags & mask) != 0) {
            Insets2 insets = snapshot.impl.getInsets(mask);
            insetsState.setValue(insets);
            setVisible(snapshot.impl.isVisible(mask));
        }
    }

    @Override
    public final int hashCode() {
        return this.offsetX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof LayoutInsetsModifier) {
            short other = ((LayoutInsetsModifier) obj).offsetX;
            if (this.offsetX == other) return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        // Each getInsets call reads the state again. The output is the label, then left, top,
        // right and bottom inside parentheses.
        int a = getInsets().left;
        int b = getInsets().top;
        int c = getInsets().right;
        int d = getInsets().bottom;
        StringBuilder sb = new StringBuilder(this.label);
        sb.append("(");
        sb.append(a);
        sb.append(", ");
        sb.append(b);
        StringFormatter.appendPair(sb, ", ", c, ", ", d);
        return sb.append(")").toString();
    }
}
