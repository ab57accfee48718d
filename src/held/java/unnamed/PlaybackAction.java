/*
 * Carries a playback action (an identifier string, a display label, an int icon and an extras
 * Bundle) across Android Parcels. writeToParcel and the Parcel constructor must keep the same
 * field order. toString leaves out mediaId.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class PlaybackAction implements Parcelable
{
    public static final Parcelable.Creator<PlaybackAction> CREATOR;
    public final String mediaId;
    public final CharSequence name;
    public final int icon;
    public final Bundle extras;
    
    static {
        CREATOR = (Parcelable.Creator)new PlaybackActionCreator((byte)16);
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final String toString() {
        return "Action:mName='" + this.name + ", mIcon=" + this.icon + ", mExtras=" + this.extras;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.mediaId);
        TextUtils.writeToParcel(this.name, parcel, flags);
        parcel.writeInt(this.icon);
        parcel.writeBundle(this.extras);
    }
    
    public PlaybackAction(final Parcel parcel) {
        // Fields are read back in the exact order writeToParcel wrote them. The getClass() calls
        // make a null string or label fail at once with NullPointerException.
        final String mMediaId = parcel.readString();
        mMediaId.getClass();
        this.mediaId = mMediaId;
        final CharSequence fromParcel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        fromParcel.getClass();
        this.name = fromParcel;
        this.icon = parcel.readInt();
        // The Bundle's contents are unpacked with HttpCall's class loader.
        this.extras = parcel.readBundle(HttpCall.class.getClassLoader());
    }
}
