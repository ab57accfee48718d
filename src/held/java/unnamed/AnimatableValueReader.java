/*
 * Reads one of two values from an AnimatableValue when invoked as a ClickAction, choosing by the
 * kind byte fixed at construction. Even kinds 0 through 8 return the current value of
 * animatedState, while odd kinds and any byte outside 0..8 return getTargetValueState().
 */
package unnamed;

public final class AnimatableValueReader implements ClickAction {
    public final byte kind;
    public final AnimatableValue source;

    public AnimatableValueReader(AnimatableValue value, byte b) {
        this.kind = b;
        this.source = value;
    }

    public final Object invoke() {
        Object obj;
        byte b = this.kind;
        AnimatableValue source = this.source;
        // Example: kind 4 takes the animatedState branch, while kind 7, kind 12 or a negative byte
        // such as -1 reaches a target-state branch.
        switch (b) {
            case 0:
                obj = source.animatedState.getValue();
                break;
            case 1:
                obj = source.getTargetValueState();
                break;
            case 2:
                obj = source.animatedState.getValue();
                break;
            case 3:
                obj = source.getTargetValueState();
                break;
            case 4:
                obj = source.animatedState.getValue();
                break;
            case 5:
                obj = source.getTargetValueState();
                break;
            case 6:
                obj = source.animatedState.getValue();
                break;
            case 7:
                obj = source.getTargetValueState();
                break;
            case 8:
                obj = source.animatedState.getValue();
                break;
            default:
                obj = source.getTargetValueState();
                break;
        }
        return obj;
    }
}
