/*
 * Keeps the relay's set of in-flight upstream calls current by removing a call when OkHttp reports
 * that it ended or failed. Removing from the concurrent key set is idempotent, so the request
 * task's own removal in its finally block does no harm.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/** The relay client's event listener: a finished upstream call leaves the relay's active calls. */
public final class RelayCallListener extends EventListener {
    public final CastMediaRelay relay;

    public RelayCallListener(CastMediaRelay relay) {
        this.relay = relay;
    }

    @Override
    public void callEnd(Call call) {
        relay.activeCalls.remove(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        relay.activeCalls.remove(call);
    }
}
