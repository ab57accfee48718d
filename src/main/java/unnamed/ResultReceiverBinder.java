/*
 * Binder interface whose DESCRIPTOR is the stored name with each dollar sign replaced by a dot.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverBinder extends IInterface {
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
