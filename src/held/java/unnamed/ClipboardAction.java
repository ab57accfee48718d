/*
 * Handles two-argument callbacks for a LoginViewModel, and kind picks the behavior. With kind 0 it
 * takes a clip entry, resets the host, refreshes its session, joins the clip's text items with
 * newlines and shows the result as a message. Any other kind launches a BackupScheduleJob on the
 * host's scope, built from a target and a boolean flag.
 */
package unnamed;

import android.content.ClipData;

public final class ClipboardAction implements Function2 {
    public final LoginViewModel host;
    public final byte kind;

    public ClipboardAction(final LoginViewModel host, final byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Target target = (Target) o;
                final boolean booleanValue = (Boolean) o2;
                // CoroutineStart.UNDISPATCHED runs the job in the calling thread until its first
                // suspension.
                CoroutinesKt.launch$default(this.host.getScope(), null, CoroutineStart.UNDISPATCHED, new BackupScheduleJob((byte) 2, null, target, this.host, booleanValue), 1);
                return Unit.INSTANCE;
            }
            case 0: {
                final ClipEntry clipEntry = (ClipEntry) o;
                final ClipOptions clipOptions = (ClipOptions) o2;
                final LoginViewModel host = this.host;
                // The reset and the session refresh happen before the clip is read, so they happen
                // even when the clip holds no text.
                host.resetState();
                host.session.refresh();
                final ClipData a = clipEntry.clipData;
                int n = 0;
                // Whether any clip item carries text
                for (int itemCount = a.getItemCount(), i = 0; i < itemCount; ++i) {
                    n |= (byte)((a.getItemAt(i).getText() != null) ? 1 : 0);
                }
                String string;
                if (n != 0) {
                    // From here n means that a text item was already appended, so newlines go only
                    // between texts. For example, items "a", null, "b" give "a\nb".
                    n = 0;
                    final StringBuilder sb = new StringBuilder();
                    for (int itemCount2 = a.getItemCount(), j = 0; j < itemCount2; ++j) {
                        final CharSequence text = a.getItemAt(j).getText();
                        if (text != null) {
                            if (n != 0) {
                                sb.append("\n");
                            }
                            sb.append(text);
                            n = 1;
                        }
                    }
                    string = sb.toString();
                }
                else {
                    // A clip with no text items yields null, and then no message is shown.
                    string = null;
                }
                // This reset runs whether or not the clip had text; only the message depends on
                // it.
                PaddingModifier.reset(host);
                if (string != null) {
                    FileUtils.showMessage(host.context, string, false, false, 30);
                }
                // The result is true whatever the clip contained.
                return true;
            }
        }
    }
}
