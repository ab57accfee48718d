/*
 * Serves as a frame-error listener and as a value callback, with a byte `kind` that is fixed when
 * the object is built. Errors are logged under a fixed tag and not rethrown. Values are cast to
 * ShaderInput and null-checked, and then nothing else happens whatever the kind is. Two
 * constructors set kind to a constant (17 or 18), and two take it from a byte argument. Each
 * constructor ignores its other parameters.
 */
package unnamed;

public final class DebugShaderListener implements FrameErrorListener, ValueCallback {
    /**
     * Chooses the branch in invoke, but every branch runs the same null check, so its value does
     * not change behaviour here.
     */
    public final byte kind;

    /**
     * Ignores the context, both ints and the flag, and always records kind 17.
     */
    public DebugShaderListener(GlContext glContext, int i, int i1, boolean z) {
        this.kind = 17;
    }

    public static void throwUnsupported() {
        // Always throws, with the same byte code 6 on every call.
        throw new UnsupportedCallException((byte) 6);
    }

    @Override
    public final void onError(FrameProcessingException e) {
        // Passes the exception as the cause of the log entry and returns normally, so the error
        // goes no further than this listener.
        AppUtilsKt.logErrorWithCause("DebugViewShaderProgram", "Exception caught by errorListener.", e);
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.kind;
        // The cast runs before the switch, so a non-ShaderInput argument fails with
        // ClassCastException whatever the kind is. A null argument passes the cast and then fails
        // at getClass with NullPointerException.
        ShaderInput inputWrapper = (ShaderInput) obj;
        // Every case, including default, does only the null check and returns, so an unlisted kind
        // such as 0 behaves like 17.
        switch (b) {
            case 2:
                inputWrapper.getClass();
                return;
            case 3:
                inputWrapper.getClass();
                return;
            case 4:
                inputWrapper.getClass();
                return;
            case 5:
                inputWrapper.getClass();
                return;
            case 6:
                inputWrapper.getClass();
                return;
            case 7:
                inputWrapper.getClass();
                return;
            case 8:
                inputWrapper.getClass();
                return;
            case 9:
                inputWrapper.getClass();
                return;
            case 10:
                inputWrapper.getClass();
                return;
            case 11:
                inputWrapper.getClass();
                return;
            case 12:
                inputWrapper.getClass();
                return;
            case 13:
                inputWrapper.getClass();
                return;
            case 14:
                inputWrapper.getClass();
                return;
            case 15:
                inputWrapper.getClass();
                return;
            case 16:
                inputWrapper.getClass();
                return;
            case 17:
                inputWrapper.getClass();
                return;
            case 18:
                inputWrapper.getClass();
                return;
            case 19:
                inputWrapper.getClass();
                return;
            case 20:
                inputWrapper.getClass();
                return;
            case 21:
                inputWrapper.getClass();
                return;
            case 22:
                inputWrapper.getClass();
                return;
            case 23:
                inputWrapper.getClass();
                return;
            case 24:
                inputWrapper.getClass();
                return;
            case 25:
                inputWrapper.getClass();
                return;
            case 26:
                inputWrapper.getClass();
                return;
            case 27:
                inputWrapper.getClass();
                return;
            case 28:
                inputWrapper.getClass();
                return;
            default:
                inputWrapper.getClass();
                return;
        }
    }

    /**
     * The context and the int are ignored, and only the byte is kept as the kind.
     */
    public DebugShaderListener(GlContext glContext, int i, byte b) {
        this.kind = b;
    }

    public DebugShaderListener(byte b) {
        this.kind = b;
    }

    /**
     * Both arguments are ignored, and the kind is always 18.
     */
    public DebugShaderListener(GlContext glContext, ShaderConfig shaderConfig) {
        this.kind = 18;
    }
}
