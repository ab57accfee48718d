/*
 * Single-argument function whose behavior is chosen by a kind byte, with one shared instance per
 * kind exposed as constants; unrecognised kinds return EmptyValue.INSTANCE.
 */
package unnamed;

public final class TypedPassThroughFunction implements Function1 {

    public final byte kind;

    public TypedPassThroughFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object t) {
        byte b = this.kind;
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        switch (b) {
            case 0: // PASS_THROUGH
                // Kinds 0 and 1 behave the same, both returning Mapper.wrap of the argument.
                return Mapper.wrap(t);
            case 1: // PASS_THROUGH_COPY
                return Mapper.wrap(t);
            case 2: { // IGNORE_EXCEPTION
                Throwable throwable = (Throwable) t;
                return Unit.INSTANCE;
            }
            case 3: { // NULL_RESULT
                // The cast still runs, so a non-null argument that is not a RequestInput raises
                // ClassCastException before null is returned.
                RequestInput input = (RequestInput) t;
                return null;
            }
            case 4: // IS_NODE_CHECK
                // A null argument yields false, since instanceof is false for null.
                return Boolean.valueOf(t instanceof NodeElement);
            default:
                return emptyValue;
        }
    }

    public static final TypedPassThroughFunction PASS_THROUGH = new TypedPassThroughFunction((byte) 0);

    public static final TypedPassThroughFunction PASS_THROUGH_COPY = new TypedPassThroughFunction((byte) 1);

    public static final TypedPassThroughFunction IGNORE_EXCEPTION = new TypedPassThroughFunction((byte) 2);

    public static final TypedPassThroughFunction NULL_RESULT = new TypedPassThroughFunction((byte) 3);

    public static final TypedPassThroughFunction IS_NODE_CHECK = new TypedPassThroughFunction((byte) 4);
}
