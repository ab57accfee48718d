/*
 * Zero-argument task whose kind byte picks one of three layout computations for an owner observer.
 * Kinds 0 and 1 run a nested computation under snapshot read observation and return what it
 * stored, while any other kind computes root-relative bounds from the owner's coordinates. Kind 1
 * nests a kind-2 task, so the bounds reads are tracked under the positioner key.
 */
package unnamed;

public final class BuilderTask implements Function0 {
    public final byte kind;
    public final LayoutObserver owner;
    public final BoundsCalculator context;

    public BuilderTask(LayoutObserver owner, BoundsCalculator context, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Object object = null;
        BoundsCalculator calculator = this.context;
        LayoutObserver owner = this.owner;
        switch (b) {
            case 0: {
                ReadCallback callback = owner.dataBuilderCallback;
                SelectAction action = new SelectAction(calculator, (byte) 16);
                ValueHolder2 r = new ValueHolder2();
                // The TaskLambda writes the nested result into r; if it leaves r empty, the call
                // fails as an uninitialized property named result instead of returning null.
                owner.snapshotObserver.observeReads("dataBuilder", callback, new TaskLambda(r, action, (byte) 4));
                object = r.value;
                if (object != null) {
                    return (LayoutData) object;
                }
                Intrinsics.throwUninitializedPropertyAccessException("result");
                throw null;
            }
            case 1: {
                ReadCallback callback = owner.positionerCallback;
                BuilderTask positionerTask = new BuilderTask(owner, calculator, (byte) 2);
                ValueHolder2 r = new ValueHolder2();
                owner.snapshotObserver.observeReads("positioner", callback, new TaskLambda(r, positionerTask, (byte) 4));
                object = r.value;
                if (object != null) {
                    return (LayoutRect) object;
                }
                Intrinsics.throwUninitializedPropertyAccessException("result");
                throw null;
            }
            default: {
                Object func = owner.coordinatesSource.invoke();
                // Detached coordinates are treated as absent, giving LayoutRect.ZERO; otherwise
                // the bounds are shifted by localToRoot(0L), the root position of the local
                // origin.
                NodeCoordinates coordinates = (NodeCoordinates) (((NodeCoordinates) func).isAttached() ? func : object);
                if (coordinates == null) {
                    return LayoutRect.ZERO;
                }
                return calculator.boundsOf(coordinates).translate(coordinates.localToRoot(0L));
            }
        }
    }
}
