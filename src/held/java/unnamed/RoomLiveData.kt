package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

internal class RoomLiveData(
    val db: ConnectionContext,
    val container: LiveDataContainer,
    val inTransaction: Boolean,
    tableNames: Array<String>,
    val computeFunction: (Any?) -> Any?
) : ValueHolder() {
    val observer = DataSource(tableNames, this)

    // Set while the data has to be (re)computed; starts set so the first refresh computes a value.
    val computing = AtomicBoolean(true)

    // Held by the refresh that is currently computing, so two refreshes never compute at once.
    val invalid = AtomicBoolean(false)

    // Set once the observer has been registered with the invalidation tracker.
    val refreshing = AtomicBoolean(false)

    // In compatibility mode the query runs on the database's transaction context (inside a
    // transaction) or on its query context.
    val queryContext =
        if (db.inCompatibilityMode()) {
        if (inTransaction) {
            db.transactionContext
        } else {
            db.queryContext
        }
    } else {
        EmptyCoroutineContext
    }

    override fun onActive() {
        container.activeLiveData.add(this)
        // Every activation launches a refresh; it is a no-op when nothing is marked for
        // computation.
        db.coroutineScope.launch(queryContext) { refresh() }
    }

    override fun onInactive() {
        container.activeLiveData.remove(this)
    }

    suspend fun refresh() {
        // The observer is registered at most once, on the first refresh, and onInactive never
        // unregisters it.
        if (refreshing.compareAndSet(false, true)) {
            val tracker = db.invalidationTracker
            tracker.registerObserver(observer)
        }
        var computed: Boolean
        do {
            computed = false
            // only one refresh computes at a time
            if (invalid.compareAndSet(false, true)) {
                var newValue: Any? = null
                try {
                    // keep recomputing while the data is still marked for computation
                    while (computing.compareAndSet(true, false)) {
                        computed = true
                        try {
                            newValue = performQuery(db, true, inTransaction, computeFunction)
                        } catch (e: Exception) {
                            throw RuntimeException("Exception while computing database live data.", e)
                        }
                    }
                    if (computed) {
                        setValue(newValue)
                    }
                } finally {
                    // Cleared even when the query throws; otherwise no later refresh could ever
                    // compute again.
                    invalid.set(false)
                }
            }
            // the data may have been marked again while this refresh held the flag
        } while (computed && computing.get())
    }
}
