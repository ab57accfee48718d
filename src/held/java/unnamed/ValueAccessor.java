/*
 * Gets and sets one value stored in an Envelope.
 */
package unnamed;

public interface ValueAccessor {
    Object read(Envelope envelope);

    void write(Envelope envelope, Object value);
}
