/*
 * Defines a zero constant and hands a hexadecimal digit string to dk8.h0 once, when the class
 * loads.
 */
package unnamed;

public abstract class HexDigits {
    public static final int ZERO;

    static {
        ZERO = 0;
        dk8.h0("0123456789abcdef");
    }
}
