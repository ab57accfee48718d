/*
 * Wraps two Preferences DataStores on the application context: one file for notification topic
 * switches, and one for app-wide and experimental settings. Reads are flows mapped from a file's
 * data, so every edit re-emits them. Each setter is a single-key edit, through put for the app
 * file or set for the notification file. Stored enum names are matched back by name, so a name no
 * longer among the values reads as null. A process-wide IO scope backs shareInBackground for
 * sharing any flow.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Top-level delegates give one DataStore per file in the process. A second active DataStore on the
 * same file is not allowed, so these must not be created elsewhere.
 */
private val Context.notificationDataStore by preferencesDataStore("notification_settings")
private val Context.appSettingsDataStore by preferencesDataStore("app_settings")

/**
 * These keys live only in the notification file, apart from the app settings keys in the
 * companion.
 */
private val NEW_EPISODES = booleanPreferencesKey("new_episodes")
private val ANNOUNCEMENTS = booleanPreferencesKey("announcements")
private val APP_UPDATES = booleanPreferencesKey("app_updates")
private val TEST = booleanPreferencesKey("test")

/** The stored topic choices; every topic but the test one is on until the user turns it off. */
val Preferences.newEpisodes: Boolean get() = this[NEW_EPISODES] ?: true
val Preferences.announcements: Boolean get() = this[ANNOUNCEMENTS] ?: true
val Preferences.appUpdates: Boolean get() = this[APP_UPDATES] ?: true
val Preferences.test: Boolean get() = this[TEST] ?: false

/**
 * The app's own settings store: the notification topics NotificationTopicSettings reads and writes, the app-wide
 * settings (AnimeRules: theme, haptics, adult content, player gestures, tracker user names) and the experimental
 * toggles (ambient mode, Discord rich presence, sharing watching details). Enums are stored by name.
 */
class SettingsStore(context: Context) {
    /**
     * The application context is kept so the store never holds on to an activity passed in.
     */
    val context: Context = context.applicationContext

    /** The stored app-wide settings; a setting never set is null. */
    val rules: Flow<AnimeRules> = this.context.appSettingsDataStore.data.map { it.toRules() }

    /** Ambient mode, Discord rich presence and sharing watching details, in that order; all off until set. */
    val experimental: Flow<Triple<Boolean, Boolean, Boolean>> = this.context.appSettingsDataStore.data.map {
        Triple(it[AMBIENT_MODE] ?: false, it[DISCORD_RICH_PRESENCE] ?: false, it[SHARE_WATCHING_DETAILS] ?: false)
    }

    suspend fun setThemeMode(mode: ThemeMode) = put(THEME_MODE, mode.name)
    suspend fun setHapticsEnabled(enabled: Boolean) = put(HAPTICS, enabled)
    suspend fun setAdultEnabled(enabled: Boolean) = put(ADULT, enabled)
    suspend fun setVolumeBrightnessGesture(enabled: Boolean) = put(VOLUME_BRIGHTNESS_GESTURE, enabled)
    suspend fun setFullscreenSwipeGestures(enabled: Boolean) = put(FULLSCREEN_SWIPE_GESTURES, enabled)
    suspend fun setHoldFastForward(enabled: Boolean) = put(HOLD_FAST_FORWARD, enabled)
    suspend fun setHoldAction(action: HoldAction) = put(HOLD_ACTION, action.name)
    suspend fun setDoubleTapToSkip(enabled: Boolean) = put(DOUBLE_TAP_TO_SKIP, enabled)
    suspend fun setShowSkip(enabled: Boolean) = put(SHOW_SKIP, enabled)
    /**
     * Statuses are stored as a set of enum names; duplicates collapse, and an element that is not
     * an enum throws ClassCastException.
     */
    suspend fun setSelectedStatuses(statuses: Set<*>) =
        put(SELECTED_STATUSES, statuses.mapTo(HashSet()) { (it as Enum<*>).name })
    suspend fun setAmbientMode(enabled: Boolean) = put(AMBIENT_MODE, enabled)
    suspend fun setDiscordRichPresence(enabled: Boolean) = put(DISCORD_RICH_PRESENCE, enabled)
    suspend fun setDiscordShareWatchingDetails(enabled: Boolean) = put(SHARE_WATCHING_DETAILS, enabled)
    /**
     * The whole transform runs in one DataStore edit, so all its writes commit together or not at
     * all.
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit) = context.appSettingsDataStore.edit(transform)

    /**
     * Each call is its own edit, so two setters in a row commit separately.
     */
    private suspend fun <T> put(key: Preferences.Key<T>, value: T) {
        context.appSettingsDataStore.edit { it[key] = value }
    }

    /**
     * Unset keys give null fields. An unknown stored name gives null for the hold action and
     * theme, and is dropped from the status set.
     */
    private fun Preferences.toRules() = AnimeRules(
        this[HAPTICS], this[ADULT], this[VOLUME_BRIGHTNESS_GESTURE], this[FULLSCREEN_SWIPE_GESTURES], this[HOLD_FAST_FORWARD],
        this[HOLD_ACTION]?.let { name -> HoldAction.values().firstOrNull { it.name == name } }, this[DOUBLE_TAP_TO_SKIP], this[SHOW_SKIP],
        this[ANILIST_USERNAME_KEY], this[MAL_USERNAME_KEY],
        this[SELECTED_STATUSES]?.mapNotNull { name -> WatchStatus.values().firstOrNull { it.name == name } }?.toSet(),
        this[THEME_MODE]?.let { name -> ThemeMode.values().firstOrNull { it.name == name } },
    )

    /**
     * Uses the context argument rather than the stored one, through the same top-level delegate.
     */
    fun getNotificationDataStore(context: Context): DataStore<Preferences> = context.notificationDataStore

    suspend fun setNewEpisodesEnabled(enabled: Boolean) = set(NEW_EPISODES, enabled)
    suspend fun setAnnouncementsEnabled(enabled: Boolean) = set(ANNOUNCEMENTS, enabled)
    suspend fun setAppUpdatesEnabled(enabled: Boolean) = set(APP_UPDATES, enabled)
    suspend fun setTestEnabled(enabled: Boolean) = set(TEST, enabled)

    /**
     * Topic switches go to the notification file, never the app settings file.
     */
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

        /**
         * Public so other code reads the theme with the very key setThemeMode writes; THEME_MODE
         * below is the same object.
         */
        @JvmField
        val themeModeKey = stringPreferencesKey("theme_mode")
        private val THEME_MODE = themeModeKey
        private val HAPTICS = booleanPreferencesKey("haptics")
        private val ADULT = booleanPreferencesKey("adult")
        private val VOLUME_BRIGHTNESS_GESTURE = booleanPreferencesKey("volume_brightness_gesture")
        private val FULLSCREEN_SWIPE_GESTURES = booleanPreferencesKey("fullscreen_swipe_gestures")
        private val HOLD_FAST_FORWARD = booleanPreferencesKey("hold_fast_forward")
        private val HOLD_ACTION = stringPreferencesKey("hold_action")
        private val DOUBLE_TAP_TO_SKIP = booleanPreferencesKey("double_tap_to_skip")
        private val SHOW_SKIP = booleanPreferencesKey("show_skip")
        /**
         * Stored as a string set and read back into WatchStatus by name in toRules.
         */
        private val SELECTED_STATUSES = stringSetPreferencesKey("selected_statuses")
        private val AMBIENT_MODE = booleanPreferencesKey("ambient_mode")
        private val DISCORD_RICH_PRESENCE = booleanPreferencesKey("discord_rich_presence")
        private val SHARE_WATCHING_DETAILS = booleanPreferencesKey("discord_share_watching_details")
    }
}

/**
 * SupervisorJob keeps one failing shared flow from cancelling the others, and the scope is never
 * cancelled. Lazily starts collecting at the first subscriber and keeps going after all
 * subscribers leave; replay 1 hands late subscribers the latest value.
 */
private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Shares one upstream collection in a process-wide background scope, replaying the latest value. */
fun <T> Flow<T>.shareInBackground(): Flow<T> = shareIn(backgroundScope, SharingStarted.Lazily, replay = 1)
