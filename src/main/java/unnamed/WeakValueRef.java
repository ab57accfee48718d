/*
 * A weak reference that adds nothing to WeakReference; the value can be collected once no strong
 * reference to it remains.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
    public WeakValueRef(Object value) {
        super(value);
    }
}
