/*
 * Thin subclass that passes binder, descriptor and variant unchanged to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderBase {
    public BinderSession(IBinder binder, String descriptor, byte variant) {
        super(binder, descriptor, variant);
    }
}
