/*
 * Binder stub for the named Play services callback interface. It decodes transaction code 1 into a
 * Status, a string and optional CallbackExtras, then passes the Status, the string and the stored
 * TaskSource to MathUtil.w.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RegisterCallbackStub extends Binder implements IInterface {
    public final TaskSource callback;

    public RegisterCallbackStub(MessagingRpc messagingRpc, TaskSource taskSource) {
        this.callback = taskSource;
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF go to Binder's own handling first. Codes in range must carry the
        // matching interface token, or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Only code 1 is handled, and any other code returns false.
        if (i != 1) {
            return false;
        }
        int parcelFlag = ParcelHelper.a;
        // A leading int of 0 means no Status was written, so status stays null.
        Status status = parcel.readInt() == 0 ? null : Status.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        CallbackExtras extras = parcel.readInt() != 0 ? CallbackExtras.CREATOR.createFromParcel(parcel) : null;
        int dataAvail = parcel.dataAvail();
        // Leftover bytes mean the caller wrote a different layout. The call fails with
        // BadParcelableException before the callback is reached.
        if (dataAvail > 0) {
            int length = String.valueOf(dataAvail).length();
            StringBuilder sb = new StringBuilder(length + 45);
            throw new BadParcelableException(BuilderUtils.h(dataAvail, "Parcel data not fully consumed, unread size: ", sb));
        }
        // Runs only after the whole parcel has been read.
        MathUtil.w(status, readString, this.callback);
        return true;
    }
}
