/*
 * Gives a single node default any and foldIn that treat it as the only element: any applies the
 * predicate to it, and foldIn applies the operation once.
 */
package unnamed;

public interface ModifierNode extends Modifier2 {
    @Override
    default boolean any(SuspendFunction1 suspendFunction1) {
        return ((Boolean) suspendFunction1.invoke(this)).booleanValue();
    }

    @Override
    default Object foldIn(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }
}
