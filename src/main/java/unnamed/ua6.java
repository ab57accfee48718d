/*
 * Static Java forwarders to two Row pieces of Compose foundation layout. a returns the measure
 * policy that Row builds from a horizontal arrangement and a vertical alignment. weight returns
 * the weight modifier element.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** Row layout pieces Kotlin cannot reach (foundation-layout's published-internal members): a the row's measure policy, weight the row child's weight. */
public final class ua6 {
    private ua6() {}

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // The composer and the changed bits pass straight through, so this must be called during
        // composition, in the same place Row itself would call it.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
