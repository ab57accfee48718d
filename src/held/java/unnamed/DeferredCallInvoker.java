/*
 * Holds the arguments of one ResultObserver.render call and replays them when invoked. The
 * composer comes from the first argument, the second is ignored, and the unit value is returned.
 */
package unnamed;

import java.util.List;

public final class DeferredCallInvoker implements BinaryFunction {
    public final List items;
    public final long timestamp;
    public final ImageSpec renderer;
    public final ContentPadding layoutState;
    public final short index;
    public final byte flags;

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        // The stored index is ORed with 1 before computeChanged, so its lowest bit is always set.
        int changed = RuntimeHelper.computeChanged(this.index | 1);
        ResultObserver.render(this.items, this.timestamp, this.renderer, this.layoutState, composer, changed, this.flags);
        return UnitValue.INSTANCE;
    }

    public DeferredCallInvoker(List items, long timestamp, ImageSpec renderer, ContentPadding layoutState, int index, int flags) {
        this.items = items;
        this.timestamp = timestamp;
        this.renderer = renderer;
        this.layoutState = layoutState;
        // The narrowing casts keep only the low 16 bits of index and the low 8 bits of flags. For
        // example, an index of 70000 is stored as 4464.
        this.index = ((short)index);
        this.flags = ((byte)flags);
    }
}
