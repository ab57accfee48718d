/*
 * Stores every argument of a LabeledItem call and replays them, in the same order with the
 * composer inserted after onDone, each time it is invoked with a composer and an Integer; it
 * returns cv7.a.
 */
package unnamed;

public final class LabeledItemLambda implements jy2 {
    public final AnimeInfo source;
    public final boolean enabled;
    public final int index;
    public final Integer nullableId;
    public final ListStatus style;
    public final boolean visible;
    public final boolean clickable;
    public final tx2 onStart;
    public final vx2 onEnd;
    public final ImageSpec shape;
    public final d8 color;
    public final String label;
    public final tx2 onDone;
    public final int flags;
    /**
     * Narrowed to a byte here, so a mode of 300 is stored as 44.
     */
    public final byte mode;
    /**
     * Narrowed to a short here, so a size of 70000 is stored as 4464.
     */
    public final short size;

    public LabeledItemLambda(AnimeInfo source, boolean enabled, int index, Integer nullableId, ListStatus style, boolean visible, boolean clickable, tx2 onStart, vx2 onEnd, ImageSpec shape, d8 color, String label, tx2 onDone, int flags, int mode, int size) {
        this.source = source;
        this.enabled = enabled;
        this.index = index;
        this.nullableId = nullableId;
        this.style = style;
        this.visible = visible;
        this.clickable = clickable;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.shape = shape;
        this.color = color;
        this.label = label;
        this.onDone = onDone;
        this.flags = flags;
        this.mode = (byte) mode;
        this.size = (short) size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lz2 composer = (lz2) obj;
        ((Integer) obj2).getClass();
        // The flags are ORed with 1 before zz5.z, so the low bit is set: flags 6 become 7, while 7
        // stays 7.
        LabeledItemKt.LabeledItem(this.source, this.enabled, this.index, this.nullableId, this.style, this.visible, this.clickable, this.onStart, this.onEnd, this.shape, this.color, this.label, this.onDone, composer, zz5.z(this.flags | 1), zz5.z(this.mode), this.size);
        return cv7.a;
    }
}
