/*
 * Converts OfflineSubtitleMetadata to and from any kotlinx.serialization format using a static
 * table of six elements. fileName and the flag serialized as "default" are non-null, and the other
 * four are nullable strings. deserialize collects elements in input order and hands a bitmask of
 * the ones it saw to the metadata constructor. serialize always writes the first four elements and
 * writes the last two only when they have a value or defaults are requested.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class OfflineSubtitleMetadataSerializer implements GeneratedSerializer {
   public static final OfflineSubtitleMetadataSerializer INSTANCE = new OfflineSubtitleMetadataSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "com.soltetor.model.download.OfflineSubtitleMetadata", INSTANCE, 6
      );
      // Indexes follow this call order and are shared by the decode switch and the encode calls.
      // Only selectionKey and role are marked optional. The serial name "default" maps to the
      // isDefault field.
      serialDescriptor.addElement("fileName", false);
      serialDescriptor.addElement("lang", false);
      serialDescriptor.addElement("label", false);
      serialDescriptor.addElement("default", false);
      serialDescriptor.addElement("selectionKey", true);
      serialDescriptor.addElement("role", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer lang = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer label = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer selectionKey = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer role = BuiltinSerializersKt.getNullable(stringSerializer);
      // Slot 0 is a plain String and slot 3 a plain Boolean. The other slots are nullable strings,
      // in descriptor order.
      return new KSerializer[]{stringSerializer, lang, label, BooleanSerializer.INSTANCE, selectionKey, role
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = OfflineSubtitleMetadataSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit i marks element i as read. For example, input with only fileName and default gives 1 |
      // 8 = 9.
      int seen = 0;
      // Stays false and fileName stays null if those elements never appear. The seen mask is what
      // records their absence.
      boolean isDefault = false;
      String fileName = null;
      String lang = null;
      String label = null;
      String selectionKey = null;
      String role = null;

      while (reading) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // fileName and the flag use the non-nullable primitive decoders, so a null value
               // for them is not accepted here.
               fileName = input.decodeStringElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               lang = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, lang);
               seen |= 2;
               break;
            case 2:
               label = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, label);
               seen |= 4;
               break;
            case 3:
               isDefault = input.decodeBooleanElement(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               selectionKey = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, selectionKey);
               seen |= 16;
               break;
            case 5:
               role = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, role);
               seen |= 32;
               break;
            default:
               // Any index other than -1 to 5 aborts decoding before endStructure is reached.
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(descriptor);
      return new OfflineSubtitleMetadata(seen, fileName, lang, label, isDefault, selectionKey, role);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      OfflineSubtitleMetadata metadata = (OfflineSubtitleMetadata) value;
      SerialDescriptor descriptor = OfflineSubtitleMetadataSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      String fileName = metadata.fileName;
      String role = metadata.role;
      String selectionKey = metadata.selectionKey;
      // The element writes below go through this AbstractEncoder view of output. A composite
      // encoder of any other type makes this cast throw ClassCastException.
      AbstractEncoder elementEncoder = (AbstractEncoder) output;
      elementEncoder.encodeStringElement(descriptor, 0, fileName);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // lang and label are written even when null, since they are not optional in the descriptor.
      elementEncoder.encodeNullableSerializableElement(descriptor, 1, stringSerializer, metadata.lang);
      elementEncoder.encodeNullableSerializableElement(descriptor, 2, stringSerializer, metadata.label);
      elementEncoder.encodeBooleanElement(descriptor, 3, metadata.isDefault);
      // selectionKey and role are skipped when null, unless the encoder asks for default values to
      // be written.
      if (elementEncoder.shouldEncodeElementDefault(descriptor, 4) || selectionKey != null) {
         elementEncoder.encodeNullableSerializableElement(descriptor, 4, stringSerializer, selectionKey);
      }

      if (elementEncoder.shouldEncodeElementDefault(descriptor, 5) || role != null) {
         elementEncoder.encodeNullableSerializableElement(descriptor, 5, stringSerializer, role);
      }

      output.endStructure(descriptor);
   }
}
