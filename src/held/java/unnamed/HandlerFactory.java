/*
 * Builds a handler instance from a frame sink, main looper, listener and options.
 */
package unnamed;

import android.os.Looper;

public interface HandlerFactory {
    HandlerInstance create(FrameSink frameSink, Looper mainLooper, HandlerListener handlerListener, HandlerOptions options);
}
