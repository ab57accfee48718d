package unnamed;

public final class PopupBounds {
    public final OutputSink outputSink;
    public final IntRect bounds;

    public PopupBounds(OutputSink outputSink, IntRect intRect) {
        this.outputSink = outputSink;
        this.bounds = intRect;
    }
}
