/*
 * Serves as one class behind several interfaces, with the byte field type choosing which behaviour
 * a shared instance gives. The font path turns lists of font file descriptions into a Typeface.
 * createTypeface loads the first list entry as the primary FontFamily through loadFontFamily and
 * adds each later entry that loads as a custom fallback. It then sets the style of the font in the
 * primary family that findBestFont ranks closest to the requested style. getValue reads one flag
 * from a flag factory according to type, while the other overrides convert saved records to and
 * from lists and wrap a Bundle in a task result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class Api29TypefaceImpl implements ProtocolPlugin, StringLookup, TypefaceFactory, InstanceFactory, FlagValueSupplier, Interceptor3, TaskResultParser {
    /**
     * Shared instances whose type bytes run from 5 to 29; getValue has cases for 9 through 28 and
     * sends any other type, including 29 and 5 through 8, to its default branch.
     */
    public static final Api29TypefaceImpl TYPE_1 = new Api29TypefaceImpl((byte) 5);
    public static final Api29TypefaceImpl TYPE_2 = new Api29TypefaceImpl((byte) 6);
    public static final Api29TypefaceImpl TYPE_3 = new Api29TypefaceImpl((byte) 7);
    public static final Api29TypefaceImpl TYPE_4 = new Api29TypefaceImpl((byte) 8);
    public static final Api29TypefaceImpl TYPE_5 = new Api29TypefaceImpl((byte) 9);
    public static final Api29TypefaceImpl TYPE_6 = new Api29TypefaceImpl((byte) 10);
    public static final Api29TypefaceImpl TYPE_7 = new Api29TypefaceImpl((byte) 11);
    public static final Api29TypefaceImpl TYPE_8 = new Api29TypefaceImpl((byte) 12);
    public static final Api29TypefaceImpl TYPE_9 = new Api29TypefaceImpl((byte) 13);
    public static final Api29TypefaceImpl TYPE_10 = new Api29TypefaceImpl((byte) 14);
    public static final Api29TypefaceImpl TYPE_11 = new Api29TypefaceImpl((byte) 15);
    public static final Api29TypefaceImpl TYPE_12 = new Api29TypefaceImpl((byte) 16);
    public static final Api29TypefaceImpl TYPE_13 = new Api29TypefaceImpl((byte) 17);
    public static final Api29TypefaceImpl TYPE_14 = new Api29TypefaceImpl((byte) 18);
    public static final Api29TypefaceImpl TYPE_15 = new Api29TypefaceImpl((byte) 19);
    public static final Api29TypefaceImpl TYPE_16 = new Api29TypefaceImpl((byte) 20);
    public static final Api29TypefaceImpl TYPE_17 = new Api29TypefaceImpl((byte) 21);
    public static final Api29TypefaceImpl TYPE_18 = new Api29TypefaceImpl((byte) 22);
    public static final Api29TypefaceImpl TYPE_19 = new Api29TypefaceImpl((byte) 23);
    public static final Api29TypefaceImpl TYPE_20 = new Api29TypefaceImpl((byte) 24);
    public static final Api29TypefaceImpl TYPE_21 = new Api29TypefaceImpl((byte) 25);
    public static final Api29TypefaceImpl TYPE_22 = new Api29TypefaceImpl((byte) 26);
    public static final Api29TypefaceImpl TYPE_23 = new Api29TypefaceImpl((byte) 27);
    public static final Api29TypefaceImpl TYPE_24 = new Api29TypefaceImpl((byte) 28);
    public static final Api29TypefaceImpl TYPE_25 = new Api29TypefaceImpl((byte) 29);

    /**
     * Chooses the branch getValue takes; fixed at construction.
     */
    public final byte type;

    /**
     * Gives type 1, which getValue handles in its default branch.
     */
    public Api29TypefaceImpl() {
        this.type = 1;
    }

    /**
     * Builds a SavedRecord from an eight-element list: an Integer id at 0, two Strings at 1 and 2,
     * Integers at 3 and 4 packed into one long, Integers at 5 and 6 packed into another, and a
     * Long at 7. A shorter list or another element type fails with an index or cast exception.
     * Every record built here gets the arguments false and 64.
     */
    @Override
    public final Object toConfigEntry(Object obj) {
        List list = (List) obj;
        return new SavedRecord((Integer) list.get(0), (String) list.get(1), (String) list.get(2), PackedValues.pack((Integer) list.get(3), (Integer) list.get(4)), PackedValues.pack((Integer) list.get(5), (Integer) list.get(6)), ((Long) list.get(7)).longValue(), false, 64);
    }

    /**
     * Reverses toConfigEntry by splitting each packed long back into two ints: the high 32 bits go
     * where toConfigEntry takes pack's first argument, and the low 32 bits where it takes the
     * second.
     */
    @Override
    public final Object encodeConfigEntry(SaveContext context, Object obj) {
        SavedRecord record = (SavedRecord) obj;
        // The mask keeps the low 32 bits and the int cast keeps their sign bit, so a packed value
        // of 0x00000002FFFFFFFF splits into 2 and -1.
        return UiHelpers.listOfNonEmpty(new Object[]{record.id, record.firstText, record.secondText, Integer.valueOf((int) (record.firstPacked >> 32)), Integer.valueOf((int) (record.firstPacked & 4294967295L)), Integer.valueOf((int) (record.secondPacked >> 32)), Integer.valueOf((int) (record.secondPacked & 4294967295L)), Long.valueOf(record.extra)});
    }

    /**
     * Returns null for every pair of arguments.
     */
    @Override
    public final String getUnusedString(String str, String str2) {
        return null;
    }

    @Override
    public final Object getAnalyticsRegistrar(Bridge bridge) {
        return AnalyticsConnectorRegistrar.zza(bridge);
    }

    /**
     * Wraps the Bundle in a completed task result, replacing it with null when it holds the
     * google.messenger key.
     */
    @Override
    public final ResultTask parseResult(Object obj) {
        Bundle bundle = (Bundle) obj;
        int i = MessengerConstants.defaultId;
        // A null bundle also ends up as a null result, through the first branch.
        return (bundle == null || !bundle.containsKey("google.messenger")) ? TaskResults.forValue(bundle) : TaskResults.forValue(null);
    }

    /**
     * Each list element is one family of font files: element 0 is the primary family and the rest
     * are fallbacks in list order. The int holds the style bits passed to findBestFont. Returns
     * null when the primary family loads no font or when any step throws.
     */
    public final Typeface createTypeface(Context context, List<FontFileInfo[]> list, int i) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // An empty list throws here, and the catch below turns that into null.
            FontFamily build = loadFontFamily(list.get(0), contentResolver);
            if (build == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder fallbackBuilder = new Typeface.CustomFallbackBuilder(build);
            // A fallback family that loads no font is skipped without failing the whole typeface.
            for (int i3 = 1; i3 < list.size(); i3++) {
                FontFamily fallback = loadFontFamily(list.get(i3), contentResolver);
                if (fallback != null) {
                    fallbackBuilder.addCustomFallback(fallback);
                }
            }
            // Only the primary family decides the style. For example, style 3 asks for weight 700
            // italic, and the closest font in that family supplies the style set on the builder.
            return fallbackBuilder.setStyle(findBestFont(build, i).getStyle()).build();
        } catch (Exception e5) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e5);
            return null;
        }
    }

    /**
     * Loads each file as a Font and gathers the successes into one family. The first loaded font
     * seeds the builder and later ones are added after it. Returns null when no file loads.
     */
    public final FontFamily loadFontFamily(FontFileInfo[] fontFiles, ContentResolver resolver) {
        FontFamily.Builder builder = null;
        for (FontFileInfo fontFile : fontFiles) {
            Font font;
            // Objects.equals tolerates a URI with no scheme, which then falls through to the
            // content resolver.
            if (Objects.equals(fontFile.uri.getScheme(), "systemfont")) {
                font = getSystemFont(fontFile);
            } else {
                try {
                    Uri uri = fontFile.uri;
                    String name = fontFile.variationSettings;
                    // The descriptor is opened read-only and closed by try-with-resources once the
                    // font has been built from it.
                    try (ParcelFileDescriptor file = resolver.openFileDescriptor(uri, "r", null)) {
                        if (file != null) {
                            // Slant 1 marks an italic file and 0 an upright one; the ttc index
                            // selects a face inside a font collection file.
                            Font.Builder fontBuilder = new Font.Builder(file).setWeight(fontFile.weight).setSlant(fontFile.italic ? 1 : 0).setTtcIndex(fontFile.ttcIndex);
                            // Variation settings are applied only when non-empty, so null or an
                            // empty string leaves the font's defaults.
                            if (!TextUtils.isEmpty(name)) {
                                fontBuilder.setFontVariationSettings(name);
                            }
                            font = fontBuilder.build();
                        } else {
                            font = null;
                        }
                    }
                } catch (IOException e) {
                    // An IOException from opening or building skips only this file, and the loop
                    // goes on with the next.
                    Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
                    font = null;
                }
            }
            if (font != null) {
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                } else {
                    builder.addFont(font);
                }
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    /**
     * Always throws here, so a systemfont URI makes loadFontFamily fail and createTypeface return
     * null.
     */
    public Font getSystemFont(FontFileInfo fontFile) {
        throw new UnsupportedOperationException("Getting font from Typeface is not supported before API31");
    }

    /**
     * Bit 1 of style asks for bold and bit 2 for italic. The font with the smallest styleDistance
     * wins, and on a tie the earlier font stays, because only a strictly smaller score replaces
     * it. The family must hold at least one font, since index 0 is read first.
     */
    public static Font findBestFont(FontFamily family, int style) {
        // Style 1 gives weight 700 upright, style 2 weight 400 italic, and style 0 weight 400
        // upright.
        FontStyle desiredStyle = new FontStyle(
                (style & 1) != 0 ? 700 : 400,
                (style & 2) != 0 ? 1 : 0);
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(desiredStyle, bestFont.getStyle());

        for (int i = 1; i < family.getSize(); i++) {
            Font candidate = family.getFont(i);
            int candidateScore = styleDistance(desiredStyle, candidate.getStyle());
            if (candidateScore < bestScore) {
                bestScore = candidateScore;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    /**
     * Scores one point per whole 100 of weight difference, plus two for a slant mismatch. Against
     * a reference of weight 700 italic, a 400 upright font scores 3 + 2 = 5 and a 700 upright font
     * scores 0 + 2 = 2. A weight of 450 against 400 scores 0, because the integer division
     * truncates.
     */
    public static int styleDistance(FontStyle reference, FontStyle candidate) {
        return Math.abs(reference.getWeight() - candidate.getWeight()) / 100
                + (reference.getSlant() == candidate.getSlant() ? 0 : 2);
    }

    /**
     * Each case reads one flag value from a factory, passing it a name or key, a number and a
     * default. The return type differs by case: Boolean, Long, String, or an Integer cast down
     * from a long flag.
     */
    @Override
    public final Object getValue() {
        switch (type) {
            case 9: {
                ClientFlags clientFlags = (ClientFlags) ClientFlagsSupplier.INSTANCE.supplier.instance;
                boolean enabled = (Boolean) ClientFlags.flag.get();
                return new Boolean(enabled);
            }
            case 10: {
                ServiceFlagsSupplier.INSTANCE.get();
                boolean enabled = (Boolean) ServiceFlags.factory.booleanFlag("45784434", 6, false).get();
                return new Boolean(enabled);
            }
            case 11: {
                ServiceFlagsSupplier.INSTANCE.get();
                boolean enabled = (Boolean) ServiceFlags.factory.booleanFlag("45817640", 2, false).get();
                return new Boolean(enabled);
            }
            case 12: {
                ServiceFlagsSupplier.INSTANCE.get();
                boolean enabled = (Boolean) ServiceFlags.factory.booleanFlag("45770412", 11, true).get();
                return new Boolean(enabled);
            }
            case 13: {
                ServiceFlagsSupplier.INSTANCE.get();
                boolean enabled = (Boolean) ServiceFlags.factory.booleanFlag("45770415", 18, true).get();
                return new Boolean(enabled);
            }
            case 14: {
                ServiceFlagsSupplier.INSTANCE.get();
                boolean enabled = (Boolean) ServiceFlags.factory.booleanFlag("45767976", 8, true).get();
                return new Boolean(enabled);
            }
            case 15: {
                List definitions = FlagRegistry.definitions;
                AttributionFlagsSupplier.INSTANCE.get();
                return (Boolean) AttributionFlags.factory.booleanFlag("measurement.rb.attribution.service", 4, true).get();
            }
            case 16: {
                List definitions = FlagRegistry.definitions;
                SdkFlags sdkFlags = (SdkFlags) SdkFlagsSupplier.INSTANCE.supplier.instance;
                return (Boolean) SdkFlags.flag.get();
            }
            case 17: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                // The long value is cast to int and returned boxed as an Integer rather than a
                // Long.
                return (int) ((Long) ConfigFlags.factory.longFlag(1000L, 74, "measurement.upload.max_error_events_per_day").get()).longValue();
            }
            case 18: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ConfigFlags.factory.longFlag(100000L, 20, "measurement.store.max_stored_events_per_app").get()).longValue();
            }
            case 19: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (String) ConfigFlags.factory.stringFlag(47, "45787041", "com.example.alpha:100,com.example.beta:100,com.example.gamma:100").get();
            }
            case 20: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.factory.longFlag(7200000L, 57, "measurement.sgtm.upload.retry_max_wait").get();
            }
            case 21: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ConfigFlags.factory.longFlag(5000L, 52, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
            }
            case 22: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.factory.longFlag(5000L, 55, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            case 23: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.factory.longFlag(3600000L, 45, "45811200").get();
            }
            case 24: {
                List definitions = FlagRegistry.definitions;
                ExperimentFlags experimentFlags = (ExperimentFlags) ExperimentFlagsSupplier.INSTANCE.supplier.instance;
                return (Boolean) ExperimentFlags.factory.booleanFlag("45847121", 1, false).get();
            }
            case 25: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (String) ConfigFlags.factory.stringFlag(8, "measurement.config.url_scheme", "https").get();
            }
            case 26: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.factory.longFlag(10000L, 32, "measurement.upload.realtime_upload_interval").get();
            }
            case 27: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.factory.longFlag(86400000L, 58, "measurement.upload.stale_data_deletion_interval").get();
            }
            case 28: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (Long) ConfigFlags.factory.longFlag(1800000L, 82, "measurement.upload.retry_time").get();
            }
            // Handles every type without its own case, including 1 from the no-argument
            // constructor and 29, and returns an Integer.
            default: {
                List definitions = FlagRegistry.definitions;
                ConfigFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ConfigFlags.factory.longFlag(4L, 17, "measurement.lifetimevalue.max_currency_tracked").get()).longValue();
            }
        }
    }

    /**
     * Used by the shared TYPE_ instances to select a branch of getValue.
     */
    public Api29TypefaceImpl(byte type) {
        this.type = type;
    }
}
