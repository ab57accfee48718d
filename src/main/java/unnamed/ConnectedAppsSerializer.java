/*
 * DataStore serializer for the connected-apps record (Event2), kept as encrypted JSON. Reading
 * takes all bytes from the stream, decrypts them with the shared CryptoHolder instance, decodes
 * the text and parses it with FORMAT. Writing passes the value and the stream to
 * ConnectedAppsWriter on the IO dispatcher. A new empty Event2 is the default value.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ConnectedAppsSerializer implements Serializer {
   public static final ConnectedAppsSerializer INSTANCE = new ConnectedAppsSerializer();
   /**
    * The Json config starts from the default and is adjusted by FormatConfigurer.
    */
   public static final Json FORMAT = JsonKt.Json(Json.Default, new FormatConfigurer((byte) 2));
   public static final Event2 DEFAULT_VALUE = new Event2();

   @Override
   public final Object getDefaultValue() {
      return DEFAULT_VALUE;
   }

   @Override
   public final Object readFrom(InputStream stream, Continuation continuation) {
      try {
         try {
            Json codec = FORMAT;
            String json = StringsKt.decodeToString(CryptoHolder.instance.decrypt(ByteStreamsKt.readBytes(stream)));
            return (Event2) codec.decodeFromString(Event2.Companion.serializer(), json);
         } catch (GeneralSecurityException e) {
            throw new CorruptionException("Unable to decrypt connected apps", e);
         } catch (SerializationException e) {
            throw new CorruptionException("Invalid connected apps format", e);
         } catch (IllegalArgumentException e) {
            throw new CorruptionException("Invalid connected apps data", e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Object writeTo(Object value, OutputStream stream, Continuation continuation) {
      Event2 apps = (Event2) value;
      // Read for its side effect of initializing the dispatchers holder.
      Object dispatcher = Dispatchers.getIO();
      // If the write suspends, the suspension marker is returned to the coroutine machinery;
      // otherwise Unit signals completion.
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new ConnectedAppsWriter(stream, apps, null, (byte) 0), continuation);
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
