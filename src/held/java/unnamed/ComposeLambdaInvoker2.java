/*
 * Holds every argument of one BackupSettingsKt.render call so the call can be re-run later as a
 * function of a Composer and an Integer. invoke checks only that the integer is non-null. It ORs 1
 * into the captured changed mask, passes the result through SqlExec.updateChangedFlags and
 * forwards all other fields unchanged, then returns Unit.
 */
package unnamed;

public final class ComposeLambdaInvoker2 implements Function2
{
    public final PlayerState scope;
    public final Function1 startProvider;
    public final Function1 endProvider;
    public final Function0 startValue;
    public final Function0 endValue;
    public final Function0 offsetValue;
    public final Function1 offsetProvider;
    public final Function0 opacity;
    public final Function1 opacityProvider;
    public final int changed;
    public final short flags;
    
    public ComposeLambdaInvoker2(final PlayerState scope, final Function1 startProvider, final Function1 endProvider, final Function0 startValue, final Function0 endValue, final Function0 offsetValue, final Function1 offsetProvider, final Function0 opacity, final Function1 opacityProvider, final int changed, final int n) {
        this.scope = scope;
        this.startProvider = startProvider;
        this.endProvider = endProvider;
        this.startValue = startValue;
        this.endValue = endValue;
        this.offsetValue = offsetValue;
        this.offsetProvider = offsetProvider;
        this.opacity = opacity;
        this.opacityProvider = opacityProvider;
        this.changed = changed;
        // The int is narrowed to short, so bits above 16 are dropped; for example 0x10001 is
        // stored as 1.
        this.flags = (short)n;
    }
    
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        BackupSettingsKt.render(this.scope, this.startProvider, this.endProvider, this.startValue, this.endValue, this.offsetValue, this.offsetProvider, this.opacity, this.opacityProvider, composer, SqlExec.updateChangedFlags(this.changed | 0x1), this.flags);
        return Unit.INSTANCE;
    }
}
