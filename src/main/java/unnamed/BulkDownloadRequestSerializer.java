/*
 * Converts BulkDownloadRequest to and from kotlinx.serialization formats as a fixed structure of
 * 15 elements, indexed 0 to 14. A shared descriptor, built once in the static block, names each
 * element in that order. childSerializers, deserialize and serialize all use the same
 * index-to-field mapping, so all four places must change together. The serializers for format and
 * episodes come lazily from BulkDownloadRequest.childSerializers.
 */
package unnamed;

import com.soltetor.model.MediaFormat;
import com.soltetor.model.watch.StreamAudioOption;
import com.soltetor.model.watch.Track;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class BulkDownloadRequestSerializer implements GeneratedSerializer {
  /**
   * Singleton that is passed into the descriptor; it is declared before the static block, so it is
   * already set when the descriptor is built.
   */
  public static final BulkDownloadRequestSerializer INSTANCE = new BulkDownloadRequestSerializer();

  private static final SerialDescriptor descriptor;

  @Override
  public final KSerializer[] childSerializers() {
    // Positions 7 and 8 of this lazy array supply the format and episodes serializers, and each
    // getValue call resolves or reuses the lazy value.
    final Lazy[] $childSerializers = BulkDownloadRequest.childSerializers;

    // Order must match the descriptor's element indexes; nullable elements are wrapped with
    // getNullable, so index 2 (malId), for example, accepts null.
    return new KSerializer[] {
        StringSerializer.INSTANCE,
        IntSerializer.INSTANCE,
        BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
        StringSerializer.INSTANCE,
        BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
        BuiltinSerializersKt.getNullable((KSerializer) $childSerializers[7].getValue()),
        (KSerializer) $childSerializers[8].getValue(),
        StringSerializer.INSTANCE,
        StringSerializer.INSTANCE,
        StreamAudioOption.Companion.serializer(),
        BuiltinSerializersKt.getNullable(Track.Companion.serializer()),
        StringSerializer.INSTANCE,
        BooleanSerializer.INSTANCE
    };
  }

  /**
   * Reads elements in whatever order the decoder reports them into locals that start as null, 0 or
   * false, then passes every value plus the bitmask to the BulkDownloadRequest constructor.
   */
  @Override
  public final Object deserialize(final Decoder decoder) {
    final SerialDescriptor serialDesc = BulkDownloadRequestSerializer.descriptor;
    final CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
    final Lazy[] $childSerializers = BulkDownloadRequest.childSerializers;
    Track subtitle = null;
    StreamAudioOption audio = null;
    List episodes = null;
    // Cleared only when the decoder signals the end of the structure.
    boolean continueLoop = true;
    MediaFormat format = null;
    // bit n is set once element n has been read
    int $decodedFields = 0;
    String animeId = null;
    int anilistId = 0;
    Integer malId = null;
    String animeTitle = null;
    String coverImage = null;
    String bannerImage = null;
    Integer seasonYear = null;
    String server = null;
    String sourceType = null;
    String quality = null;
    boolean external = false;
    while (continueLoop) {
      final int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
      switch (decodeElementIndex) {
        // -1 is CompositeDecoder.DECODE_DONE; continue re-tests the loop condition, which is now
        // false, so the loop exits.
        case -1:
          continueLoop = false;
          continue;
        case 0:
          animeId = beginStructure.decodeStringElement(serialDesc, 0);
          // A stream holding only animeId and anilistId, for example, leaves $decodedFields at 0x1
          // | 0x2 = 0x3.
          $decodedFields |= 0x1;
          break;
        case 1:
          anilistId = beginStructure.decodeIntElement(serialDesc, 1);
          $decodedFields |= 0x2;
          break;
        case 2:
          // The current local is passed as the previous value that the decoder API accepts for a
          // repeated element.
          malId = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE,
              malId);
          $decodedFields |= 0x4;
          break;
        case 3:
          animeTitle = beginStructure.decodeStringElement(serialDesc, 3);
          $decodedFields |= 0x8;
          break;
        case 4:
          coverImage = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 4,
              StringSerializer.INSTANCE, coverImage);
          $decodedFields |= 0x10;
          break;
        case 5:
          bannerImage = (String) beginStructure.decodeNullableSerializableElement(serialDesc, 5,
              StringSerializer.INSTANCE, bannerImage);
          $decodedFields |= 0x20;
          break;
        case 6:
          seasonYear = (Integer) beginStructure.decodeNullableSerializableElement(serialDesc, 6,
              IntSerializer.INSTANCE, seasonYear);
          $decodedFields |= 0x40;
          break;
        case 7:
          // The format serializer comes from index 7 of the lazy array, the same one that
          // childSerializers and serialize use.
          format = (MediaFormat) beginStructure.decodeNullableSerializableElement(serialDesc, 7,
              (KSerializer) $childSerializers[7].getValue(), format);
          $decodedFields |= 0x80;
          break;
        case 8:
          // Episodes use decodeSerializableElement, matching the non-nullable serializer at index
          // 8 in childSerializers.
          episodes = (List) beginStructure.decodeSerializableElement(serialDesc, 8,
              (KSerializer) $childSerializers[8].getValue(), episodes);
          $decodedFields |= 0x100;
          break;
        case 9:
          server = beginStructure.decodeStringElement(serialDesc, 9);
          $decodedFields |= 0x200;
          break;
        case 10:
          sourceType = beginStructure.decodeStringElement(serialDesc, 10);
          $decodedFields |= 0x400;
          break;
        case 11:
          // Audio is non-nullable and is read with the companion's serializer, as in serialize.
          audio = (StreamAudioOption) beginStructure.decodeSerializableElement(serialDesc, 11, StreamAudioOption.Companion.serializer(),
              audio);
          $decodedFields |= 0x800;
          break;
        case 12:
          subtitle = (Track) beginStructure.decodeNullableSerializableElement(serialDesc, 12,
              Track.Companion.serializer(), subtitle);
          $decodedFields |= 0x1000;
          break;
        case 13:
          quality = beginStructure.decodeStringElement(serialDesc, 13);
          $decodedFields |= 0x2000;
          break;
        case 14:
          external = beginStructure.decodeBooleanElement(serialDesc, 14);
          $decodedFields |= 0x4000;
          break;
        // An index outside 0 to 14 means the decoder reported an element this descriptor does not
        // define.
        default:
          throw new UnknownFieldException(decodeElementIndex);
      }
    }
    // Ends the structure only after DECODE_DONE has been seen.
    beginStructure.endStructure(serialDesc);
    // The bitmask goes first so the constructor can tell which fields were read and which were
    // left at their starting values.
    return new BulkDownloadRequest($decodedFields, animeId, anilistId, malId, animeTitle, coverImage, bannerImage,
        seasonYear, format, episodes, server, sourceType, audio, subtitle, quality, external);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return BulkDownloadRequestSerializer.descriptor;
  }

  /**
   * Passes every element to the encoder in index order, including nullable ones that hold null.
   */
  @Override
  public final void serialize(final Encoder encoder, final Object value) {
    final BulkDownloadRequest value2 = (BulkDownloadRequest) value;
    // Throws NullPointerException on a null value before any output begins.
    value2.getClass();
    final SerialDescriptor serialDesc = BulkDownloadRequestSerializer.descriptor;
    final CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
    final Lazy[] $childSerializers = BulkDownloadRequest.childSerializers;
    final CompositeEncoder output = (CompositeEncoder) beginStructure;
    output.encodeStringElement(serialDesc, 0, value2.animeId);
    output.encodeIntElement(serialDesc, 1, value2.anilistId);
    output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, value2.malId);
    output.encodeStringElement(serialDesc, 3, value2.animeTitle);
    output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, value2.coverImage);
    output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, value2.bannerImage);
    output.encodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, value2.seasonYear);
    // Format and episodes reuse lazy serializers 7 and 8, keeping writes symmetric with
    // deserialize.
    output.encodeNullableSerializableElement(serialDesc, 7, (KSerializer) $childSerializers[7].getValue(),
        value2.format);
    output.encodeSerializableElement(serialDesc, 8, (KSerializer) $childSerializers[8].getValue(), value2.episodes);
    output.encodeStringElement(serialDesc, 9, value2.server);
    output.encodeStringElement(serialDesc, 10, value2.sourceType);
    output.encodeSerializableElement(serialDesc, 11, StreamAudioOption.Companion.serializer(), value2.audio);
    output.encodeNullableSerializableElement(serialDesc, 12, Track.Companion.serializer(), value2.subtitle);
    output.encodeStringElement(serialDesc, 13, value2.quality);
    output.encodeBooleanElement(serialDesc, 14, value2.external);
    // Must follow every element write so the encoder can finish the structure.
    beginStructure.endStructure(serialDesc);
  }

  static {
    PluginGeneratedSerialDescriptor snapshot;
    // The serial name and the element count of 15 must agree with the addElement calls below and
    // with the indexes used elsewhere.
    snapshot = new PluginGeneratedSerialDescriptor("com.soltetor.download.data.model.bulk.BulkDownloadRequest",
        BulkDownloadRequestSerializer.INSTANCE, 15);
    // Each element is added with isOptional false, and the order of these calls defines each
    // element's index.
    snapshot.addElement("animeId", false);
    snapshot.addElement("anilistId", false);
    snapshot.addElement("malId", false);
    snapshot.addElement("animeTitle", false);
    snapshot.addElement("coverImage", false);
    snapshot.addElement("bannerImage", false);
    snapshot.addElement("seasonYear", false);
    snapshot.addElement("format", false);
    snapshot.addElement("episodes", false);
    snapshot.addElement("server", false);
    snapshot.addElement("sourceType", false);
    snapshot.addElement("audio", false);
    snapshot.addElement("subtitle", false);
    snapshot.addElement("quality", false);
    snapshot.addElement("external", false);
    descriptor = snapshot;
  }

}
