/*
 * Turns the audio fields of an offline download into a normalized language key and a readable
 * track label. resolveAudioTrackKey tries toAudioLanguageKey on the language, then on the label,
 * and else picks "en" for dub sources or "ja" otherwise. getAudioTrackLabel prefers the stored
 * label and otherwise renders that key through toAudioLanguageDisplayName. A key comes from a
 * normalized language tag, a matched English language name, or a slug of the text.
 */
package com.soltetor.model.download;

import java.util.Locale;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;


public final class OfflineDownloadMetadataKt {
    /**
     * Accepts a two- or three-letter primary subtag followed by any number of 2-8 character
     * subtags, e.g. "pt-BR" or "jpn", but not "Japanese" or "en_US".
     */
    private static final Regex LANGUAGE_TAG_PATTERN = new Regex("^[A-Za-z]{2,3}(?:-[A-Za-z0-9]{2,8})*$");

    // Entry points for the locale filters used while scanning available locales.
    public static boolean a(Locale locale) {
        // Filter for the English name scan: keeps only locales with a non-blank language.
        return hasNonBlankLanguage(locale);
    }

    public static boolean b(Locale locale) {
        // Filter for the three-to-two-letter mapping: keeps only locales whose language code has
        // two letters.
        return hasTwoLetterLanguage(locale);
    }

    public static final String getAudioTrackKey(unnamed.OfflineDownloadMetadata metadata) {
        metadata.getClass();
        // metadata must not be null, and its sourceType must not be null either, because
        // resolveAudioTrackKey rejects a null source type before trying any language.
        return resolveAudioTrackKey(metadata.audioLanguage, metadata.audioLabel, metadata.sourceType);
    }

    public static final String getAudioTrackLabel(unnamed.OfflineDownloadMetadata metadata) {
        metadata.getClass();
        String label = metadata.audioLabel;
        // A label that is null, empty or only whitespace is skipped; a non-blank label is returned
        // trimmed, so " Commentary " becomes "Commentary".
        if (label != null) {
            label = StringsKt.trim((CharSequence) label).toString();
            if (label != null) {
                if (StringsKt.isBlank(label)) {
                    label = null;
                }

                if (label != null) {
                    return label;
                }
            }
        }

        // The key is never null here because resolveAudioTrackKey always ends in a fixed fallback.
        return toAudioLanguageDisplayName(getAudioTrackKey(metadata));
    }

    public static final String resolveAudioTrackKey(String audioLanguage, String audioLabel, String sourceType) {
        sourceType.getClass();
        String key = toAudioLanguageKey(audioLanguage);
        if (key != null) {
            return key;
        } else {
            // Any text holding an ASCII letter or digit yields at least a slug, so a label like
            // "Commentary" gives "commentary" and the default below is never reached.
            key = toAudioLanguageKey(audioLabel);
            if (key != null) {
                return key;
            } else {
                // Reached only when both inputs are null, blank or free of ASCII letters and
                // digits without naming a language; "DUB" or "dub" give "en", anything else "ja".
                return StringsKt.equals(sourceType, "dub", true) ? "en" : "ja";
            }
        }
    }

    private static final String toAudioLanguageDisplayName(String languageTag) {
        // English display names are used, so "pt-br" renders as "Portuguese (Brazil)".
        Locale locale = Locale.forLanguageTag(languageTag);
        Locale english = Locale.ENGLISH;
        String displayName = locale.getDisplayName(english);
        displayName.getClass();
        String result;
        // A blank name or the literal "und" is treated as no name, and the key itself is shown
        // instead.
        if (StringsKt.isBlank(displayName) || StringsKt.equals(displayName, "und", true)) {
            displayName = null;
        }

        if (displayName == null) {
            languageTag.getClass();
            // Hyphens become spaces and only the first character is title-cased, so a key such as
            // "fan-dub" becomes "Fan dub".
            result = languageTag.replace('-', ' ');
            result.getClass();
            if (result.length() > 0) {
                // Title-case the first character.
                StringBuilder builder = new StringBuilder();
                char first = result.charAt(0);
                english.getClass();
                String firstText = String.valueOf(first);
                firstText.getClass();
                String upper = firstText.toUpperCase(english);
                upper.getClass();
                // When uppercasing yields several characters, as 'ß' gives "SS", the first stays
                // upper-case and the rest is lowered, giving "Ss".
                if (upper.length() > 1) {
                    if (first != 329) {
                        char head = upper.charAt(0);
                        String tail = upper.substring(1);
                        tail.getClass();
                        tail = tail.toLowerCase(Locale.ROOT);
                        tail.getClass();
                        upper = head + tail;
                    }
                } else {
                    String rootText = String.valueOf(first);
                    rootText.getClass();
                    String rootUpper = rootText.toUpperCase(Locale.ROOT);
                    rootUpper.getClass();
                    // When English and root uppercasing agree, the title-case form is used, which
                    // differs from upper case for digraphs such as 'ǆ', giving 'ǅ'.
                    if (upper.equals(rootUpper)) {
                        upper = String.valueOf(Character.toTitleCase(first));
                    }
                }

                result = builder.append(upper).append(result.substring(1)).toString();
            }
        } else {
            result = displayName;
        }

        return result;
    }

    private static final String toAudioLanguageKey(String value) {
        if (value != null) {
            String trimmed = StringsKt.trim((CharSequence) value).toString();
            if (trimmed != null) {
                if (StringsKt.isBlank(trimmed)) {
                    trimmed = null;
                }

                if (trimmed != null) {
                    // Tag path: "pt-BR" parses, its language "pt" passes toIsoTwoLetterLanguage
                    // unchanged, the text after the first hyphen "BR" is appended, and lowercasing
                    // gives "pt-br".
                    if (LANGUAGE_TAG_PATTERN.matches(trimmed)) {
                        Locale locale = Locale.forLanguageTag(trimmed);
                        String tag = locale.toLanguageTag();
                        // A tag that parses only to "und" falls through to the name and slug steps
                        // below instead of returning.
                        if (StringsKt.equals(tag, "und", true)) {
                            tag = null;
                        }

                        if (tag != null) {
                            String language = locale.getLanguage();
                            language.getClass();
                            // Three-letter codes are mapped, so "jpn" and "ja" both yield the key
                            // "ja".
                            language = toIsoTwoLetterLanguage(language);
                            String subtags = StringsKt.substringAfter(tag, '-', "");
                            StringBuilder builder = new StringBuilder();
                            builder.append(language);
                            if (!StringsKt.isBlank(subtags)) {
                                builder.append("-" + subtags);
                            }

                            String key = builder.toString();
                            Locale root = Locale.ROOT;
                            root.getClass();
                            key = key.toLowerCase(root);
                            key.getClass();
                            return key;
                        }
                    }

                    // Otherwise try to match an English language name.
                    Locale[] locales = Locale.getAvailableLocales();
                    locales.getClass();
                    Sequence<Locale> localeSequence;
                    if (locales.length == 0) {
                        localeSequence = SequencesKt.emptySequence();
                    } else {
                        localeSequence = ArraysKt.asSequence(locales);
                    }

                    // Stops at the first available locale whose English display language equals
                    // the text ignoring case, so "japanese" gives "ja"; the whole scan runs again
                    // on every call.
                    Function1<Locale, Boolean> filter = OfflineDownloadMetadataKt::a;
                    Sequence<Locale> filtered = SequencesKt.filter(localeSequence, filter);
                    Iterator<Locale> iterator = filtered.iterator();
                    Object match;

                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }

                        match = iterator.next();
                        Locale candidate = (Locale) match;
                        if (StringsKt.equals(candidate.getDisplayLanguage(Locale.ENGLISH), trimmed, true)) {
                            break;
                        }
                    }

                    Locale matched = (Locale) match;
                    if (matched != null) {
                        String language = matched.getLanguage();
                        if (language != null) {
                            Locale root = Locale.ROOT;
                            root.getClass();
                            language = language.toLowerCase(root);
                            language.getClass();
                            return language;
                        }
                    }

                    // Slug fallback: lowercase, collapse each run of characters outside a-z and
                    // 0-9 into one hyphen, then strip hyphens at both ends, so "Original Audio!"
                    // becomes "original-audio".
                    Locale root = Locale.ROOT;
                    root.getClass();
                    String slug = trimmed.toLowerCase(root);
                    slug.getClass();
                    Pattern separators = Pattern.compile("[^a-z0-9]+");
                    separators.getClass();
                    slug = separators.matcher(slug).replaceAll("-");
                    slug.getClass();
                    slug = StringsKt.trim(slug, new char[]{'-'});
                    // Text made only of separators, such as "--", slugs to nothing and yields
                    // null.
                    String key = !StringsKt.isBlank(slug) ? slug : null;
                    if (key != null) {
                        return key;
                    }

                    return null;
                }
            }
        }

        return null;
    }

    private static final boolean hasNonBlankLanguage(Locale locale) {
        String language = locale.getLanguage();
        language.getClass();
        return !StringsKt.isBlank(language);
    }

    private static final boolean hasTwoLetterLanguage(Locale locale) {
        return locale.getLanguage().length() == 2;
    }

    private static final String toIsoTwoLetterLanguage(String isoThreeLanguage) {
        // Codes of any length other than three, such as "pt", pass through unchanged.
        if (isoThreeLanguage.length() != 3) {
            return isoThreeLanguage;
        } else {
            Locale[] locales = Locale.getAvailableLocales();
            locales.getClass();
            Sequence<Locale> localeSequence;
            if (locales.length == 0) {
                localeSequence = SequencesKt.emptySequence();
            } else {
                localeSequence = ArraysKt.asSequence(locales);
            }

            // Finds the first two-letter locale whose three-letter ISO code equals the input
            // ignoring case, so "jpn" maps to "ja".
            Function1<Locale, Boolean> filter = OfflineDownloadMetadataKt::b;
            Sequence<Locale> filtered = SequencesKt.filter(localeSequence, filter);
            Iterator<Locale> iterator = filtered.iterator();
            Object match;

            while (true) {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }

                match = iterator.next();
                Locale candidate = (Locale) match;
                Object matches;
                // getISO3Language may throw for locales without a three-letter code.
                try {
                    matches = StringsKt.equals(candidate.getISO3Language(), isoThreeLanguage, true);
                } catch (Throwable e) {
                    // A thrown lookup is recorded as a failure and read as false below, so one
                    // locale without a three-letter code only skips that candidate instead of
                    // ending the scan.
                    matches = new Result.Failure(e);
                }

                if (matches instanceof Result.Failure) {
                    matches = Boolean.FALSE;
                }

                if ((Boolean) matches) {
                    break;
                }
            }

            Locale matched = (Locale) match;
            if (matched != null) {
                String language = matched.getLanguage();
                if (language != null) {
                    return language;
                }
            }

            // With no match, the three-letter code comes back as given.
            return isoThreeLanguage;
        }
    }
}
