/*
 * Normalizes language values from offline download metadata into lower-case tags and builds
 * readable names for them. resolveLanguage tries the explicit language and then the audio label
 * through normalizeLanguage; if both fail, it falls back to a fixed code chosen by the source
 * type. getDisplayName prefers a non-blank trimmed label, then the English display name of the
 * resolved code, then a title-cased form of the code. isSameLanguage compares two values after
 * LocaleUtils.normalize and lets a bare primary language match a tagged one.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

public abstract class LanguageTags {

  /**
   * Matches 2–3 letters followed by any number of hyphen-led groups of 2–8 letters or digits: "en"
   * and "pt-BR" match, "english" does not.
   */
  public static final RegexHolder languageTagPattern = new RegexHolder("^[A-Za-z]{2,3}(?:-[A-Za-z0-9]{2,8})*$");

  /**
   * Equal normalized values, ignoring case, match at once. Otherwise both must fit the pattern and
   * share a primary subtag, and at most one may carry subtags: "en" vs "en-US" is true, "en-GB" vs
   * "en-US" is false.
   */
  public static final boolean isSameLanguage(final String value, final String other) {
    other.getClass();
    final String normalized = LocaleUtils.normalize(value);
    final String otherNormalized = LocaleUtils.normalize(other);
    if (!normalized.equalsIgnoreCase(otherNormalized)) {
      if (!languageTagPattern.matches(normalized) || !languageTagPattern.matches(otherNormalized)) {
        return false;
      }
      final String valuePrimary = StringUtils.substringBefore(normalized, '-');
      final String otherPrimary = StringUtils.substringBefore(otherNormalized, '-');
      if (!valuePrimary.equalsIgnoreCase(otherPrimary)) {
        return false;
      }
      if (StringUtils.contains(normalized, '-') && StringUtils.contains(otherNormalized, '-')) {
        return false;
      }
    }
    return true;
  }

  public static final String getLanguageCode(final OfflineDownloadMetadata metadata) {
    metadata.getClass();
    return resolveLanguage(metadata.audioLanguage, metadata.audioLabel, metadata.sourceType);
  }

  public static final String getDisplayName(final OfflineDownloadMetadata metadata) {
    metadata.getClass();
    String name = metadata.audioLabel;
    if (name != null) {
      // A label that is blank after trimming counts as absent and falls through to the code-based
      // name.
      name = StringUtils.trim(name).toString();
      if (name != null) {
        if (StringUtils.isBlank(name)) {
          name = null;
        }
        if (name != null) {
          return name;
        }
      }
    }
    final String languageCode = getLanguageCode(metadata);
    String raw = Locale.forLanguageTag(languageCode).getDisplayName(Locale.ENGLISH);
    raw.getClass();
    // The locale's English display name is used only when it is non-blank and is not "und".
    if (!StringUtils.isBlank(raw) && !raw.equalsIgnoreCase("und")) {
      name = raw;
    }
    // Last resort: hyphens in the code become spaces, and the first character is passed through
    // LayoutHelper.titleCase.
    if (name == null) {
      name = languageCode.replace('-', ' ');
      name.getClass();
      if (name.length() > 0) {
        final char title = LayoutHelper.titleCase(name.charAt(0));
        final String remainder = name.substring(1);
        name = title + remainder;
      }
    }
    return name;
  }

  public static final String resolveLanguage(final String explicit,
                                             final String languageName,
                                             final String sourceType) {
    sourceType.getClass();
    final String normalizedExplicit = normalizeLanguage(explicit);
    if (normalizedExplicit != null) {
      return normalizedExplicit;
    }
    final String normalizedName = normalizeLanguage(languageName);
    if (normalizedName != null) {
      return normalizedName;
    }
    // With neither input usable, "dub" sources, in any case, resolve to "en" and all other sources
    // to "ja".
    return sourceType.equalsIgnoreCase("dub") ? "en" : "ja";
  }

  /**
   * Tries three steps in order: parse as a language tag, look up an English language name, then
   * build a hyphen slug. Null, blank and slug-less input gives null.
   */
  public static final String normalizeLanguage(final String rawValue) {
    String value = rawValue;
    if (value == null) {
      return null;
    }
    value = StringUtils.trim(value).toString();
    if (value == null || StringUtils.isBlank(value)) {
      return null;
    }
    else {
      if (languageTagPattern.matches(value)) {
        final Locale tagLocale = Locale.forLanguageTag(value);
        final String tag = tagLocale.toLanguageTag();
        String out = null;
        // A tag that Locale turns into "und" is not accepted here and falls through to the name
        // lookup.
        if (!ConfigReader.equalsIgnoreCase(tag, "und", true)) {
          out = tag;
        }
        if (out != null) {
          String languageCode = tagLocale.getLanguage();
          languageCode.getClass();
          // Maps a three-letter code to the first available locale whose ISO3 language equals it,
          // e.g. "eng" becomes "en". Locales whose getISO3Language throws are treated as
          // non-matching.
          if (languageCode.length() == 3) {
            // map a three-letter code to the two-letter code of an available locale
            final FilteredSequenceIterator iterator = new FilteredSequenceIterator(
                    new FilteredSequence(ArrayUtils.asList(Locale.getAvailableLocales()), true, new FilterPredicate((byte) 28)));
            Locale matched = null;
            while (iterator.hasNext()) {
              final Locale candidate = (Locale) iterator.next();
              Object result;
              try {
                result = ConfigReader.equalsIgnoreCase(candidate.getISO3Language(), languageCode, true);
              } catch (Throwable e) {
                result = new Failure2(e);
              }
              if (result instanceof Failure2) {
                result = Boolean.FALSE;
              }
              if ((Boolean) result) {
                matched = candidate;
                break;
              }
            }
            if (matched != null) {
              final String matchedLanguage = matched.getLanguage();
              if (matchedLanguage != null) {
                languageCode = matchedLanguage;
              }
            }
          }
          // Whatever StringUtils.replace returns, if not blank, is appended after a hyphen to the
          // language code, and the whole result is lower-cased with Locale.ROOT.
          final String region = StringUtils.replace('-', tag, "");
          final StringBuilder normalized = new StringBuilder(languageCode);
          if (!StringUtils.isBlank(region)) {
            normalized.append("-".concat(region));
          }
          final Locale locale = Locale.ROOT;
          return BuilderUtils.toLowerCase(locale, normalized.toString(), locale);
        }
      }
      // otherwise look the value up as an English language name
      final FilteredSequenceIterator byName = new FilteredSequenceIterator(
              new FilteredSequence(ArrayUtils.asList(Locale.getAvailableLocales()), true, new FilterPredicate((byte) 27)));
      Locale found;
      // Stops at the first available locale whose English display language equals the value,
      // ignoring case, e.g. "Japanese" gives "ja"; running out of locales leaves found null.
      do {
        if (!byName.hasNext()) {
          found = null;
          break;
        }
        found = (Locale) byName.next();
      } while (!ConfigReader.equalsIgnoreCase(found.getDisplayLanguage(Locale.ENGLISH), value, true));
      if (found != null) {
        final String language = found.getLanguage();
        if (language != null) {
          final Locale locale = Locale.ROOT;
          return BuilderUtils.toLowerCase(locale, language, locale);
        }
      }
      // Slug fallback: lower-case the value, turn each run of characters outside a-z0-9 into one
      // hyphen, then strip hyphens with trimChar, e.g. "Old Tongue (v2)" becomes "old-tongue-v2".
      final Locale locale = Locale.ROOT;
      final String lowered = BuilderUtils.toLowerCase(locale, value, locale);
      final Pattern pattern = Pattern.compile("[^a-z0-9]+");
      final String slug = pattern.matcher(lowered).replaceAll("-");
      final String trimmed = StringUtils.trimChar(slug, '-');
      if (!StringUtils.isBlank(trimmed)) {
        return trimmed;
      }
      // Reached when nothing alphanumeric survives, e.g. for "???".
      return null;
    }
  }
}
