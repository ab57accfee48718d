/*
 * Records which activity something belongs to as a hash code, a canonical class name and the
 * launching Intent, and writes those three values into a Parcel as numbered fields. fromActivity
 * captures them from a live Activity. Equality needs all three to match, while the hash uses only
 * the stored activity hash.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityIdentity extends ParcelableBase {
    /**
     * Reading a parcel back goes through this shared creator table, which is selected by the byte
     * code passed to it.
     */
    public static final Parcelable.Creator<ActivityIdentity> CREATOR = new ParcelCreatorTable((byte) 29);
    public final int activityHash;
    public final String className;
    public final Intent intent;

    public ActivityIdentity(int i, String str, Intent intent) {
        this.activityHash = i;
        this.className = str;
        this.intent = intent;
    }

    /**
     * getCanonicalName returns null for anonymous or local activity classes, so className may be
     * null.
     */
    public static ActivityIdentity fromActivity(Activity activity) {
        return new ActivityIdentity(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityIdentity)) {
            return false;
        }
        ActivityIdentity activityIdentity = (ActivityIdentity) obj;
        // Objects.equals lets a null className or intent compare equal to another null.
        return this.activityHash == activityIdentity.activityHash && Objects.equals(this.className, activityIdentity.className) && Objects.equals(this.intent, activityIdentity.intent);
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals, because equal instances always share activityHash.
        return this.activityHash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header returned here must be passed to finishObjectHeader after every field is
        // written. Fields 1, 2 and 3 are written in that order.
        int iWriteObjectHeader = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeCompactInt(parcel, 1, 4);
        parcel.writeInt(this.activityHash);
        ParcelWriter.writeString(parcel, 2, this.className);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, i);
        ParcelWriter.finishObjectHeader(parcel, iWriteObjectHeader);
    }
}
