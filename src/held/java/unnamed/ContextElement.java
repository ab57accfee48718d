/*
 * A context element that wraps one ContextHolder and is identified by the shared Key built with
 * tag 11. fold applies the operation exactly once, passing the initial value and this element.
 * get, minusKey and plus delegate to ContextKt, so lookup and combination rules live there.
 */
package unnamed;

public final class ContextElement implements ContextElementInterface {
    public static final ContextKeyImpl Key = new ContextKeyImpl((byte) 11);
    public final ContextHolder element;

    public ContextElement(ContextHolder context) {
        this.element = context;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElementInterface get(ContextKeyInterface key) {
        return ContextKt.get(this, key);
    }

    @Override
    public final ContextKeyInterface getKey() {
        return Key;
    }

    @Override
    public final ContextHolder minusKey(ContextKeyInterface key) {
        return ContextKt.minusKey(this, key);
    }

    @Override
    public final ContextHolder plus(ContextHolder context) {
        return ContextKt.plus(this, context);
    }
}
