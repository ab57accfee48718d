/*
 * Static helpers that append a handler element to an ImageSpec with then and return the combined
 * spec.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierExtensions {
    /**
     * Shared counter starting at 0; AtomicInteger allows concurrent increments without locking.
     */
    public static final AtomicInteger nextId = new AtomicInteger(0);

    public static final ImageSpec withKeyHandler(ImageSpec imageSpec, SuspendFunction1 handler) {
        return imageSpec.then(new SimpleHandlerElement(handler));
    }

    public static final ImageSpec withHandler(ImageSpec imageSpec, boolean hasGestureHandler, SuspendFunction1 handler) {
        return imageSpec.then(new HandlerElement(handler, hasGestureHandler));
    }

    /**
     * Same as calling {@link #withHandler} with {@code hasGestureHandler = false}.
     */
    public static ImageSpec withDefaultHandler(ImageSpec imageSpec, SuspendFunction1 handler) {
        return withHandler(imageSpec, false, handler);
    }
}
