/*
 * Runnable that sets the shared AtomicBoolean to true when run. The mode byte only selects a
 * switch branch, and both branches perform the same set, so every mode has the same effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ModeRunnable implements Runnable {
    public final byte mode;
    public final AtomicBoolean flag;

    public ModeRunnable(AtomicBoolean atomicBoolean, byte b) {
        this.mode = b;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AtomicBoolean atomicBoolean = this.flag;
        switch (i) {
            case 0:
                atomicBoolean.set(true);
                break;
            default:
                atomicBoolean.set(true);
                break;
        }
    }
}
