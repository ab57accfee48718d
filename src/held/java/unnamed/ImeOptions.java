/*
 * Immutable value object for keyboard input settings, with a shared DEFAULT instance. equals
 * compares all six fields, hashCode mixes them in a fixed order, and toString renders the three
 * int fields through name lookups rather than raw numbers.
 */
package unnamed;

public final class ImeOptions {
    /**
     * Defaults: multi-line, capitalization 0, autocorrect on, keyboard type 1, IME action 1 and
     * the empty hint-locale set.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, HintLocales.EMPTY);
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final HintLocales hintLocales;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, HintLocales hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ImeOptions)) {
                return false;
            }
            ImeOptions imeOptions = (ImeOptions) other;
            // The five primitive fields are compared with !=, and the hint locales go through
            // areEqual; the first mismatch returns false.
            if (this.singleLine != imeOptions.singleLine || this.capitalization != imeOptions.capitalization || this.autoCorrect != imeOptions.autoCorrect || imeOptions.keyboardType != this.keyboardType || this.imeAction != imeOptions.imeAction || !ObjectUtils2.areEqual(this.hintLocales, imeOptions.hintLocales)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step folds one more field into the running hash, in the same field order equals
        // uses. Changing that order changes every hash value.
        int hash = Boolean.hashCode(this.singleLine) * 31;
        int withAutoCorrect = HashCombiner.mixBoolean(HashCombiner.mixInt(this.capitalization, hash, 31), 31, this.autoCorrect);
        int withKeyboard = HashCombiner.mixInt(this.keyboardType, withAutoCorrect, 31);
        // The IME action step passes 961, 31 squared, where the earlier steps pass 31.
        int withAction = HashCombiner.mixInt(this.imeAction, withKeyboard, 961);
        // Uses the hash of the locales inside hintLocales, not of the HintLocales object itself.
        return this.hintLocales.locales.hashCode() + withAction;
    }

    @Override
    public final String toString() {
        String capitalizationName = CapitalizationNames.nameOf(this.capitalization);
        String keyboardTypeName = StringNormalizer.keyboardTypeName(this.keyboardType);
        String imeActionName = ImeActionNames.nameOf(this.imeAction);
        // platformImeOptions is always printed as the literal text null; the class has no such
        // field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + capitalizationName + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + keyboardTypeName + ", imeAction=" + imeActionName + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ")";
    }
}
