/*
 * Read-only CharSequence over a char array whose visible length is the count field, set to the
 * full array length at construction.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int count;

    public CharArraySequence(char[] source) {
        this.chars = source;
        this.count = source.length;
    }

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final int length() {
        return this.count;
    }

    @Override
    public final CharSequence subSequence(int i, int i2) {
        // The end is clamped to count but the start is not, and the result is a new String copied
        // from that range.
        return StringsKt.concatToString(this.chars, i, Math.min(i2, this.count));
    }

    public final String toString() {
        char[] data = this.chars;
        return StringsKt.concatToString(data, 0, this.count);
    }
}
