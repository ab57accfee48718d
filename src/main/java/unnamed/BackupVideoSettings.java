/*
 * Holds video-player preferences as an immutable value that kotlinx serialization can read and
 * write: playback flags, quality, server and content-scale choices, subtitle appearance, and four
 * maps. The public constructor takes all 22 values as given and rejects null maps. The other
 * constructor, used by the generated serializer, takes a bitmask of the fields it read. It fills
 * defaults for absent optional fields and fails when a required one is missing. equals, hashCode
 * and toString each cover all 22 fields in declaration order.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Field indices 0 to 21 follow declaration order, and that order matches both the childSerializers
 * array and the bit positions of the deserialization mask.
 */
@Serializable
public final class BackupVideoSettings {

    /**
     * These Boolean fields are nullable, so null stays distinct from false, and equals treats two
     * nulls as equal.
     */
    public final Boolean dubEnabled;
    public final String selectedQuality;
    public final Boolean autoPlayEnabled;
    public final Boolean autoNextEnabled;
    public final Boolean autoSkipEnabled;
    public final Boolean subtitlesEnabled;
    public final String subtitleLanguage;
    public final String server;
    public final String selectedContentScale;
    public final float subtitleFontScale;
    public final float subtitleVerticalPosition;
    public final float subtitleOutlineWidthDp;
    public final int subtitleTextColorArgb;
    public final int subtitleOutlineColorArgb;
    public final String subtitleFontFamily;
    public final String audioLanguage;
    public final boolean subtitleIsBold;
    /**
     * The public constructor requires this map to be non-null; in deserialized input it defaults
     * to an empty map when absent.
     */
    public final Map animeAudioLanguages;
    public final Map animeSubtitleLanguages;
    public final Map animeServers;
    public final float subtitleBackgroundOpacity;
    public final Map animeSubtitlePreferences;

    public static final SerializerHolder5 Companion = new SerializerHolder5();
    /**
     * One slot per field index. Only indices 17, 18, 19 and 21, the four Map fields, get a lazily
     * created serializer; all the other slots stay null. With PUBLICATION mode, concurrent first
     * reads may each build a serializer, but only one value is published.
     */
    public static final Lazy[] childSerializers = new Lazy[]{
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SerializerFactory((byte) 15)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SerializerFactory((byte) 16)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SerializerFactory((byte) 17)),
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    new SerializerFactory((byte) 18))
    };

    public BackupVideoSettings(
            Boolean dubEnabled,
            String selectedQuality,
            Boolean autoPlayEnabled,
            Boolean autoNextEnabled,
            Boolean autoSkipEnabled,
            Boolean subtitlesEnabled,
            String subtitleLanguage,
            String server,
            String selectedContentScale,
            float subtitleFontScale,
            float subtitleVerticalPosition,
            float subtitleOutlineWidthDp,
            int subtitleTextColorArgb,
            int subtitleOutlineColorArgb,
            String subtitleFontFamily,
            String audioLanguage,
            boolean subtitleIsBold,
            Map animeAudioLanguages,
            Map animeSubtitleLanguages,
            Map animeServers,
            float subtitleBackgroundOpacity,
            Map animeSubtitlePreferences) {
        // getClass() throws NullPointerException on a null map before any field is assigned; the
        // other reference arguments may be null.
        animeAudioLanguages.getClass();
        animeSubtitleLanguages.getClass();
        animeServers.getClass();
        animeSubtitlePreferences.getClass();

        this.dubEnabled = dubEnabled;
        this.selectedQuality = selectedQuality;
        this.autoPlayEnabled = autoPlayEnabled;
        this.autoNextEnabled = autoNextEnabled;
        this.autoSkipEnabled = autoSkipEnabled;
        this.subtitlesEnabled = subtitlesEnabled;
        this.subtitleLanguage = subtitleLanguage;
        this.server = server;
        this.selectedContentScale = selectedContentScale;
        this.subtitleFontScale = subtitleFontScale;
        this.subtitleVerticalPosition = subtitleVerticalPosition;
        this.subtitleOutlineWidthDp = subtitleOutlineWidthDp;
        this.subtitleTextColorArgb = subtitleTextColorArgb;
        this.subtitleOutlineColorArgb = subtitleOutlineColorArgb;
        this.subtitleFontFamily = subtitleFontFamily;
        this.audioLanguage = audioLanguage;
        this.subtitleIsBold = subtitleIsBold;
        this.animeAudioLanguages = animeAudioLanguages;
        this.animeSubtitleLanguages = animeSubtitleLanguages;
        this.animeServers = animeServers;
        this.subtitleBackgroundOpacity = subtitleBackgroundOpacity;
        this.animeSubtitlePreferences = animeSubtitlePreferences;
    }

    // Deserialization constructor: each bit of seen marks a field that was present
    public BackupVideoSettings(
            int seen,
            Boolean dubEnabled,
            String selectedQuality,
            Boolean autoPlayEnabled,
            Boolean autoNextEnabled,
            Boolean autoSkipEnabled,
            Boolean subtitlesEnabled,
            String subtitleLanguage,
            String server,
            String selectedContentScale,
            float subtitleFontScale,
            float subtitleVerticalPosition,
            float subtitleOutlineWidthDp,
            int subtitleTextColorArgb,
            int subtitleOutlineColorArgb,
            String subtitleFontFamily,
            String audioLanguage,
            boolean subtitleIsBold,
            Map animeAudioLanguages,
            Map animeSubtitleLanguages,
            Map animeServers,
            float subtitleBackgroundOpacity,
            Map animeSubtitlePreferences) {
        // The low 15 bits, for fields 0 to 14 (dubEnabled through subtitleFontFamily), are
        // required. For example, seen = 0x7FFE lacks bit 0 and fails here, while 0x7FFF passes.
        if ((seen & 0x00007FFF) != 0x00007FFF) {
            // The library call throws a MissingFieldException, built from the mask, the required
            // bits and the serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    0x00007FFF,
                    BackupVideoSettingsSerializer.INSTANCE.getDescriptor());
            // This statement is never reached after the throwing call; it tells the Java compiler
            // that the branch ends, so no final field has to be assigned on it.
            throw null;
        }

        // Required fields are copied as read, and a present nullable field can still carry null.
        this.dubEnabled = dubEnabled;
        this.selectedQuality = selectedQuality;
        this.autoPlayEnabled = autoPlayEnabled;
        this.autoNextEnabled = autoNextEnabled;
        this.autoSkipEnabled = autoSkipEnabled;
        this.subtitlesEnabled = subtitlesEnabled;
        this.subtitleLanguage = subtitleLanguage;
        this.server = server;
        this.selectedContentScale = selectedContentScale;
        this.subtitleFontScale = subtitleFontScale;
        this.subtitleVerticalPosition = subtitleVerticalPosition;
        this.subtitleOutlineWidthDp = subtitleOutlineWidthDp;
        this.subtitleTextColorArgb = subtitleTextColorArgb;
        this.subtitleOutlineColorArgb = subtitleOutlineColorArgb;
        this.subtitleFontFamily = subtitleFontFamily;

        // Bits 15 to 21 mark the optional fields, and each absent one gets a fixed default. With
        // seen = 0x7FFF every branch below takes its default: audioLanguage null, subtitleIsBold
        // true, the four maps empty and opacity 0.0f.
        if ((seen & 0x00008000) == 0) {
            this.audioLanguage = null;
        } else {
            this.audioLanguage = audioLanguage;
        }

        if ((seen & 0x00010000) == 0) {
            // A missing bold flag becomes true rather than the boolean default false.
            this.subtitleIsBold = true;
        } else {
            this.subtitleIsBold = subtitleIsBold;
        }

        // A single empty map instance is shared by every absent map field.
        Map empty = MapsKt.emptyMap();

        if ((seen & 0x00020000) == 0) {
            this.animeAudioLanguages = empty;
        } else {
            this.animeAudioLanguages = animeAudioLanguages;
        }

        if ((seen & 0x00040000) == 0) {
            this.animeSubtitleLanguages = empty;
        } else {
            this.animeSubtitleLanguages = animeSubtitleLanguages;
        }

        if ((seen & 0x00080000) == 0) {
            this.animeServers = empty;
        } else {
            this.animeServers = animeServers;
        }

        if ((seen & 0x00100000) == 0) {
            this.subtitleBackgroundOpacity = 0.0f;
        } else {
            this.subtitleBackgroundOpacity = subtitleBackgroundOpacity;
        }

        // With seen = 0x3FFFFF all 22 bits are set, so every argument is kept unchanged.
        if ((seen & 0x00200000) == 0) {
            this.animeSubtitlePreferences = empty;
        } else {
            this.animeSubtitlePreferences = animeSubtitlePreferences;
        }
    }

    /**
     * Compares fields in declaration order and returns at the first difference; reference fields
     * go through Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BackupVideoSettings)) {
            return false;
        }

        BackupVideoSettings that = (BackupVideoSettings) other;

        if (!Intrinsics.areEqual(this.dubEnabled, that.dubEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedQuality, that.selectedQuality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoPlayEnabled, that.autoPlayEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoNextEnabled, that.autoNextEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.autoSkipEnabled, that.autoSkipEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitlesEnabled, that.subtitlesEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleLanguage, that.subtitleLanguage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.server, that.server)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedContentScale, that.selectedContentScale)) {
            return false;
        }
        // Float.compare, unlike ==, makes NaN equal to NaN and 0.0f differ from -0.0f, which
        // matches the Float.hashCode calls in hashCode.
        if (Float.compare(this.subtitleFontScale, that.subtitleFontScale) != 0) {
            return false;
        }
        if (Float.compare(this.subtitleVerticalPosition, that.subtitleVerticalPosition) != 0) {
            return false;
        }
        if (Float.compare(this.subtitleOutlineWidthDp, that.subtitleOutlineWidthDp) != 0) {
            return false;
        }
        if (this.subtitleTextColorArgb != that.subtitleTextColorArgb) {
            return false;
        }
        if (this.subtitleOutlineColorArgb != that.subtitleOutlineColorArgb) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleFontFamily, that.subtitleFontFamily)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioLanguage, that.audioLanguage)) {
            return false;
        }
        if (this.subtitleIsBold != that.subtitleIsBold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeAudioLanguages, that.animeAudioLanguages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeSubtitleLanguages, that.animeSubtitleLanguages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeServers, that.animeServers)) {
            return false;
        }
        if (Float.compare(this.subtitleBackgroundOpacity, that.subtitleBackgroundOpacity) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.animeSubtitlePreferences, that.animeSubtitlePreferences)) {
            return false;
        }

        return true;
    }

    /**
     * Folds every field in declaration order with a multiplier of 31, and each null nullable field
     * contributes 0, so values that are equal under equals get equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = (this.dubEnabled == null ? 0 : this.dubEnabled.hashCode()) * 31;
        hash = (hash + (this.selectedQuality == null ? 0 : this.selectedQuality.hashCode())) * 31;
        hash = (hash + (this.autoPlayEnabled == null ? 0 : this.autoPlayEnabled.hashCode())) * 31;
        hash = (hash + (this.autoNextEnabled == null ? 0 : this.autoNextEnabled.hashCode())) * 31;
        hash = (hash + (this.autoSkipEnabled == null ? 0 : this.autoSkipEnabled.hashCode())) * 31;
        hash = (hash + (this.subtitlesEnabled == null ? 0 : this.subtitlesEnabled.hashCode())) * 31;
        hash = (hash + (this.subtitleLanguage == null ? 0 : this.subtitleLanguage.hashCode())) * 31;
        hash = (hash + (this.server == null ? 0 : this.server.hashCode())) * 31;
        hash = (hash + (this.selectedContentScale == null ? 0 : this.selectedContentScale.hashCode())) * 31;
        hash = (hash + Float.hashCode(this.subtitleFontScale)) * 31;
        hash = (hash + Float.hashCode(this.subtitleVerticalPosition)) * 31;
        hash = (hash + Float.hashCode(this.subtitleOutlineWidthDp)) * 31;
        hash = (hash + this.subtitleTextColorArgb) * 31;
        hash = (hash + this.subtitleOutlineColorArgb) * 31;
        hash = (hash + this.subtitleFontFamily.hashCode()) * 31;
        // This step folds in two fields, audioLanguage and then subtitleIsBold, and multiplies by
        // 31 after each one.
        hash = ((hash + (this.audioLanguage != null ? this.audioLanguage.hashCode() : 0)) * 31 + Boolean.hashCode(this.subtitleIsBold)) * 31;
        hash = (hash + this.animeAudioLanguages.hashCode()) * 31;
        hash = (hash + this.animeSubtitleLanguages.hashCode()) * 31;
        hash = (hash + this.animeServers.hashCode()) * 31;
        hash = (hash + Float.hashCode(this.subtitleBackgroundOpacity)) * 31;
        // The last field is added without a final multiplication by 31.
        return this.animeSubtitlePreferences.hashCode() + hash;
    }

    /**
     * Produces BackupVideoSettings(name=value, ...) for all 22 fields; nulls print as null, and
     * maps use their own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BackupVideoSettings(dubEnabled=");
        builder.append(this.dubEnabled);
        builder.append(", selectedQuality=");
        builder.append(this.selectedQuality);
        builder.append(", autoPlayEnabled=");
        builder.append(this.autoPlayEnabled);
        builder.append(", autoNextEnabled=");
        builder.append(this.autoNextEnabled);
        builder.append(", autoSkipEnabled=");
        builder.append(this.autoSkipEnabled);
        builder.append(", subtitlesEnabled=");
        builder.append(this.subtitlesEnabled);
        builder.append(", subtitleLanguage=");
        builder.append(this.subtitleLanguage).append(", server=").append(this.server).append(", selectedContentScale=");
        builder.append(this.selectedContentScale);
        builder.append(", subtitleFontScale=");
        builder.append(this.subtitleFontScale);
        builder.append(", subtitleVerticalPosition=");
        builder.append(this.subtitleVerticalPosition).append(", subtitleOutlineWidthDp=").append(this.subtitleOutlineWidthDp).append(", subtitleTextColorArgb=");
        builder.append(this.subtitleTextColorArgb).append(", subtitleOutlineColorArgb=").append(this.subtitleOutlineColorArgb).append(", subtitleFontFamily=");
        builder.append(this.subtitleFontFamily).append(", audioLanguage=").append(this.audioLanguage).append(", subtitleIsBold=");
        builder.append(this.subtitleIsBold);
        builder.append(", animeAudioLanguages=");
        builder.append(this.animeAudioLanguages);
        builder.append(", animeSubtitleLanguages=");
        builder.append(this.animeSubtitleLanguages);
        builder.append(", animeServers=");
        builder.append(this.animeServers);
        builder.append(", subtitleBackgroundOpacity=");
        builder.append(this.subtitleBackgroundOpacity);
        builder.append(", animeSubtitlePreferences=");
        builder.append(this.animeSubtitlePreferences);
        builder.append(")");
        return builder.toString();
    }
}
