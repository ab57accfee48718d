/*
 * Immutable holder for one Config reference, given at construction.
 */
package unnamed;

public final class ValueHolder4 {
    public final Config config;

    public ValueHolder4(Config config) {
        this.config = config;
    }
}
