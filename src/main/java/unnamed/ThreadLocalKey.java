/*
 * Coroutine context key identified by a ThreadLocal: two keys are equal when they wrap equal
 * ThreadLocal objects. Every key built from the same ThreadLocal therefore looks up the same
 * context element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey = (ThreadLocalKey) obj;
        return Intrinsics.areEqual(this.threadLocal, threadLocalKey.threadLocal);
    }

    public final int hashCode() {
        // Delegates the hash to the ThreadLocal, which matches equals.
        return this.threadLocal.hashCode();
    }

    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }
}
