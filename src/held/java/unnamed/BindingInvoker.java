/*
 * Adapts a stored render call to a two-argument function: when invoked with a composer, it
 * forwards the captured value, style and content to TypeUtils.render and returns the unit value.
 */
package unnamed;

public final class BindingInvoker implements TwoArgFunction {
    public final ContentStyle style;
    public final ComposableLambda2 content;
    public final long value;
    public final int changed;

    public BindingInvoker(long value, ContentStyle style, ComposableLambda2 content, int changed) {
        this.value = value;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // Sets bit 0 of the captured flags before RuntimeHelper.updateChangedFlags adjusts them;
        // the second argument is never read.
        int updatedFlags = RuntimeHelper.updateChangedFlags(this.changed | 1);
        TypeUtils.render(this.value, this.style, this.content, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
