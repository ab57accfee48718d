/*
 * Single-method contract that computes a long from an IntRect, two long values and a
 * LayoutDirection.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface ValueCombiner {
    long compute(
            IntRect mediaPath,
            long clickProgress,
            LayoutDirection layoutDirection,
            long contentSize
    );
}
