/*
 * Captures the arguments for GestureOverlay.render so the call can be replayed as a two-argument
 * function. invoke takes an lz2 as its first argument and uses the second only as an Integer cast
 * and null check. It then calls render with the captured values.
 */
package unnamed;

public final class GestureOverlayLambda implements jy2 {
    public final PlaybackGesture gesture;
    public final int activeItem;
    public final boolean fullScreen;
    public final d8 selectable;
    public final nt4 modifier;
    public final int playerContent;

    public GestureOverlayLambda(PlaybackGesture gesture, int activeItem,
                              boolean fullScreen, d8 selectable,
                              nt4 modifier, int playerContent) {
        this.gesture = gesture;
        this.activeItem = activeItem;
        this.fullScreen = fullScreen;
        this.selectable = selectable;
        this.modifier = modifier;
        this.playerContent = playerContent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        lz2 currentMark = (lz2) p1;
        ((Integer) p2).getClass();
        // The captured playerContent has its low bit set before it passes through zz5.z. For
        // example, 4 becomes 5. The result is render's last argument.
        int changedInstance = zz5.z(this.playerContent | 1);
        GestureOverlay.render(this.gesture, this.activeItem, this.fullScreen, this.selectable,
                this.modifier, currentMark, changedInstance);
        // Each invocation returns the same cv7.a value after rendering.
        return cv7.a;
    }
}
