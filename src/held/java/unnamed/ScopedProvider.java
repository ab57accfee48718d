/*
 * Wraps another provider so that the first value it produces is kept and returned by every later
 * get, using double-checked locking over volatile fields. The UNINITIALIZED sentinel marks the
 * empty state, which lets a null result be cached as well. The delegate is dropped once a value is
 * stored.
 */
package unnamed;

public final class ScopedProvider implements InstanceProvider {

    public volatile InstanceProvider provider;
    public volatile Object instance;

    public static final Object UNINITIALIZED = new Object();

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    // Java monitors are reentrant, so a delegate that calls back into this get on
                    // the same thread enters the lock again and may store a value before this line
                    // returns.
                    result = this.provider.get();
                    Object localInstance = this.instance;

                    // A recursive call may already have stored a different value.
                    if (localInstance != uninitialized && localInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + localInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.provider = null;
                } else {
                    return result;
                }
            }
        }
        return result;
    }

    public static InstanceProvider create(InstanceProvider delegate) {
        // An already-scoped provider is returned as it is, so wrapping twice never adds a second
        // cache.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider self = new ScopedProvider();
        self.instance = UNINITIALIZED;
        self.provider = delegate;
        return self;
    }
}
