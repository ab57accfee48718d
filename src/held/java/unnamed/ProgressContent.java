/*
 * Captures the arguments of one progress UI call in a two-argument function. When invoked with a
 * composer and flags, it either passes every stored value to Durations.render or skips the group.
 * The field names do not all match the constructor parameters they receive, so the order of the
 * render call's arguments decides what each one means.
 */
package unnamed;

public final class ProgressContent implements jy2 {
    public final nt4 modifier;
    public final ProgressState progressState;
    public final MutableState2 colors;
    public final dg6 navigator;
    public final PaddingSpec shape;
    public final long durationMillis;
    public final float strokeWidth;
    public final k61 content;

    public ProgressContent(nt4 imageSpec, ProgressState progressState, MutableState2 mutableState2, dg6 shape, PaddingSpec paddingSpec, long j, float f, k61 composableLambda2) {
        this.modifier = imageSpec;
        this.progressState = progressState;
        this.colors = mutableState2;
        this.navigator = shape;
        this.shape = paddingSpec;
        this.durationMillis = j;
        this.strokeWidth = f;
        this.content = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        lz2 composer = (lz2) obj;
        int intValue = ((Number) obj2).intValue();
        // Flags 2 give (2 & 3) == 2, so the second argument is false; any flags with bit 1 set, or
        // with the low two bits not equal to 2, make it true.
        if (composer.W(intValue & 1, (intValue & 3) != 2)) {
            k61 content = this.content;
            // Fixed flags 384 are passed to render; the incoming flags are not forwarded.
            Durations.render(this.modifier, this.progressState, this.colors, this.navigator, this.shape, this.durationMillis, this.strokeWidth, content, composer, 384);
        } else {
            composer.Z();
        }
        // Returns cv7.a on both paths.
        return cv7.a;
    }
}
