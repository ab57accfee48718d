/*
 * Bundles two three-argument composable bodies into one Function3. The captured value and the kind
 * byte decide which body runs. Kind 11 treats the captured value as a BoxWithConstraintsScope and
 * emits a centred box, sized from its maximum width, that holds an empty-state block built from
 * two string resources. Every other kind treats it as FilterStateData and emits a select-all label
 * and the selected-id count into a flow row. In both bodies the second and third arguments are the
 * Composer and its change flags, and both return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.soltetor.android.R;

// Several Compose and coroutine lambda bodies in one class; kind selects which body runs.
public final class DispatchLambda2 implements Function3 {
    /**
     * Only 11 is matched explicitly; any other value runs the filter body.
     */
    public final byte kind;
    /**
     * Cast in invoke to BoxWithConstraintsScope for kind 11 and to FilterStateData otherwise, so a
     * kind paired with the wrong object type throws ClassCastException.
     */
    public final Object captured;

    public DispatchLambda2(
        Object captured,
        byte kind
    ) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(
        Object obj,
        Object obj2,
        Object obj3
    ) {
        switch (this.kind) {
            case 11:
                BoxWithConstraintsScope boxWithConstraintsScopeImpl = (BoxWithConstraintsScope) this.captured;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                columnScope.getClass();
                // Bits 0 and 4 of the flags decide skipping: exactly 16 (bit 4 set, bit 0 clear)
                // lets the composer skip, while 17 or 0 runs the body.
                if (composer6.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // The width is the scope's maximum width less 180, so a 360 maximum gives 180.
                    Modifier imageSpecApply = ColorPalette.withAlpha(ColorPalette.sized(Modifier.Companion, ColorPalette.maxWidth(boxWithConstraintsScopeImpl) - 180.0f), 1.0f);
                    MeasurePolicy imageSpecLayout3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hash4 = Long.hashCode(composer6.getCompositeKeyHashCode());
                    CompositionLocalMap compositionContext4 = composer6.getCurrentCompositionLocalMap();
                    Modifier apply4 = ComposedModifierKt.materializeModifier(composer6, imageSpecApply);
                    ComposeUiNode.Companion.getClass();
                    // A new node is created on first insertion and the existing one is reused on
                    // recomposition. The setters below must run before endNode closes the node.
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer6, imageSpecLayout3);
                    xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6, compositionContext4);
                    xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer6, Integer.valueOf(hash4));
                    xz5.j(composer6);
                    xz5.l(ComposeUiNode.Companion.getSetModifier(), composer6, apply4);
                    // The empty-state content is composed inside the node, after its setup and
                    // before endNode.
                    IoUtils.emptyState(StringResources_androidKt.stringResource(R.string.nothing_here_yet, composer6, 0), StringResources_androidKt.stringResource(R.string.no_anime_in_this_status, composer6, 0), null, composer6, 0, 4);
                    composer6.endNode();
                } else {
                    // Skipping leaves the previously emitted node and its content in place.
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 11 arrives here.
                FilterStateData selection = (FilterStateData) this.captured;
                FlowRowScope scopeHost4 = (FlowRowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue18 = (Integer) obj3;
                scopeHost4.getClass();
                if (composer16.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    String selectAll = StringResources_androidKt.stringResource(R.string.watch_history_select_all, composer16, 0);
                    TextStyle style = ct7.bodyMedium(composer16);
                    og7.b(selectAll, null, f31.primary(composer16), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer16, 0, 0, 131066);
                    // The count is the size of selectedIds, formatted into the resource string and
                    // wrapped in parentheses.
                    String selectedCount = "(" + StringResources_androidKt.stringResource(R.string.watch_history_selected_count, new Object[]{selection.selectedIds.size()}, composer16, 0) + ")";
                    TextStyle captionStyle = ct7.bodySmall(composer16);
                    // The onBackground colour is passed with 0.6 to u21.b, and the result is used
                    // as the colour argument.
                    og7.b(selectedCount, null, u21.b(0.6f, f31.onBackground(composer16)), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, captionStyle, composer16, 0, 24960, 110586);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
