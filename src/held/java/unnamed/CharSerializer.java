/*
 * Singleton serializer for Kotlin chars: deserialize reads with decodeChar, serialize unboxes the
 * Character and hands it to the encoder's m, and the descriptor names kotlin.Char.
 */
package unnamed;

public final class CharSerializer implements Serializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", uq5.d);

    @Override
    public final Object deserialize(Decoder2 decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(hb2 encoder, Object obj) {
        // A non-Character value throws ClassCastException.
        encoder.m(((Character) obj).charValue());
    }
}
