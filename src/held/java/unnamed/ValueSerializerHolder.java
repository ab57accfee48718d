package unnamed;

public final class ValueSerializerHolder {
   /**
    * Always returns the same shared serializer instance.
    */
   public final Serializer serializer() {
      return SourcesResponseSerializer.INSTANCE;
   }
}
