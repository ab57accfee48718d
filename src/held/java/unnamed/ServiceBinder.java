/*
 * Final binder type that passes its IBinder, string and byte straight to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinder extends BinderBase {
    public ServiceBinder(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
