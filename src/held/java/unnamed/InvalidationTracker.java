/*
 * Watches database tables for changes on behalf of observers and hands the tracking itself to a
 * ChangeListener built in the constructor. That listener reports invalidated tables back through a
 * method reference to notifyInvalidatedObservers. createFlow resolves table names to ids and wraps
 * the listener's observation in a flow with a transform and an error handler, while createLiveData
 * resolves the names and builds an ObservableData over the query helper. startTracking hands the
 * add and remove actions to the listener, and createFlow and syncSuspend first check that the
 * database is open.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {
    public final ConnectionContext database;
    public final ChangeListener tracker;
    public final LinkedHashMap observers;
    public final ReentrantLock lock;
    public final AtomicInteger pendingCount;
    public final DependencyFactory addAction;
    public final DependencyFactory removeAction;
    public final TaggedHolder queryHelper;
    public final Object syncLock;

    public InvalidationTracker(ConnectionContext connectionContext, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, String... strArr) {
        this.database = connectionContext;
        // The reference names notifyInvalidatedObservers(Set) on this tracker, so the listener
        // reports the set of changed tables back here.
        this.tracker = new ChangeListener(connectionContext, linkedHashMap, linkedHashMap2, strArr, connectionContext.getUseTempTrackingTable$room_runtime(), new ReferenceInvoker(1, this, InvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, (byte) 23));
        this.observers = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.pendingCount = new AtomicInteger(0);
        this.addAction = new DependencyFactory(this, (byte) 16);
        this.removeAction = new DependencyFactory(this, (byte) 17);
        this.queryHelper = new TaggedHolder(connectionContext);
        this.syncLock = new Object();
        // The callback is set last, after every field exists, since it captures this.
        this.tracker.callback = new Callback(this, (byte) 15);
    }

    public final CatchingFlow createFlow(String[] resolvedTableNames) {
        MathUtil.ensureOpen(this.database);
        ChangeListener tracker = this.tracker;
        EntryPair entry;
        // Gives parallel arrays of names and ids. The getClass calls below throw
        // NullPointerException if either array is null.
        entry = tracker.resolveTables(resolvedTableNames);
        String[] names = (String[]) entry.tableNames;
        int[] ids = (int[]) entry.tableIds;
        names.getClass();
        ids.getClass();
        MultiStepCoroutine multiStepCoroutine = new MultiStepCoroutine(tracker, ids, names, null, (byte) 14);
        FlowCollectSwitch flowCollectSwitch = new FlowCollectSwitch(multiStepCoroutine, (byte) 8);
        TaskSuspendLambda taskSuspendLambda = new TaskSuspendLambda(this, null, (byte) 9);
        TransformingFlow transformingFlow = new TransformingFlow(taskSuspendLambda, flowCollectSwitch);
        SyncLambda syncLambda = new SyncLambda(this, null, (byte) 1);
        return new CatchingFlow(transformingFlow, syncLambda, (byte) 0);
    }

    public final ObservableData createLiveData(String[] strArr, boolean z, SuspendFunction1 suspendFunction1) {
        // The resolved result is discarded; only the call's side effects or exceptions matter
        // here.
        this.tracker.resolveTables(strArr);
        TaggedHolder taggedHolder = this.queryHelper;
        taggedHolder.getClass();
        return new ObservableData((ConnectionContext) taggedHolder.first, taggedHolder, z, strArr, suspendFunction1);
    }

    public final void startTracking() {
        // Once the close barrier's flag is set, nothing is registered and the call does nothing.
        if (this.database.getCloseBarrier$room_runtime().closed.get()) {
            return;
        }
        this.tracker.register(this.addAction, this.removeAction);
    }

    public final Object syncSuspend(SuspendLambda2 suspendLambda2) {
        MathUtil.ensureOpen(this.database);
        Object runSuspend = this.tracker.runSuspend(suspendLambda2);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result is
        // replaced by Unit.
        return runSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? runSuspend : Unit.INSTANCE;
    }
}
