/*
 * A modifier node whose transform ignores the scope and style it is given and returns the node
 * itself.
 */
package unnamed;

public final class ImmediateResult extends ModifierNode2 implements ModifierNodeVisitor {

    public Object value;

    @Override
    public final Object transform(ThemeSettings scope, Object textStyle) {
        return this;
    }

}
