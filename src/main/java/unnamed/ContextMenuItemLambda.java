package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

/**
 * The item row of a context menu scope (ComposableLambda4 kind 3): foundation's ContextMenuItem for each item the
 * builder adds (the library's own lambda has a name Java cannot call).
 */
public final class ContextMenuItemLambda implements Function8 {
    @Override
    public final Object invoke(Object modifier, Object label, Object enabled, Object colors, Object leadingIcon, Object onClick, Object composer, Object changed) {
        ContextMenuUiKt.ContextMenuItem((String) label, (Boolean) enabled, (ContextMenuColors) colors, (Modifier) modifier, (Function3) leadingIcon, (Function0) onClick, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
