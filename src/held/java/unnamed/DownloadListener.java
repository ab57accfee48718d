/*
 * Callbacks for a download's lifecycle, each identified by index and period id; completion also
 * supplies a job key, and failure an exception.
 */
package unnamed;

public interface DownloadListener {
    void onCompleted(int index, PeriodId periodId, JobKey key);

    void onFailed(int index, PeriodId periodId, Exception error);

    void onPaused(int index, PeriodId periodId);

    void onProgress(int index, PeriodId periodId, int progress);

    void onStarted(int index, PeriodId periodId);
}
