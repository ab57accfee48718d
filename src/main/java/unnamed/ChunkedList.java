/*
 * A random-access List whose slice(int) yields another ChunkedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ChunkedList extends List, RandomAccess {
    ChunkedList slice(int i);
}
