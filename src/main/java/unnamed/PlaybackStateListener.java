/*
 * Binder interface with one callback that delivers a changed PlaybackStateCompat and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;

public interface PlaybackStateListener extends IInterface {
   void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
