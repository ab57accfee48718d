/*
 * Handles a remote player's results in one of several ways, chosen by kind. Kinds 0 to 4 notify
 * the player of an add, removal, update, change or seek and then flush its handler, but only while
 * the player has a session. Any other kind treats the result as a seek outcome: it logs failures
 * and settles the pending seek position once the last outstanding seek answers.
 */
package unnamed;

import com.soltetor.model.Status;

public final class RemoteResultCallback implements ListenerCallback {
   public final byte kind;
   public final RemotePlayer player;

   public RemoteResultCallback(RemotePlayer player, byte kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public final void onResult(ResultEvent result) {
      byte kind = this.kind;
      RemotePlayer player = this.player;
      switch(kind) {
      case 0:  {
         RemoteResult remoteResult = (RemoteResult)result;
         if (player.session != null) {
            player.notifyAdded(this);
            player.handler.flush();
         }
         break;
      }
      case 1: {
         RemoteResult remoteResult = (RemoteResult)result;
         if (this.player.session != null) {
            this.player.notifyRemoved(this);
            this.player.handler.flush();
         }
         break;
      }
      case 2: {
         RemoteResult remoteResult = (RemoteResult)result;
         if (this.player.session != null) {
            this.player.notifyUpdated(this);
            this.player.handler.flush();
         }
         break;
      }
      case 3: {
         RemoteResult remoteResult = (RemoteResult)result;
         if (this.player.session != null) {
            this.player.notifyChanged(this);
            this.player.handler.flush();
         }
         break;
      }
      case 4: {
         RemoteResult remoteResult = (RemoteResult)result;
         if (this.player.session != null) {
            this.player.notifySeek(this);
            this.player.handler.flush();
         }
         break;
      }
      default: {
         RemoteResult remoteResult = (RemoteResult) result;
         Status status = remoteResult.getStatus();
         int statusCode = status.statusCode;
         // Status codes 0 and 2103 are not logged; any other code is logged together with its
         // description.
         if (statusCode != 0 && statusCode != 2103) {
            StringBuilder sb = new StringBuilder("Seek failed. Error code ");
            sb.append(statusCode);
            sb.append(": ");
            sb.append(ObjectUtils2.describeErrorCode(statusCode));
            PlayerLog.logError("RemoteCastPlayer", sb.toString());
         }
         // Each answered seek lowers the pending count. With two seeks queued, the first answer
         // leaves 1 and commits nothing, and the second reaches 0 and commits the pending
         // position.
         if (--this.player.pendingSeekCount == 0) {
            this.player.seekPosition = this.player.pendingSeekPosition;
            this.player.pendingSeekPosition = -1;
            this.player.pendingSeekTime = -9223372036854775807L;
         }
      }
      }
      return;
   }
}
