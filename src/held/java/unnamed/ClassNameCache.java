package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNameCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    
    /**
     * Caches Java class names. Two threads that miss at once may both compute and store the same
     * name.
     */
    public static final String nameOf(KotlinClass kClass) {
        ConcurrentHashMap delegate = cache;
        String name = (String) delegate.get(kClass);
        if (name == null) {
            name = Helpers.javaClassOf(kClass).getName();
            delegate.put(kClass, name);
        }
        return name;
    }
}
