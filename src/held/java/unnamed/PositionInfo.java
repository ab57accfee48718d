package unnamed;

public final class PositionInfo {
    public final RequestHandle trackGroup;
    public final int trackIndex;
    public final long positionUs;

    public PositionInfo(RequestHandle trackGroup, int trackIndex, long positionUs) {
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.positionUs = positionUs;
    }
}
