package com.soltetor.model.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EpisodeDownloadState {
    QUEUED,
    STOPPED,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    REMOVING,
    RESTARTING,
    // An external export whose file is being written to its destination (ExternalDownloadService).
    MUXING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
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

    /** A download under way: queued, downloading, restarting or being written out (UiState.getLatestDownload). */
    public final boolean isActive() {
        return this == QUEUED || this == DOWNLOADING || this == RESTARTING || this == MUXING;
    }

    /** A download waiting to go on: queued or paused. */
    public final boolean isPending() {
        return this == QUEUED || this == STOPPED;
    }

    /** A download that will make no more progress by itself: completed or failed. */
    public final boolean isFinished() {
        return this == COMPLETED || this == FAILED;
    }
}
