/*
 * Records one provided value under a ProviderKey, together with its type, value factory and
 * override flag. isValid starts true and is the only field that can change.
 */
package unnamed;

public final class ProvidedEntry {
    public final ProviderKey key;
    public final boolean isNull;
    public final ValueType type;
    public final Lambda valueFactory;
    public final boolean isOverride;
    public final Object value;
    public boolean isValid;

    public ProvidedEntry(ProviderKey key, Object value, boolean isNull, ValueType type, Lambda valueFactory, boolean isOverride) {
        this.key = key;
        this.isNull = isNull;
        this.type = type;
        this.valueFactory = valueFactory;
        this.isOverride = isOverride;
        this.value = value;
        this.isValid = true;
    }

    /**
     * Returns null for entries marked isNull and otherwise returns the stored value. A null value
     * in an entry that is not marked null is logged as an error, then fail is called, and null is
     * returned if fail returns.
     */
    public final Object getValue() {
        if (this.isNull) {
            return null;
        }
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        Logger3.error("Unexpected form of a provided value");
        CoroutineHelpers.fail();
        return null;
    }
}
