/*
 * Contract for a task that can be started, cancelled, given a listener and fed data chunks.
 */
package unnamed;

public interface DownloadTask {
    void cancel();

    int processChunk(DataChunk chunk);

    void setListener(TaskListener listener);

    void start();
}
