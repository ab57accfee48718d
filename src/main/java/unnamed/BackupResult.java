/*
 * Immutable value describing a backup: file name, display path, creation time, anime and
 * watch-progress counts, a cloud flag, an error message and a retryable flag. Equality, hashing
 * and the text form cover all eight fields. The short constructor fills the last three fields with
 * fixed values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BackupResult {
   public final String fileName;
   public final String displayPath;
   public final long createdAtEpochMillis;
   public final int animeCount;
   public final int watchProgressCount;
   public final boolean cloudBackedUp;
   public final String errorMessage;
   public final boolean retryable;

   public BackupResult(String fileName, String displayPath, long createdAtEpochMillis, int animeCount, int watchProgressCount, boolean cloudBackedUp, String errorMessage, boolean retryable) {
      this.fileName = fileName;
      this.displayPath = displayPath;
      this.createdAtEpochMillis = createdAtEpochMillis;
      this.animeCount = animeCount;
      this.watchProgressCount = watchProgressCount;
      this.cloudBackedUp = cloudBackedUp;
      this.errorMessage = errorMessage;
      this.retryable = retryable;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once. Otherwise every field must match, with the
      // strings compared null-safely through Intrinsics.areEqual; any other type gives false.
      if (this != other) {
         if (other instanceof BackupResult) {
            BackupResult result = (BackupResult) other;
            if (Intrinsics.areEqual(this.fileName, result.fileName) && Intrinsics.areEqual(this.displayPath, result.displayPath) && this.createdAtEpochMillis == result.createdAtEpochMillis && this.animeCount == result.animeCount && this.watchProgressCount == result.watchProgressCount && this.cloudBackedUp == result.cloudBackedUp && Intrinsics.areEqual(this.errorMessage, result.errorMessage)
                  && this.retryable == result.retryable) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      String fileName = this.fileName;
      // Folds the fields in declaration order, multiplying by 31 at each step, with a null string
      // counting as 0. Objects equal under equals therefore get the same hash.
      int hash = (fileName == null ? 0 : fileName.hashCode()) * 31;
      String displayPath = this.displayPath;
      int withCreated = ((hash + (displayPath == null ? 0 : displayPath.hashCode())) * 31 + Long.hashCode(this.createdAtEpochMillis)) * 31;
      int withAnimeCount = (withCreated + this.animeCount) * 31;
      int withCloud = ((withAnimeCount + this.watchProgressCount) * 31 + Boolean.hashCode(this.cloudBackedUp)) * 31;
      String errorMessage = this.errorMessage;
      int withError = (withCloud + (errorMessage != null ? errorMessage.hashCode() : 0)) * 31;
      // The retryable hash is added last without another multiply, ending the fold.
      return Boolean.hashCode(this.retryable) + withError;
   }

   @Override
   public final String toString() {
      // Prints every field by name in declaration order, so a null string appears as the text
      // null.
      return new StringBuilder("BackupResult(fileName=").append(this.fileName).append(", displayPath=").append(this.displayPath).append(", createdAtEpochMillis=").append(this.createdAtEpochMillis)
            .append(", animeCount=").append(this.animeCount).append(", watchProgressCount=").append(this.watchProgressCount).append(", cloudBackedUp=")
            .append(this.cloudBackedUp).append(", errorMessage=").append(this.errorMessage).append(", retryable=").append(this.retryable).append(")").toString();
   }

   /**
    * Sets cloudBackedUp to false, errorMessage to null and retryable to true.
    */
   public BackupResult(String fileName, String displayPath, long createdAtEpochMillis, int animeCount, int watchProgressCount) {
      this(fileName, displayPath, createdAtEpochMillis, animeCount, watchProgressCount, false, null, true);
   }
}
