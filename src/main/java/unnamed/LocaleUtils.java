/*
 * Maps free-form language names and tags onto a fixed set of language codes. The static block
 * merges the two language lists into uniqueLanguages and builds legacyAliases. resolveTag matches
 * a string against that list and then the aliases. getDisplayName turns a tag back into a name
 * through resolveTag, and pickSupportedTag chooses between a requested tag and a manifest default
 * using resolveTag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocaleUtils {
    public static final LocaleUtils INSTANCE = new LocaleUtils();
    public static final List primaryLanguages = CollectionsKt.listOf(new LanguageEntry[]{new LanguageEntry("ja", "Japanese"), new LanguageEntry("en", "English"), new LanguageEntry("es-ES", "Spanish (Spain)"), new LanguageEntry("es-419", "Spanish (Latin America)"), new LanguageEntry("fr", "French"), new LanguageEntry("hi", "Hindi"), new LanguageEntry("kn", "Kannada"), new LanguageEntry("te", "Telugu"), new LanguageEntry("ta", "Tamil"), new LanguageEntry("ml", "Malayalam"), new LanguageEntry("ar", "Arabic"), new LanguageEntry("it", "Italian"), new LanguageEntry("ko", "Korean"), new LanguageEntry("pt-BR", "Portuguese (Brazil)"), new LanguageEntry("de", "German"), new LanguageEntry("ro", "Romanian"), new LanguageEntry("th", "Thai"), new LanguageEntry("uk", "Ukrainian"), new LanguageEntry("fil", "Filipino"), new LanguageEntry("id", "Indonesian"), new LanguageEntry("hu", "Hungarian"), new LanguageEntry("pl", "Polish")});
    public static final List allLanguages = CollectionsKt.listOf(new LanguageEntry[]{new LanguageEntry("en", "English"), new LanguageEntry("es-ES", "Spanish (Spain)"), new LanguageEntry("es-419", "Spanish (Latin America)"), new LanguageEntry("de", "German"), new LanguageEntry("ar", "Arabic"), new LanguageEntry("it", "Italian"), new LanguageEntry("pl", "Polish"), new LanguageEntry("ru", "Russian"), new LanguageEntry("pt-BR", "Portuguese (Brazil)"), new LanguageEntry("pt-PT", "Portuguese (Portugal)"), new LanguageEntry("fr", "French"), new LanguageEntry("zh-Hans", "Chinese (Simplified)"), new LanguageEntry("zh-Hant", "Chinese (Traditional)"), new LanguageEntry("ms", "Malay"), new LanguageEntry("th", "Thai"), new LanguageEntry("vi", "Vietnamese"), new LanguageEntry("id", "Indonesian"), new LanguageEntry("cs", "Czech"), new LanguageEntry("da", "Danish"), new LanguageEntry("el", "Greek"), new LanguageEntry("fil", "Filipino"), new LanguageEntry("fi", "Finnish"), new LanguageEntry("he", "Hebrew"), new LanguageEntry("hr", "Croatian"), new LanguageEntry("hu", "Hungarian"), new LanguageEntry("sv", "Swedish"), new LanguageEntry("uk", "Ukrainian"), new LanguageEntry("ro", "Romanian"), new LanguageEntry("tr", "Turkish"), new LanguageEntry("eu", "Basque"), new LanguageEntry("gl", "Galician")});
    public static final ArrayList uniqueLanguages;
    public static final Map legacyAliases;

    static {
        // allLanguages comes first, so its entries win for shared codes. The seven primary-only
        // codes (ja, hi, kn, te, ta, ml, ko) are appended after them, giving 38 entries.
        List combined = CollectionsKt.plus((Collection) allLanguages, (Iterable) primaryLanguages);
        HashSet seenTags = new HashSet();
        ArrayList unique = new ArrayList();
        int size = combined.size();
        int i = 0;
        // keeps the first entry for each tag
        while (i < size) {
            Object entry = combined.get(i);
            i++;
            // HashSet.add returns false for a code already seen, so later duplicates are skipped;
            // codes are compared case-sensitively here.
            if (seenTags.add(((LanguageEntry) entry).code)) {
                unique.add(entry);
            }
        }

        uniqueLanguages = unique;
        legacyAliases = MapsKt.mapOf(new Pair[]{new Pair("spanish - european", "es-ES"), new Pair("spanish - latin american", "es-419"), new Pair("portuguese - brazilian", "pt-BR"), new Pair("portuguese - european", "pt-PT"), new Pair("", "zh-Hans"), new Pair("", "zh-Hant"), new Pair("", ""), new Pair("", ""), new Pair("", "")});
    }

    /**
     * Returns the code of the first list entry whose code or display name equals raw ignoring
     * case, else the alias for the lowercased input, else raw unchanged. Example: "Spanish
     * (Spain)" gives es-ES by name, "Spanish - European" gives es-ES via the alias map, and "xx"
     * comes back as "xx".
     */
    public static String resolveTag(String raw) {
        ArrayList languages = uniqueLanguages;
        int size = languages.size();
        LanguageEntry containing = null;
        for (int i = 0; i < size; i++) {
            LanguageEntry it = (LanguageEntry) languages.get(i);
            if (it.code.equalsIgnoreCase(raw) || it.displayName.equalsIgnoreCase(raw)) {
                containing = it;
                break;
            }
        }

        if (containing != null) {
            return containing.code;
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        String lower = raw.toLowerCase(Locale.ROOT);
        String alias = (String) legacyAliases.get(lower);
        if (alias == null) {
            return raw;
        }
        return alias;
    }

    /**
     * Resolves tag first, so names and aliases also work: "portuguese - brazilian" resolves to
     * pt-BR and yields "Portuguese (Brazil)". Anything not in the list is returned as given.
     */
    public static String getDisplayName(String tag) {
        ArrayList languages = uniqueLanguages;
        int size = languages.size();
        LanguageEntry entry = null;
        for (int i = 0; i < size; i++) {
            LanguageEntry it = (LanguageEntry) languages.get(i);
            if (it.code.equalsIgnoreCase(resolveTag(tag))) {
                entry = it;
                break;
            }
        }

        return entry != null ? entry.displayName : tag;
    }

    /**
     * Picks a tag in three steps. A request that resolved to a different hyphenated code wins
     * outright; otherwise a non-blank manifest default is resolved and returned; otherwise the
     * resolved request is returned only if it matches a listed code, else null. Example:
     * "Portuguese (Brazil)" gives pt-BR at step one, while "English" with no default resolves to
     * en, skips step one for lacking a hyphen, and is returned at step three.
     */
    public static String pickSupportedTag(String manifestDefaultTag, String requested) {
        String resolvedRequested = requested != null ? resolveTag(requested) : null;
        // A request already in canonical form, such as "es-ES", resolves to itself and falls
        // through, so a manifest default can still override it.
        if (resolvedRequested != null && !resolvedRequested.equals(requested) && StringsKt.contains(resolvedRequested, '-', false)) {
            return resolvedRequested;
        }

        String defaultTag = manifestDefaultTag;
        if (defaultTag != null) {
            if (StringsKt.isBlank(defaultTag) || defaultTag.equalsIgnoreCase("")) {
                defaultTag = null;
            }
            if (defaultTag != null) {
                return resolveTag(defaultTag);
            }
        }

        // A null request, or one that resolved to something outside the list such as "xx", ends in
        // null.
        if (resolvedRequested != null) {
            ArrayList languages = uniqueLanguages;
            if (!languages.isEmpty()) {
                int size = languages.size();
                for (int i = 0; i < size; i++) {
                    LanguageEntry it = (LanguageEntry) languages.get(i);
                    if (it.code.equalsIgnoreCase(resolvedRequested)) {
                        return resolvedRequested;
                    }
                }
            }
        }
        return null;
    }
}
