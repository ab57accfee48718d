/*
 * A Compose Modifier whose accept method is handed a SemanticsPropertyReceiver.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface SemanticsModifier extends Modifier {
  void accept(SemanticsPropertyReceiver receiver);
}
