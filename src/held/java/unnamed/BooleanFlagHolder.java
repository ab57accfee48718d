/*
 * Carries a single boolean, fixed at construction, as a subclass of xi8.
 */
package unnamed;

public final class BooleanFlagHolder extends xi8 {
    public final boolean flag;

    public BooleanFlagHolder(boolean flag) {
        this.flag = flag;
    }
}
