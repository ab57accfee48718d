/*
 * Immutable Parcelable value holding providerId, three name strings, photoUri, locale,
 * accessToken, refreshToken and a UserInfo. equals and hashCode both cover all nine fields in the
 * same order, so equal instances hash alike. writeToParcel emits the fields as numbered entries 1
 * to 9 between a header and its closing call.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SignInData extends ParcelableBase {
    public final Uri photoUri;
    public final String locale;
    public final String refreshToken;
    public final String displayName;
    public final String accessToken;
    public final String providerId;
    public final UserInfo userInfo;
    public final String familyName;
    public final String givenName;
    public static final Parcelable.Creator<SignInData> CREATOR = new ParcelCreator((byte)18);

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null entries, so null fields hash without error.
        Object[] objectArray = new Object[9];
        String string = this.refreshToken;
        UserInfo userInfo = this.userInfo;
        objectArray[0] = this.providerId;
        objectArray[1] = this.displayName;
        objectArray[2] = this.givenName;
        objectArray[3] = this.familyName;
        objectArray[4] = this.photoUri;
        objectArray[5] = this.locale;
        objectArray[6] = this.accessToken;
        objectArray[7] = string;
        objectArray[8] = userInfo;
        return Arrays.hashCode(objectArray);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // n2 is the position returned by the header call, and it must go to finishObjectHeader
        // once every field is written. The ids 1 to 9 fix the layout, so changing one changes what
        // any reader of the parcel sees.
        int n2 = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.providerId);
        ParcelWriter.writeString(parcel, 2, this.displayName);
        ParcelWriter.writeString(parcel, 3, this.givenName);
        ParcelWriter.writeString(parcel, 4, this.familyName);
        ParcelWriter.writeParcelable(parcel, 5, this.photoUri, n);
        ParcelWriter.writeString(parcel, 6, this.locale);
        ParcelWriter.writeString(parcel, 7, this.accessToken);
        ParcelWriter.writeString(parcel, 8, this.refreshToken);
        ParcelWriter.writeParcelable(parcel, 9, this.userInfo, n);
        ParcelWriter.finishObjectHeader(parcel, n2);
    }

    @Override
    public final boolean equals(Object object) {
        // Also returns false for null, because instanceof fails on null.
        if (!(object instanceof SignInData)) {
            return false;
        }
        SignInData signInData = (SignInData)object;
        return EqualityChecker.equal(this.providerId, signInData.providerId) && EqualityChecker.equal(this.displayName, signInData.displayName) && EqualityChecker.equal(this.givenName, signInData.givenName) && EqualityChecker.equal(this.familyName, signInData.familyName) && EqualityChecker.equal(this.photoUri, signInData.photoUri) && EqualityChecker.equal(this.locale, signInData.locale) && EqualityChecker.equal(this.accessToken, signInData.accessToken) && EqualityChecker.equal(this.refreshToken, signInData.refreshToken) && EqualityChecker.equal(this.userInfo, signInData.userInfo);
    }

    public SignInData(String string, String string2, String string3, String string4, Uri uri, String string5, String string6, String string7, UserInfo userInfo) {
        // Only the first argument goes through Collect.requireNonNull; the rest are stored as
        // given and may be null.
        Collect.requireNonNull(string);
        this.providerId = string;
        this.displayName = string2;
        this.givenName = string3;
        this.familyName = string4;
        this.photoUri = uri;
        this.locale = string5;
        this.accessToken = string6;
        this.refreshToken = string7;
        this.userInfo = userInfo;
    }

}
