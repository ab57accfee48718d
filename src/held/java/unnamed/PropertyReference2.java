/*
 * Property reference whose computeReflected returns the instance itself after touching
 * Reflection.factory. Delegate, getter and setter lookups go through getReflected, and the getter,
 * setter and both accessor methods return null after making that call. Invoking the reference as a
 * function returns get(), and concrete subclasses supply set.
 */
package unnamed;

public abstract class PropertyReference2 extends PropertyReferenceBase implements ReflectiveProperty {
    public PropertyReference2(Object owner, Class dexName, String name, String type, int args) {
        super(owner, dexName, name, type, args);
    }

    @Override
    public CallableMember computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((PropertyReference2) getReflected()).getDelegate();
    }

    @Override
    public PropertyGetter getGetter() {
        ((PropertyReference2) getReflected()).getGetter();
        return null;
    }

    public PropertySetter getSetter() {
        ((PropertyReference2) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    public abstract void set(Object obj);

    public PropertyAccessor getGetterAccessor() {
        getGetter();
        return null;
    }

    public PropertySetterAccessor getSetterAccessor() {
        getSetter();
        return null;
    }
}
