/*
 * Serializes double arrays element by element, using the descriptor held by the
 * PrimitiveArraySerializer base. Decoding appends each value read to a DoubleArrayBuilder that
 * starts with a 10-slot buffer and size 0. Encoding writes an element marker carrying its index,
 * then the value, for each of the first i entries.
 */
package unnamed;

public final class DoubleArraySerializer extends PrimitiveArraySerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleSerialization.SERIALIZER);
    @Override
    public final int sizeOf(java.lang.Object obj) {
        double[] dArr = (double[]) obj;
        // getClass() here only forces a NullPointerException on a null array.
        dArr.getClass();
        return dArr.length;
    }
    @Override
    public final void readElement(FieldReader fieldReader, int i, java.lang.Object obj) {
        DoubleArrayBuilder doubleArrayBuilder = (DoubleArrayBuilder) obj;
        doubleArrayBuilder.getClass();
        double value = fieldReader.readDouble(this.descriptor, i);
        // Runs before the write at index size, which would otherwise throw once size reaches the
        // buffer length (10 at first).
        ArrayBuilder.ensureCapacity(doubleArrayBuilder);
        doubleArrayBuilder.buffer[doubleArrayBuilder.size] = value;
        doubleArrayBuilder.size++;
    }
    @Override
    public final ArrayBuilder newBuilder() {
        double[] dArr = new double[10];
        DoubleArrayBuilder doubleArrayBuilder = new DoubleArrayBuilder();
        doubleArrayBuilder.buffer = dArr;
        doubleArrayBuilder.size = 0;
        return doubleArrayBuilder;
    }
    @Override
    public final void writeElements(CompositeEncoder compositeEncoder, java.lang.Object obj, int i) {
        double[] dArr = (double[]) obj;
        compositeEncoder.getClass();
        dArr.getClass();
        // Only the first i entries are written, so i must not exceed dArr.length; for i = 3 this
        // emits elements 0, 1 and 2, each after its index marker.
        for (int i2 = 0; i2 < i; i2++) {
            double value = dArr[i2];
            ElementEncoder elementEncoder = (ElementEncoder) compositeEncoder;
            elementEncoder.encodeElement(this.descriptor, i2);
            elementEncoder.encodeDouble(value);
        }
    }
    public DoubleArraySerializer(Serializer serializer) {
        super(serializer);
    }
}
