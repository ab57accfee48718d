/*
 * A two-argument function that re-renders its download entry with DownloadEntryViews.render and
 * returns Unit; both variant values do the same thing.
 */
package unnamed;

public final class ScheduleLambda implements Function2 {
    public final byte variant;
    public final DownloadEntry target;

    public ScheduleLambda(DownloadEntry targetArg, int dummy, byte variantArg) {
        this.variant = variantArg;
        target = targetArg;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        byte b = variant;
        Unit unit = Unit.a;
        DownloadEntry entry = target;
        Composer composerArg = (Composer) composer;
        ((Integer) changedInt).getClass();
        switch (b) {
            case 0:
                DownloadEntryViews.render(entry, composerArg, RuntimeHelper.updateChangedFlags(1));
                return unit;
            default:
                DownloadEntryViews.render(entry, composerArg, RuntimeHelper.updateChangedFlags(1));
                return unit;
        }
    }
}
