/*
 * Thin subclass of FunctionReferenceBase: the first constructor fills the receiver with
 * CallableReferenceBase.NO_RECEIVER, and the second passes a given receiver through unchanged.
 */
package unnamed;

public class FunctionReferenceAdapter extends FunctionReferenceBase {

    public FunctionReferenceAdapter(int i, Class<?> cls, String str, String str2, int i2) {
        super(i, CallableReferenceBase.NO_RECEIVER, cls, str, str2, i2);
    }

    public FunctionReferenceAdapter(int i, Object obj, Class<?> cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
