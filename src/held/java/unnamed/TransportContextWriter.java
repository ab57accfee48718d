/*
 * Holds a time and a payload shared by two unrelated callbacks, and which constructor built it
 * decides what the payload is. Built with a TransportContext, it acts as an SQLiteWriter that
 * upserts the next request time for that context's backend and priority. Built with a Bundle, it
 * acts as a MediaSessionCallback that turns the bundle into a media item and sends it to the host.
 */
package unnamed;

import com.soltetor.model.MediaSource;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

public final class TransportContextWriter implements SQLiteWriter, MediaSessionCallback {
   public final long time;
   public final Object payload;

   public TransportContextWriter(long time, TransportContext context) {
      this.time = time;
      this.payload = context;
   }

   @Override
   public final Object apply(Object value) {
      String[] args = new String[2];
      TransportContext context = (TransportContext) this.payload;
      SQLiteDatabase database = (SQLiteDatabase) value;
      ContentValues values = new ContentValues();
      values.put("next_request_ms", Long.valueOf(this.time));
      String backendName = args[0] = context.backendName;
      Priority priority = context.priority;
      // The priority is stored as the int from PriorityMapper, both in the match arguments and in
      // the inserted row.
      args[1] = String.valueOf(PriorityMapper.toInt(priority));
      if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
         values.put("backend_name", backendName);
         values.put("priority", Integer.valueOf(PriorityMapper.toInt(priority)));
         database.insert("transport_contexts", null, values);
      }

      return null;
   }

   @Override
   public final Object handleCommand(MediaSessionHost host, SessionCallback session, int sequence) {
      Bundle bundle = (Bundle) this.payload;
      MediaSource mediaItem;
      // A malformed bundle is logged and returned as a failure result instead of being thrown. A
      // valid item is sent as a one-item list starting at index 0 with the stored time.
      try {
         mediaItem = MediaSource.fromBundle(session.controller, bundle);
      } catch (RuntimeException e) {
         ViewModelScope.logWarnWithCause("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
         return IoUtils.failure(e);
      }
      return host.sendItems(session, ItemList.of(mediaItem), 0, this.time);
   }

   public TransportContextWriter(Bundle bundle, long time) {
      this.payload = bundle;
      this.time = time;
   }
}
