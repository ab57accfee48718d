/*
 * Four storage layouts, each flagged with whether it holds a vector.
 */
package unnamed;

public enum StorageLayout {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    public final boolean vector;

    StorageLayout(boolean vector) {
        this.vector = vector;
    }
}
