/*
 * Converts BackupGlobalSettings to and from any kotlinx.serialization format using a fixed table
 * of eleven named elements. The static block builds that table once, and childSerializers,
 * deserialize and serialize all depend on its index order. deserialize reads elements in whatever
 * order the input gives and records which ones appeared in a bitmask passed to the settings
 * constructor. serialize writes some elements unconditionally and leaves others out when they are
 * null.
 */
package unnamed;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BackupGlobalSettingsSerializer implements GeneratedSerializer {
   public static final BackupGlobalSettingsSerializer INSTANCE = new BackupGlobalSettingsSerializer();
   /**
    * Built once in the static block and shared by all three operations. Each element's index here
    * is the number used in the decode switch and the encode calls.
    */
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
         "com.soltetor.repository.backup.BackupGlobalSettings", INSTANCE, 11
      );
      // The order of addElement calls fixes the indexes 0 to 10, so reordering them breaks both
      // directions. The second argument marks an element optional: indexes 3, 5, 8, 9 and 10 are
      // optional, the other six are not.
      serialDescriptor.addElement("hapticsEnabled", false);
      serialDescriptor.addElement("adultEnabled", false);
      serialDescriptor.addElement("volumeBrightnessGestureEnabled", false);
      serialDescriptor.addElement("fullscreenSwipeGesturesEnabled", true);
      serialDescriptor.addElement("holdFastForwardEnabled", false);
      serialDescriptor.addElement("holdAction", true);
      serialDescriptor.addElement("doubleTapToSkipEnabled", false);
      serialDescriptor.addElement("showSkipEnabled", false);
      serialDescriptor.addElement("anilistUsername", true);
      serialDescriptor.addElement("malUsername", true);
      serialDescriptor.addElement("themeMode", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The array must follow descriptor index order. Slot 5 (holdAction) and slots 8 to 10 are
      // nullable strings; the other seven are nullable booleans.
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      KSerializer haptics = BuiltinSerializersKt.getNullable(booleanSerializer);
      KSerializer adult = BuiltinSerializersKt.getNullable(booleanSerializer);
      KSerializer volumeBrightness = BuiltinSerializersKt.getNullable(booleanSerializer);
      KSerializer fullscreenSwipe = BuiltinSerializersKt.getNullable(booleanSerializer);
      KSerializer holdFastForward = BuiltinSerializersKt.getNullable(booleanSerializer);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{haptics, adult, volumeBrightness, fullscreenSwipe, holdFastForward, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)
      };
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = BackupGlobalSettingsSerializer.descriptor;
      // Every element read below goes through this composite decoder, which is closed by
      // endStructure after the loop.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String themeMode = null;
      String malUsername = null;
      boolean reading = true;
      String anilistUsername = null;
      // Bit i is set once element i has been read. For example, input holding only hapticsEnabled
      // and themeMode gives 1 | 1024 = 1025. The mask goes to the BackupGlobalSettings constructor
      // along with the values.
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
         // Returns the index of the next element present in the input, in the format's own order,
         // or -1 when the object ends. Any index above 10 falls to the default branch and raises
         // UnknownFieldException.
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The current value is passed as the previous value, so the decoder has it if the
               // same element appears twice.
               hapticsEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, hapticsEnabled);
               seen |= 1;
               break;
            case 1:
               adultEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, adultEnabled);
               seen |= 2;
               break;
            case 2:
               volumeBrightnessGestureEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, volumeBrightnessGestureEnabled);
               seen |= 4;
               break;
            case 3:
               fullscreenSwipeGesturesEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, fullscreenSwipeGesturesEnabled);
               seen |= 8;
               break;
            case 4:
               holdFastForwardEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, holdFastForwardEnabled);
               seen |= 16;
               break;
            case 5:
               holdAction = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, holdAction);
               seen |= 32;
               break;
            case 6:
               doubleTapToSkipEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, doubleTapToSkipEnabled);
               seen |= 64;
               break;
            case 7:
               showSkipEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer.INSTANCE, showSkipEnabled);
               seen |= 128;
               break;
            case 8:
               anilistUsername = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, anilistUsername);
               seen |= 256;
               break;
            case 9:
               malUsername = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, malUsername);
               seen |= 512;
               break;
            case 10:
               themeMode = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, themeMode);
               seen |= 1024;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      // Runs only after the loop ends normally. If UnknownFieldException escapes, the structure is
      // left unclosed.
      input.endStructure(descriptor);
      return new BackupGlobalSettings(seen, hapticsEnabled, adultEnabled, volumeBrightnessGestureEnabled, fullscreenSwipeGesturesEnabled, holdFastForwardEnabled, holdAction, doubleTapToSkipEnabled, showSkipEnabled, anilistUsername, malUsername, themeMode);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Throws ClassCastException for any object that is not a BackupGlobalSettings.
      BackupGlobalSettings settings = (BackupGlobalSettings) value;
      SerialDescriptor descriptor = BackupGlobalSettingsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      Boolean hapticsEnabled = settings.hapticsEnabled;
      String malUsername = settings.malUsername;
      String anilistUsername = settings.anilistUsername;
      // Elements 0, 1, 2, 4, 6 and 7 are always written, including when they are null.
      output.encodeNullableSerializableElement(descriptor, 0, booleanSerializer, hapticsEnabled);
      output.encodeNullableSerializableElement(descriptor, 1, booleanSerializer, settings.adultEnabled);
      output.encodeNullableSerializableElement(descriptor, 2, booleanSerializer, settings.volumeBrightnessGestureEnabled);
      Boolean fullscreenSwipe = settings.fullscreenSwipeGesturesEnabled;
      // fullscreenSwipeGesturesEnabled, holdAction and themeMode are written only when non-null. A
      // null drops them from the output whatever the encoder's default-value setting is.
      if (fullscreenSwipe != null) {
         output.encodeNullableSerializableElement(descriptor, 3, booleanSerializer, fullscreenSwipe);
      }

      output.encodeNullableSerializableElement(descriptor, 4, booleanSerializer, settings.holdFastForwardEnabled);
      String holdAction = settings.holdAction;
      if (holdAction != null) {
         output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, holdAction);
      }

      output.encodeNullableSerializableElement(descriptor, 6, booleanSerializer, settings.doubleTapToSkipEnabled);
      output.encodeNullableSerializableElement(descriptor, 7, booleanSerializer, settings.showSkipEnabled);
      // The two username elements are written when non-null, or when the encoder asks for default
      // values to be written. In that case a null username is encoded explicitly.
      if (output.shouldEncodeElementDefault(descriptor, 8) || anilistUsername != null) {
         output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, anilistUsername);
      }

      if (output.shouldEncodeElementDefault(descriptor, 9) || malUsername != null) {
         output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, malUsername);
      }

      String themeMode = settings.themeMode;
      if (themeMode != null) {
         output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, themeMode);
      }

      // Must follow the last element write so the encoder can close the object.
      output.endStructure(descriptor);
   }
}
