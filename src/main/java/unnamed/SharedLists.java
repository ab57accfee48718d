/*
 * Holds one process-wide instance with two mutable lists, items and listeners, which this class
 * exposes directly without locking.
 */
package unnamed;

import java.util.ArrayList;

public final class SharedLists {
    public static final SharedLists INSTANCE = new SharedLists();
    public final ArrayList items = new ArrayList<>();
    public final ArrayList listeners = new ArrayList<>();
}
