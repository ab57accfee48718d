/*
 * Reads and removes string entries held in a deque inside shared storage. peekEntry parses the
 * head string into a two-part entry without removing it. removeEntry deletes a string equal to the
 * entry's key and, only when something was removed, submits a SyncTask to the storage executor.
 * Both methods lock the instance and then the deque itself.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingMediaQueue {
    public static WeakReference INSTANCE;
    public ExecutorState storage;

    public final synchronized PendingMediaEntry peekEntry() {
        ExecutorState storage = this.storage;
        String head;
        // The deque is only touched while holding its own monitor, and that lock is released
        // before parsing.
        synchronized ((ArrayDeque) storage.queue) {
            head = (String) ((ArrayDeque) storage.queue).peek();
        }
        Pattern pattern = PendingMediaEntry.PATTERN;
        // A null or empty head, such as from an empty deque, yields a null result.
        boolean empty = TextUtils.isEmpty(head);
        PendingMediaEntry pendingMediaEntry = null;
        if (!empty) {
            // Entries are stored as two parts joined by "!".
            String[] parts = head.split("!", -1);
            if (parts.length == 2) {
                pendingMediaEntry = new PendingMediaEntry(parts[0], parts[1]);
            }
        }
        return pendingMediaEntry;
    }

    public final synchronized void removeEntry(PendingMediaEntry pendingMediaEntry) {
        ExecutorState storage = this.storage;
        String key = pendingMediaEntry.key;
        synchronized ((ArrayDeque) storage.queue) {
            // ArrayDeque.remove drops only the first equal string. If none is found it returns
            // false and no task is submitted.
            if (((ArrayDeque) storage.queue).remove(key)) {
                ((ScheduledThreadPoolExecutor) storage.executor).execute(new SyncTask(storage, (byte) 28));
            }
        }
    }
}
