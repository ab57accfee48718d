/*
 * Derives values from a PanelDragState on demand, one per mode byte: the value the drag should
 * settle on, the anchors, an anchors/target pair, two Boolean flags and the settled state. Each
 * call reads the owner's states afresh, so nothing is cached here.
 */
package unnamed;

public final class ComputedStateSupplier implements Function0 {
    public final byte mode;
    public final PanelDragState owner;


    public ComputedStateSupplier(PanelDragState v, byte b) {
        this.mode = b;
        this.owner = v;
    }




    @Override
    public final Object invoke() {
        PanelDragState state = this.owner;
        switch (mode) {

            case 0:

                Object value = state.pendingValue.getValue();
                // A pending value always wins. Without one, the result follows the drag offset,
                // falling back to currentValue when the offset is NaN.
                if (value == null) {
                    float fH = state.offsetState.getFloatValue();
                    MutableState c = state.currentValue;
                    if (!Float.isNaN(fH)) {
                        float fC = state.anchors().positionOf(c.getValue());
                        // Stay on the current value if its anchor position is unknown or already
                        // equals the offset. Otherwise take the anchor value at the offset, or the
                        // current value if no anchor maps there.
                        if (Float.isNaN(fC) || fH == fC) {
                            value = c.getValue();
                        } else {
                            Object closest = state.anchors().valueAt(fH);
                            value = closest == null ? c.getValue() : closest;
                        }
                    } else {
                        value = c.getValue();
                    }
                }
                return value;

            case 1:
                return state.anchors();
            case 2:
                return new EntryPair(state.anchors(), state.targetState.getValue());

            case 3:
                // True for every target state except Minimized.
                return state.targetState.getValue() != PanelState.Minimized
                ? Boolean.TRUE : Boolean.FALSE;

            case 4:
                return state.pendingValue.getValue() != null
                        ? Boolean.TRUE : Boolean.FALSE;

            default:

                return (PanelState) state.settledState.getValue();

        }

    }
}
