/*
 * Single-method interface that produces a label string from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextLabelProvider {
    String getLabel(Context context);
}
