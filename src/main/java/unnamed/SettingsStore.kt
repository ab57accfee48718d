package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

private val Context.notificationDataStore by preferencesDataStore("notification_settings")

private val NEW_EPISODES = booleanPreferencesKey("new_episodes")
private val ANNOUNCEMENTS = booleanPreferencesKey("announcements")
private val APP_UPDATES = booleanPreferencesKey("app_updates")
private val TEST = booleanPreferencesKey("test")

/** The stored topic choices; every topic but the test one is on until the user turns it off. */
val Preferences.newEpisodes: Boolean get() = this[NEW_EPISODES] ?: true
val Preferences.announcements: Boolean get() = this[ANNOUNCEMENTS] ?: true
val Preferences.appUpdates: Boolean get() = this[APP_UPDATES] ?: true
val Preferences.test: Boolean get() = this[TEST] ?: false

/** The app's own settings store: here the notification topics NotificationTopicSettings reads and writes. */
class SettingsStore(context: Context) {
    val context: Context = context.applicationContext

    fun getNotificationDataStore(context: Context): DataStore<Preferences> = context.notificationDataStore

    suspend fun setNewEpisodesEnabled(enabled: Boolean) = set(NEW_EPISODES, enabled)
    suspend fun setAnnouncementsEnabled(enabled: Boolean) = set(ANNOUNCEMENTS, enabled)
    suspend fun setAppUpdatesEnabled(enabled: Boolean) = set(APP_UPDATES, enabled)
    suspend fun setTestEnabled(enabled: Boolean) = set(TEST, enabled)

    private suspend fun set(key: Preferences.Key<Boolean>, enabled: Boolean) {
        context.notificationDataStore.edit { it[key] = enabled }
    }

    companion object {
        /** The import usernames and the push installation id, as PreferenceWriter kinds 2 to 4 write them. */
        @JvmField
        val ANILIST_USERNAME_KEY = stringPreferencesKey("anilist_username")

        @JvmField
        val FCM_INSTALLATION_ID_KEY = stringPreferencesKey("fcm_installation_id")

        @JvmField
        val MAL_USERNAME_KEY = stringPreferencesKey("mal_username")
    }
}

private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Shares one upstream collection in a process-wide background scope, replaying the latest value. */
fun <T> Flow<T>.shareInBackground(): Flow<T> = shareIn(backgroundScope, SharingStarted.Lazily, replay = 1)
