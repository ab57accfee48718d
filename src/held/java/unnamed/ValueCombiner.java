package unnamed;

/**
 * Computes a packed long from bounds, progress, layout direction and size.
 */
public interface ValueCombiner {
    long compute(
            IntBounds mediaPath,
            long clickProgress,
            LayoutDirection layoutDirection,
            long contentSize
    );
}
