package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Provider, Serializable
{
    public final Provider delegate;
    public transient volatile boolean initialized;
    public transient Object value;
    public final transient Object lock;
    
    public MemoizingSupplier(final Provider provider) {
        this.lock = new Object();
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
