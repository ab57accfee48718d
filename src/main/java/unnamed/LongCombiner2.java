/*
 * Combines two long values into one long, given a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface LongCombiner2
{
    long combine(final long p0, final long p1, final LayoutDirection p2);
}
