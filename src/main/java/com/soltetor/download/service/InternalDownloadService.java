/*
 * Runs Media3 downloads as a foreground service with a progress notification. Three objects are
 * built lazily and only once each by ServiceLazyInitializer, chosen by a tag byte. These are the
 * download engine, the notification helper and the scheduler, and the framework hands them out
 * through the overridden getters. formatSize is a standalone helper that turns a byte count into a
 * short MB or GB label.
 */
package com.soltetor.download.service;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.scheduler.Scheduler;

import com.soltetor.android.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.DownloadEngine;
import unnamed.ServiceLazyInitializer;

public final class InternalDownloadService extends androidx.media3.exoplayer.offline.DownloadService {
    /**
     * Notification channel id passed to the superclass, which creates the channel under this id.
     */
    public static final String CHANNEL_ID = "internal_downloads";

    public final Lazy firstLazy;
    public final Lazy secondLazy;
    public final Lazy thirdLazy;

    public InternalDownloadService() {
        // Arguments: foreground notification id 2, a 1000 ms update interval, this channel, its
        // name from R.string.downloads, and 0 for no channel description.
        super(2, 1000L, CHANNEL_ID, R.string.downloads, 0);
        // SYNCHRONIZED makes each value build exactly once, even if the framework calls the
        // getters from different threads.
        LazyThreadSafetyMode synchronizedLock = LazyThreadSafetyMode.SYNCHRONIZED;
        // The tag byte selects what the initializer builds: 0 feeds getDownloadManager, 1 the
        // notification helper and 2 the scheduler, as the casts below show.
        this.firstLazy = LazyKt.lazy(synchronizedLock, new ServiceLazyInitializer(this, (byte) 0));
        this.secondLazy = LazyKt.lazy(synchronizedLock, new ServiceLazyInitializer(this, (byte) 1));
        this.thirdLazy = LazyKt.lazy(synchronizedLock, new ServiceLazyInitializer(this, (byte) 2));
    }

    /** The engine's download manager (the first lazy value). */
    @Override
    protected DownloadManager getDownloadManager() {
        return ((DownloadEngine) this.firstLazy.getValue()).scheduler;
    }

    /** Restarts the downloads when their requirements are met again (the third lazy value). */
    @Override
    protected Scheduler getScheduler() {
        return (Scheduler) this.thirdLazy.getValue();
    }

    /** The progress notification (the second lazy value builds it). */
    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // No content intent and no message text are supplied; the helper derives the progress
        // shown from the downloads list.
        return ((DownloadNotificationHelper) this.secondLazy.getValue()).buildProgressNotification(
                this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements);
    }

    public static String formatSize(long bytes) {
        // Zero and negative counts both print "0 MB".
        if (bytes <= 0) {
            return "0 MB";
        }
        // Divides by 1024 × 1024, so 1,572,864 bytes gives 1.5, which "%.0f" rounds to "2 MB".
        float megabytes = ((float) bytes) / 1048576.0f;
        float megabytesPerGigabyte = 1024.0f;
        if (megabytes < megabytesPerGigabyte) {
            return String.format(Locale.US, "%.0f MB", Arrays.copyOf(new Object[]{Float.valueOf(megabytes)}, 1));
        }
        // At 1024 MB or more the value switches to GB with two decimals, so 1,610,612,736 bytes
        // gives "1.50 GB"; Locale.US keeps the dot as the decimal separator.
        return String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(megabytes / megabytesPerGigabyte)}, 1));
    }
}
