/*
 * ClientConnection subclass that sets up a binder connection to the ISignInService interface. Its
 * overrides supply the service descriptor, the start action, the required features, a minimum
 * version, and flags for sign-in and telemetry. The fixed value 212 and both ConnectionManager
 * callbacks are passed straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends ClientConnection {

    /**
     * The same Bundle instance is returned by every getExtras call, so entries a caller adds stay
     * visible to later callers.
     */
    public final Bundle extras = new Bundle();

    public SignInClient(
            Context ctx,
            Looper looper,
            Bridge bridge,
            ConnectionManager cb,
            ConnectionManager onFailed
    ) {
        super(ctx, looper, 212, bridge, cb, onFailed);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {

        // A null binder yields no interface rather than a proxy.
        if (binder == null) {
            return null;
        }

        IInterface iface =
                binder.queryLocalInterface(
                        "com.google.android.gms.auth.api.identity.internal.ISignInService"
                );

        // Reuses the in-process interface when the binder already provides a SignInServiceProxy;
        // otherwise it wraps the remote binder in a new proxy.
        return (iface instanceof SignInServiceProxy)
                ? (SignInServiceProxy) iface
                : new SignInServiceProxy(
                binder,
                "com.google.android.gms.auth.api.identity.internal.ISignInService",
                (byte) 1
        );
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return SignInFeatures.REQUIRED;
    }

    @Override
    public final Bundle getExtras() {
        return extras;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    @Override
    public final boolean isClientTelemetryEnabled() {
        return true;
    }
}
