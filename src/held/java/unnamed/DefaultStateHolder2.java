/*
 * Holds one shared AtomicReference that starts at ComposeNodeKeys.INITIAL_STATE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DefaultStateHolder2 {
    public static final AtomicReference stateRef = new AtomicReference<>(ComposeNodeKeys.INITIAL_STATE);
}
