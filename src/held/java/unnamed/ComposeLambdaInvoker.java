/*
 * Captures the arguments of one ImageContent.render call and replays them each time it is invoked
 * with a Composer and an Integer, returning Unit.INSTANCE.
 */
package unnamed;

public final class ComposeLambdaInvoker implements Function2 {
    public final int mode;
    public final ImageSpec modifier;
    public final ClickSource source;
    public final long primaryColor;
    public final long secondaryColor;
    public final float size;
    public final ComposableLambda2 leading;
    public final ComposableLambda2 content;
    public final float spacing;
    public final ComposableLambda2 trailing;

    public ComposeLambdaInvoker(float size, float spacing, int mode, int changed, long primaryColor, long secondaryColor, ComposableLambda2 leading, ComposableLambda2 content, ComposableLambda2 trailing, ImageSpec modifier, ClickSource source) {
        this.mode = mode;
        this.modifier = modifier;
        this.source = source;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.size = size;
        this.leading = leading;
        this.content = content;
        this.spacing = spacing;
        this.trailing = trailing;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant passed through RuntimeHelper.updateFlags, so they
        // do not vary with the Integer argument.
        int flags = RuntimeHelper.updateFlags(920322049);
        ImageContent.render(this.size, this.spacing, this.mode, flags, this.primaryColor, this.secondaryColor, this.leading, this.content, this.trailing, composer, this.modifier, this.source);
        return Unit.INSTANCE;
    }
}
