package unnamed;

import com.soltetor.model.Episode;
import com.soltetor.model.MediaFormat;
import com.soltetor.model.watch.StreamAudioOption;
import com.soltetor.model.watch.Track;
import com.soltetor.model.watch.WatchSession;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

@Serializable
public final class BulkDownloadRequest {
   public static final BulkDownloadRequestCompanion Companion = new BulkDownloadRequestCompanion();
   /**
    * One slot per field in declaration order, fifteen in all. Non-null slots build their
    * serializer on first access.
    */
   public static final Lazy[] childSerializers;
   public final String animeId;
   public final int anilistId;
   public final Integer malId;
   public final String animeTitle;
   public final String coverImage;
   public final String bannerImage;
   public final Integer seasonYear;
   public final MediaFormat format;
   public final List<Episode> episodes;
   public final String server;
   public final String sourceType;
   public final StreamAudioOption audio;
   public final Track subtitle;
   public final String quality;
   public final boolean external;

   static {
      SerializerProviderLambda formatSerializer = new SerializerProviderLambda((byte) 26);
      // PUBLICATION lets several threads run the initializer at once, but only the first finished
      // value is kept and shared.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      // only the format (7) and episodes (8) slots need their own serializers
      childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(mode, formatSerializer),
            LazyKt.lazy(mode, new SerializerProviderLambda((byte) 27)), null, null, null, null, null, null};
   }

   /**
    * Copies every field of request except the episode list, which is replaced by episodes as
    * given. The list is stored without copying, and request itself is left unchanged.
    */
   public static BulkDownloadRequest withEpisodes(BulkDownloadRequest request, List episodes) {
      String animeId = request.animeId;
      int anilistId = request.anilistId;
      Integer malId = request.malId;
      String animeTitle = request.animeTitle;
      String coverImage = request.coverImage;
      String bannerImage = request.bannerImage;
      Integer seasonYear = request.seasonYear;
      MediaFormat format = request.format;
      String server = request.server;
      String sourceType = request.sourceType;
      StreamAudioOption audio = request.audio;
      Track subtitle = request.subtitle;
      String quality = request.quality;
      boolean external = request.external;
      return new BulkDownloadRequest(animeId, anilistId, malId, animeTitle, coverImage, bannerImage, seasonYear, format, episodes, server, sourceType, audio, subtitle, quality, external);
   }

   /**
    * seen1 has bit i set when field i was read, so 32767 means bits 0 to 14. If animeId (bit 0)
    * was absent, seen1 could be 32766, and 32766 & 32767 is not 32767, so it throws.
    */
   public BulkDownloadRequest(int seen1, String animeId, int anilistId, Integer malId, String animeTitle, String coverImage, String bannerImage, Integer seasonYear, MediaFormat format, List episodes, String server, String sourceType, StreamAudioOption audio, Track subtitle, String quality, boolean external) {
      // every one of the 15 fields must have been present
      if (32767 != (seen1 & 32767)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 32767, BulkDownloadRequestSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException always throws, so this path never reaches the field
         // assignments below.
         throw null;
      }

      this.animeId = animeId;
      this.anilistId = anilistId;
      this.malId = malId;
      this.animeTitle = animeTitle;
      this.coverImage = coverImage;
      this.bannerImage = bannerImage;
      this.seasonYear = seasonYear;
      this.format = format;
      this.episodes = episodes;
      this.server = server;
      this.sourceType = sourceType;
      this.audio = audio;
      this.subtitle = subtitle;
      this.quality = quality;
      this.external = external;
   }

   /**
    * Performs no presence or null checks; each argument is stored exactly as passed.
    */
   public BulkDownloadRequest(String animeId, int anilistId, Integer malId, String animeTitle, String coverImage, String bannerImage, Integer seasonYear, MediaFormat format, List episodes, String server, String sourceType, StreamAudioOption audio, Track subtitle, String quality, boolean external) {
      super();
      this.animeId = animeId;
      this.anilistId = anilistId;
      this.malId = malId;
      this.animeTitle = animeTitle;
      this.coverImage = coverImage;
      this.bannerImage = bannerImage;
      this.seasonYear = seasonYear;
      this.format = format;
      this.episodes = episodes;
      this.server = server;
      this.sourceType = sourceType;
      this.audio = audio;
      this.subtitle = subtitle;
      this.quality = quality;
      this.external = external;
   }

   /**
    * Maps one episode of this request to a WatchSession that carries the request's ids, an empty
    * list and the episode's number. The two trailing arguments are null.
    */
   public final WatchSession toDownloadItem(Episode it) {
      String anilistIdText = String.valueOf(this.anilistId);
      String animeId = this.animeId;
      // animeId is dropped when it is just the decimal text of anilistId. For example, anilistId
      // 21 with animeId "21" passes null, while animeId "abc" is kept.
      if (Intrinsics.areEqual(animeId, anilistIdText)) {
         animeId = null;
      }

      String title = it.getTitle();
      // An episode without a title is named from its number, so episode 5 becomes "Episode 5".
      if (title == null) {
         title = "Episode " + it.getNumber();
      }

      return new WatchSession(animeId, this.anilistId, this.malId, title, CollectionsKt.emptyList(), it.getNumber(), null, null);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BulkDownloadRequest)) {
         return false;
      }
      BulkDownloadRequest request = (BulkDownloadRequest) other;
      if (!Intrinsics.areEqual(this.animeId, request.animeId)) {
         return false;
      }
      if (this.anilistId != request.anilistId) {
         return false;
      }
      if (!Intrinsics.areEqual(this.malId, request.malId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.animeTitle, request.animeTitle)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.coverImage, request.coverImage)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.bannerImage, request.bannerImage)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.seasonYear, request.seasonYear)) {
         return false;
      }
      // format is compared by reference with !=, not with equals.
      if (this.format != request.format) {
         return false;
      }
      if (!Intrinsics.areEqual(this.episodes, request.episodes)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.server, request.server)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sourceType, request.sourceType)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.audio, request.audio)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subtitle, request.subtitle)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.quality, request.quality)) {
         return false;
      }
      return this.external == request.external;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BulkDownloadRequest(animeId=").append(this.animeId).append(", anilistId=").append(this.anilistId).append(", malId=");
      builder.append(this.malId);
      builder.append(", animeTitle=");
      builder.append(this.animeTitle);
      builder.append(", coverImage=");
      builder.append(this.coverImage).append(", bannerImage=").append(this.bannerImage).append(", seasonYear=");
      builder.append(this.seasonYear);
      builder.append(", format=");
      builder.append(this.format);
      builder.append(", episodes=");
      builder.append(this.episodes);
      builder.append(", server=");
      builder.append(this.server);
      builder.append(", sourceType=");
      builder.append(this.sourceType);
      builder.append(", audio=");
      builder.append(this.audio);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", quality=");
      builder.append(this.quality);
      builder.append(", external=");
      return builder.append(this.external).append(")").toString();
   }

   @Override
   public final int hashCode() {
      int result = this.animeId.hashCode() * 31;
      result = HashCombiner.addInt(this.anilistId, result, 31);
      Integer malId = this.malId;
      // A null malId adds 0 before the multiply, so the step becomes result * 31.
      result = (result + (malId == null ? 0 : malId.hashCode())) * 31;
      result = HashCombiner.combineString(this.animeTitle, result, 31);
      String coverImage = this.coverImage;
      result = (result + (coverImage == null ? 0 : coverImage.hashCode())) * 31;
      String bannerImage = this.bannerImage;
      result = (result + (bannerImage == null ? 0 : bannerImage.hashCode())) * 31;
      Integer seasonYear = this.seasonYear;
      result = (result + (seasonYear == null ? 0 : seasonYear.hashCode())) * 31;
      MediaFormat format = this.format;
      result = (result + (format == null ? 0 : format.hashCode())) * 31;
      result = HashCombiner.addHash(this.episodes, result, 31);
      result = HashCombiner.combineString(this.server, result, 31);
      result = HashCombiner.combineString(this.sourceType, result, 31);
      result = (this.audio.hashCode() + result) * 31;
      Track subtitle = this.subtitle;
      result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
      result = HashCombiner.combineString(this.quality, result, 31);
      // external is the last field, so its hash is added without a further multiply by 31.
      return Boolean.hashCode(this.external) + result;
   }
}
