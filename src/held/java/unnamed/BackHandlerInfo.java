/*
 * Immutable value that pairs an owner object with a long key and compares instances by both. Two
 * instances are equal when the owners are equal and the keys match. The hash is owner.hashCode()
 * times 31 plus Long.hashCode of the key.
 */
package unnamed;

public final class BackHandlerInfo extends HandlerInfoBase {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BackHandlerInfo) {
                BackHandlerInfo other = (BackHandlerInfo) o;
                // A null owner makes hashCode throw NullPointerException, and also equals when
                // compared with another instance.
                if (this.owner.equals(other.owner) && this.compositeKey == other.compositeKey) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.owner.hashCode() * 31;
        return Long.hashCode(this.compositeKey) + hash;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }
}
