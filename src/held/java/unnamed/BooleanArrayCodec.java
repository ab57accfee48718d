/*
 * Codec that treats a boolean[] as a collection: its size is the array length, and decoding
 * appends each boolean element to a growable BooleanArrayBuilder held by the caller.
 */
package unnamed;

public final class BooleanArrayCodec
extends PrimitiveArrayCodec {
    public static final BooleanArrayCodec DEFAULT_INSTANCE = new BooleanArrayCodec(BooleanSerializer.INSTANCE);

    public BooleanArrayCodec(KSerializer serializer) {
        super(serializer);
    }

    @Override
    public final int collectionSize(Object object) {
        boolean[] bArray = (boolean[]) object;
        bArray.getClass();
        return bArray.length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int n, Object object) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) object;
        builder.getClass();
        boolean bl = compositeDecoder.decodeBooleanElement(this.descriptor, n);
        // Grows the buffer first so writing at position stays in bounds; position then advances by
        // one per element.
        ArrayBuilders.ensureExtraCapacity(builder);
        boolean[] bArray = builder.buffer;
        int n2 = builder.position;
        builder.position = n2 + 1;
        bArray[n2] = bl;
    }
}
