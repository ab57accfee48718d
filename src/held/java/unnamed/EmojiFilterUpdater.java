/*
 * Re-runs emoji processing over a text view's whole text once an emoji init callback fires.
 * scheduleUpdate posts this object to the view's handler, so run executes later on that handler's
 * thread. Both the view and the filter are held weakly, so either may be gone by then, and run
 * then does nothing. Work happens only while this exact filter is still installed on the view and
 * the view is attached to a window.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class EmojiFilterUpdater extends EmojiInitCallback implements Runnable {
    /**
     * A weak reference does not keep the view reachable; get returns null once the view has been
     * collected.
     */
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public EmojiFilterUpdater(EmojiTextView view, EmojiFilter filter) {
        viewRef = new WeakReference<>(view);
        filterRef = new WeakReference<>(filter);
    }

    @Override
    public final void scheduleUpdate() {
        View view = (TextView) viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            // A view that is not attached has no handler, and then no update is posted.
            if (handler != null) {
                handler.post((Runnable) this);
            }
        }
    }

    @Override
    public final void run() {
        TextView view0 = (TextView) viewRef.get();
        InputFilter filter = (InputFilter) filterRef.get();
        if (filter != null) {
            if (view0 != null) {
                InputFilter[] view = view0.getFilters();
                if (view != null) {
                    int filterIndex = -1;
                    for (int i = 0; i < view.length; i++) {
                        // Compares by identity, so only this exact filter instance counts; once
                        // the filter is removed or replaced on the view, the update is skipped.
                        if (view[i] == filter) {
                            filterIndex = i;
                            break;
                        }
                    }
                    if (filterIndex != -1 && view0.isAttachedToWindow()) {
                        CharSequence currentText = view0.getText();
                        EmojiProcessor emojiProcessor = EmojiProcessor.getInstance();
                        int length;
                        // A null text is processed as the empty range 0 to 0.
                        if (currentText == null) {
                            length = 0;
                        } else {
                            emojiProcessor.getClass();
                            length = currentText.length();
                        }
                        CharSequence charSequence = emojiProcessor.process(currentText, 0, length, 0);
                        // setText runs only when the processor returned a different instance from
                        // the current text.
                        if (currentText != charSequence) {
                            // The selection is read from the processed text before setText and
                            // reapplied to that same sequence afterwards.
                            int selStart2 = Selection.getSelectionStart(charSequence);
                            int selEnd = Selection.getSelectionEnd(charSequence);
                            view0.setText(charSequence);
                            if (charSequence instanceof Spannable) {
                                Spannable instance = (Spannable) charSequence;
                                // Both ends valid restores the range, one valid end places the
                                // cursor at that single offset, and neither valid sets no
                                // selection.
                                if (selStart2 >= 0) {
                                    if (selEnd >= 0) {
                                        Selection.setSelection(instance, selStart2, selEnd);
                                    } else {
                                        Selection.setSelection(instance, selStart2);
                                    }
                                } else if (selEnd >= 0) {
                                    Selection.setSelection(instance, selEnd);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
