/*
 * Stores the six arguments of an image call so they can be supplied later through a two-argument
 * invoke. On invoke, the second argument is unboxed and discarded, and the stored flags get bit 1
 * set and pass through RuntimeHelper.updateFlags. Everything then goes to ObjectUtils2.showImage,
 * together with the first argument.
 */
package unnamed;

public final class IconWrapperLambda implements jy2 {
    public final NullableResult painter;
    public final ImageSpec modifier;
    public final ColorSpec colors;
    public final ContentSlot contentSlot;
    public final float size;
    public final int flags;

    public IconWrapperLambda(NullableResult painter, ImageSpec modifier, ColorSpec colors, ContentSlot contentSlot, float size, int flags) {
        this.painter = painter;
        this.modifier = modifier;
        this.colors = colors;
        this.contentSlot = contentSlot;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 1 is forced on before the update, so stored flags 4 become 5, while odd flags such
        // as 7 stay 7.
        int updatedFlags = RuntimeHelper.updateFlags(this.flags | 1);
        ObjectUtils2.showImage(this.painter, this.modifier, this.colors, this.contentSlot, this.size, (lz2) obj, updatedFlags);
        return cv7.a;
    }
}
