/*
 * Forwards position callbacks to the player's position tracker. onPosition stores the given
 * position, and onReset stores the fixed value -2.
 */
package unnamed;

public final class PlayerSeekListener implements PositionCallback {
    public final MediaPlayerController player;

    public PlayerSeekListener(MediaPlayerController player) {
        this.player = player;
    }

    @Override
    public final void onPosition(long position) {
        PositionTracker tracker = this.player.positionTracker;
        // getClass is called only to fail with NullPointerException if the tracker is null, before
        // any position is set.
        tracker.getClass();
        tracker.setPosition(position);
    }

    @Override
    public final void onReset() {
        PositionTracker tracker = this.player.positionTracker;
        tracker.getClass();
        // onReset writes the fixed value -2L, not a position supplied by the caller.
        tracker.setPosition(-2L);
    }
}
