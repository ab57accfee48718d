/*
 * Represents a session that failed. Apart from the stored error, every query returns a fixed
 * value, such as the nil UUID, state 1 and no features, and listener calls do nothing.
 */
package unnamed;

import java.util.UUID;

public final class ErrorResult3 implements ProtectedSession {
    public final CodedIoException error;

    public ErrorResult3(CodedIoException error) {
        this.error = error;
    }

    @Override
    public final UUID getUuid() {
        return PlayerConstants.NIL_UUID;
    }

    @Override
    public final int getState() {
        return 1;
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final void addListener(SessionListener listener) {
    }

    @Override
    public final void removeListener(SessionListener listener) {
    }

    @Override
    public final boolean hasFeature(String feature) {
        return false;
    }

    @Override
    public final SessionConfig getSession() {
        // Callers must handle a null session here.
        return null;
    }

    @Override
    public final CodedIoException getError() {
        return this.error;
    }
}
