/*
 * Immutable, serializable snapshot of an external download: its request, state, progress, failure
 * reason, URIs and file names, update time and refresh counts. The full constructor stores values
 * as given. The seenMask constructor, tied to the serializer's descriptor, fills each field whose
 * bit is clear with a default and requires the request. copy builds a new record from its
 * arguments, taking from an existing record each field whose mask bit is set. equals and hashCode
 * cover all thirteen fields, so records are equal only when every field matches.
 */
package unnamed;

import com.soltetor.model.download.EpisodeDownloadState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ExternalDownloadRecord {

   public final ExternalDownloadRequest request;
   public final EpisodeDownloadState state;
   public final float percentDownloaded;
   public final long bytesDownloaded;
   public final long contentLength;
   public final int failureReason;
   public final String videoUri;
   public final String subtitleUri;
   public final String fileName;
   public final long updatedAt;
   public final String exportedVideoFileName;
   public final int sourceRefreshCount;
   public final int subtitleRefreshCount;
   public static final RecordCompanion Companion = new RecordCompanion();
   /**
    * There is one slot per field in declaration order. Only slot 1, the state enum, gets a
    * serializer here, built lazily in PUBLICATION mode: racing threads may each build one, but all
    * of them see the first value stored.
    */
   public static final Lazy[] childSerializers = new Lazy[]{
      null,
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.soltetor.model.download.EpisodeDownloadState", EpisodeDownloadState.values())),
      null, null, null, null, null, null, null, null, null, null, null
   };

   /**
    * Performs no checks; a null request or state is accepted here but makes hashCode throw.
    */
   public ExternalDownloadRecord(ExternalDownloadRequest request,
         EpisodeDownloadState state,
         float percentDownloaded,
         long bytesDownloaded, long contentLength,
         int failureReason,
         String videoUri,
         String subtitleUri,
         String fileName,
         long updatedAt,
         String exportedVideoFileName,
         int sourceRefreshCount,
         int subtitleRefreshCount) {
      // Fields are assigned in declaration order, matching the argument order that copy passes.
      this.request = request;
      this.state = state;
      this.percentDownloaded = percentDownloaded;
      this.bytesDownloaded = bytesDownloaded;
      this.contentLength = contentLength;
      this.failureReason = failureReason;
      this.videoUri = videoUri;
      this.subtitleUri = subtitleUri;
      this.fileName = fileName;
      this.updatedAt = updatedAt;
      this.exportedVideoFileName = exportedVideoFileName;
      this.sourceRefreshCount = sourceRefreshCount;
      this.subtitleRefreshCount = subtitleRefreshCount;
   }

   /**
    * Bit n of seenMask is set when the field at position n, counting request as 0, was present in
    * the input. For example, a mask of 3 means request and state were read and the other eleven
    * fields take defaults.
    */
   public ExternalDownloadRecord(int seenMask,
         ExternalDownloadRequest request,
         EpisodeDownloadState state,
         float percentDownloaded,
         long bytesDownloaded,
         long contentLength,
         int failureReason,
         String videoUri,
         String subtitleUri,
         String fileName,
         long updatedAt,
         String exportedVideoFileName,
         int sourceRefreshCount,
         int subtitleRefreshCount) {
      // request has no default, so a clear bit 0 goes to throwMissingFieldException; throw null
      // follows only if that call returns.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ExternalDownloadRecordSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.request = request;
         if ((seenMask & 2) == 0) {
            // An absent state starts as QUEUED.
            this.state = EpisodeDownloadState.QUEUED;
         } else {
            this.state = state;
         }

         if ((seenMask & 4) == 0) {
            this.percentDownloaded = 0.0F;
         } else {
            this.percentDownloaded = percentDownloaded;
         }

         if ((seenMask & 8) == 0) {
            this.bytesDownloaded = 0L;
         } else {
            this.bytesDownloaded = bytesDownloaded;
         }

         if ((seenMask & 16) == 0) {
            // A missing content length becomes -1, unlike the other numeric fields, which default
            // to 0.
            this.contentLength = -1L;
         } else {
            this.contentLength = contentLength;
         }

         if ((seenMask & 32) == 0) {
            this.failureReason = 0;
         } else {
            this.failureReason = failureReason;
         }

         if ((seenMask & 64) == 0) {
            // Missing URI and file name fields stay null.
            this.videoUri = null;
         } else {
            this.videoUri = videoUri;
         }

         if ((seenMask & 128) == 0) {
            this.subtitleUri = null;
         } else {
            this.subtitleUri = subtitleUri;
         }

         if ((seenMask & 256) == 0) {
            this.fileName = null;
         } else {
            this.fileName = fileName;
         }

         if ((seenMask & 512) == 0) {
            // A missing updatedAt takes the current clock time, so decoding the same input twice
            // can give records that are not equal.
            this.updatedAt = System.currentTimeMillis();
         } else {
            this.updatedAt = updatedAt;
         }

         if ((seenMask & 1024) == 0) {
            this.exportedVideoFileName = null;
         } else {
            this.exportedVideoFileName = exportedVideoFileName;
         }

         // Both refresh counts start at 0 when absent.
         if ((seenMask & 2048) == 0) {
            this.sourceRefreshCount = 0;
         } else {
            this.sourceRefreshCount = sourceRefreshCount;
         }

         if ((seenMask & 4096) == 0) {
            this.subtitleRefreshCount = 0;
         } else {
            this.subtitleRefreshCount = subtitleRefreshCount;
         }
      }
   }

   // Fields whose bit is set in the mask are taken from the given record.
   public static ExternalDownloadRecord copy(ExternalDownloadRecord record, ExternalDownloadRequest request,
                                             EpisodeDownloadState state, float percentDownloaded, long bytesDownloaded,
                                             long contentLength, int failureReason, String videoUri,
                                             String subtitleUri, String fileName, long updatedAt,
                                             String exportedVideoFileName, int sourceRefreshCount,
                                             int subtitleRefreshCount, int mask) {
      // With mask 8190, every bit except the first is set, so only the request comes from the
      // arguments and everything else is copied. With mask 0, record is never read.
      if ((mask & 1) != 0) {
         request = record.request;
      }

      if ((mask & 2) != 0) {
         state = record.state;
      }

      if ((mask & 4) != 0) {
         percentDownloaded = record.percentDownloaded;
      }

      if ((mask & 8) != 0) {
         bytesDownloaded = record.bytesDownloaded;
      }

      if ((mask & 16) != 0) {
         contentLength = record.contentLength;
      }

      if ((mask & 32) != 0) {
         failureReason = record.failureReason;
      }

      if ((mask & 64) != 0) {
         videoUri = record.videoUri;
      }

      if ((mask & 128) != 0) {
         subtitleUri = record.subtitleUri;
      }

      if ((mask & 256) != 0) {
         fileName = record.fileName;
      }

      if ((mask & 512) != 0) {
         updatedAt = record.updatedAt;
      }

      if ((mask & 1024) != 0) {
         exportedVideoFileName = record.exportedVideoFileName;
      }

      if ((mask & 2048) != 0) {
         sourceRefreshCount = record.sourceRefreshCount;
      }

      if ((mask & 4096) != 0) {
         subtitleRefreshCount = record.subtitleRefreshCount;
      }

      // The plain constructor is used, so no defaults apply here and every value is taken as
      // given.
      return new ExternalDownloadRecord(request,
              state,
              percentDownloaded,
              bytesDownloaded,
              contentLength,
              failureReason,
              videoUri,
              subtitleUri,
              fileName,
              updatedAt,
              exportedVideoFileName,
              sourceRefreshCount,
              subtitleRefreshCount
      );
   }

   @Override
   public final String toString() {
      // Fields appear in declaration order, and null strings are printed as null.
      return "ExternalDownloadRecord(request=" + this.request
              + ", state=" + this.state
              + ", percentDownloaded=" + this.percentDownloaded
              + ", bytesDownloaded=" + this.bytesDownloaded
              + ", contentLength=" + this.contentLength
              + ", failureReason=" + this.failureReason
              + ", videoUri=" + this.videoUri
              + ", subtitleUri=" + this.subtitleUri
              + ", fileName=" + this.fileName
              + ", updatedAt=" + this.updatedAt
              + ", exportedVideoFileName=" + this.exportedVideoFileName
              + ", sourceRefreshCount=" + this.sourceRefreshCount
              + ", subtitleRefreshCount=" + this.subtitleRefreshCount + ")";
   }

   @Override
   public final int hashCode() {
      // Fields are combined in the order equals uses, with multiplier 31, and int overflow simply
      // wraps. request and state are dereferenced without a null check.
      int result = this.request.hashCode();
      result = result * 31 + this.state.hashCode();
      result = result * 31 + Float.hashCode(this.percentDownloaded);
      result = result * 31 + Long.hashCode(this.bytesDownloaded);
      result = result * 31 + Long.hashCode(this.contentLength);
      result = result * 31 + Integer.hashCode(this.failureReason);
      // Null strings contribute 0, which is consistent with areEqual treating two nulls as equal.
      result = result * 31 + (this.videoUri == null ? 0 : this.videoUri.hashCode());
      result = result * 31 + (this.subtitleUri == null ? 0 : this.subtitleUri.hashCode());
      result = result * 31 + (this.fileName == null ? 0 : this.fileName.hashCode());
      result = result * 31 + Long.hashCode(this.updatedAt);
      result = result * 31 + (this.exportedVideoFileName != null ? this.exportedVideoFileName.hashCode() : 0);
      result = result * 31 + Integer.hashCode(this.sourceRefreshCount);
      return result * 31 + Integer.hashCode(this.subtitleRefreshCount);
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once. Otherwise fields are compared in declaration
      // order, returning false at the first difference.
      if (this == other) {
         return true;
      } else if (!(other instanceof ExternalDownloadRecord)) {
         return false;
      } else {
         ExternalDownloadRecord record = (ExternalDownloadRecord) other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
         if (!Intrinsics.areEqual(this.request, record.request)) {
            return false;
         } else if (this.state != record.state) {
            return false;
         } else if (Float.compare(this.percentDownloaded, record.percentDownloaded) != 0) {
            return false;
         } else if (this.bytesDownloaded != record.bytesDownloaded) {
            return false;
         } else if (this.contentLength != record.contentLength) {
            return false;
         } else if (this.failureReason != record.failureReason) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoUri, record.videoUri)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subtitleUri, record.subtitleUri)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fileName, record.fileName)) {
            return false;
         } else if (this.updatedAt != record.updatedAt) {
            return false;
         } else if (!Intrinsics.areEqual(this.exportedVideoFileName, record.exportedVideoFileName)) {
            return false;
         } else if (this.sourceRefreshCount != record.sourceRefreshCount) {
            return false;
         } else {
            return this.subtitleRefreshCount == record.subtitleRefreshCount;
         }
      }
   }

}
