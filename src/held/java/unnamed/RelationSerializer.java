/*
 * Converts Relation objects to and from an encoded structure of eleven indexed elements, id
 * through adult. The descriptor built in the static block fixes each element's name and index, and
 * childSerializers, deserialize and serialize all use those same indexes. The format, status and
 * genres serializers come from Relation's lazy array. Decoding collects each element into a local
 * and sets one bit per element seen, and that mask goes to Relation's constructor. Encoding writes
 * every element in index order, except that id, seasonYear and genres are skipped when null unless
 * the encoder asks for defaults.
 */
package unnamed;

import com.soltetor.model.CoverImage;
import com.soltetor.model.MediaFormat;

import java.util.List;

public final class RelationSerializer implements ChildSerializersProvider {
   public static final RelationSerializer INSTANCE = new RelationSerializer();
   private static final Descriptor descriptor;

   static {
      // The count 11 must match the addElement calls below and the length of the childSerializers
      // array.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.model.Relation", INSTANCE, 11);
      // The true flag marks id, seasonYear and genres, which are the three elements serialize may
      // leave out.
      generatedDescriptor.addElement("id", true);
      generatedDescriptor.addElement("anilistId", false);
      generatedDescriptor.addElement("title", false);
      generatedDescriptor.addElement("relationType", false);
      generatedDescriptor.addElement("coverImage", false);
      generatedDescriptor.addElement("color", false);
      generatedDescriptor.addElement("format", false);
      generatedDescriptor.addElement("status", false);
      generatedDescriptor.addElement("seasonYear", true);
      generatedDescriptor.addElement("genres", true);
      generatedDescriptor.addElement("adult", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final Serializer[] childSerializers() {
      // Slots 6, 7 and 9 of Relation's lazy array supply the format, status and genres
      // serializers, each resolved through getValue().
      Lazy[] serializers = Relation.serializers;
      Object nullableId = CombineKt.nullable((Serializer)StringSerializer.INSTANCE);
      Object anilistId = IntSerializer.INSTANCE;
      Serializer title = MediaTitleSerializer.INSTANCE;
      Object nullableRelationType = CombineKt.nullable((Serializer)StringSerializer.INSTANCE);
      Object coverImage = CoverImageSerializer.INSTANCE;
      Object nullableColor = CombineKt.nullable((Serializer)StringSerializer.INSTANCE);
      Object format = serializers[6].getValue();
      Object status = serializers[7].getValue();
      Object nullableSeasonYear = CombineKt.nullable((Serializer)IntSerializer.INSTANCE);
      // Array position equals element index, so the nullable genres serializer sits at 9 and the
      // plain boolean serializer at 10.
      return new Serializer[]{(Serializer)nullableId, (Serializer)anilistId, title, (Serializer)nullableRelationType, (Serializer)coverImage, (Serializer)nullableColor, (Serializer)format, (Serializer)status, (Serializer)nullableSeasonYear, (Serializer)CombineKt.nullable((Serializer)serializers[9].getValue()), (Serializer)BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder2 decoder) {
      Descriptor serialDescriptor = descriptor;
      CStyleEncoder input = decoder.beginStructure(serialDescriptor);
      Lazy[] serializers = Relation.serializers;
      List genres = null;
      Integer seasonYear = null;
      boolean reading = true;
      AiringStatus status = null;
      // Bit i is set when element i is read; reading only anilistId, title and adult gives 2 | 4 |
      // 1024 = 1030.
      int seenMask = 0;
      String id = null;
      int anilistId = 0;
      MediaTitle title = null;
      String relationType = null;
      CoverImage coverImage = null;
      String color = null;
      MediaFormat format = null;
      boolean adult = false;

      while(reading) {
         // An index of -1 means there are no more elements, and an index outside 0 to 10 goes to
         // throwUnknownIndex.
         int index = input.readTag(serialDescriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = (String)input.readNestedMessage(serialDescriptor, 0, StringSerializer.INSTANCE, id);
            seenMask |= 1;
            break;
         case 1:
            anilistId = input.readInt(serialDescriptor, 1);
            seenMask |= 2;
            break;
         case 2:
            title = (MediaTitle)input.readGroup(serialDescriptor, 2, MediaTitleSerializer.INSTANCE, title);
            seenMask |= 4;
            break;
         case 3:
            relationType = (String)input.readNestedMessage(serialDescriptor, 3, StringSerializer.INSTANCE, relationType);
            seenMask |= 8;
            break;
         case 4:
            coverImage = (CoverImage)input.readGroup(serialDescriptor, 4, CoverImageSerializer.INSTANCE, coverImage);
            seenMask |= 16;
            break;
         case 5:
            color = (String)input.readNestedMessage(serialDescriptor, 5, StringSerializer.INSTANCE, color);
            seenMask |= 32;
            break;
         case 6:
            format = (MediaFormat)input.readGroup(serialDescriptor, 6, (Serializer)serializers[6].getValue(), format);
            seenMask |= 64;
            break;
         case 7:
            status = (AiringStatus)input.readGroup(serialDescriptor, 7, (Serializer)serializers[7].getValue(), status);
            seenMask |= 128;
            break;
         case 8:
            seasonYear = (Integer)input.readNestedMessage(serialDescriptor, 8, IntSerializer.INSTANCE, seasonYear);
            seenMask |= 256;
            break;
         case 9:
            genres = (List)input.readNestedMessage(serialDescriptor, 9, (Serializer)serializers[9].getValue(), genres);
            seenMask |= 512;
            break;
         case 10:
            adult = input.readBoolean(serialDescriptor, 10);
            seenMask |= 1024;
            // continue re-enters the loop just as break would, since nothing follows the switch
            // inside the loop.
            continue;
         default:
            SerializationUtils.throwUnknownIndex(index);
            return null;
         }
      }

      input.skipField(serialDescriptor);
      // The mask is passed first, ahead of the eleven values in index order.
      return new Relation(seenMask, id, anilistId, title, relationType, coverImage, color, format, status, seasonYear, genres, adult);
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Relation relation = (Relation)value;
      String id = relation.id;
      Descriptor serialDescriptor = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      Lazy[] serializers = Relation.serializers;
      // A null id is written only when the encoder asks for defaults, while a non-null id is
      // always written.
      if (output.shouldEncodeElementDefault(serialDescriptor) || id != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
      }

      int anilistId = relation.anilistId;
      List genres = relation.genres;
      Integer seasonYear = relation.seasonYear;
      // The later non-nullable elements go through CompositeEncoderImpl methods, so the encoder
      // must be that type or the cast throws.
      CompositeEncoderImpl outputImpl = (CompositeEncoderImpl)output;
      outputImpl.encodeIntElement(1, anilistId, serialDescriptor);
      outputImpl.encodeSerializableElement(serialDescriptor, 2, MediaTitleSerializer.INSTANCE, relation.title);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, relation.relationType);
      outputImpl.encodeSerializableElement(serialDescriptor, 4, CoverImageSerializer.INSTANCE, relation.coverImage);
      output.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, relation.color);
      outputImpl.encodeSerializableElement(serialDescriptor, 6, (Serializer)serializers[6].getValue(), relation.format);
      outputImpl.encodeSerializableElement(serialDescriptor, 7, (Serializer)serializers[7].getValue(), relation.status);
      // seasonYear and genres follow the same rule as id: a null value is written only when
      // defaults are requested.
      if (output.shouldEncodeElementDefault(serialDescriptor) || seasonYear != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, seasonYear);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor) || genres != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 9, (Serializer)serializers[9].getValue(), genres);
      }

      outputImpl.encodeBooleanElement(serialDescriptor, 10, relation.adult);
      output.endStructure(serialDescriptor);
   }
}
