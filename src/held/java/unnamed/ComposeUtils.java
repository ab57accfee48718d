/*
 * Holds two shared static values built once at class load, and a remember helper that caches a
 * RememberObserverHolder3 in the composer. It reuses the cached holder until the density or one of
 * the tracked inputs changes.
 */
package unnamed;

public abstract class ComposeUtils {
    public static final Duration2 events;
    public static final ActionLambda eventHolder;

    static {
        events = Durations.P(0, 7, null);
        eventHolder = new ActionLambda((byte) 7);
    }

    public static RememberObserverHolder3 remember(DragState dragState, vx2 function, AnchorPolicy anchorPolicy, lz2 composer) {
        DensityScope densityScope = (DensityScope) composer.j(CompositionLocals.h);
        // The bitwise | makes every composer.f call run, even after an earlier one returns true.
        // The density read from CompositionLocals.h counts as an input alongside dragState and
        // anchorPolicy.
        boolean changed = composer.f(densityScope) | composer.f(dragState) | composer.f(anchorPolicy);
        Object remembered = composer.R();
        // A new holder is also built when composer.R returns the v71.a sentinel, so the first call
        // always creates and stores one.
        if (changed || remembered == v71.a) {
            SelectAction selectAction = new SelectAction(densityScope, (byte) 0);
            remembered = new RememberObserverHolder3(new StateLambda(dragState, function, selectAction, (byte) 3), anchorPolicy);
            composer.p0(remembered);
        }
        return (RememberObserverHolder3) remembered;
    }
}
