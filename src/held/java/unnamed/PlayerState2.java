/*
 * Holds mutable state for one item, keyed by the tag given at construction. The constructor gives
 * every other field a starting value: shared empty constants, nulls, false, zero, or
 * -9223372036854775807 (Long.MIN_VALUE + 1) for the three time fields and lastSeekUs.
 */
package unnamed;

import com.soltetor.model.MediaSource;

/**
 * Mutable per-item state identified by {@code tag}.
 */
public final class PlayerState2 {
    public PlayerState2(Object tag) {
        this.tag = tag;
        repeatMode = EmptyValue2.EMPTY;
        shuffleMode = MediaSource.EMPTY;
        subtitleTrack = null;
        audioTrack = null;
        videoTrack = null;
        startTimeUs = -9223372036854775807L;
        endTimeUs = -9223372036854775807L;
        durationUs = -9223372036854775807L;
        playWhenReady = false;
        rebuffering = false;
        offsetMs = 0L;
        lastSeekUs = -9223372036854775807L;
        counter = 0L;
        released = false;
        ItemListSupport support = ItemList.SUPPORT;
        listener = ItemListDefaults.EMPTY;
    }

    /**
     * Fixed at construction; every other field is public and non-final, so any holder of the
     * object can reassign it.
     */
    public final Object tag;

    public MediaSource shuffleMode;
    public EmptyValue2 repeatMode;
    public Constants subtitleTrack;
    public Clock audioTrack;
    public TrackInfo videoTrack;
    public long startTimeUs;
    public long endTimeUs;
    public long durationUs;
    public boolean playWhenReady;
    public boolean rebuffering;
    public long offsetMs;
    public long lastSeekUs;
    public long counter;
    public boolean released;
    public ItemList listener;
}
