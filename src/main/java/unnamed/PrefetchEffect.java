/*
 * One-argument effect that dispatches on kind, and only kind 10 is handled. That case gives a
 * LazyLayoutPrefetchState a new PrefetchHandleProvider, built from the item content factory,
 * subcompose layout state and prefetch scheduler. It then returns a PrefetchStarter of kind 11.
 * Any other kind throws IllegalStateException naming that kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.ui.layout.SubcomposeLayoutState;

import kotlin.jvm.functions.Function1;

/**
 * The first commit's PrefetchEffect kind the build constructs (SwitchingComposeLambda kind 0's effect: the prefetch
 * state's handle provider while the layout shows); its other kinds stay held in src/held/java/unnamed/PrefetchEffect.java.
 */
public final class PrefetchEffect implements Function1<Object, Object> {
    public final byte kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * The four slots are untyped until invoke. For kind 10, first, second, third and fourth must
     * be the prefetch state, content factory, layout state and scheduler, in that order, or the
     * casts throw ClassCastException.
     */
    public PrefetchEffect(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 10: {
                final LazyLayoutPrefetchState player = (LazyLayoutPrefetchState) this.first;
                final LazyLayoutItemContentFactory publisher = (LazyLayoutItemContentFactory) this.second;
                final SubcomposeLayoutState cache = (SubcomposeLayoutState) this.third;
                final PrefetchScheduler scheduler = (PrefetchScheduler) this.fourth;
                player.setPrefetchHandleProvider$foundation(new PrefetchHandleProvider(publisher, cache, scheduler));
                // The argument p0 is ignored. The returned PrefetchStarter receives the same
                // prefetch state.
                return new PrefetchStarter(player, (byte) 11);
            }
            default:
                throw new IllegalStateException("PrefetchEffect kind " + this.kind);
        }
    }
}
