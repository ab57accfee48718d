package unnamed;

import android.app.NotificationManager;

import com.soltetor.download.service.ExternalDownloadService;

import java.io.File;
import java.util.Iterator;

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
        MediaTransformer transformer = service.transformer;
        if (!service.isCurrentGeneration(this.taskId, this.downloadKey) || transformer == null) {
            return;
        }
        transformer.syncState();
        ProgressStateProvider progressProvider = transformer.progressProvider;
        int resultCode = progressProvider == null ? 0 : progressProvider.getProgressState(this.progress);
        Integer percent;
        if (resultCode == 2) {
            float offset = this.offset;
            percent = MathUtil.clamp((int) ((100.0f - offset) * this.progress.percentDone / 100.0f + offset), 0, 99);
        } else {
            percent = null;
        }
        String key = downloadKey;
        Iterator it = service.getPartialFiles(key).iterator();
        if (it.hasNext()) {
            long largestSize = ((File) it.next()).length();
            while (it.hasNext()) {
                largestSize = Math.max(largestSize, ((File) it.next()).length());
            }
            service.getDownloadStore().updateProgress(key, new DownloadProgress(percent, largestSize, (byte) 0));
            ExternalDownloadRecord record = service.getDownloadStore().getRecord(key);
            if (record != null) {
                service.getSystemService(NotificationManager.class).notify(2201, service.buildNotification(record, percent, largestSize, false, false));
            }
            service.mainHandler.postDelayed(this, 500L);
            return;
        }
        CollectionErrors.throwEmpty();
    }
}
