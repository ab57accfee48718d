/*
 * Parcelable result that carries a list of items and a token, with its status derived from the
 * token alone. writeToParcel writes a header, then the list as field 1 and the token as field 2,
 * then closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class ListResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<ListResult> CREATOR = new ParcelCreator((byte) 4);
    public final ArrayList items;
    public final String token;

    public ListResult(String token, ArrayList items) {
        this.items = items;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // A non-null token gives Status.F, and a null token gives Status.J; the item list plays no
        // part.
        return this.token != null ? Status.F : Status.J;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeStringList(parcel, 1, this.items);
        ParcelWriter.writeString(parcel, 2, this.token);
        // Needs the start position returned by writeObjectHeader so the header can be finished for
        // this object.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
