/*
 * Picks a nested-scroll delegate by platform level: API 35 and above wraps the given view, and
 * older levels use a JobKey instance that never receives the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollEffects {
    public final NestedScrollDelegate delegate;

    public NestedScrollEffects(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = new NestedScrollDelegate35(nestedScrollView);
        } else {
            this.delegate = new JobKey((byte) 21);
        }
    }
}
