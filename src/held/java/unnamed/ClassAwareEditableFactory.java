/*
 * An Editable factory that wraps each new editable in a ClassAwareEditable when the shared static
 * sEditableClass is set. Otherwise it falls back to the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
    
    public static volatile ClassAwareEditableFactory instance = null;
    public static final Object sInstanceLock = new Object();
    public static Class sEditableClass = null;
    
    @Override
    public final Editable newEditable(CharSequence source) {
        if (ClassAwareEditableFactory.sEditableClass != null) {
            return new ClassAwareEditable(ClassAwareEditableFactory.sEditableClass, source);
        }
        return super.newEditable(source);
    }
}
