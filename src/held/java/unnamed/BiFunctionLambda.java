/*
 * Stores the arguments for SearchComposables.render and repeats that call when invoked with a
 * composer (cast to lz2) and an Integer. Both values of variant take the same path: changedFlags
 * with its lowest bit set is passed through RuntimeHelper.z, the result goes to render as its
 * flags, and cv7.a is returned.
 */
package unnamed;

public final class BiFunctionLambda implements jy2 {

    public final byte variant;

    public final tx2 onDismiss;

    public final SearchState searchState;

    public final boolean isSearching;

    public final int changedFlags;

    public final SuspendFunction1 onChange;

    public BiFunctionLambda(boolean isSearching, SearchState searchState, SuspendFunction1 onChange, tx2 onDismiss, int changedFlags, byte variant) {
        this.variant = variant;
        this.isSearching = isSearching;
        this.searchState = searchState;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.variant;
        Object unit = cv7.a;
        switch (b) {
            case 0:
                lz2 composer = (lz2) composerArg;
                ((Integer) changedArg).intValue();
                // The lowest bit is always set before RuntimeHelper.z sees the flags, so a
                // changedFlags of 4 is passed as 5 and 5 stays 5.
                int flags = RuntimeHelper.z(this.changedFlags | 1);
                SearchComposables.render(this.isSearching, this.searchState, this.onChange, this.onDismiss, composer, flags);
                return unit;
            default:
                lz2 otherComposer = (lz2) composerArg;
                ((Integer) changedArg).intValue();
                int otherFlags = RuntimeHelper.z(this.changedFlags | 1);
                SearchComposables.render(this.isSearching, this.searchState, this.onChange, this.onDismiss, otherComposer, otherFlags);
                return unit;
        }
    }
}
