/*
 * Reports an object's size along three axes: width, height and depth.
 */
package unnamed;

public interface Sized {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getDepth();
}
