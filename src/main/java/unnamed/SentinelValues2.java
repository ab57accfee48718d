/*
 * Four shared marker objects; PENDING, EMPTY and DROPPED all wrap null, so only object identity
 * tells them apart.
 */
package unnamed;

public abstract class SentinelValues2 {
    public static final ValueHolder8 UNSET = new ValueHolder8(-1);
    public static final ValueHolder8 PENDING = new ValueHolder8(null);
    public static final ValueHolder8 EMPTY = new ValueHolder8(null);
    public static final ValueHolder8 DROPPED = new ValueHolder8(null);
}
