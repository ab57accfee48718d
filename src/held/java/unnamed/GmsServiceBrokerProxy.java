/*
 * Client-side proxy that forwards getService calls across a binder. It writes the interface token,
 * the callbacks binder and the request into one parcel, sends transaction code 46, and then checks
 * the reply for a remote exception. Both parcels are recycled in every case.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client-side proxy for the {@code com.google.android.gms.common.internal.IGmsServiceBroker}
 * binder interface.
 */
public final class GmsServiceBrokerProxy implements IInterface {

    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    public final void getService(
            GmsCallbacks callbacks,
            GetServiceRequest getServiceRequest
    ) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();

            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcel.writeStrongBinder(callbacks);
                // Flags the request as present before its fields, as AIDL-style parcelable
                // marshalling expects.
                parcel.writeInt(1);

                SafeParcelWriter.writeParcelable(
                        getServiceRequest,
                        parcel,
                        0
                );

                binder.transact(46, parcel, parcel2, 0);
                // Rethrows in this thread any exception the remote side wrote into the reply.
                parcel2.readException();

            } finally {
                parcel2.recycle();
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // rethrows the binder's checked exceptions without declaring them
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The cast to T is erased, so the original throwable, checked or not, propagates unchanged;
     * the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
