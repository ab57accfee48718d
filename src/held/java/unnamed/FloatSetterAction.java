/*
 * Applies one stored float to a receiver, with the byte type choosing the call.
 */
package unnamed;

public final class FloatSetterAction implements ValueConsumer, ValueCallback {
    public final byte type;
    public final float value;

    public FloatSetterAction(float value, byte type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 1 calls applyValue; any other type calls applyAlternateValue.
     */
    @Override
    public final void accept(Object o) {
        switch (type) {
            case 1:
                ((FloatReceiver) o).applyValue(value);
                break;
            default:
                ((FloatReceiver) o).applyAlternateValue(value);
                break;
        }
    }

    /**
     * Both branches call applyValue on the FloatSink, so here the type does not change the call
     * made.
     */
    @Override
    public final void invoke(Object o) {
        switch (type) {
            case 0:
                ((FloatSink) o).applyValue(value);
                break;
            default:
                ((FloatSink) o).applyValue(value);
                break;
        }
    }
}
