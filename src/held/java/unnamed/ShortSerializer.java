package unnamed;

/** A serializer for short values. This class handles the serialization and deserialization of short primitives. */
public final class ShortSerializer implements Serializer {
  public static final ShortSerializer INSTANCE = new ShortSerializer();

  /**
   * The descriptor is a single shared static instance named kotlin.Short.
   */
  public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.i);

  @Override
  public final Object deserialize(Decoder2 decoder) {
    return Short.valueOf(decoder.B());
  }

  @Override
  public final Descriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    // Any Number is accepted; values outside the short range are narrowed by shortValue.
    encoder.h(((Number) value).shortValue());
  }
}
