/*
 * Wraps an InputConnection so that deletes around the cursor go first to
 * TextEditHelpers.handleDeleteSurroundingText, with the view's editable, both lengths and a flag
 * for code-point counting. Only when that call returns false does the request reach the wrapped
 * connection.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public final class DeleteTrackingInputConnection extends InputConnectionWrapper {
   public final EditorView editor;
   public final EditableTracker deleteHelper;

   /**
    * Passing false tells InputConnectionWrapper that the target cannot be replaced later;
    * EmojiSupport updates targetInfo only when it reports being configured.
    */
   public DeleteTrackingInputConnection(EditorView editor, InputConnection target, EditorInfo targetInfo) {
      super(target, false);
      this.editor = editor;
      this.deleteHelper = new EditableTracker();
      if (EmojiSupport.isConfigured()) {
         EmojiSupport.get().updateEditorInfo(targetInfo);
      }
   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editor.getEditableText();
      this.deleteHelper.getClass();
      return TextEditHelpers.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false)
         || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editor.getEditableText();
      this.deleteHelper.getClass();
      return TextEditHelpers.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true)
         || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
