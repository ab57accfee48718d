package unnamed

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore

class UserPreferences(val context: Context) {
    val Context.dataStore by dataStore(
        fileName = "users",
        serializer = SessionSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler { Session() },
    )

    /**
     * The stored session is replaced whole; the current value is ignored rather than merged.
     */
    suspend fun updateData(session: Session) {
        context.dataStore.updateData {
            session
        }
    }

    // Read on every access, so callers always get the store's current flow
    val data get() = context.dataStore.data

    /** The session as it changes (StartupChecker's backup start follows it through DefaultSessionCloser.store). */
    fun updates() = data
}
