/*
 * Supplies a padding default: defaultPadding builds a new ux4 from 6 on every call.
 */
package unnamed;

public abstract class ContentPadding {
    static {
        new ux4(0);
    }

    public static final ux4 defaultPadding() {
        return new ux4(6);
    }
}
