/*
 * Declares take, put and dispose; close calls dispose, so implementations work in
 * try-with-resources.
 */
package unnamed;

public interface DisposableSlot extends AutoCloseable
{
    default void close() {
        this.dispose();
    }
    
    void dispose();
    
    Object take();
    
    void put(final Object p0);
}
