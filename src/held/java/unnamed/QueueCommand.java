/*
 * Builds and sends a queue-editing request over a media channel. The int[] constructor sets mode
 * 0, and execute turns it into a QUEUE_REORDER message; the MediaLoadOptions[] constructor sets
 * mode 1, which becomes QUEUE_INSERT. execute writes the JSON, sends it under a fresh request id
 * and registers a ResultHandler under that id so the reply can reach the callback.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QueueCommand extends RemoteCommand {
   /**
    * Holds an int[] of item ids in mode 0 or a MediaLoadOptions[] in mode 1, and execute casts it
    * according to mode.
    */
   public final Object items;
   /**
    * Id of the item the new or moved items go before; 0 leaves the insertBefore field out of the
    * request.
    */
   public final int insertBeforeId;
   /**
    * 0 selects reorder; any other value selects insert.
    */
   public final byte mode;
   public final MediaSessionHolder session;

   public QueueCommand(MediaSessionHolder session, int[] itemIds, int insertBeforeId) {
      super(session, false);
      this.mode = 0;
      this.items = itemIds;
      this.insertBeforeId = insertBeforeId;
      Objects.requireNonNull(session);
      this.session = session;
   }

   public QueueCommand(MediaSessionHolder session, MediaLoadOptions[] queueItems, int insertBeforeId) {
      super(session, false);
      this.mode = 1;
      this.items = queueItems;
      this.insertBeforeId = insertBeforeId;
      Objects.requireNonNull(session);
      this.session = session;
   }

   @Override
   public final void execute() throws CommandException {
      byte mode = this.mode;
      int insertBefore = this.insertBeforeId;
      Object items = this.items;
      MediaSessionHolder session = this.session;
      if (mode != 0) {
         MediaChannel channel = session.channel;
         CommandCallback callback = newCallback();
         MediaLoadOptions[] queueItems = (MediaLoadOptions[])items;
         // An empty array only logs a warning and returns, so nothing is sent and no handler is
         // registered.
         if (queueItems.length == 0) {
            Logger.warn("itemsToInsert must not be null or empty.");
            return;
         }

         JSONObject request = new JSONObject();
         // The id is drawn before the JSON is built, so one value both labels the message and keys
         // the pending handler.
         long requestId = channel.nextRequestId();

         try {
            request.put("requestId", requestId);
            request.put("type", "QUEUE_INSERT");
            request.put("mediaSessionId", channel.getMediaSessionId());
            JSONArray array = new JSONArray();

            for (int index = 0; index < queueItems.length; index++) {
               array.put(index, queueItems[index].toJson());
            }

            request.put("items", array);
            if (insertBefore != 0) {
               request.put("insertBefore", insertBefore);
            }

            // -1 means no sequence number is known, and the field is then omitted.
            int sequenceNumber = channel.sequenceNumber;
            if (sequenceNumber != -1) {
               request.put("sequenceNumber", sequenceNumber);
            }
         } catch (JSONException e) {
         }

         channel.send(requestId, request.toString());
         // Inserts register their handler in pendingInserts, while reorders use pendingResults.
         channel.pendingInserts.put(requestId, new ResultHandler(channel, callback));
      } else {
         MediaChannel channel = session.channel;
         CommandCallback callback = newCallback();
         int[] itemIds = (int[])items;
         if (itemIds.length == 0) {
            Logger.warn("itemIdsToReorder must not be null or empty.");
            return;
         }

         JSONObject request = new JSONObject();
         long requestId = channel.nextRequestId();

         try {
            request.put("requestId", requestId);
            request.put("type", "QUEUE_REORDER");
            request.put("mediaSessionId", channel.getMediaSessionId());
            JSONArray array = new JSONArray();

            for (int index = 0; index < itemIds.length; index++) {
               array.put(index, itemIds[index]);
            }

            request.put("itemIds", array);
            if (insertBefore != 0) {
               request.put("insertBefore", insertBefore);
            }

            int sequenceNumber = channel.sequenceNumber;
            if (sequenceNumber != -1) {
               request.put("sequenceNumber", sequenceNumber);
            }
         } catch (JSONException e) {
         }

         channel.send(requestId, request.toString());
         channel.pendingResults.put(requestId, new ResultHandler(channel, callback));
      }
   }
}
