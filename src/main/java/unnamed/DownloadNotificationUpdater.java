/*
 * Polls one download: while its task generation is current and a Transformer exists, it reads
 * progress, stores the largest partial file size, refreshes the notification and reposts itself
 * after 500 ms. Once either check fails it returns without reposting, which ends the loop.
 */
package unnamed;

import android.app.NotificationManager;

import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;

import com.soltetor.download.service.ExternalDownloadService;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.ranges.RangesKt;

public final class DownloadNotificationUpdater implements Runnable {
    public final ExternalDownloadService service;
    public final String downloadKey;
    public final long taskId;
    public final ProgressHolder progress;
    public final float offset;

    public DownloadNotificationUpdater(ExternalDownloadService service, String downloadKey, long taskId, ProgressHolder progress, float offset) {
        this.service = service;
        this.downloadKey = downloadKey;
        this.taskId = taskId;
        this.progress = progress;
        this.offset = offset;
    }

    @Override
    public final void run() {
        Transformer transformer = service.getTransformer();
        if (!service.isCurrentGeneration(this.taskId, this.downloadKey) || transformer == null) {
            return;
        }
        int resultCode = transformer.getProgress(this.progress);
        Integer percent;
        // Maps progress onto the range above offset, capped at 99. Example: offset 20 and progress
        // 50 give 80*50/100+20 = 60, while progress 100 gives 100, clamped to 99. Any other result
        // code leaves percent null.
        if (resultCode == 2) {
            float offset = this.offset;
            percent = RangesKt.coerceIn((int) ((100.0f - offset) * this.progress.progress / 100.0f + offset), 0, 99);
        } else {
            percent = null;
        }
        String key = downloadKey;
        Iterator it = service.getPartialFiles(key).iterator();
        // With no partial files, the task throws NoSuchElementException and is not reposted.
        if (it.hasNext()) {
            long largestSize = ((File) it.next()).length();
            while (it.hasNext()) {
                largestSize = Math.max(largestSize, ((File) it.next()).length());
            }
            service.getDownloadStore().updateById(key, new DownloadProgress(percent, largestSize, (byte) 0));
            ExternalDownloadRecord record = service.getDownloadStore().findById(key);
            if (record != null) {
                // Reusing id 2201 replaces the earlier notification instead of adding another.
                service.getSystemService(NotificationManager.class).notify(2201, service.buildNotification(record, percent, largestSize, false, false));
            }
            service.getMainHandler().postDelayed(this, 500L);
            return;
        }
        throw new NoSuchElementException();
    }
}
