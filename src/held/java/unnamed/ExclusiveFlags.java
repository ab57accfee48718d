/*
 * Holds two boolean flags that may not both be true; the constructor rejects that combination
 * through Logger.requireFailed, and the id argument is not stored.
 */
package unnamed;

public class ExclusiveFlags {
    public static final DefaultExclusiveFlags DEFAULT = new DefaultExclusiveFlags(-1, false, false);
    public final boolean isExclusiveA;
    public final boolean isExclusiveB;

    public ExclusiveFlags(int id, boolean isExclusiveA, boolean isExclusiveB) {
        
        this.isExclusiveA = isExclusiveA;
        this.isExclusiveB = isExclusiveB;
        if (isExclusiveA && isExclusiveB) {
            Logger.requireFailed("Failed requirement.");
            throw null;
        }
    }

    static {
        // Builds three instances and keeps none; each passes the check because only one of its
        // flags is set.
        new ExclusiveFlags(-1, true, false);
        new ExclusiveFlags(76, false, true);
        new ExclusiveFlags(64, false, true);
    }
}
