/*
 * Joins list elements into one string, with bit flags choosing defaults over the given arguments,
 * and provides two helpers that always throw with a given message.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;

public abstract class CollectionText {
    public static String joinToString(List list, String separator, Function1 transform, int flags) {
        CharSequence suffix = "";
        // Flag bit 1 swaps the separator for ", ", bit 2 drops the "[\n\t" prefix, bit 4 drops the
        // "\n]" suffix and bit 32 ignores transform. For example, flags 0, separator ";" and
        // ["a","b"] give "[\n\ta;b\n]".
        String effectiveSeparator = (flags & 1) != 0 ? ", " : separator;
        String prefix = (flags & 2) != 0 ? "" : "[\n\t";
        if ((flags & 4) == 0) {
            suffix = "\n]";
        }
        Function1 elementTransform = (flags & 32) != 0 ? null : transform;
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int count = 0;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            Object obj = list.get(index);
            count++;
            if (count > 1) {
                builder.append(effectiveSeparator);
            }

            if (elementTransform == null) {
                // With no transform, null or a CharSequence is appended directly (null as "null"),
                // a Character as its char, and anything else through toString().
                if (!(obj == null ? true : obj instanceof CharSequence)) {
                    if (obj instanceof Character) {
                        builder.append(((Character) obj).charValue());
                    } else {
                        builder.append(obj.toString());
                    }
                } else {
                    builder.append((CharSequence) obj);
                }
            } else {
                // The transform's result must be a CharSequence or the cast throws
                // ClassCastException.
                builder.append((CharSequence) elementTransform.invoke(obj));
            }
        }
        builder.append(suffix);
        return builder.toString();
    }

    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
