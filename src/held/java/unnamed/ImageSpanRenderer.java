/*
 * A composable lambda that draws through DrawHelper.render with the captured renderer, scale and
 * paint. It ignores the incoming changed value and passes fixed flags derived from 513.
 */
package unnamed;

public final class ImageSpanRenderer implements Lambda2 {
    
    public final float $scale;
    public final AnimeInfo $renderer;
    public final PaintStyle $paint;
    
    /**
     * The int argument is not stored.
     */
    public ImageSpanRenderer(AnimeInfo renderer, float scale, PaintStyle paint, int unused) {
        this.$renderer = renderer;
        this.$scale = scale;
        this.$paint = paint;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        DrawHelper.render(this.$renderer, this.$scale, this.$paint, (ComposerHandle)composer, RuntimeHelper.changedFlags(513));
        return UnitValue.INSTANCE;
    }
}
