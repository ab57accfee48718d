/*
 * Resumes a suspended download by storing the value it is resumed with and calling the download
 * service's retry routine again, passing itself as the continuation. Its fields keep the title,
 * request, options and offset next to the service that owns the retry logic.
 */
package unnamed;

import com.soltetor.download.service.ExternalDownloadService;

public final class DownloadContinuation extends Continuation2 {
   public String title;
   public ExternalSubtitleRequest request;
   public OfflineDownloadMetadata options;
   public long offset;
   public Object result;
   public int resultState;
   public final ExternalDownloadService downloadService;

   public DownloadContinuation(ExternalDownloadService service, Continuation2 completion) {
      super(completion);
      this.downloadService = service;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of resultState.
      // The call below gets null and zero for its other arguments.
      this.resultState |= Integer.MIN_VALUE;
      int zero = ExternalDownloadService.ZERO;
      return this.downloadService.downloadWithRetry(null, null, 0L, this);
   }
}
