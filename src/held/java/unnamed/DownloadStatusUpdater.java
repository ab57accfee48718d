/*
 * Builds an updated copy of an ExternalDownloadRecord for one file, with the mode byte choosing
 * the change: mode 0 marks the record DOWNLOADING at 99.0 progress with the file's current length,
 * and any other mode stores the file's name.
 */
package unnamed;

import com.soltetor.download.service.ExternalDownloadService;

import java.io.File;

public final class DownloadStatusUpdater implements Function1 {
  public final byte mode;
  public final File file;

  public DownloadStatusUpdater(final File file, final byte mode) {
    this.mode = mode;
    this.file = file;
  }

  @Override
  public final Object invoke(final Object value) {
    final byte mode = this.mode;
    final File file = this.file;
    // Any mode other than 0 takes the default branch.
    switch (mode) {
      case 0: {
        final ExternalDownloadRecord current = (ExternalDownloadRecord) value;
        final int zero = ExternalDownloadService.ZERO;
        current.getClass();
        final long length = file.length();
        return ExternalDownloadRecord.copy(current, null, DownloadState2.DOWNLOADING, 99.0f, length, 0L, 0, null, null, null, 0L, null, 0, 0, 8177);
      }
      default: {
        final ExternalDownloadRecord current = (ExternalDownloadRecord) value;
        current.getClass();
        return ExternalDownloadRecord.copy(current, null, null, 0.0f, 0L, 0L, 0, null, null, null, 0L, file.getName(), 0, 0, 7167);
      }
    }
  }
}
