/*
 * Immutable value for a text selection: start and end handles plus whether they are crossed. It
 * has value equality, a matching hash and a readable toString.
 */
package unnamed;

public final class SelectionState {
    public final SelectionHandle start, end;
    public final boolean handlesCrossed;

    public SelectionState(SelectionHandle selectionHandle, SelectionHandle selectionHandle2, boolean z) {
        this.start = selectionHandle;
        this.end = selectionHandle2;
        this.handlesCrossed = z;
    }

    /**
     * Copy helper driven by a bit mask: bit 1 of i keeps the current start and bit 2 keeps the
     * current end, while z is always taken as passed. For example, i = 3 with z true keeps both
     * handles and sets handlesCrossed to true.
     */
    public static SelectionState copy(SelectionState selectionState, SelectionHandle selectionHandle, SelectionHandle selectionHandle2, boolean z, int i) {
        if ((i & 1) != 0) {
            selectionHandle = selectionState.start;
        }
        if ((i & 2) != 0) {
            selectionHandle2 = selectionState.end;
        }
        // Null-checks the source even when neither bit was set, so a null selectionState always
        // fails.
        selectionState.getClass();
        return new SelectionState(selectionHandle, selectionHandle2, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionState)) {
            return false;
        }
        SelectionState selectionState = (SelectionState) obj;
        return Intrinsics.areEqual(this.start, selectionState.start) && Intrinsics.areEqual(this.end, selectionState.end) && this.handlesCrossed == selectionState.handlesCrossed;
    }

    public final int hashCode() {
        // Combines the fields with multiplier 31 in field order, as (start * 31 + end) * 31 + the
        // hash of handlesCrossed, matching the three fields that equals compares.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return HashCombiner.appendAndClose(new StringBuilder("Selection(start=").append(this.start).append(", end=").append(this.end)
                .append(", handlesCrossed="), this.handlesCrossed, ")");
    }
}
