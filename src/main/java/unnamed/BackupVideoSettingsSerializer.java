/*
 * Converts BackupVideoSettings to and from kotlinx.serialization formats through one shared
 * instance and a descriptor of 22 elements. The descriptor, childSerializers, deserialize and
 * serialize all use element indices 0 to 21, so their order must stay aligned with each other and
 * with the BackupVideoSettings constructor. Decoding gathers each element into a local and records
 * it in a seen bitmask that goes to the constructor. Encoding always writes the first fifteen
 * elements and writes the last seven only when they differ from their defaults.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;

public final class BackupVideoSettingsSerializer implements GeneratedSerializer {
    public static final BackupVideoSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The serializer is passed into its own descriptor, so it is created first; 22 is the
        // element count and must match the addElement calls below.
        BackupVideoSettingsSerializer backupVideoSettingsSerializer = new BackupVideoSettingsSerializer();
        INSTANCE = backupVideoSettingsSerializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.soltetor.repository.backup.BackupVideoSettings", backupVideoSettingsSerializer, 22);
        // The second argument marks an element optional: the first fifteen are required, and the
        // remaining seven may be absent from input.
        pluginDescriptor.addElement("dubEnabled", false);
        pluginDescriptor.addElement("selectedQuality", false);
        pluginDescriptor.addElement("autoPlayEnabled", false);
        pluginDescriptor.addElement("autoNextEnabled", false);
        pluginDescriptor.addElement("autoSkipEnabled", false);
        pluginDescriptor.addElement("subtitlesEnabled", false);
        pluginDescriptor.addElement("subtitleLanguage", false);
        pluginDescriptor.addElement("server", false);
        pluginDescriptor.addElement("selectedContentScale", false);
        pluginDescriptor.addElement("subtitleFontScale", false);
        pluginDescriptor.addElement("subtitleVerticalPosition", false);
        pluginDescriptor.addElement("subtitleOutlineWidthDp", false);
        pluginDescriptor.addElement("subtitleTextColorArgb", false);
        pluginDescriptor.addElement("subtitleOutlineColorArgb", false);
        pluginDescriptor.addElement("subtitleFontFamily", false);
        // These optional elements are the ones serialize skips at their default values, so stored
        // data can lack them.
        pluginDescriptor.addElement("audioLanguage", true);
        pluginDescriptor.addElement("subtitleIsBold", true);
        pluginDescriptor.addElement("animeAudioLanguages", true);
        pluginDescriptor.addElement("animeSubtitleLanguages", true);
        pluginDescriptor.addElement("animeServers", true);
        pluginDescriptor.addElement("subtitleBackgroundOpacity", true);
        pluginDescriptor.addElement("animeSubtitlePreferences", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = BackupVideoSettings.childSerializers;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One serializer per element in descriptor order: nullable wrappers on 0 to 8 and 15,
        // plain primitives on 9 to 14, 16 and 20, and the lazily created serializers from
        // BackupVideoSettings.childSerializers on 17, 18, 19 and 21.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), floatSerializer, floatSerializer, floatSerializer, intSerializer, intSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), booleanSerializer, (KSerializer) lazyArr[17].getValue(), (KSerializer) lazyArr[18].getValue(), (KSerializer) lazyArr[19].getValue(), floatSerializer, (KSerializer) lazyArr[21].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        // Every beginStructure is matched by the endStructure after the loop.
        CompositeDecoder reader = decoder.beginStructure(descriptor2);
        Lazy[] lazyArr = BackupVideoSettings.childSerializers;
        // Locals start at null, false, 0 or 0.0, so an element the input lacks reaches the
        // constructor as that placeholder, together with the seen mask.
        Boolean dubEnabled = null;
        boolean subtitleIsBold = false;
        Map animeAudioLanguages = null;
        Map animeSubtitleLanguages = null;
        Map animeServers = null;
        String selectedQuality = null;
        Boolean autoPlayEnabled = null;
        Boolean autoNextEnabled = null;
        Boolean autoSkipEnabled = null;
        Boolean subtitlesEnabled = null;
        String subtitleLanguage = null;
        String server = null;
        String selectedContentScale = null;
        String audioLanguage = null;
        Map animeSubtitlePreferences = null;
        float subtitleFontScale = 0.0F;
        float subtitleVerticalPosition = 0.0F;
        float subtitleOutlineWidthDp = 0.0F;
        float subtitleBackgroundOpacity = 0.0F;
        int subtitleTextColorArgb = 0;
        int subtitleOutlineColorArgb = 0;
        String subtitleFontFamily = null;
        // Bit n of seen is set when element n is decoded; for example, input holding only elements
        // 0 and 9 gives 1 | 512 = 513.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Elements are taken in whatever order the format returns them, and -1 ends the loop;
            // a repeated index is decoded again and replaces the earlier value.
            int index = reader.decodeElementIndex(descriptor2);
            switch (index) {
                case (-1):
                    reading = false;
                    break;
                case 0:
                    // The current local is passed as the previous value, and a stored null decodes
                    // to null.
                    dubEnabled = (Boolean) reader.decodeNullableSerializableElement(descriptor2, 0, BooleanSerializer.INSTANCE, dubEnabled);
                    seen |= 1;
                    break;
                case 1:
                    selectedQuality = (String) reader.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, selectedQuality);
                    seen |= 2;
                    break;
                case 2:
                    autoPlayEnabled = (Boolean) reader.decodeNullableSerializableElement(descriptor2, 2, BooleanSerializer.INSTANCE, autoPlayEnabled);
                    seen |= 4;
                    break;
                case 3:
                    autoNextEnabled = (Boolean) reader.decodeNullableSerializableElement(descriptor2, 3, BooleanSerializer.INSTANCE, autoNextEnabled);
                    seen |= 8;
                    break;
                case 4:
                    autoSkipEnabled = (Boolean) reader.decodeNullableSerializableElement(descriptor2, 4, BooleanSerializer.INSTANCE, autoSkipEnabled);
                    seen |= 16;
                    break;
                case 5:
                    subtitlesEnabled = (Boolean) reader.decodeNullableSerializableElement(descriptor2, 5, BooleanSerializer.INSTANCE, subtitlesEnabled);
                    seen |= 32;
                    break;
                case 6:
                    subtitleLanguage = (String) reader.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, subtitleLanguage);
                    seen |= 64;
                    break;
                case 7:
                    server = (String) reader.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, server);
                    seen |= 128;
                    break;
                case 8:
                    selectedContentScale = (String) reader.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, selectedContentScale);
                    seen |= 256;
                    break;
                case 9:
                    // Non-null primitives use the direct decode calls and have no previous-value
                    // argument.
                    subtitleFontScale = reader.decodeFloatElement(descriptor2, 9);
                    seen |= 512;
                    break;
                case 10:
                    subtitleVerticalPosition = reader.decodeFloatElement(descriptor2, 10);
                    seen |= 1024;
                    break;
                case 11:
                    subtitleOutlineWidthDp = reader.decodeFloatElement(descriptor2, 11);
                    seen |= 2048;
                    break;
                case 12:
                    subtitleTextColorArgb = reader.decodeIntElement(descriptor2, 12);
                    seen |= 4096;
                    break;
                case 13:
                    subtitleOutlineColorArgb = reader.decodeIntElement(descriptor2, 13);
                    seen |= 8192;
                    break;
                case 14:
                    subtitleFontFamily = reader.decodeStringElement(descriptor2, 14);
                    seen |= 16384;
                    break;
                case 15:
                    audioLanguage = (String) reader.decodeNullableSerializableElement(descriptor2, 15, StringSerializer.INSTANCE, audioLanguage);
                    seen |= 32768;
                    break;
                case 16:
                    subtitleIsBold = reader.decodeBooleanElement(descriptor2, 16);
                    seen |= 65536;
                    break;
                case 17:
                    // Maps use the same lazy serializers that childSerializers returns at this
                    // index.
                    animeAudioLanguages = (Map) reader.decodeSerializableElement(descriptor2, 17, (KSerializer) lazyArr[17].getValue(), animeAudioLanguages);
                    seen |= 131072;
                    break;
                case 18:
                    animeSubtitleLanguages = (Map) reader.decodeSerializableElement(descriptor2, 18, (KSerializer) lazyArr[18].getValue(), animeSubtitleLanguages);
                    seen |= 262144;
                    break;
                case 19:
                    animeServers = (Map) reader.decodeSerializableElement(descriptor2, 19, (KSerializer) lazyArr[19].getValue(), animeServers);
                    seen |= 524288;
                    break;
                case 20:
                    subtitleBackgroundOpacity = reader.decodeFloatElement(descriptor2, 20);
                    seen |= 1048576;
                    break;
                case 21:
                    animeSubtitlePreferences = (Map) reader.decodeSerializableElement(descriptor2, 21, (KSerializer) lazyArr[21].getValue(), animeSubtitlePreferences);
                    seen |= 2097152;
                    break;
                default:
                    // Any index other than -1 and 0 to 21 stops decoding with
                    // UnknownFieldException carrying that index.
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(descriptor2);
        // Arguments follow element order after the seen mask; moving one would put values into the
        // wrong fields.
        return new BackupVideoSettings(seen, dubEnabled, selectedQuality, autoPlayEnabled, autoNextEnabled, autoSkipEnabled, subtitlesEnabled, subtitleLanguage, server, selectedContentScale, subtitleFontScale, subtitleVerticalPosition, subtitleOutlineWidthDp, subtitleTextColorArgb, subtitleOutlineColorArgb, subtitleFontFamily, audioLanguage, subtitleIsBold, animeAudioLanguages, animeSubtitleLanguages, animeServers, subtitleBackgroundOpacity, animeSubtitlePreferences);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupVideoSettings value = (BackupVideoSettings) obj;
        // getClass rejects a null value before any output is written.
        value.getClass();
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder d = encoder.beginStructure(descriptor2);
        Lazy[] lazyArr = BackupVideoSettings.childSerializers;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Elements 0 to 14 are always written, the nullable ones possibly as null.
        d.encodeNullableSerializableElement(descriptor2, 0, booleanSerializer, value.dubEnabled);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        d.encodeNullableSerializableElement(descriptor2, 1, stringSerializer, value.selectedQuality);
        d.encodeNullableSerializableElement(descriptor2, 2, booleanSerializer, value.autoPlayEnabled);
        d.encodeNullableSerializableElement(descriptor2, 3, booleanSerializer, value.autoNextEnabled);
        d.encodeNullableSerializableElement(descriptor2, 4, booleanSerializer, value.autoSkipEnabled);
        d.encodeNullableSerializableElement(descriptor2, 5, booleanSerializer, value.subtitlesEnabled);
        d.encodeNullableSerializableElement(descriptor2, 6, stringSerializer, value.subtitleLanguage);
        d.encodeNullableSerializableElement(descriptor2, 7, stringSerializer, value.server);
        d.encodeNullableSerializableElement(descriptor2, 8, stringSerializer, value.selectedContentScale);
        CompositeEncoder writer = d;
        writer.encodeFloatElement(descriptor2, 9, value.subtitleFontScale);
        writer.encodeFloatElement(descriptor2, 10, value.subtitleVerticalPosition);
        writer.encodeFloatElement(descriptor2, 11, value.subtitleOutlineWidthDp);
        writer.encodeIntElement(descriptor2, 12, value.subtitleTextColorArgb);
        writer.encodeIntElement(descriptor2, 13, value.subtitleOutlineColorArgb);
        writer.encodeStringElement(descriptor2, 14, value.subtitleFontFamily);
        String audioLanguage = value.audioLanguage;
        // A null audioLanguage leaves element 15 out of the output.
        if (audioLanguage != null) {
            d.encodeNullableSerializableElement(descriptor2, 15, stringSerializer, audioLanguage);
        }
        // subtitleIsBold is written only when false, so a true value is left out.
        if (!value.subtitleIsBold) {
            writer.encodeBooleanElement(descriptor2, 16, value.subtitleIsBold);
        }
        // Maps equal to an empty map are skipped; Map equality compares contents, so any empty map
        // counts, not only this instance.
        Map map = MapsKt.emptyMap();
        if (!Intrinsics.areEqual(value.animeAudioLanguages, map)) {
            writer.encodeSerializableElement(descriptor2, 17, (KSerializer) lazyArr[17].getValue(), value.animeAudioLanguages);
        }
        if (!Intrinsics.areEqual(value.animeSubtitleLanguages, map)) {
            writer.encodeSerializableElement(descriptor2, 18, (KSerializer) lazyArr[18].getValue(), value.animeSubtitleLanguages);
        }
        if (!Intrinsics.areEqual(value.animeServers, map)) {
            writer.encodeSerializableElement(descriptor2, 19, (KSerializer) lazyArr[19].getValue(), value.animeServers);
        }
        // Float.compare treats -0.0 as different from 0.0 and NaN as different from 0.0, so both
        // are still written; only positive zero is skipped.
        if (Float.compare(value.subtitleBackgroundOpacity, 0.0F) != 0) {
            writer.encodeFloatElement(descriptor2, 20, value.subtitleBackgroundOpacity);
        }
        if (!Intrinsics.areEqual(value.animeSubtitlePreferences, map)) {
            writer.encodeSerializableElement(descriptor2, 21, (KSerializer) lazyArr[21].getValue(), value.animeSubtitlePreferences);
        }
        d.endStructure(descriptor2);
    }
}
