/*
 * A serializable enum of download states. Its serializer is created lazily, on first access,
 * through SerializerProviderLambda.
 */
package unnamed;

@kotlinx.serialization.Serializable
public enum DownloadState4 {
   PREPARING,
   WAITING_FOR_NETWORK,
   WAITING_FOR_STORAGE,
   WAITING_FOR_DOWNLOADS,
   COMPLETED,
   CANCELED,
   FAILED;

   public static final LazySerializerProvider Companion = new LazySerializerProvider();
   /**
    * In PUBLICATION mode, concurrent first calls may each run the initializer, but all callers
    * then see a single published value.
    */
   public static final kotlin.Lazy SERIALIZER = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProviderLambda((byte)25));
}
