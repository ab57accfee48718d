/*
 * Wraps a serializer in a ResponseSerializer; a null argument throws NullPointerException.
 */
package unnamed;

public final class SerializerFactory {
    public final <T> Serializer serializer(Serializer serializer) {
        serializer.getClass();
        return new ResponseSerializer(serializer);
    }
}
