/*
 * Subclass of GmsClient for a remote restore-credential service. Its overrides return the
 * service's interface name, bind action string and feature list, and wrap a binder the service
 * returns as an IRestoreCredentialService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class RestoreCredentialServiceClient extends GmsClient {
   public RestoreCredentialServiceClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
      super(context, looper, id, settings, connectionCallbacks, connectionFailedListener);
   }

   @Override
   public final IInterface b(IBinder binder) {
      // Throws NullPointerException on a null binder before any lookup is made.
      binder.getClass();
      int marker = RestoreCredentialServiceStub.classMarker;
      // If the binder lives in this process, its local implementation is returned directly;
      // otherwise a proxy is built that forwards calls across the binder.
      IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
      if (local instanceof IRestoreCredentialService) {
         return (IRestoreCredentialService) local;
      }
      return new RestoreCredentialServiceProxy(binder);
   }

   @Override
   public final Feature[] f() {
      return ApiFeatures.FEATURES;
   }

   @Override
   public final int j() {
      return 17895000;
   }

   @Override
   public final String n() {
      // Must match the descriptor string queried in b, or the local-interface lookup would never
      // find an implementation.
      return "com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService";
   }

   @Override
   public final String o() {
      return "com.google.android.gms.auth.blockstore.restorecredential.service.START_RESTORE_CRED";
   }

   @Override
   public final boolean p() {
      return true;
   }
}
