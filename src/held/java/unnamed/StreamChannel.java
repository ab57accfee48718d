/*
 * Combines the readable and writable channel types into one interface.
 */
package unnamed;

public interface StreamChannel extends ReadableChannel, WritableChannel {
}
