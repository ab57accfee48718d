/*
 * Parcelable attribute record holding a name, a timestamp, a label and a value in long, double or
 * string slots. The full constructor takes every field and turns the float argument into
 * doubleValue when version is 1. The object-taking constructor sorts a value into a slot by its
 * runtime type. getValue returns the first set slot, and writeToParcel writes the fields under
 * numeric ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute
extends ParcelableBase {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCreators((byte) 4);
    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final String stringValue;
    public final Double doubleValue;
    public final String label;

    public UserAttribute(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String label, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Version 1 carries its number as a float, which is widened here; other versions ignore
        // floatValue and use doubleValue. Example: version 1 with 1.5f stores 1.5.
        if (version == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.label = label;
    }

    /**
     * Always produces version 2 with at most one slot set; a null value leaves all three empty.
     */
    public UserAttribute(long timestamp, Object value, String name, String label) {
        Collect.checkNotEmpty(name);
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.label = label;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
            return;
        }
        if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
            return;
        }
        // Any other type, including Integer or Float, is rejected, since only Long, String and
        // Double pass the checks above.
        Logger.illegalArgument("User attribute given of un-supported type");
        throw null;
    }

    public UserAttribute(UserAttributeValue attributeValue) {
        this(attributeValue.timestamp, attributeValue.value, attributeValue.name, attributeValue.label);
    }

    /**
     * Checks long, then double, then string, so if the full constructor set more than one slot,
     * the long wins.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d2 = this.doubleValue;
        if (d2 != null) {
            return d2;
        }
        String string = this.stringValue;
        if (string != null) {
            return string;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The header position returned here must be passed to finishObjectHeader after the last
        // field; the long and double slots are written only when non-null.
        int n2 = ParcelWriter.writeObjectHeader(parcel, 20293);
        ParcelWriter.writeCompactInt(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeCompactInt(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        Long l = this.longValue;
        if (l != null) {
            ParcelWriter.writeCompactInt(parcel, 4, 8);
            parcel.writeLong(l);
        }
        ParcelWriter.writeString(parcel, 6, this.stringValue);
        ParcelWriter.writeString(parcel, 7, this.label);
        Double d2 = this.doubleValue;
        if (d2 != null) {
            ParcelWriter.writeCompactInt(parcel, 8, 8);
            parcel.writeDouble(d2);
        }
        ParcelWriter.finishObjectHeader(parcel, n2);
    }
}
