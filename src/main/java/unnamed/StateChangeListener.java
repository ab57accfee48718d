/*
 * Lifecycle observer whose onStateChanged receives an event together with the owner that produced
 * it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface StateChangeListener extends LifecycleObserver {
   void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
