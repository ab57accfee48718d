package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One closure type for many call sites: tag picks which static helper runs, and target and payload
 * are cast to that helper's argument types, so a wrong pairing fails with ClassCastException only
 * when invoked.
 */
public final class TaskDispatcher implements Function0 {
    public final Object target;
    public final Object payload;
    public final byte tag;

    public TaskDispatcher(Object obj, Object obj2, byte b) {
        tag = b;
        target = obj;
        payload = obj2;
    }
    @Override
    public final Object invoke() {
        switch (tag) {
            case 7:
                return clearText((TextFieldState) target, (Function0) payload);
            // The other tags stay in the held remainder (src/held/README.md).
            default:
                throw new IllegalStateException("TaskDispatcher tag " + tag);
        }
    }
    private static Unit clearText(TextFieldState textFieldState, Function0 function0) {
        TextFieldBuffer editableText = textFieldState.startEdit();
        // The finally block clears the editing flag even if the replace or commit throws, but the
        // callback below runs only when the edit succeeded.
        try {
            // Replaces the whole buffer, from 0 to its current length, with empty text.
            editableText.replace(0, editableText.getLength(), "");
            textFieldState.commitEdit(editableText);
        } finally {
            textFieldState.finishEditing();
        }
        function0.invoke();
        return Unit.INSTANCE;
    }
}
