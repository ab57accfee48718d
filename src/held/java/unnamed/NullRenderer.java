/*
 * Renderer that writes nothing and only marks each node it is given as handled; DEFAULT is one
 * shared instance.
 */
package unnamed;

public final class NullRenderer extends NodeRenderer {
    public static final NullRenderer DEFAULT;

    public NullRenderer(int kind, int delimiters, int maxTrailingNewlines) {
        super(kind, delimiters, maxTrailingNewlines);
    }

    @Override
    public final void apply(Writer writer, RenderOptions options, RenderNode node, RenderContext context, RenderState state) {
        node.markHandled();
    }

    static {
        // Arguments 0, 0 and 3 go to the base renderer's kind, delimiters and maxTrailingNewlines.
        NullRenderer renderer = new NullRenderer(0, 0, 3);
        DEFAULT = renderer;
    }
}
