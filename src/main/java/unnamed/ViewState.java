/*
 * Mutable holder that pairs a view with four edge values, an enabled flag and untyped slots.
 */
package unnamed;

import android.view.View;

public final class ViewState {
    public boolean enabled;
    public Object extra;
    public int top;
    public Object tag;
    public View itemView;
    public Object payload;
    public int left;
    public int bottom;
    public int right;
}
