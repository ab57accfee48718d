/*
 * Parcelable result that holds a status code, a result code and an optional Intent. getStatus
 * looks only at resultCode. writeToParcel writes a header, two int fields each announced with
 * field number and size 4, the intent as field 3, then closes the header.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolveResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ResolveResult> CREATOR = new ParcelCreatorGroup((byte) 29);
    public final int statusCode;
    public final int resultCode;
    public final Intent data;

    public ResolveResult(int statusCode, int resultCode, Intent intent) {
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final Status getStatus() {
        // A resultCode of 0 gives Status.F, and any other value, such as -1, gives Status.J;
        // statusCode is not consulted.
        return this.resultCode == 0 ? Status.F : Status.J;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.writeObjectHeader(parcel, 20293);
        // Each int field is written in two steps: a compact header with its field number and size
        // 4, then the int itself through writeInt.
        ParcelWriter.writeCompactInt(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeCompactInt(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        // The caller's parcel flags are passed through when the intent is written.
        ParcelWriter.writeParcelable(parcel, 3, this.data, flags);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
