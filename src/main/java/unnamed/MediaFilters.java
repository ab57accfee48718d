/*
 * Supplies a text fallback helper and two fixed filter sets, six media formats and three release
 * statuses, built once when the class loads.
 */
package unnamed;

import com.soltetor.model.MediaFormat;
import com.soltetor.model.MediaStatus;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.Set;

public abstract class MediaFilters {
   public static final Set mediaTypes;
   public static final Set releaseStatuses;

   /**
    * Trims the text; null, empty or all-whitespace input returns defaultValue as a decimal string.
    * For example ("  ", 5) gives "5" and (" ab ", 5) gives "ab".
    */
   public static final String textOrDefault(int defaultValue, String text) {
      String trimmed;
      if (text != null) {
         CharSequence trimmedText = StringsKt.trim((CharSequence) text);
         trimmed = trimmedText.toString();
         if (trimmed != null) {
            if (trimmed.length() <= 0) {
               trimmed = null;
            }

            if (trimmed != null) {
               return trimmed;
            }
         }
      }

      return String.valueOf(defaultValue);
   }

   static {
      mediaTypes = SetsKt.setOf(new MediaFormat[]{MediaFormat.TV, MediaFormat.TV_SHORT, MediaFormat.MOVIE, MediaFormat.SPECIAL, MediaFormat.OVA, MediaFormat.ONA});
      releaseStatuses = SetsKt.setOf(new MediaStatus[]{MediaStatus.RELEASING, MediaStatus.FINISHED, MediaStatus.NOT_YET_RELEASED});
   }
}
