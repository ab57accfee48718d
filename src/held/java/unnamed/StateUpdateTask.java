/*
 * Runnable that sends a host controller's filtered custom commands for a media item to its session
 * notifier. With any kind other than 0, it then also reports session state to the state listener.
 */
package unnamed;

public final class StateUpdateTask implements Runnable {

    public final byte kind;
    public final HostController host;
    public final MediaItem session;

    public StateUpdateTask(HostController host, MediaItem session, byte b) {
        this.kind = b;
        this.host = host;
        this.session = session;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        MediaItem session = this.session;
        HostController controller = this.host;
        switch (b) {
            case 0:
                controller.sessionNotifier.notifySessionAboutCustomCommands(controller.filterAvailableCommands(session));
                return;
            default:
                controller.sessionNotifier.notifySessionAboutCustomCommands(controller.filterAvailableCommands(session));
                // State is read from the session only when its capabilities support 17; otherwise
                // RequestHandle.EMPTY is reported in its place.
                controller.sessionStateListener.onSessionStateChanged(session.getCapabilities().supports(17) ? session.getSessionState() : RequestHandle.EMPTY);
                return;
        }
    }
}
