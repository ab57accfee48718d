package com.soltetor.model.download;

import unnamed.sv1;
import unnamed.t80;

public enum EpisodeDownloadState {
    QUEUED,
    STOPPED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    REMOVING,
    RESTARTING;

    private static final sv1 $ENTRIES = t80.D(values());

    public static sv1 getEntries() {
        return $ENTRIES;
    }

    /**
     * Pausing applies to queued, active and restarting downloads; COMPLETED, FAILED and REMOVING
     * can never be paused.
     */
    public final boolean getCanPause() {
        return this == QUEUED || this == DOWNLOADING || this == RESTARTING;
    }

    /**
     * Only STOPPED can resume, so a FAILED download needs some other path to start again.
     */
    public final boolean getCanResume() {
        return this == STOPPED;
    }
}
