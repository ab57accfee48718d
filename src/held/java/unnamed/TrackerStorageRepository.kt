package unnamed

import android.content.Context

/**
 * Repository for tracker storage operations.
 */
internal class TrackerStorageRepository(context: Context) {
    val dataStore = context.applicationContext.dataStore
    val dataFlow = dataStore.data

    suspend fun updateTrackerLabel(s: String) {
        // Replaces only the tracker label in the stored data, and the write goes through the data
        // store.
        updateStorage(TrackerEdit(s, 9))
    }

    suspend fun updateStorage(
        transform: (TrackerStorage) -> TrackerStorage
    ): Any? {
        return dataStore.fetch(transform)
    }
}
