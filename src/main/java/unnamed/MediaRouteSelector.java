/*
 * Wraps a Bundle whose "controlCategories" string list is read lazily and cached the first time it
 * is needed. Equality and hash use only that category list, not the other bundle contents. EMPTY
 * wraps an empty bundle, and fromBundle maps a null bundle to null.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaRouteSelector {
    public static final MediaRouteSelector EMPTY = new MediaRouteSelector(new Bundle(), null);
    public final Bundle extras;
    /**
     * Null until loadCategories runs, and never null after it.
     */
    public List controlCategories;

    public MediaRouteSelector(Bundle bundle, ArrayList controlCategories) {
        this.extras = bundle;
        this.controlCategories = controlCategories;
    }

    public static MediaRouteSelector fromBundle(Bundle bundle) {
        if (bundle != null) {
            return new MediaRouteSelector(bundle, null);
        }
        return null;
    }

    // Lazily reads the categories from the bundle, falling back to an empty list.
    public final void loadCategories() {
        if (this.controlCategories == null) {
            List stringArrayList = this.extras.getStringArrayList("controlCategories");
            this.controlCategories = stringArrayList;
            // A missing key and an empty list both become the same empty list, so selectors built
            // from either compare equal.
            if (stringArrayList == null || stringArrayList.isEmpty()) {
                this.controlCategories = Collections.EMPTY_LIST;
            }
        }
    }

    public final ArrayList getCategories() {
        loadCategories();
        // Returns a fresh copy, so callers can change it without touching the cached list.
        return new ArrayList(this.controlCategories);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MediaRouteSelector) {
            MediaRouteSelector mediaRouteSelector = (MediaRouteSelector) obj;
            // Both sides are loaded first because either field may still be null.
            loadCategories();
            mediaRouteSelector.loadCategories();
            return this.controlCategories.equals(mediaRouteSelector.controlCategories);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        loadCategories();
        return this.controlCategories.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaRouteSelector{ controlCategories=" + Arrays.toString(getCategories().toArray()) + " }";
    }
}
