/*
 * Value wrapper around one packed long. Equality and hash depend only on that long, so spans built
 * from the same value are interchangeable as map keys. toString leaves its formatting to
 * BuilderUtils.wrap.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GridItemSpan) {
            long other = ((GridItemSpan) o).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return BuilderUtils.wrap(this.packedValue, "GridItemSpan(packedValue=", ")");
    }
}
