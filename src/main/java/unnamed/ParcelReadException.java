/*
 * Runtime exception whose message adds the parcel's current data position and data size to the
 * given text.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        super(ParcelReadException.describe(message, parcel));
    }

    private static String describe(String message, Parcel parcel) {
        int parcelPos = parcel.dataPosition();
        int parcelSize = parcel.dataSize();
        int messageLength = message.length();
        int posLength = String.valueOf(parcelPos).length();
        int sizeLength = String.valueOf(parcelSize).length();
        // Presizes the builder exactly: 13 is the length of " Parcel: pos=" and 6 is the length of
        // " size=". For example, "bad" at pos 12 with size 40 gives 3 + 13 + 2 + 6 + 2 = 26
        // characters.
        StringBuilder sb = new StringBuilder(messageLength + 13 + posLength + 6 + sizeLength);
        sb.append(message).append(" Parcel: pos=").append(parcelPos).append(" size=").append(parcelSize);
        String result = sb.toString();
        return result;
    }
}
