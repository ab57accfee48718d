/*
 * Runs a delegate function and updates a mutable state, with the type byte choosing what is passed
 * and in which order.
 */
package unnamed;

public final class ValueSettingAction implements SingleArgFunction {
    public final byte type;
    public final SingleArgFunction delegate;
    public final MutableState2 stateHolder;

    public ValueSettingAction(SingleArgFunction lambda, MutableState2 mutableState, byte type) {
        this.type = type;
        this.delegate = lambda;
        this.stateHolder = mutableState;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        UnitValue returnedValue = UnitValue.INSTANCE;
        // Type 0 stores the EditorValue before passing its text to the delegate. Any other type
        // passes the Integer index first and then sets the state to false. Both branches return
        // UnitValue.INSTANCE.
        switch (type) {
            case 0: {
                EditorValue editorValue = (EditorValue) obj;
                stateHolder.setValue(editorValue);
                delegate.invoke(editorValue.content.text);
                return returnedValue;
            }
            default: {
                int index = ((Integer) obj).intValue();
                delegate.invoke(index);
                stateHolder.setValue(Boolean.FALSE);
                return returnedValue;
            }
        }
    }
}
