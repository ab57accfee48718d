/*
 * Contract for content attached into a ViewGroup and later detached.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewAttachment {
    public abstract void attach(ViewGroup viewGroup);

    public abstract void detach();
}
