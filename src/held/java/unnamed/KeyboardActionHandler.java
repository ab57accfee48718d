/*
 * Maps an integer IME action code to a response: running a handler stored in keyboardActions,
 * moving focus through the focus controller, or releasing the default-action object.
 * keyboardActions and focusManager are public fields assigned from outside after construction.
 * Reading either one while it is null throws through KotlinChecks.throwUninitialized, so both must
 * be set before performImeAction receives a code that reaches them.
 */
package unnamed;

public final class KeyboardActionHandler {

    public FocusController focusManager;
    public final Lifecycle2 onDefaultAction;

    public NullableValueHolder keyboardActions;

    public KeyboardActionHandler(Lifecycle2 onDefaultAction) {
        this.onDefaultAction = onDefaultAction;
    }

    public final NullableValueHolder getKeyboardActions() {
        NullableValueHolder actions = this.keyboardActions;
        if (actions == null) {
            KotlinChecks.throwUninitialized("keyboardActions");
            throw null;
        }
        return actions;
    }

    /**
     * Returns true only when some response ran. For example, code 7 with a null handler and a
     * non-null onDefaultAction releases it and returns true, while code 7 with both null returns
     * false. Codes 2 to 4 only check keyboardActions and then return false, and codes 0 and 1
     * return false without reading any field.
     */
    public final boolean performImeAction(int imeAction) {
        Callback1 action;
        // Only action 7 looks up a handler; the others still require keyboardActions to be set.
        switch (imeAction) {
            case 1:
            case 0:
                action = null;
                break;
            case 2:
                getKeyboardActions();
                action = null;
                break;
            case 3:
                getKeyboardActions();
                action = null;
                break;
            case 4:
                getKeyboardActions();
                action = null;
                break;
            case 5:
                getKeyboardActions();
                action = null;
                break;
            case 6:
                getKeyboardActions();
                action = null;
                break;
            case 7:
                action = getKeyboardActions().value;
                break;
            default:
                Logger.warn("invalid ImeAction");
                return false;
        }
        // Only code 7 can produce a non-null action, so reaching the return below always means
        // code 7 was handled by its stored handler.
        if (action != null) {
            action.invoke(this);
            return true;
        }
        if (imeAction == 6) {
            FocusController focusManager = this.focusManager;
            if (focusManager == null) {
                KotlinChecks.throwUninitialized("focusManager");
                throw null;
            }
            ((FocusControllerImpl) focusManager).moveFocus(1, true);
            return true;
        }

        if (imeAction == 5) {
            FocusController focusManager = this.focusManager;
            if (focusManager == null) {
                KotlinChecks.throwUninitialized("focusManager");
                throw null;
            }
            ((FocusControllerImpl) focusManager).moveFocus(2, true);
            return true;
        }

        if (imeAction == 7) {
            Lifecycle2 lifecycle2 = this.onDefaultAction;
            if (lifecycle2 != null) {
                ((ResourceHandle) lifecycle2).release();
                return true;
            }
        }
        return false;
    }
}
