/*
 * Wraps a HolderKey so that two holders are equal when their keys are equal; the hash is taken
 * from the key's value field.
 */
package unnamed;

public final class KeyHolder {
    public final HolderKey key;

    public KeyHolder(HolderKey key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyHolder)) {
            return false;
        }
        KeyHolder keyHolder = (KeyHolder) obj;
        return this.key.equals(keyHolder.key);
    }

    @Override
    public final int hashCode() {
        return this.key.value.hashCode();
    }
}
