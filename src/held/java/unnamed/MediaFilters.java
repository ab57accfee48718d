package unnamed;

import com.soltetor.model.MediaFormat;

import java.util.Set;

public abstract class MediaFilters {
   public static final Set mediaTypes;
   public static final Set releaseStatuses;

   /**
    * Returns the trimmed text, or the decimal form of defaultValue when text is null, empty or
    * only whitespace; for example, "  " with 3 gives "3".
    */
   public static final String textOrDefault(int defaultValue, String text) {
      String trimmed;
      if (text != null) {
         CharSequence trimmedText = StringUtils.trim(text);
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
      // Both sets are filled once at class load and are never changed afterward.
      mediaTypes = ArrayUtils.toSet(new MediaFormat[]{MediaFormat.TV, MediaFormat.TV_SHORT, MediaFormat.MOVIE, MediaFormat.SPECIAL, MediaFormat.OVA, MediaFormat.ONA});
      releaseStatuses = ArrayUtils.toSet(new AiringStatus[]{AiringStatus.RELEASING, AiringStatus.FINISHED, AiringStatus.NOT_YET_RELEASED});
   }
}
