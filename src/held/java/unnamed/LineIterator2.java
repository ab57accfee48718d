/*
 * Read-only iterator that pulls lines one at a time from the BufferedReader held in a
 * ReaderHolder. It keeps at most one line read ahead, so repeated hasNext calls do not consume
 * input.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator2 implements Iterator, IteratorMarker {
    public String pendingLine;
    public boolean endReached;
    public final ReaderHolder reader;

    public LineIterator2(ReaderHolder readerHolder) {
        this.reader = readerHolder;
    }

    @Override
    public final boolean hasNext() {
        try {
            String str = this.pendingLine;
            // After readLine returns null once, endReached stops any further reads. hasNext then
            // keeps returning false.
            if (str == null && !this.endReached) {
                str = ((BufferedReader) this.reader.b).readLine();
                this.pendingLine = str;
                if (str == null) {
                    this.endReached = true;
                }
            }
            return str != null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String str = this.pendingLine;
            this.pendingLine = null;
            // The line is non-null here because hasNext just returned true.
            str.getClass();
            return str;
        }
        // With no line left, control goes to SerializationUtils.g, and null is returned only if
        // that call comes back.
        SerializationUtils.g();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to the type parameter lets a checked exception from readLine pass out of
        // hasNext unchanged.
        throw (T) th;
    }
}
