/*
 * Boolean condition over a progress FlowHolder and a PlayerSheetState. The variant depends on
 * which constructor is called: the progress-first constructor sets mode 0, the state-first one
 * sets mode 1.
 */
package unnamed;

public final class VisibilityCondition implements Function0 {
    public final byte mode;
    public final PlayerSheetState state;
    public final FlowHolder progress;

    public VisibilityCondition(FlowHolder progress, PlayerSheetState state) {
        this.mode = 0;
        this.progress = progress;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                FlowHolder progressHolder = this.progress;
                // Mode 0 is true only when progress is exactly 0.0 and the sheet's current and
                // target values are both Expanded with no pending value.
                if (((Number) progressHolder.getValue()).floatValue() == 0.0f) {
                    PlayerSheetState sheetState = this.state;
                    if (sheetState.currentValue.getValue() == SheetPosition.Expanded && sheetState.targetValue.getValue() == SheetPosition.Expanded && sheetState.pendingValue.getValue() == null) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            default:
                // Every other mode is true when the anchor is Minimized and progress exceeds 0.99;
                // for example, 0.995 passes while 0.99 itself does not.
                if (this.state.anchorValue.getValue() == SheetPosition.Minimized && ((Number) this.progress.getValue()).floatValue() > 0.99f) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    public VisibilityCondition(PlayerSheetState state, FlowHolder progress) {
        this.mode = 1;
        this.state = state;
        this.progress = progress;
    }
}
