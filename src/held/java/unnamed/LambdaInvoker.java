/*
 * Function2 that stores every argument of one DownloadButton.render call and replays that call
 * when invoked with a Composer, so the button can be drawn again with the same inputs.
 */
package unnamed;

public final class LambdaInvoker implements Function2 {
    public final boolean enabled;
    public final Function0 config;
    public final ImageSpec indicator;
    public final Shape colorScheme;
    public final ColorScheme2 typography;
    public final PaddingSpec shape;
    public final long durationMs;
    public final float progress;
    public final ComposableLambda2 modifier;
    public final int changed;

    public LambdaInvoker(
        boolean enabled,
        Function0 config,
        ImageSpec indicator,
        Shape colorScheme,
        ColorScheme2 typography,
        PaddingSpec shape,
        long durationMs,
        float progress,
        ComposableLambda2 modifier,
        int changed
        ) {
        this.enabled = enabled;
        this.config = config;
        this.indicator = indicator;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.shape = shape;
        this.durationMs = durationMs;
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is read as a number but not used; only the captured changed value
        // feeds the flags.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 0 is forced on in the captured flags before RuntimeHelper.updateChangedFlags derives
        // the value passed to render.
        int changedFlags = RuntimeHelper.updateChangedFlags(changed | 1);
        DownloadButton.render(enabled, config, indicator, colorScheme, typography, shape, durationMs, progress, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
