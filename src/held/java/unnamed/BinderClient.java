/*
 * A concrete BinderBase that passes the IBinder, tag and kind byte straight to its parent.
 */
package unnamed;

import android.os.IBinder;

public final class BinderClient extends BinderBase {
    public BinderClient(IBinder source, String tag, byte kind) {
        super(source, tag, kind);
    }
}
