/*
 * Holds snapshot state for one transition, with a source track and a target track named after the
 * label.
 */
package unnamed;

public final class TransitionState {
    public final ParcelableSnapshotMutableState currentState = SnapshotStates.mutableStateOf(Boolean.TRUE);
    public final NamedTrack source;
    public final NamedTrack target;
    public final ParcelableSnapshotMutableState targetState = SnapshotStates.mutableStateOf(Boolean.FALSE);
    public final DimensionState fraction = new DimensionState(0.0f);
    public final PositionTracker position = new PositionTracker(0L);
    public final DimensionState scale = new DimensionState(1.0f);
    /**
     * The four timestamps start at -1 until they are assigned.
     */
    public long sourceStart = -1;
    public long sourceEnd = -1;
    public long targetStart = -1;
    public long targetEnd = -1;

    public TransitionState(String label) {
        // A label of "fade" names the tracks "fade source" and "fade target"; a null label throws
        // NullPointerException.
        source = new NamedTrack(label.concat(" source"));
        target = new NamedTrack(label.concat(" target"));
    }
}
