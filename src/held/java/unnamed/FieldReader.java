/*
 * Per-element read operations keyed by a descriptor and an element index. They cover primitive and
 * string readers, plus inline and serializer-driven element readers that also receive a previous
 * value. nextIndex picks the next element, finish closes the descriptor, and getRegistry exposes a
 * LongSparseMap.
 */
package unnamed;

public interface FieldReader {
    double readDouble(Descriptor descriptor, int index);

    long readLong(Descriptor descriptor, int index);

    void finish(Descriptor descriptor);

    LongSparseMap getRegistry();

    Decoder2 readInline(ElementDescriptor descriptor, int index);

    float readFloat(Descriptor descriptor, int index);

    int nextIndex(Descriptor descriptor);

    char readChar(ElementDescriptor descriptor, int index);

    byte readByte(ElementDescriptor descriptor, int index);

    String readString(Descriptor descriptor, int index);

    short readShort(ElementDescriptor descriptor, int index);

    Object readNullableElement(Descriptor descriptor, int index, Serializer serializer, Object previous);

    int readInt(Descriptor descriptor, int index);

    Object readElement(Descriptor descriptor, int index, Serializer serializer, Object previous);

    boolean readBoolean(Descriptor descriptor, int index);
}
