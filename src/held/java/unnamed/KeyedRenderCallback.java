/*
 * Captures the arguments of an Observers.show call and replays them when invoked with a Composer,
 * always returning Unit.
 */
package unnamed;

public final class KeyedRenderCallback extends LambdaBase implements Function2 {
    public final Boolean flag;
    public final ImageSpec spec;
    public final StyleConfig style;
    public final String label;
    public final ComposableLambda2 content;

    public KeyedRenderCallback(Boolean flag, ImageSpec spec, StyleConfig style, String label, ComposableLambda2 content, int flags) {
        super(2);
        this.flag = flag;
        this.spec = spec;
        this.style = style;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Observers.show(flag, spec, style, label, content, composer, RuntimeHelper.updateChangedFlags(24577));
        return Unit.INSTANCE;
    }
}
