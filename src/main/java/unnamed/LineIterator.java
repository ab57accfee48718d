/*
 * Splits a CharSequence into lines lazily, treating \n, \r and \r\n as breaks. hasNext finds the
 * next break once and caches its span. next then returns the text up to that break and moves
 * position past it.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public final CharSequence text;
    public int position;
    public int lineEnd;
    /**
     * Length of the break after the cached line, or -1 when the line ran to the end of the text; a
     * negative value ends iteration.
     */
    public int nextIndex;
    /**
     * 0 means not yet computed, 1 means a line is cached, and 2 means exhausted.
     */
    public byte state;

    public LineIterator(CharSequence charSequence) {
        this.text = charSequence;
    }

    public final boolean hasNext() {
        byte b = this.state;
        if (b != 0) {
            return b == 1;
        }
        if (this.nextIndex < 0) {
            this.state = 2;
            return false;
        }
        int length = this.text.length();
        int i = this.position;
        int length2 = this.text.length();
        int i2 = i;
        int i3 = 2;
        while (true) {
            if (i2 >= length2) {
                // When no break is left, the rest of the text is the last line. So "a\n" yields
                // "a" and then "", and empty text yields one empty line.
                i3 = -1;
                break;
            }
            char charAt = this.text.charAt(i2);
            if (charAt == '\n' || charAt == '\r') {
                // "\r\n" counts as one two-character line break
                if (charAt == '\r' && (i = i2 + 1) < this.text.length() && this.text.charAt(i) == '\n') {
                    i3 = 2;
                } else {
                    i3 = 1;
                }
                length = i2;
                break;
            } else {
                i2++;
            }
        }
        this.state = 1;
        this.nextIndex = i3;
        this.lineEnd = length;
        return true;
    }

    public final Object next() {
        if (hasNext()) {
            this.state = 0;
            int i = this.lineEnd;
            int i2 = this.position;
            this.position = i + this.nextIndex;
            return this.text.subSequence(i2, i).toString();
        }
        SerializationUtils.throwNoSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
