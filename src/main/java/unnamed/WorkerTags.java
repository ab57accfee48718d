/*
 * Holds the log tag that WorkManager's Logger.tagWithPrefix builds from "WorkerFactory".
 */
package unnamed;

import androidx.work.Logger;

public abstract class WorkerTags {
    public static final String TAG = Logger.tagWithPrefix("WorkerFactory");
}
