/*
 * Modifier element that carries a Channel config into a ZoomableNode. create copies the config
 * into a new node, and update replaces a node's config only when it differs, invalidating the node
 * first. Equality and hash depend on config alone.
 */
package unnamed;

final class ZoomableElement extends ModifierNodeElement {
    public final Channel config;

    public ZoomableElement(Channel config) {
        this.config = config;
    }

    @Override
    public final ModifierNode create() {
        ZoomableNode node = new ZoomableNode();
        node.config = this.config;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ZoomableNode node = (ZoomableNode) modifierNode;
        Channel current = node.config;
        Channel config = this.config;
        if (!Intrinsics.areEqual(current, config)) {
            node.invalidate();
            node.config = config;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoomableElement)) {
            return false;
        }
        return Intrinsics.areEqual(((ZoomableElement) other).config, this.config);
    }

    @Override
    public final int hashCode() {
        // config must be non-null here, since its hashCode is called directly.
        return this.config.hashCode() * 31;
    }
}
