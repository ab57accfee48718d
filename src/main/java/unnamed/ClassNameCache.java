/*
 * Maps each Kotlin class to its Java class name, computing the name through JvmClassMappingKt on
 * first request and serving later requests from a static concurrent map shared by all callers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    
    public static final String nameOf(KClass kClass) {
        ConcurrentHashMap delegate = cache;
        String name = (String) delegate.get(kClass);
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kClass).getName();
            delegate.put(kClass, name);
        }
        return name;
    }
}
