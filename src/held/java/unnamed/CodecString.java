/*
 * Wraps one string whose role depends on the type byte. It is the separator for join and
 * appendJoined, the argument accept sends in a binder request, or text that toString shows in
 * angle brackets when type is 4. fromBitstream builds a codec string from header bytes, and the
 * Context constructor resolves localizable text into the value.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class CodecString implements Marker {
    public static volatile ServiceDescriptor descriptor;
    public static final Object lock = new Object();
    public final byte type;
    public final String value;

    /**
     * Type 3 rejects a null or empty value through SwitchingHandler.throwIllegalArgument. Any
     * other type rejects only null, since getClass() on null throws.
     */
    public CodecString(String value, byte type) {
        this.type = type;
        switch (type) {
            case 3:
                if (TextUtils.isEmpty(value)) {
                    SwitchingHandler.throwIllegalArgument();
                    throw null;
                }
                this.value = value;
                return;
            default:
                value.getClass();
                this.value = value;
                return;
        }
    }

    /**
     * Skips two bytes, then takes the top seven bits of the next byte as the profile, and that
     * byte's low bit plus the top five bits of the following byte as the level. Profiles 4, 5, 7,
     * 8, 9 and 10 pick a prefix, and any other profile returns null. For bytes 0x0A and 0x30,
     * profile 5 and level 6 build dvhe.05, and level 6 goes to finishWithNumber with separator .0.
     */
    public static CodecString fromBitstream(ByteReader reader) {
        reader.skipBytes(2);
        int profileIdc = reader.readUnsignedByte();
        int profileCompatibilityHigh = profileIdc >> 1;
        int profileCompatibilityLow = ((profileIdc & 1) << 5) | ((reader.readUnsignedByte() >> 3) & 0x1f);
        String codecPrefix;
        if (profileCompatibilityHigh == 4 || profileCompatibilityHigh == 5
                || profileCompatibilityHigh == 7 || profileCompatibilityHigh == 8) {
            codecPrefix = "dvhe";
        } else if (profileCompatibilityHigh == 9) {
            codecPrefix = "dvav";
        } else if (profileCompatibilityHigh == 10) {
            codecPrefix = "dav1";
        } else {
            return null;
        }
        return new CodecString((byte) 1, BuilderUtils.finishWithNumber(
                profileCompatibilityLow,
                profileCompatibilityLow < 10 ? ".0" : ".",
                new StringBuilder(codecPrefix)
                        .append(profileCompatibilityHigh < 10 ? ".0" : ".")
                        .append(profileCompatibilityHigh)), false);
    }

    public static CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    /**
     * Puts value between each pair of elements, with nothing before the first or after the last.
     * An empty iterator appends nothing. An IOException is reported rather than thrown.
     */
    public final void appendJoined(StringBuilder builder, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                ((Appendable) builder).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) value);
                    ((Appendable) builder).append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
            Logger.report(e);
        }
    }

    /**
     * Sends value over the service binder with request code 5, writing the result callback for
     * taskSource into the request before the string.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        TaskSource taskSource = (TaskSource) obj2;
        ConnectionListener listener = (RemoteServiceClient) obj;

        int featureLevel = ApiFeatureSet.featureLevel;
        TaskResultCallback callback = new TaskResultCallback(taskSource);
        BinderBase binder = (RemoteServiceProxy) listener.getService();
        Parcel data = binder.newRequest();
        ParcelHelpers.writeBinder(data, callback);
        data.writeString(value);
        binder.sendRequest(data, 5);
    }


    public final String join(List elements) {
        Iterator iterator = elements.iterator();
        StringBuilder result = new StringBuilder();
        appendJoined(result, iterator);
        return result.toString();
    }

    @Override
    public final String toString() {
        switch (type) {
            case 4:
                return BuilderUtils.finishWithChar(new StringBuilder("<"), value, '>');
            default:
                return super.toString();
        }
    }

    /**
     * A resource name is resolved to its string through the context; plain text is kept as given.
     */
    public CodecString(Context context, LocalizableText text) {
        this.type = 0;

        this.value = text.isResourceName()
                ? ResourceResolver.resolveString(context, text.getText())
                : text.getText();
    }

    public CodecString(byte type, String value, boolean unused) {
        this.type = type;
        this.value = value;
    }
}
