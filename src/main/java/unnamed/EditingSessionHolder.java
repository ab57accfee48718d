/*
 * Owns an optional EditingSession; close releases it and clears the field, so later close calls do
 * nothing.
 */
package unnamed;

import android.media.metrics.EditingSession;

public final class EditingSessionHolder implements AutoCloseable {
    public EditingSession session;
    public boolean started;

    @Override
    public final void close() {
        EditingSession editingSession = this.session;
        if (editingSession != null) {
            editingSession.close();
            this.session = null;
        }
    }
}
