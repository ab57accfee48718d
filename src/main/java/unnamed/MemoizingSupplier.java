/*
 * Calls the delegate supplier at most once per instance and returns the cached value afterwards.
 * Callers use double-checked locking: value is written before the volatile flag, so a thread that
 * reads initialized as true also sees value.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable
{
    public final Supplier delegate;
    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again on first
     * get.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public transient Object lock;
    
    public MemoizingSupplier(final Supplier provider) {
        this.lock = new Object();
        // getClass makes a null provider fail with NullPointerException at construction.
        provider.getClass();
        this.delegate = provider;
    }
    
    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    final Object value = this.delegate.get();
                    this.value = value;
                    this.initialized = true;
                    return value;
                }
            }
        }
        return this.value;
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The lock is transient and would be null after deserialization, so a fresh one is made
        // here before any get runs.
        this.lock = new Object();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object o;
        if (this.initialized) {
            o = "<supplier that returned " + this.value + ">";
        }
        else {
            o = this.delegate;
        }
        sb.append(o);
        sb.append(")");
        return sb.toString();
    }
}
