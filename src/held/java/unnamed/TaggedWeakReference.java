/*
 * Weak reference to a TaggedReferent that also holds a strong reference to an arbitrary tag
 * object.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class TaggedWeakReference extends WeakReference {
    public final Object tag;

    public TaggedWeakReference(TaggedReferent taggedReferent, Object tag) {
        super(taggedReferent);
        this.tag = tag;
    }
}
