/*
 * Identifies a playback source by animeId, an optional malId, episode number, source type and
 * provider, as a serializable value. One constructor is for direct use and rejects null strings.
 * The other takes a bitmask of the fields supplied and throws a missing-field exception when a
 * required one is absent. Equality, hashing and text form cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PlaybackSourceIdentity {
  public static final PlaybackSourceIdentityCompanion Companion;
  public final String animeId;
  public final Integer malId;
  public final int episodeNumber;
  public final String sourceType;
  public final String providerId;

  /**
   * Bit n of seenFields marks field n as supplied, in the order animeId, malId, episodeNumber,
   * sourceType, providerId.
   */
  public PlaybackSourceIdentity(final int seenFields, final String animeId, final Integer malId, final int episodeNumber,
      final String sourceType, final String providerId) {
    super();
    // animeId, episodeNumber, sourceType and providerId are required
    if (29 != (seenFields & 0x1d)) {
      // A seenFields of 0x1f passes, for example, while 0x1b fails because bit 2, episodeNumber,
      // is clear.
      PluginExceptionsKt.throwMissingFieldException(seenFields, 29, PlaybackSourceIdentitySerializer.INSTANCE.getDescriptor());
      // Unreachable once the call above throws; it ends this path so the final fields need no
      // assignment here.
      throw null;
    }

    this.animeId = animeId;
    // malId is optional: when bit 1 is clear it becomes null whatever argument was passed.
    if ((seenFields & 0x2) == 0) {
      this.malId = null;
    } else {
      this.malId = malId;
    }

    this.episodeNumber = episodeNumber;
    this.sourceType = sourceType;
    this.providerId = providerId;
  }

  @Override
  public final boolean equals(final Object other) {
    boolean b = false;
    if (this != other) {
      if (!(other instanceof PlaybackSourceIdentity)) {
        return b;
      }

      final PlaybackSourceIdentity malId = (PlaybackSourceIdentity) other;
      final String animeId = this.animeId;
      final String animeId2 = malId.animeId;
      // Intrinsics.areEqual treats two nulls as equal, which matters here only for malId.
      if (!Intrinsics.areEqual(animeId, animeId2)) {
        return b;
      }

      final Integer malId2 = this.malId;
      final Integer malId3 = malId.malId;
      if (!Intrinsics.areEqual(malId2, malId3)) {
        return b;
      }

      final int episodeNumber = this.episodeNumber;
      final int episodeNumber2 = malId.episodeNumber;
      if (episodeNumber != episodeNumber2) {
        return b;
      }

      final String sourceType = this.sourceType;
      final String sourceType2 = malId.sourceType;
      if (!Intrinsics.areEqual(sourceType, sourceType2)) {
        return b;
      }

      final String providerId = this.providerId;
      final String providerId2 = malId.providerId;
      if (!Intrinsics.areEqual(providerId, providerId2)) {
        return b;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the five fields with multiplier 31 in declared order, counting a null malId as 0,
    // so equal objects hash alike.
    int n = this.animeId.hashCode() * 31;
    final Integer malId = this.malId;
    return this.providerId.hashCode() + ((((n + ((malId == null) ? 0 : malId.hashCode())) * 31 + Integer.hashCode(this.episodeNumber)) * 31 + this.sourceType.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    final StringBuilder sb = new StringBuilder("PlaybackSourceIdentity(animeId=");
    sb.append(this.animeId);
    sb.append(", malId=");
    sb.append(this.malId);
    sb.append(", episodeNumber=");
    sb.append(this.episodeNumber);
    sb.append(", sourceType=");
    sb.append(this.sourceType);
    sb.append(", providerId=");
    return sb.append(this.providerId).append(")").toString();
  }

  /**
   * Direct constructor: malId may be null, and the getClass calls throw NullPointerException if
   * animeId, sourceType or providerId is null.
   */
  public PlaybackSourceIdentity(final int episodeNumber, final Integer malId, final String animeId,
      final String sourceType, final String providerId) {
    animeId.getClass();
    sourceType.getClass();
    providerId.getClass();

    this.animeId = animeId;
    this.malId = malId;
    this.episodeNumber = episodeNumber;
    this.sourceType = sourceType;
    this.providerId = providerId;
  }

  static {
    Companion = new PlaybackSourceIdentityCompanion();
  }

}
