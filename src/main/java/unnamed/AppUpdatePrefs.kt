/*
 * Keeps the version code of an app update the user skipped in an app_update preferences DataStore.
 * It is read as a flow that emits null until a code is saved, and each save overwrites the
 * previous one.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AppUpdatePrefs(private val context: Context) {
    private val Context.dataStore by preferencesDataStore(name = "app_update")

    val skippedVersionCode: Flow<Int?> = context.dataStore.data.map { it[skippedVersionCodeKey] }

    suspend fun saveSkippedVersionCode(versionCode: Int) {
        context.dataStore.edit { it[skippedVersionCodeKey] = versionCode }
    }

    companion object {
        private val skippedVersionCodeKey = intPreferencesKey("skipped_update_version_code")
    }
}
