/*
 * Adapts cast session callbacks onto a CastConnection. Stop, disconnect, suspend, text, device
 * status and application status events are posted to the connection's handler as small tasks whose
 * byte code selects the handling, while request results complete pending requests directly on the
 * calling thread. A successful application connection stores the metadata and session id, then
 * hands the result to any waiting sink under the connection's lock.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class CastConnectionCallbacks extends CastCallbackStub {
    public final CastConnection connection;

    public CastConnectionCallbacks(CastConnection connection) {
        super((byte) 1);
        this.connection = connection;
    }

    @Override
    public final void onStopped(int i) {
        CastConnection conn = this.connection;
        conn.getHandler().post(new CastEventTask(this, i, (byte) 3));
    }

    @Override
    public final void onDisconnected(int i) {
        CastConnection conn = this.connection;
        conn.getHandler().post(new CastEventTask(this, i, (byte) 0));
    }

    @Override
    public final void onSuspended(int i) {
        CastConnection conn = this.connection;
        conn.getHandler().post(new CastEventTask(this, i, (byte) 1));
    }

    @Override
    public final void onApplicationConnected(AppMetadata metadata, String sessionId, String statusText, boolean relaunched) {
        CastConnection conn = this.connection;
        conn.metadata = metadata;
        conn.sessionId = sessionId;
        // Status code 0 is the success code in Play services.
        Status status = new Status(0, null, null, null);
        AppConnectionResult result = new AppConnectionResult(status, metadata, sessionId, statusText, relaunched);
        // The pending sink is read and cleared under the lock, so a result is delivered to it at
        // most once and any later connect callback finds nothing waiting.
        synchronized (conn.lock) {
            ResultSink sink = conn.pendingResult;
            if (sink != null) {
                sink.setResult(result);
            }
            conn.pendingResult = null;
        }
    }

    @Override
    public final void onConnectFailed(int i) {
        this.connection.failConnection(i);
    }

    @Override
    public final void onLeaveResult(int i) {
        this.connection.completeStatusRequest(i);
    }

    @Override
    public final void onStopResult(int i) {
        this.connection.completeStatusRequest(i);
    }

    @Override
    public final void onDisconnectResult(int i) {
        CastConnection conn = this.connection;
        conn.completeStatusRequest(i);
        // The status request is completed in every case, but the listener task is posted only when
        // a status listener is set.
        if (conn.statusListener != null) {
            conn.getHandler().post(new CastEventTask(this, i, (byte) 2));
        }
    }

    @Override
    public final void onTextMessage(String namespace, String message) {
        Object[] args = {namespace, message};
        // The namespace and message fill the two %s placeholders in the log format.
        CastConnection.LOG.debug("Receive (type=text, ns=%s) %s", args);
        this.connection.getHandler().post(new MessageTask(this, namespace, message, (byte) 2));
    }

    @Override
    public final void onMessageResult(int i, long requestId) {
        this.connection.completeMessageRequest(i, requestId);
    }

    @Override
    public final void onMessageSent(long requestId) {
        // A sent message completes its request with status 0, the same code that a successful
        // result carries.
        this.connection.completeMessageRequest(0, requestId);
    }

    @Override
    public final void onDeviceStatus(DeviceStatusInfo info) {
        this.connection.getHandler().post(new DispatchTask(this, info, (byte) 16));
    }

    @Override
    public final void onApplicationStatus(AppStatusInfo info) {
        this.connection.getHandler().post(new DispatchTask(this, info, (byte) 17));
    }
}
