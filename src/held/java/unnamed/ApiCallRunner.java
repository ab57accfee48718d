/*
 * Runs one API call on a connection and sends its outcome to a ResultHolder2. execute invokes the
 * call, turns remote errors into status code 8, and passes runtime failures to reportException,
 * which builds a code 10 status. registerPending records the result in the registry's map and
 * attaches a PendingCallback.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

public final class ApiCallRunner
        extends ApiCall {

    public final ResultHolder2 result;

    public ApiCallRunner(ResultHolder2 result) {
        super(1);
        this.result = result;
    }

    @Override
    public final void reportStatus(Status status) {
        // If deliverStatus throws IllegalStateException, it is logged rather than propagated.
        try {
            result.deliverStatus(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void reportException(RuntimeException runtimeException) {
        String className = runtimeException.getClass().getSimpleName();
        String message = runtimeException.getLocalizedMessage();
        // Sizes the builder for "Name: message"; a null message counts as "null", so an
        // IllegalStateException with no message gives 21 + 2 + 4 = 27.
        int capacity = className.length() + 2 + String.valueOf(message).length();
        String status = StringHelpers.appendAll(new StringBuilder(capacity), className, ": ", message);
        Status status2 = new Status(10, status, null, null);
        try {
            result.deliverStatus(status2);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void registerPending(PendingRegistry registry, boolean bl) {
        Boolean flag = bl;
        Map map = (Map) registry.pendingResults;
        BasePendingResult pending = this.result;
        // The flag is stored as the map value, keyed by this call's result.
        map.put(pending, flag);
        pending.a(new PendingCallback(registry, pending));
    }

    @Override
    public final void execute(ConnectionManager managerClient) throws DeadObjectException {
        // runtime failures, including those raised while reporting a remote error, end in reportException
        try {
            try {
                this.result.invoke(managerClient.connection);
            } catch (DeadObjectException e) {
                this.result.deliverStatus(new Status(8, e.getLocalizedMessage(), null, null));
                // Rethrown after the status is set so the caller sees the dead connection; as a
                // checked exception it skips the outer RuntimeException catch.
                throw e;
            } catch (RemoteException e) {
                // Any other RemoteException ends here, with the status delivered and nothing
                // rethrown.
                this.result.deliverStatus(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            this.reportException(e);
        }
    }
}
