package unnamed;

public final class ToggleSelectionModeAction extends vy2 implements tx2 {
    public final byte kind;
    public final ky4 selectionMode;
    public final ky4 selectionModeState;

    public ToggleSelectionModeAction(ky4 selectedIds,
                                     ky4 isSelectionMode, byte kind) {
        // Both kinds bind the same toggleSelectionMode function and store the arguments the same
        // way.
        super(0, ContextKt.class, "toggleSelectionMode", "DownloadListScreen_aqv2aB4$toggleSelectionMode(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.selectionMode = selectedIds;
                this.selectionModeState = isSelectionMode;
                break;
            default:
                this.selectionMode = selectedIds;
                this.selectionModeState = isSelectionMode;
                break;
        }
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        cv7 unit = cv7.a;
        ky4 cycleItem = this.selectionModeState;
        ky4 tab = this.selectionMode;
        // Both kinds do the same thing and toggle selection mode with the two stored states.
        switch (kind) {
            case 0:
                DownloadListScreens.toggleSelectionMode(tab, cycleItem);
                return unit;
            default:
                DownloadListScreens.toggleSelectionMode(tab, cycleItem);
                return unit;
        }
    }
}
