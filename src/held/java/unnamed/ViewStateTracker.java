/*
 * Singleton visibility listener that works over the shared SharedLists registry. On a visibility
 * change it pushes a foregrounded or backgrounded state, with each binding's session id, to every
 * tracked binding whose web view is still present. It reports window focus when any tracked view
 * has it.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Iterator;

public final class ViewStateTracker extends VisibilityListener {
    public static final ViewStateTracker INSTANCE = new ViewStateTracker();

    @Override // unnamed.VisibilityListener
    public final void onVisibilityChanged(boolean z) {
        SharedLists sharedLists = SharedLists.instance;
        Iterator it = Collections.unmodifiableCollection(sharedLists.items).iterator();
        while (it.hasNext()) {
            OmidBinding omidBinding = ((TrackedEntry) it.next()).binding;
            // Entries whose webViewRef no longer yields a web view are skipped, so no state is
            // sent for them.
            if (omidBinding.webViewRef.get() != null) {
                String str = z ? "foregrounded" : "backgrounded";
                ListMerger listMerger = ListMerger.VARIANT_TWENTY_SIX;
                listMerger.invokeOmidBridge(omidBinding.getWebView(), "setState", str, omidBinding.sessionId);
            }
        }
    }

    @Override // unnamed.VisibilityListener
    public final boolean hasFocusedWindow() {
        SharedLists sharedLists = SharedLists.instance;
        Iterator it = Collections.unmodifiableCollection(sharedLists.listeners).iterator();
        // Returns true at the first view that has window focus. The result is false when the list
        // is empty, or when no view is present and focused.
        while (it.hasNext()) {
            View view = (View) ((TrackedEntry) it.next()).viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
