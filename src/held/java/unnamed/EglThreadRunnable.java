/*
 * Runnable that calls one of two static EglThread methods on the stored thread: kind 0 runs
 * EglThread.a and any other value runs EglThread.c.
 */
package unnamed;

import com.discord.org.webrtc.EglThread;

public final class EglThreadRunnable implements Runnable {
    public final byte kind;

    public final EglThread thread;

    public EglThreadRunnable(EglThread eglThread, byte b) {
        this.kind = b;
        this.thread = eglThread;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EglThread.a(this.thread);
                return;
            default:
                EglThread.c(this.thread);
                return;
        }
    }
}
