package unnamed;

/**
 * Serializer for OfflineSubtitleMetadata; element indices 0 to 5 must match across all methods.
 */
public final class OfflineSubtitleMetadataSerializer implements GeneratedSerializer {
   public static final OfflineSubtitleMetadataSerializer INSTANCE = new OfflineSubtitleMetadataSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "com.soltetor.model.download.OfflineSubtitleMetadata", INSTANCE, 6
      );
      // fileName and default are non-null; lang and label are required but nullable.
      serialDescriptor.j("fileName", false);
      serialDescriptor.j("lang", false);
      serialDescriptor.j("label", false);
      serialDescriptor.j("default", false);
      serialDescriptor.j("selectionKey", true);
      serialDescriptor.j("role", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.a;
      KSerializer lang = BuiltinSerializersKt.I(stringSerializer);
      KSerializer label = BuiltinSerializersKt.I(stringSerializer);
      KSerializer selectionKey = BuiltinSerializersKt.I(stringSerializer);
      KSerializer role = BuiltinSerializersKt.I(stringSerializer);
      return new KSerializer[]{stringSerializer, lang, label, BooleanSerializer.a, selectionKey, role
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = OfflineSubtitleMetadataSerializer.descriptor;
      CompositeDecoder input = decoder.c(descriptor);
      boolean reading = true;
      int seen = 0;
      // If default is absent, the decoded value is false and bit 8 of seen stays clear.
      boolean isDefault = false;
      String fileName = null;
      String lang = null;
      String label = null;
      String selectionKey = null;
      String role = null;

      while (reading) {
         int index = input.i(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // Reads fileName as a non-null string, unlike the nullable elements.
               fileName = input.m(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               lang = (String) input.w(descriptor, 1, StringSerializer.a, lang);
               seen |= 2;
               break;
            case 2:
               label = (String) input.w(descriptor, 2, StringSerializer.a, label);
               seen |= 4;
               break;
            case 3:
               isDefault = input.y(descriptor, 3);
               seen |= 8;
               break;
            case 4:
               selectionKey = (String) input.w(descriptor, 4, StringSerializer.a, selectionKey);
               seen |= 16;
               break;
            case 5:
               role = (String) input.w(descriptor, 5, StringSerializer.a, role);
               seen |= 32;
               break;
            // Unknown indices throw instead of being ignored.
            default:
               SerializationUtils.throwUnknownIndex(index);
               return null;
         }
      }

      input.a(descriptor);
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
      CompositeEncoder output = encoder.c(descriptor);
      String fileName = metadata.fileName;
      String role = metadata.role;
      String selectionKey = metadata.selectionKey;
      // Assumes the composite encoder is an AbstractEncoder; another implementation would fail
      // this cast.
      AbstractEncoder elementEncoder = (AbstractEncoder) output;
      elementEncoder.z(descriptor, 0, fileName);
      StringSerializer stringSerializer = StringSerializer.a;
      elementEncoder.p(descriptor, 1, stringSerializer, metadata.lang);
      elementEncoder.p(descriptor, 2, stringSerializer, metadata.label);
      elementEncoder.s(descriptor, 3, metadata.isDefault);
      // selectionKey and role are left out when null unless the format encodes defaults.
      if (elementEncoder.e(descriptor) || selectionKey != null) {
         elementEncoder.p(descriptor, 4, stringSerializer, selectionKey);
      }

      if (elementEncoder.e(descriptor) || role != null) {
         elementEncoder.p(descriptor, 5, stringSerializer, role);
      }

      output.a(descriptor);
   }
}
