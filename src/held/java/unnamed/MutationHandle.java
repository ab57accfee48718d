/*
 * Holds an AtomicReference that starts as null and a DataSource, and runs a suspending block
 * through ViewUtils.s inside an AuthFlowCoroutine built from this handle and the block.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class MutationHandle {

    public final AtomicReference currentValue;

    public final DataSource mutex;

    public MutationHandle() {
        this.currentValue = new AtomicReference(null);
        this.mutex = new DataSource();
    }

    public static Object runExclusive(MutationHandle mutationHandle, SuspendFunction1 block, ud1 continuation) {
        mutationHandle.getClass();
        return ViewUtils.s(new AuthFlowCoroutine(mutationHandle, block, null), continuation);
    }
}
