/*
 * Builds a language key for a source from a Language's code, label and audio type, returning null
 * when no key can be made.
 */
package unnamed;

public abstract class SourceKeyBuilder {
    public static final RegexHolder keyPattern = new RegexHolder("");

    /**
     * A null resolved tag is replaced by an empty tag only when the label equals "Native"; the tag
     * must then match keyPattern, and a null audioType becomes "sub" before
     * LanguageTags.resolveLanguage.
     */
    public static final String buildSourceKey(Language language) {
        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
        String s = LocaleUtils.resolveTag(language.code, language.label);
        if (s == null) {
            if (!ConfigReader.textEquals(language.label, "Native", true)) {
                return null;
            }
            s = "";
        }
        if (SourceKeyBuilder.keyPattern.matches(s)) {
            return LanguageTags.resolveLanguage(s, language.label, language.audioType == null ? "sub" : language.audioType);
        }
        return null;
    }
}
