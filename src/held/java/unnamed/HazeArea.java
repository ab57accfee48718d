/*
 * Per-area state holder. It combines plain window fields (attachment flag, frame time, position,
 * id, transform matrix) with snapshot-backed state for size, transform and blur, an int scale
 * state, a z-index dimension and separate draw and layout pending queues. Its getters unwrap the
 * snapshot values.
 */
package unnamed;

import android.view.WindowId;

public final class HazeArea {
    public boolean attached;
    public long frameTime;
    public LayoutAnchor windowPosition;
    public WindowId windowId;
    public float[] windowTransform;
    public final UpstreamFactory factory = new UpstreamFactory((byte) 19);
    public final IntStateBox scaleState = new IntStateBox(0);
    // Both packed float halves are NaN, marking a size that is not set yet
    public final bf5 sizeState = ParcelWriter.createSnapshotState(new SizeValue(9205357640488583168L));
    public final DimensionState dimension = new DimensionState(0.0f);
    public final bf5 transformState = ParcelWriter.createSnapshotState(null);
    public final PendingQueue drawQueue = new PendingQueue();
    public final PendingQueue layoutQueue = new PendingQueue();
    public final bf5 blurState = ParcelWriter.createSnapshotState(null);

    public final BlurSettings getBlurState() {
        return (BlurSettings) this.blurState.getValue();
    }

    public final long getSize() {
        return ((SizeValue) this.sizeState.getValue()).a;
    }

    @Override
    public final String toString() {
        UpstreamFactory upstreamFactory = this.factory;
        // Reads the factory's C and D fields as snapshot states and passes their packed values
        // through VectorUtils.h for the local and screen position labels.
        String str = "localPosition=" + VectorUtils.h(((VectorUtils) ((bf5) upstreamFactory.C).getValue()).a) + ", ";
        String str2 = "screenPosition=" + VectorUtils.h(((VectorUtils) ((bf5) upstreamFactory.D).getValue()).a) + ", ";
        String str3 = "size=" + SizeValue.h(getSize()) + ", ";
        StringBuilder sb = new StringBuilder("zIndex=");
        DimensionState dimensionState = this.dimension;
        // The zIndex label comes from dimension.h(), not from any raw field.
        sb.append(dimensionState.h());
        return "HazeArea(" + str + str2 + str3 + sb.toString() + ")";
    }
}
