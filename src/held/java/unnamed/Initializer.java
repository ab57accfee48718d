/*
 * Class loading creates one throwaway instance from a shared empty map; the constructor only
 * rejects a null argument.
 */
package unnamed;

public final class Initializer {
    static {
        new Initializer(ViewUtils.emptyMap);
    }

    public Initializer(LongSparseMap delegate) {
        delegate.getClass();
    }

}
