/*
 * Wraps the application context's connectedAppsStore, exposes its data flow and applies edits
 * through updateData. updateTrackerLabel routes a string edit through updateStorage.
 */
package unnamed

import android.content.Context

/**
 * Repository for tracker storage operations.
 */
class TrackerStorageRepository(context: Context) {
    val dataStore = context.applicationContext.connectedAppsStore
    val dataFlow = dataStore.data

    suspend fun updateTrackerLabel(s: String) {
        updateStorage(TrackerEdit(s, 9))
    }

    suspend fun updateStorage(
        transform: (Event2) -> Event2
    ): Any? {
        return dataStore.updateData(transform)
    }
}
