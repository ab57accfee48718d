/*
 * Reports whether the device has a connected active network, using Android's ConnectivityManager.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityDataSource extends MeasurementComponent {

  public ConnectivityDataSource(AppMeasurement tracker) {
    super(tracker, 0);
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

  public final boolean isNetworkConnected() {
    checkInitialized();
    ConnectivityManager conn =
      (ConnectivityManager) ((AppMeasurement) owner).context.getSystemService("connectivity");
    // Without the service, on a SecurityException (such as a missing network-state permission) or
    // with no active network, info stays null and the result is false.
    NetworkInfo info = null;
    try {
      if (conn != null) {
        info = conn.getActiveNetworkInfo();
      }
    } catch (SecurityException e) {
      info = null;
    }

    return info != null && info.isConnected();
  }

  public static final byte[] EMPTY_BYTES = new byte[0];
}
