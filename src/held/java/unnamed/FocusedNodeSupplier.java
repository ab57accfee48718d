/*
 * Supplies either the owner's state or focus bounds, picked by kind. For any kind but 0 it
 * measures focus only when the focus node is attached, and returns null otherwise.
 */
package unnamed;

public final class FocusedNodeSupplier implements Function0 {

    public final byte kind;

    public final FocusTargetHost owner;

    public FocusedNodeSupplier(FocusTargetHost owner, byte kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result;
        switch(kind) {
        case 0:
            result = this.owner.state;
            break;
        default:
            BoundsRect bounds = null;
            FocusTarget node = this.owner.focusNode;
            // A detached node skips measurement and yields null.
            if (((ModifierNode2)node).node.isAttached) {
                FlagState state = node.getFocusState();
                switch(state.ordinal()) {
                case 0:
                case 1:
                case 2:
                    // A node whose state reports focused gives its own bounds, with a null
                    // coordinate argument. Any other state in ordinals 0 to 2 falls through to the
                    // active focus target.
                    if (state.isFocused()) {
                        bounds = node.boundsIn(null);
                        break;
                    }

                    // Otherwise measure the node that currently holds focus.
                    FocusTarget focused = ((FocusManager) ObjectUtils2.requireOwner(node).getFocusOwner()).activeFocusTarget();
                    if (focused != null) {
                        // The active target's bounds are taken relative to this node's layout
                        // coordinates. With no active target the result stays null, and ordinal 3
                        // also leaves it null.
                        bounds = focused.boundsIn(ObjectUtils2.layoutCoordinates(node));
                        break;
                    }
                    break;
                case 3:
                    break;
                default:
                    DebugShaderListener.throwUnsupported();
                }
            }

            result = bounds;
        }

        return result;
    }
}
