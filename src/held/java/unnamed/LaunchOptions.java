/*
 * Immutable value holding four launch settings: a relaunch flag, a language tag, a
 * receiver-compatibility flag and optional extras. Equality and the hash code use all four fields.
 * writeToParcel writes fields 2 through 5 between beginObjectHeader and finishObjectHeader. The
 * no-argument constructor takes its language from the default locale and leaves both flags false
 * and extras null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class LaunchOptions extends ParcelableBase {
    public final boolean relaunchIfRunning;
    public final String language;
    public final boolean androidReceiverCompatible;
    public final Extras extras;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LaunchOptions) {
            LaunchOptions launchOptions = (LaunchOptions) obj;
            return this.relaunchIfRunning == launchOptions.relaunchIfRunning && LocaleUtils.equal(this.language, launchOptions.language) && this.androidReceiverCompatible == launchOptions.androidReceiverCompatible && LocaleUtils.equal(this.extras, launchOptions.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so two equal instances give the same
        // hash code.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.relaunchIfRunning), this.language, Boolean.valueOf(this.androidReceiverCompatible), this.extras});
    }

    @Override
    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("LaunchOptions(relaunchIfRunning=").append(this.relaunchIfRunning).append(", language=").append(this.language)
                .append(", androidReceiverCompatible: "), this.androidReceiverCompatible, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each boolean goes out as a field header with id and size 4, followed by an int of 1 for
        // true or 0 for false.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.relaunchIfRunning ? 1 : 0);
        ParcelWriter.writeString(parcel, 3, this.language);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.androidReceiverCompatible ? 1 : 0);
        ParcelWriter.writeParcelable(parcel, 5, this.extras, i);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Defaults: no relaunch, the current locale's tag, no receiver compatibility and null extras.
     */
    public LaunchOptions() {
        this(false, defaultLanguageTag(), false, null);
    }

    public LaunchOptions(boolean z, String str, boolean z2, Extras extras) {
        this.relaunchIfRunning = z;
        this.language = str;
        this.androidReceiverCompatible = z2;
        this.extras = extras;
    }

    // Builds a language tag such as "en-US" from the default locale.
    private static String defaultLanguageTag() {
        Locale defaultLocale = Locale.getDefault();
        Pattern pattern = LocaleUtils.PATTERN;
        StringBuilder sb = new StringBuilder(20);
        sb.append(defaultLocale.getLanguage());
        String country = defaultLocale.getCountry();
        // Country and variant are each appended only when non-empty, after a hyphen. For example,
        // language "en" with country "US" and no variant gives "en-US", and a locale with only
        // "fr" gives "fr".
        if (!TextUtils.isEmpty(country)) {
            sb.append('-');
            sb.append(country);
        }
        String variant = defaultLocale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            sb.append('-');
            sb.append(variant);
        }
        return sb.toString();
    }

    public static final Parcelable.Creator<LaunchOptions> CREATOR = new ParcelCreator((byte) 12);

}
