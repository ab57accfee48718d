/*
 * Runnable that forwards a payload's first and second values to a DownloadListener when run, with
 * kind choosing which listener callback fires.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte kind;

    public final ActionPayload payload;

    public final DownloadListener target;

    public ActionRunnable(ActionPayload payload, DownloadListener target, byte kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public void run() {
        switch(this.kind) {
            case 0: {
                this.target.onStarted(this.payload.first, this.payload.second);
                break;
            }
            // Every kind other than 0 lands here and calls onPaused, not only kind 1.
            default: {
                this.target.onPaused(this.payload.first, this.payload.second);
            }
        }
    }
}
