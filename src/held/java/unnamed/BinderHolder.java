/*
 * Hands out whatever IBinder is stored in the public binder field as this receiver's binder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements IResultReceiver {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
