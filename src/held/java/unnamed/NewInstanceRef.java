/*
 * Function reference with no arguments whose invoke builds and returns a new PlainObject on each
 * call; NEW_INSTANCE is a shared, ready-made reference.
 */
package unnamed;

public final class NewInstanceRef extends FunctionReferenceAdapter implements Function0 {
    public static final NewInstanceRef NEW_INSTANCE = new NewInstanceRef(0, PlainObject.class, "<init>", "<init>()V", 0);

    public NewInstanceRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new PlainObject();
    }
}
