/*
 * Wraps one runner value as a coroutine context element found under the shared static Key. Lookup,
 * key removal and combining with another context are all passed to ContextKt helpers, with this
 * element acting as a single-element context.
 */
package unnamed;

public final class CoroutineElement implements ContextElementInterface {
    /**
     * Every instance returns this same key from getKey, so all of them are looked up and replaced
     * under one key.
     */
    public static final JobKey Key = new JobKey((byte) 15);
    public final TransactionRunner2 value;

    public CoroutineElement(TransactionRunner2 transactionRunner2) {
        this.value = transactionRunner2;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        // Folding a single element calls the operation once, with the incoming accumulator and
        // this element.
        return function2.invoke(obj, this);
    }

    @Override
    public final ContextElementInterface get(ContextKeyInterface contextKeyInterface) {
        return ContextKt.getElement(this, contextKeyInterface);
    }

    @Override
    public final ContextKeyInterface getKey() {
        return Key;
    }

    @Override
    public final CoroutineContext2 minusKey(ContextKeyInterface contextKeyInterface) {
        return ContextKt.minusElement(this, contextKeyInterface);
    }

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 coroutineContext2) {
        return ContextKt.plusContext(this, coroutineContext2);
    }
}
