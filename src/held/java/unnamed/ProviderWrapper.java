/*
 * Modifier node that keeps a labeled source, but every instance reports the same shared static key
 * from traverseKey, so traversal treats all of them under one key.
 */
package unnamed;

public final class ProviderWrapper extends ModifierNode2 implements TraversableModifier {
    public static final JobKey DEFAULT_VALUE = new JobKey((byte) 6);
    public final Labeled source;

    public ProviderWrapper(Labeled source) {
        this.source = source;
    }

    @Override
    public final Object traverseKey() {
        return DEFAULT_VALUE;
    }
}
