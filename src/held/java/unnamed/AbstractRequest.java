/*
 * Abstract base for a request that pairs a ConnectionListener with an integer request code and an
 * argument Bundle. Subclasses report readiness through isReady and deliver outcomes through
 * dispatch.
 */
package unnamed;

import android.os.Bundle;

public abstract class AbstractRequest {

    public Boolean enabled;
    public final Bundle arguments;
    public final ConnectionListener cachedSource;
    public final int requestCode;
    public final ConnectionListener source;
    public boolean started;

    public AbstractRequest(ConnectionListener fragment, int i, Bundle bundle) {
        this.source = fragment;
        this.enabled = true;
        // The same listener fills both source and cachedSource, and enabled starts as true.
        this.cachedSource = fragment;
        this.requestCode = i;
        this.arguments = bundle;
    }

    public abstract void dispatch(ErrorResult result);

    public abstract boolean isReady();
}
