package unnamed;

import java.util.Map;

public final class BackupVideoSettingsSerializer implements ChildSerializersProvider {
    public static final BackupVideoSettingsSerializer INSTANCE;
    private static final Descriptor descriptor;

    static {
        BackupVideoSettingsSerializer backupVideoSettingsSerializer = new BackupVideoSettingsSerializer();
        INSTANCE = backupVideoSettingsSerializer;
        nn5 pluginDescriptor = new nn5("com.soltetor.repository.backup.BackupVideoSettings", backupVideoSettingsSerializer, 22);
        pluginDescriptor.j("dubEnabled", false);
        pluginDescriptor.j("selectedQuality", false);
        pluginDescriptor.j("autoPlayEnabled", false);
        pluginDescriptor.j("autoNextEnabled", false);
        pluginDescriptor.j("autoSkipEnabled", false);
        pluginDescriptor.j("subtitlesEnabled", false);
        pluginDescriptor.j("subtitleLanguage", false);
        pluginDescriptor.j("server", false);
        pluginDescriptor.j("selectedContentScale", false);
        pluginDescriptor.j("subtitleFontScale", false);
        pluginDescriptor.j("subtitleVerticalPosition", false);
        pluginDescriptor.j("subtitleOutlineWidthDp", false);
        pluginDescriptor.j("subtitleTextColorArgb", false);
        pluginDescriptor.j("subtitleOutlineColorArgb", false);
        pluginDescriptor.j("subtitleFontFamily", false);
        pluginDescriptor.j("audioLanguage", true);
        pluginDescriptor.j("subtitleIsBold", true);
        pluginDescriptor.j("animeAudioLanguages", true);
        pluginDescriptor.j("animeSubtitleLanguages", true);
        pluginDescriptor.j("animeServers", true);
        pluginDescriptor.j("subtitleBackgroundOpacity", true);
        pluginDescriptor.j("animeSubtitlePreferences", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        h24[] lazyArr = BackupVideoSettings.childSerializers;
        pf0 booleanSerializer = pf0.a;
        v27 stringSerializer = v27.a;
        np2 floatSerializer = np2.a;
        ir3 intSerializer = ir3.a;
        return new Serializer[]{p73.I(booleanSerializer), p73.I(stringSerializer), p73.I(booleanSerializer), p73.I(booleanSerializer), p73.I(booleanSerializer), p73.I(booleanSerializer), p73.I(stringSerializer), p73.I(stringSerializer), p73.I(stringSerializer), floatSerializer, floatSerializer, floatSerializer, intSerializer, intSerializer, stringSerializer, p73.I(stringSerializer), booleanSerializer, (Serializer) lazyArr[17].getValue(), (Serializer) lazyArr[18].getValue(), (Serializer) lazyArr[19].getValue(), floatSerializer, (Serializer) lazyArr[21].getValue()};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        Descriptor descriptor2 = descriptor;
        FieldReader reader = decoder.c(descriptor2);
        h24[] lazyArr = BackupVideoSettings.childSerializers;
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
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = reader.readTag(descriptor2);
            switch (index) {
                case (-1):
                    reading = false;
                    break;
                case 0:
                    dubEnabled = (Boolean) reader.readNestedMessage(descriptor2, 0, pf0.a, dubEnabled);
                    seen |= 1;
                    break;
                case 1:
                    selectedQuality = (String) reader.readNestedMessage(descriptor2, 1, v27.a, selectedQuality);
                    seen |= 2;
                    break;
                case 2:
                    autoPlayEnabled = (Boolean) reader.readNestedMessage(descriptor2, 2, pf0.a, autoPlayEnabled);
                    seen |= 4;
                    break;
                case 3:
                    autoNextEnabled = (Boolean) reader.readNestedMessage(descriptor2, 3, pf0.a, autoNextEnabled);
                    seen |= 8;
                    break;
                case 4:
                    autoSkipEnabled = (Boolean) reader.readNestedMessage(descriptor2, 4, pf0.a, autoSkipEnabled);
                    seen |= 16;
                    break;
                case 5:
                    subtitlesEnabled = (Boolean) reader.readNestedMessage(descriptor2, 5, pf0.a, subtitlesEnabled);
                    seen |= 32;
                    break;
                case 6:
                    subtitleLanguage = (String) reader.readNestedMessage(descriptor2, 6, v27.a, subtitleLanguage);
                    seen |= 64;
                    break;
                case 7:
                    server = (String) reader.readNestedMessage(descriptor2, 7, v27.a, server);
                    seen |= 128;
                    break;
                case 8:
                    selectedContentScale = (String) reader.readNestedMessage(descriptor2, 8, v27.a, selectedContentScale);
                    seen |= 256;
                    break;
                case 9:
                    subtitleFontScale = reader.readFloat(descriptor2, 9);
                    seen |= 512;
                    break;
                case 10:
                    subtitleVerticalPosition = reader.readFloat(descriptor2, 10);
                    seen |= 1024;
                    break;
                case 11:
                    subtitleOutlineWidthDp = reader.readFloat(descriptor2, 11);
                    seen |= 2048;
                    break;
                case 12:
                    subtitleTextColorArgb = reader.readInt(descriptor2, 12);
                    seen |= 4096;
                    break;
                case 13:
                    subtitleOutlineColorArgb = reader.readInt(descriptor2, 13);
                    seen |= 8192;
                    break;
                case 14:
                    subtitleFontFamily = reader.readString(descriptor2, 14);
                    seen |= 16384;
                    break;
                case 15:
                    audioLanguage = (String) reader.readNestedMessage(descriptor2, 15, v27.a, audioLanguage);
                    seen |= 32768;
                    break;
                case 16:
                    subtitleIsBold = reader.readBoolean(descriptor2, 16);
                    seen |= 65536;
                    break;
                case 17:
                    animeAudioLanguages = (Map) reader.readGroup(descriptor2, 17, (Serializer) lazyArr[17].getValue(), animeAudioLanguages);
                    seen |= 131072;
                    break;
                case 18:
                    animeSubtitleLanguages = (Map) reader.readGroup(descriptor2, 18, (Serializer) lazyArr[18].getValue(), animeSubtitleLanguages);
                    seen |= 262144;
                    break;
                case 19:
                    animeServers = (Map) reader.readGroup(descriptor2, 19, (Serializer) lazyArr[19].getValue(), animeServers);
                    seen |= 524288;
                    break;
                case 20:
                    subtitleBackgroundOpacity = reader.readFloat(descriptor2, 20);
                    seen |= 1048576;
                    break;
                case 21:
                    animeSubtitlePreferences = (Map) reader.readGroup(descriptor2, 21, (Serializer) lazyArr[21].getValue(), animeSubtitlePreferences);
                    seen |= 2097152;
                    break;
                default:
                    go2.h(index);
                    return null;
            }
        }
        reader.skipField(descriptor2);
        return new BackupVideoSettings(seen, dubEnabled, selectedQuality, autoPlayEnabled, autoNextEnabled, autoSkipEnabled, subtitlesEnabled, subtitleLanguage, server, selectedContentScale, subtitleFontScale, subtitleVerticalPosition, subtitleOutlineWidthDp, subtitleTextColorArgb, subtitleOutlineColorArgb, subtitleFontFamily, audioLanguage, subtitleIsBold, animeAudioLanguages, animeSubtitleLanguages, animeServers, subtitleBackgroundOpacity, animeSubtitlePreferences);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupVideoSettings value = (BackupVideoSettings) obj;
        value.getClass();
        Descriptor descriptor2 = descriptor;
        c81 d = encoder.c(descriptor2);
        h24[] lazyArr = BackupVideoSettings.childSerializers;
        pf0 booleanSerializer = pf0.a;
        d.p(descriptor2, 0, booleanSerializer, value.dubEnabled);
        v27 stringSerializer = v27.a;
        d.p(descriptor2, 1, stringSerializer, value.selectedQuality);
        d.p(descriptor2, 2, booleanSerializer, value.autoPlayEnabled);
        d.p(descriptor2, 3, booleanSerializer, value.autoNextEnabled);
        d.p(descriptor2, 4, booleanSerializer, value.autoSkipEnabled);
        d.p(descriptor2, 5, booleanSerializer, value.subtitlesEnabled);
        d.p(descriptor2, 6, stringSerializer, value.subtitleLanguage);
        d.p(descriptor2, 7, stringSerializer, value.server);
        d.p(descriptor2, 8, stringSerializer, value.selectedContentScale);
        o27 writer = (o27) d;
        writer.u(descriptor2, 9, value.subtitleFontScale);
        writer.u(descriptor2, 10, value.subtitleVerticalPosition);
        writer.u(descriptor2, 11, value.subtitleOutlineWidthDp);
        writer.w(12, value.subtitleTextColorArgb, descriptor2);
        writer.w(13, value.subtitleOutlineColorArgb, descriptor2);
        writer.z(descriptor2, 14, value.subtitleFontFamily);
        String audioLanguage = value.audioLanguage;
        if (audioLanguage != null) {
            d.p(descriptor2, 15, stringSerializer, audioLanguage);
        }
        if (!value.subtitleIsBold) {
            writer.s(descriptor2, 16, value.subtitleIsBold);
        }
        za2 map = za2.B;
        if (!us3.j(value.animeAudioLanguages, map)) {
            writer.y(descriptor2, 17, (Serializer) lazyArr[17].getValue(), value.animeAudioLanguages);
        }
        if (!us3.j(value.animeSubtitleLanguages, map)) {
            writer.y(descriptor2, 18, (Serializer) lazyArr[18].getValue(), value.animeSubtitleLanguages);
        }
        if (!us3.j(value.animeServers, map)) {
            writer.y(descriptor2, 19, (Serializer) lazyArr[19].getValue(), value.animeServers);
        }
        if (Float.compare(value.subtitleBackgroundOpacity, 0.0F) != 0) {
            writer.u(descriptor2, 20, value.subtitleBackgroundOpacity);
        }
        if (!us3.j(value.animeSubtitlePreferences, map)) {
            writer.y(descriptor2, 21, (Serializer) lazyArr[21].getValue(), value.animeSubtitlePreferences);
        }
        d.a(descriptor2);
    }
}
