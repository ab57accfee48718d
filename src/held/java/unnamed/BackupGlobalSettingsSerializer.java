package unnamed;

/**
 * Serializer for BackupGlobalSettings with 11 elements; indices 0 to 10 must stay in the same
 * order in the descriptor, childSerializers, deserialize and serialize.
 */
public final class BackupGlobalSettingsSerializer implements GeneratedSerializer {
   public static final BackupGlobalSettingsSerializer INSTANCE = new BackupGlobalSettingsSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "com.soltetor.repository.backup.BackupGlobalSettings", INSTANCE, 11
      );
      // The second argument marks whether the element is optional; required fields are still
      // nullable and are always written, null included.
      serialDescriptor.j("hapticsEnabled", false);
      serialDescriptor.j("adultEnabled", false);
      serialDescriptor.j("volumeBrightnessGestureEnabled", false);
      serialDescriptor.j("fullscreenSwipeGesturesEnabled", true);
      serialDescriptor.j("holdFastForwardEnabled", false);
      serialDescriptor.j("holdAction", true);
      serialDescriptor.j("doubleTapToSkipEnabled", false);
      serialDescriptor.j("showSkipEnabled", false);
      serialDescriptor.j("anilistUsername", true);
      serialDescriptor.j("malUsername", true);
      serialDescriptor.j("themeMode", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.a;
      KSerializer haptics = BuiltinSerializersKt.I(booleanSerializer);
      KSerializer adult = BuiltinSerializersKt.I(booleanSerializer);
      KSerializer volumeBrightness = BuiltinSerializersKt.I(booleanSerializer);
      KSerializer fullscreenSwipe = BuiltinSerializersKt.I(booleanSerializer);
      KSerializer holdFastForward = BuiltinSerializersKt.I(booleanSerializer);
      StringSerializer stringSerializer = StringSerializer.a;
      // Index 5, holdAction, is a string between booleans; moving it would mis-type every later
      // element.
      return new KSerializer[]{haptics, adult, volumeBrightness, fullscreenSwipe, holdFastForward, BuiltinSerializersKt.I(stringSerializer), BuiltinSerializersKt.I(booleanSerializer), BuiltinSerializersKt.I(booleanSerializer), BuiltinSerializersKt.I(stringSerializer), BuiltinSerializersKt.I(stringSerializer), BuiltinSerializersKt.I(stringSerializer)
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = BackupGlobalSettingsSerializer.descriptor;
      CompositeDecoder input = decoder.c(descriptor);
      String themeMode = null;
      String malUsername = null;
      boolean reading = true;
      String anilistUsername = null;
      // Bit n records that element n was read, e.g. only haptics and themeMode give 1 + 1024 =
      // 1025; the constructor uses it to tell absent fields from nulls.
      int seen = 0;
      Boolean hapticsEnabled = null;
      Boolean adultEnabled = null;
      Boolean volumeBrightnessGestureEnabled = null;
      Boolean fullscreenSwipeGesturesEnabled = null;
      Boolean holdFastForwardEnabled = null;
      String holdAction = null;
      Boolean doubleTapToSkipEnabled = null;
      Boolean showSkipEnabled = null;

      while (reading) {
         int index = input.i(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               hapticsEnabled = (Boolean) input.w(descriptor, 0, BooleanSerializer.a, hapticsEnabled);
               seen |= 1;
               break;
            case 1:
               adultEnabled = (Boolean) input.w(descriptor, 1, BooleanSerializer.a, adultEnabled);
               seen |= 2;
               break;
            case 2:
               volumeBrightnessGestureEnabled = (Boolean) input.w(descriptor, 2, BooleanSerializer.a, volumeBrightnessGestureEnabled);
               seen |= 4;
               break;
            case 3:
               fullscreenSwipeGesturesEnabled = (Boolean) input.w(descriptor, 3, BooleanSerializer.a, fullscreenSwipeGesturesEnabled);
               seen |= 8;
               break;
            case 4:
               holdFastForwardEnabled = (Boolean) input.w(descriptor, 4, BooleanSerializer.a, holdFastForwardEnabled);
               seen |= 16;
               break;
            case 5:
               holdAction = (String) input.w(descriptor, 5, StringSerializer.a, holdAction);
               seen |= 32;
               break;
            case 6:
               doubleTapToSkipEnabled = (Boolean) input.w(descriptor, 6, BooleanSerializer.a, doubleTapToSkipEnabled);
               seen |= 64;
               break;
            case 7:
               showSkipEnabled = (Boolean) input.w(descriptor, 7, BooleanSerializer.a, showSkipEnabled);
               seen |= 128;
               break;
            case 8:
               anilistUsername = (String) input.w(descriptor, 8, StringSerializer.a, anilistUsername);
               seen |= 256;
               break;
            case 9:
               malUsername = (String) input.w(descriptor, 9, StringSerializer.a, malUsername);
               seen |= 512;
               break;
            case 10:
               themeMode = (String) input.w(descriptor, 10, StringSerializer.a, themeMode);
               seen |= 1024;
               break;
            // An index outside 0..10 is rejected instead of being silently skipped.
            default:
               SerializationUtils.throwUnknownIndex(index);
               return null;
         }
      }

      input.a(descriptor);
      return new BackupGlobalSettings(seen, hapticsEnabled, adultEnabled, volumeBrightnessGestureEnabled, fullscreenSwipeGesturesEnabled, holdFastForwardEnabled, holdAction, doubleTapToSkipEnabled, showSkipEnabled, anilistUsername, malUsername, themeMode);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      BackupGlobalSettings settings = (BackupGlobalSettings) value;
      SerialDescriptor descriptor = BackupGlobalSettingsSerializer.descriptor;
      CompositeEncoder output = encoder.c(descriptor);
      BooleanSerializer booleanSerializer = BooleanSerializer.a;
      Boolean hapticsEnabled = settings.hapticsEnabled;
      String malUsername = settings.malUsername;
      String anilistUsername = settings.anilistUsername;
      output.p(descriptor, 0, booleanSerializer, hapticsEnabled);
      output.p(descriptor, 1, booleanSerializer, settings.adultEnabled);
      output.p(descriptor, 2, booleanSerializer, settings.volumeBrightnessGestureEnabled);
      Boolean fullscreenSwipe = settings.fullscreenSwipeGesturesEnabled;
      // Optional fields are left out when null, so decoding falls back to their defaults.
      if (fullscreenSwipe != null) {
         output.p(descriptor, 3, booleanSerializer, fullscreenSwipe);
      }

      output.p(descriptor, 4, booleanSerializer, settings.holdFastForwardEnabled);
      String holdAction = settings.holdAction;
      if (holdAction != null) {
         output.p(descriptor, 5, StringSerializer.a, holdAction);
      }

      output.p(descriptor, 6, booleanSerializer, settings.doubleTapToSkipEnabled);
      output.p(descriptor, 7, booleanSerializer, settings.showSkipEnabled);
      // The usernames are also written as null when the format asks for defaults to be encoded.
      if (output.e(descriptor) || anilistUsername != null) {
         output.p(descriptor, 8, StringSerializer.a, anilistUsername);
      }

      if (output.e(descriptor) || malUsername != null) {
         output.p(descriptor, 9, StringSerializer.a, malUsername);
      }

      String themeMode = settings.themeMode;
      if (themeMode != null) {
         output.p(descriptor, 10, StringSerializer.a, themeMode);
      }

      output.a(descriptor);
   }
}
