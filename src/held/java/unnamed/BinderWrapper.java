package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderProvider {
    public IBinder binder;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
