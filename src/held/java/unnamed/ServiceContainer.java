/*
 * Builds and holds one fixed set of shared services: two executors over the IO dispatcher, a cache
 * map, a network holder and an event hub. All of them are created in the constructor, and none is
 * reassigned afterwards.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceContainer {

    public final Executor backgroundExecutor;
    public final TaskDispatcher backgroundDispatcher;
    public final Executor defaultExecutor;
    public final LongSparseMap cacheStore;
    public final MultiServiceHolder networkClient;
    public final EventHub eventBus;

    public ServiceContainer(ServiceConfig config) {
        TaskDispatcher dispatcher = Dispatchers2.IO;
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // At most four workers, leaving one processor free when possible
        int workerCount = Math.max(1, Math.min(availableProcessors - 1, 4));

        // Worked cases: 8 processors give min(7, 4) = 4 parallel tasks, 3 give 2, and 1 gives
        // max(1, 0) = 1.
        this.backgroundExecutor = ExecutorUtils.asExecutor(
                dispatcher.limitedParallelism(workerCount)
        );
        this.backgroundDispatcher = dispatcher;
        // This executor wraps the dispatcher without the limitedParallelism cap.
        this.defaultExecutor = ExecutorUtils.asExecutor(backgroundDispatcher);
        this.cacheStore = new LongSparseMap((byte) 27, false);
        this.networkClient = new MultiServiceHolder((byte) 14);
        this.eventBus = new EventHub();
    }
}
