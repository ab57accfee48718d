/*
 * Immutable pair of an ad tag URL and an ads response, either of which may be null. toJson emits
 * only the non-null fields, and writeToParcel writes them as string fields 2 and 3 inside one
 * object header. equals and hashCode both use the two fields together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds an ad tag URL and/or a ready ads response; written to JSON and to parcels.
 */
public final class AdTagParams extends ParcelableBase {
    public static final Parcelable.Creator<AdTagParams> CREATOR = new ParcelCreator((byte) 1);
    public final String adsResponse;
    public final String adTagUrl;

    public AdTagParams(String adTagUrl, String adsResponse) {
        this.adTagUrl = adTagUrl;
        this.adsResponse = adsResponse;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null field is left out entirely rather than stored as a JSON null, so an instance
            // with both fields null yields an empty object.
            if (this.adTagUrl != null) {
                json.put("adTagUrl", this.adTagUrl);
            }

            if (this.adsResponse != null) {
                json.put("adsResponse", this.adsResponse);
            }
        } catch (JSONException e) {
        }

        return json;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AdTagParams)) {
            return false;
        }

        AdTagParams adTagParams = (AdTagParams) obj;
        return ObjectUtils.equal(this.adTagUrl, adTagParams.adTagUrl)
                && ObjectUtils.equal(this.adsResponse, adTagParams.adsResponse);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, nulls included, so equal instances hash
        // alike.
        return Arrays.hashCode(new Object[] {this.adTagUrl, this.adsResponse});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishObjectHeader after the field writes;
        // both string writes have to sit between these two calls.
        int header = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.adTagUrl);
        ParcelWriter.writeString(parcel, 3, this.adsResponse);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
