package unnamed;

@SerialModel
public enum DownloadState4 {
   PREPARING,
   WAITING_FOR_NETWORK,
   WAITING_FOR_STORAGE,
   WAITING_FOR_DOWNLOADS,
   COMPLETED,
   CANCELED,
   FAILED;

   public static final DownloadState4Companion Companion = new DownloadState4Companion();
   public static final Lazy SERIALIZER = CoreUtils.lazy(LockMode.PUBLICATION, new SerializerProvider((byte)25));
}
