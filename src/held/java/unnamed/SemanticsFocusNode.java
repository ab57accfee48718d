/*
 * Reports the hosting view's focus state into semantics. The node is marked focusable when it is
 * attached and the view has something focusable, and the focused descendant's id is reported when
 * one exists.
 */
package unnamed;

import android.view.View;

public final class SemanticsFocusNode extends ModifierNode2 implements SemanticsModifier {
    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        View view = NodeViews.getView(this);
        semanticsPropertyReceiver.setFocusable(node.isAttached && NodeViews.getView(this).hasFocusable());
        View focused = view.findFocus();
        if (focused != null) {
            semanticsPropertyReceiver.setFocusedNode(FocusLocator.computeFocusedId(focused, view));
        }
    }
}
