/*
 * Holds three NamedMarker constants built from the same byte and false flag, which differ only by
 * their label.
 */
package unnamed;

public abstract class SentinelValues {
    public static final NamedMarker nullState = new NamedMarker((byte) 4, "NULL", false);
    public static final NamedMarker uninitializedState = new NamedMarker((byte) 4, "UNINITIALIZED", false);
    public static final NamedMarker doneState = new NamedMarker((byte) 4, "DONE", false);
}
