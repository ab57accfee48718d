package com.soltetor.download.service;

import java.util.Arrays;
import java.util.Locale;

import unnamed.Dispatcher;
import unnamed.Lazy;
import unnamed.LockMode;
import unnamed.ObjectUtils2;
import unnamed.ServiceLazyInitializer;

/**
 * Each lazy value is built once under a lock, chosen by the byte tag 0, 1 or 2 given to the
 * initializer.
 */
public final class InternalDownloadService extends Dispatcher {
    public final Lazy firstLazy;
    public final Lazy secondLazy;
    public final Lazy thirdLazy;

    public InternalDownloadService() {
        LockMode synchronizedLock = LockMode.SYNCHRONIZED;
        this.firstLazy = ObjectUtils2.lazy(synchronizedLock, new ServiceLazyInitializer(this, (byte) 0));
        this.secondLazy = ObjectUtils2.lazy(synchronizedLock, new ServiceLazyInitializer(this, (byte) 1));
        this.thirdLazy = ObjectUtils2.lazy(synchronizedLock, new ServiceLazyInitializer(this, (byte) 2));
    }

    /**
     * Zero or negative sizes print as "0 MB". For example 1572864 bytes gives "2 MB" (1.5
     * rounded), and 1610612736 bytes gives "1.50 GB". Locale.US keeps the decimal point.
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0 MB";
        }
        float megabytes = ((float) bytes) / 1048576.0f;
        float megabytesPerGigabyte = 1024.0f;
        if (megabytes < megabytesPerGigabyte) {
            return String.format(Locale.US, "%.0f MB", Arrays.copyOf(new Object[]{Float.valueOf(megabytes)}, 1));
        }
        return String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(megabytes / megabytesPerGigabyte)}, 1));
    }
}
