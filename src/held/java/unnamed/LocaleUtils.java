package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocaleUtils {
    public static final LocaleUtils INSTANCE = new LocaleUtils();
    public static final List primaryLanguages = UiHelpers.listOfNonEmpty(new LanguageEntry[]{new LanguageEntry("", "Japanese"), new LanguageEntry("", "English"), new LanguageEntry("", "Spanish (Spain)"), new LanguageEntry("", "Spanish (Latin America)"), new LanguageEntry("", "French"), new LanguageEntry("", "Hindi"), new LanguageEntry("", "Kannada"), new LanguageEntry("", "Telugu"), new LanguageEntry("", "Tamil"), new LanguageEntry("", "Malayalam"), new LanguageEntry("", "Arabic"), new LanguageEntry("", "Italian"), new LanguageEntry("", "Korean"), new LanguageEntry("", "Portuguese (Brazil)"), new LanguageEntry("", "German"), new LanguageEntry("", "Romanian"), new LanguageEntry("", "Thai"), new LanguageEntry("", "Ukrainian"), new LanguageEntry("", "Filipino"), new LanguageEntry("", "Indonesian"), new LanguageEntry("", "Hungarian"), new LanguageEntry("", "Polish")});
    public static final List allLanguages = UiHelpers.listOfNonEmpty(new LanguageEntry[]{new LanguageEntry("", "English"), new LanguageEntry("", "Spanish (Spain)"), new LanguageEntry("", "Spanish (Latin America)"), new LanguageEntry("", "German"), new LanguageEntry("", "Arabic"), new LanguageEntry("", "Italian"), new LanguageEntry("", "Polish"), new LanguageEntry("", "Russian"), new LanguageEntry("", "Portuguese (Brazil)"), new LanguageEntry("", "Portuguese (Portugal)"), new LanguageEntry("", "French"), new LanguageEntry("zh-Hans", "Chinese (Simplified)"), new LanguageEntry("zh-Hant", "Chinese (Traditional)"), new LanguageEntry("", "Malay"), new LanguageEntry("", "Thai"), new LanguageEntry("", "Vietnamese"), new LanguageEntry("", "Indonesian"), new LanguageEntry("", "Czech"), new LanguageEntry("", "Danish"), new LanguageEntry("", "Greek"), new LanguageEntry("", "Filipino"), new LanguageEntry("", "Finnish"), new LanguageEntry("", "Hebrew"), new LanguageEntry("", "Croatian"), new LanguageEntry("", "Hungarian"), new LanguageEntry("", "Swedish"), new LanguageEntry("", "Ukrainian"), new LanguageEntry("", "Romanian"), new LanguageEntry("", "Turkish"), new LanguageEntry("", "Basque"), new LanguageEntry("", "Galician")});
    public static final ArrayList uniqueLanguages;
    public static final Map legacyAliases;

    static {
        ArrayList combined = CollectionContains.plus(allLanguages, primaryLanguages);
        HashSet seenTags = new HashSet();
        ArrayList unique = new ArrayList();
        int size = combined.size();
        int i = 0;
        // keeps the first entry for each tag
        while (i < size) {
            Object entry = combined.get(i);
            i++;
            if (seenTags.add(((LanguageEntry) entry).tag)) {
                unique.add(entry);
            }
        }

        uniqueLanguages = unique;
        legacyAliases = CollectionCapacity.mapOf(new EntryPair[]{new EntryPair("spanish - european", ""), new EntryPair("spanish - latin american", ""), new EntryPair("portuguese - brazilian", ""), new EntryPair("portuguese - european", ""), new EntryPair("", "zh-Hans"), new EntryPair("", "zh-Hant"), new EntryPair("", ""), new EntryPair("", ""), new EntryPair("", "")});
    }

    public static String resolveTag(String raw) {
        ArrayList languages = uniqueLanguages;
        int size = languages.size();
        LanguageEntry containing = null;
        for (int i = 0; i < size; i++) {
            LanguageEntry it = (LanguageEntry) languages.get(i);
            if (it.tag.equalsIgnoreCase(raw) || it.displayName.equalsIgnoreCase(raw)) {
                containing = it;
                break;
            }
        }

        if (containing != null) {
            return containing.tag;
        }
        String lower = raw.toLowerCase(Locale.ROOT);
        String alias = (String) legacyAliases.get(lower);
        if (alias == null) {
            return raw;
        }
        return alias;
    }

    public static String getDisplayName(String tag) {
        ArrayList languages = uniqueLanguages;
        int size = languages.size();
        LanguageEntry entry = null;
        for (int i = 0; i < size; i++) {
            LanguageEntry it = (LanguageEntry) languages.get(i);
            if (it.tag.equalsIgnoreCase(resolveTag(tag))) {
                entry = it;
                break;
            }
        }

        return entry != null ? entry.displayName : tag;
    }

    public static String pickSupportedTag(String manifestDefaultTag, String requested) {
        String resolvedRequested = requested != null ? resolveTag(requested) : null;
        if (resolvedRequested != null && !resolvedRequested.equals(requested) && StringChecks.containsChar(resolvedRequested, '-')) {
            return resolvedRequested;
        }

        String defaultTag = manifestDefaultTag;
        if (defaultTag != null) {
            if (StringChecks.isBlank(defaultTag) || defaultTag.equalsIgnoreCase("")) {
                defaultTag = null;
            }
            if (defaultTag != null) {
                return resolveTag(defaultTag);
            }
        }

        if (resolvedRequested != null) {
            ArrayList languages = uniqueLanguages;
            if (!languages.isEmpty()) {
                int size = languages.size();
                for (int i = 0; i < size; i++) {
                    LanguageEntry it = (LanguageEntry) languages.get(i);
                    if (it.tag.equalsIgnoreCase(resolvedRequested)) {
                        return resolvedRequested;
                    }
                }
            }
        }
        return null;
    }
}
