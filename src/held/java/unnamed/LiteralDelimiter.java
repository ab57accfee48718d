/*
 * Holds one delimiter string that serves three roles. As a remote task, it sends the delimiter
 * through a one-way binder call whose result comes back through a callback. As a split strategy,
 * it hands out an iterator over a character sequence. As a marker, it flags a token when a text
 * range exactly equals the delimiter. get returns the instance itself.
 */
package unnamed;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.Iterator;

public final class LiteralDelimiter implements RemoteTask, SplitStrategy, Marker {
    public String delimiter;


    @Override
    public final Object get() {
        return this;
    }


    @Override
    public void accept(Object obj, Object obj2) {
        TaskSource taskSource = (TaskSource) obj2;
        RemoteClient remoteClient = (RemoteClient) obj;
        int i = CallbackStub.stubVersion;
        TaskResultCallback callback = new TaskResultCallback(taskSource);
        RemoteServiceProxy service = (RemoteServiceProxy) ((ConnectionListener) remoteClient).getService();
        String str = this.delimiter;
        // The receiver reads the parcel by position, so the order is fixed: callback binder,
        // delimiter, an empty string, then null. The transaction is one-way, so the call does not
        // wait, and the outcome arrives only through the callback.
        Parcel parcel = service.obtainParcel();
        ParcelWriter.writeStrongBinder(parcel, callback);
        parcel.writeString(str);
        parcel.writeString("");
        parcel.writeString(null);
        service.transactOneway(parcel, 11);
    }

    public LiteralDelimiter(String str) {
        this.delimiter = str;
    }

    @Override
    public Iterator iterator(RequestSource source, CharSequence charSequence) {
        return new StringSplitIterator(this, source, charSequence, (byte) 1);
    }

    @Override
    public boolean process(CharSequence buffer, int startIndex, int endIndex, ProcessingToken token) {
        // Compares contents, not identity. When the range differs from the delimiter, it returns
        // true so processing continues untouched.
        if (!TextUtils.equals(buffer.subSequence(startIndex, endIndex), this.delimiter)) {
            return true;
        }
        // Keeps the low two flag bits, clears the rest, and sets the bit worth 4; for example,
        // flags 11 (binary 1011) become 7 (binary 0111). Returning false signals a match.
        token.flags = (token.flags & 3) | 4;
        return false;
    }

    public LiteralDelimiter() {
    }
}
