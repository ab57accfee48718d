/*
 * Thread factory that names each thread from a per-factory prefix and counter and places it in the
 * security manager's thread group when one is installed, otherwise in the creating thread's group.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared across factories, so each new factory gets the next pool number; threadCount numbers
     * threads within one factory, and both start at 1.
     */
    public static final AtomicInteger poolCount = new AtomicInteger(1);
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;

    public NamedThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = "lottie-" + poolCount.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String string = this.namePrefix + this.threadCount.getAndIncrement();
        // A stack size of 0 lets the platform choose; threads are non-daemon, with priority 10,
        // the highest Java allows.
        Thread thread2 = new Thread(this.group, runnable, string, 0L);
        thread2.setDaemon(false);
        thread2.setPriority(10);
        return thread2;
    }
}
