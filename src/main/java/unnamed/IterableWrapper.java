/*
 * Adapts an array, an Iterable, a Function2 sequence builder or a CharSequence into a Kotlin
 * Sequence. iterableType decides how value is cast each time iterator() is called.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class IterableWrapper implements Sequence {

    public final byte iterableType;
    public final Object value;

    public IterableWrapper(Object value, byte iterableType) {
        this.iterableType = iterableType;
        this.value = value;
    }

    @Override
    public final Iterator iterator() {
        switch (iterableType) {
            case 0:
                return ArrayIteratorKt.iterator((Object[]) value);
            case 1:
                return ((Iterable) value).iterator();
            case 3:
                return SequencesKt.iterator((Function2) value);
            // Type 2, and every type other than 0, 1 and 3, treats value as a CharSequence read
            // through LineIterator.
            default:
                return new LineIterator((CharSequence) value);
        }
    }
}
