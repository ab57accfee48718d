package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

/**
 * Holds either a single-thread watchdog executor for a {@link TaskCallbackAdapter} or a read-only
 * list of entries with a byte payload, depending on the constructor used.
 */
public final class TimerWatchdog {
    public final short type;
    public final Object owner;
    public final Object handle;
    public Object data;

    public TimerWatchdog(long type, TaskCallbackAdapter owner) {
        // The long is narrowed to a short, so only its low 16 bits are kept.
        this.type = (short) (int) type;
        this.owner = owner;
        // loads ThreadNames before the executor is created
        String threadName = ThreadNames.a;
        this.handle = Executors.newSingleThreadScheduledExecutor(new ThreadFactory2("WatchdogTimer", (byte) 2));
    }

    public TimerWatchdog(int id, String owner, int type, ArrayList items, byte[] data) {
        this.owner = owner;
        this.type = (short) type;
        // A null list becomes the shared empty list; any other list is wrapped read-only, so
        // writes to it through handle fail.
        this.handle = items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
        this.data = data;
    }

    public final int getLimit() {
        short s = this.type;
        // Type 2 gives 2048, type 3 gives 512, and every other type gives 0.
        return s != 2 ? s != 3 ? 0 : 512 : 2048;
    }
}
