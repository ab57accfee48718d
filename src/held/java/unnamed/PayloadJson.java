/*
 * Decodes a UTF-8 byte array into a PlaybackRequest using one shared JSON format. Both empty input
 * and any Throwable raised while decoding give null rather than a thrown exception.
 */
package unnamed;

public abstract class PayloadJson {
   public static final JsonFormat JSON = JsonBuilders.build(new ConfigBlock((byte) 17));

   public static PlaybackRequest decode(byte[] bytes) {
      if (bytes.length == 0) {
         return null;
      }
      Object result;
      try {
         JsonCodec json = PayloadJson.JSON;
         String text = StringUtils.decodeUtf8(bytes);
         result = (PlaybackRequest) json.decodeFromString((Deserializer) PlaybackRequest.Companion.serializer(), text);
      } catch (Throwable e) {
         result = new FailureResult(e);
      }
      return (PlaybackRequest) (!(result instanceof FailureResult) ? result : null);
   }
}
