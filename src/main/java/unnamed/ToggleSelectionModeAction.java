/*
 * Binds two MutableState objects to a zero-argument call of
 * DownloadListScreens.toggleSelectionMode. The kind byte is stored, but every constructor branch
 * assigns the fields the same way and every invoke branch makes the same call, so all kinds behave
 * alike.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToggleSelectionModeAction extends FunctionReferenceImpl implements Function0 {
    public final byte kind;
    public final MutableState selectionMode;
    public final MutableState selectionModeState;

    public ToggleSelectionModeAction(MutableState selectedIds,
                                     MutableState isSelectionMode, byte kind) {
        // Arity 0 matches Function0. The owner, name and JVM signature describe the referenced
        // function as two MutableState parameters returning void. This metadata is what identifies
        // the reference, not the code that runs.
        super(0, ContextKt.class, "toggleSelectionMode", "DownloadListScreen_aqv2aB4$toggleSelectionMode(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        // Both branches store the selectedIds state in selectionMode and the isSelectionMode state
        // in selectionModeState.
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
        Unit unit = Unit.INSTANCE;
        MutableState cycleItem = this.selectionModeState;
        // The local names do not match the fields' meaning. tab is the selectedIds state and
        // cycleItem is the isSelectionMode state.
        MutableState tab = this.selectionMode;
        switch (kind) {
            case 0:
                // Arguments keep the constructor's order: the state given as selectedIds goes
                // first and the state given as isSelectionMode goes second.
                DownloadListScreens.toggleSelectionMode(tab, cycleItem);
                return unit;
            default:
                DownloadListScreens.toggleSelectionMode(tab, cycleItem);
                return unit;
        }
    }
}
