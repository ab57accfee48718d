/*
 * Immutable lookup key built from an area, a mode, a packed color, a float array and a packed
 * size; equals and hashCode cover all five.
 */
package unnamed;

import java.util.Arrays;

public final class TextStyleKey {
    public final HazeArea area;
    public final StyleMode mode;
    public final long color;
    public final float[] values;
    public final long size;

    public TextStyleKey(HazeArea area, StyleMode mode, long color, float[] fArr, long size) {
        fArr.getClass();
        this.area = area;
        this.mode = mode;
        this.color = color;
        this.size = size;
        // The array is copied so later writes to the caller's array cannot change this key's
        // equality or hash.
        this.values = Arrays.copyOf(fArr, fArr.length);
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TextStyleKey) {
            TextStyleKey textStyleKey = (TextStyleKey) obj;
            // area and mode compare by reference, values by content, and size through
            // PackedSize.areEqual.
            if (this.area == textStyleKey.area && this.mode == textStyleKey.mode && this.color == textStyleKey.color && Arrays.equals(this.values, textStyleKey.values) && PackedSize.areEqual(this.size, textStyleKey.size)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int combined = HashCombiner.addLong((this.mode.hashCode() + (this.area.hashCode() * 31)) * 31, this.color, 31);
        return Long.hashCode(this.size) + ((Arrays.hashCode(this.values) + combined) * 31);
    }
}
