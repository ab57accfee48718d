/*
 * Widens the edit buffer's selection around the cursor by fixed counts of characters before and
 * after it. The end is clamped to the text length and the start to zero. The two counts are
 * immutable and checked as non-negative on construction. equals, hashCode and toString all use
 * just that pair.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements TextEditCommand {
    public final int lengthAfterCursor;
    public final int lengthBeforeCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // Both fields are set before this check, and a negative count is passed to
        // ArgChecker.require with a message naming both values.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            ArgChecker.require("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override
    public final void applyTo(EditBuffer editBuffer) {
        int start = editBuffer.selectionStart;
        TextBuffer text = (TextBuffer) editBuffer.text;
        int after = this.lengthAfterCursor;
        int end = start + after;
        // on int overflow the end falls back to the text length
        int clampedEnd = ((start ^ end) & (after ^ end)) < 0 ? text.length() : end;
        // The end moves first, counted from selectionStart. Example with start 3,
        // lengthAfterCursor 5 and a 6-character text: end 8 is cut to 6 by Math.min.
        editBuffer.setSelection(editBuffer.selectionStart, Math.min(clampedEnd, text.length()));
        // The start is computed from the selection start, which the end step leaves unchanged.
        int selectionStart = editBuffer.selectionStart;
        int before = this.lengthBeforeCursor;
        // Example: selectionStart 6, before 10 gives -4, raised to 0 below.
        int newStart = selectionStart - before;
        // on int overflow the start falls back to zero
        if (((selectionStart ^ before) & (selectionStart ^ newStart)) < 0) {
            newStart = 0;
        }
        // The end set in the first step is kept by passing selectionEnd back unchanged.
        editBuffer.setSelection(Math.max(0, newStart), editBuffer.selectionEnd);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    public final int hashCode() {
        // Matches equals on the same two fields; for example, (2, 3) hashes to 2 * 31 + 3 = 65.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    public final String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", lengthAfterCursor=" + this.lengthAfterCursor + ")";
    }
}
