/*
 * Keeps the backup settings in a Preferences DataStore file named backup_settings, reached through
 * the application context so that every instance shares one store. Each suspending getter reads
 * the current snapshot once with first() and falls back to a default when the key is absent, and
 * each setter writes a single key with edit. Only lastBackupAt is a Flow, so only its readers see
 * later writes; the other getters return one value at the moment of the call.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.soltetor.model.backup.BackupFrequency
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore instance for this file name, and DataStore requires exactly one
 * active instance per file in a process.
 */
private val Context.backupDataStore by preferencesDataStore("backup_settings")

/**
 * The backup settings BackupManager.backupPreferences stands for (no file in the first commit): the
 * automatic backup frequency (saved by BackupScheduleJob as the enum name), whether the anime list is
 * included, whether a local copy is kept, and the cloud stagger BackupScheduleJob adds to a signed-in
 * account's first periodic run, and when the last backup was made.
 */
class BackupPreferences(context: Context) {
    private val store = context.applicationContext.backupDataStore

    // An absent key and a stored name that valueOf rejects, which runCatching catches, both give
    // NEVER, so an unknown name turns automatic backup off instead of throwing.
    suspend fun backupFrequency(): BackupFrequency =
        store.data.first()[FREQUENCY]?.let { runCatching { BackupFrequency.valueOf(it) }.getOrNull() } ?: BackupFrequency.NEVER

    // Stores the name as given without checking it against BackupFrequency; a name the enum lacks
    // reads back as NEVER.
    suspend fun setBackupFrequency(name: String) {
        store.edit { it[FREQUENCY] = name }
    }

    // Defaults to true until the key has been written once.
    suspend fun includeAnimeList(): Boolean = store.data.first()[INCLUDE_ANIME_LIST] ?: true

    suspend fun setIncludeAnimeList(enabled: Boolean) {
        store.edit { it[INCLUDE_ANIME_LIST] = enabled }
    }

    // Defaults to true until the key has been written once.
    suspend fun saveLocalBackup(): Boolean = store.data.first()[SAVE_LOCAL_BACKUP] ?: true

    suspend fun setSaveLocalBackup(enabled: Boolean) {
        store.edit { it[SAVE_LOCAL_BACKUP] = enabled }
    }

    /** When the last backup was made (the Backup route's "Last backup"; StateCollector 24 reads it), null before the first. */
    val lastBackupAt: Flow<Long?> = store.data.map { it[LAST_BACKUP] }

    suspend fun setLastBackupAt(time: Long) {
        store.edit { it[LAST_BACKUP] = time }
    }

    /** Spreads signed-in devices' periodic runs over the hour after 09:00; drawn once and kept. */
    suspend fun getCloudStaggerMillis(): Long {
        store.data.first()[CLOUD_STAGGER]?.let { return it }
        // Draws a value in [0, 3600000) ms, that is, under one hour.
        val stagger = Random.nextLong(60L * 60 * 1000)
        // Writes only if the key is still empty inside the edit transaction, so when two callers
        // race, the first stored value wins and the other draw is discarded.
        store.edit { if (it[CLOUD_STAGGER] == null) it[CLOUD_STAGGER] = stagger }
        // Re-reads the store so that both racing callers return the stored value; the local draw
        // is only a fallback if the key is absent.
        return store.data.first()[CLOUD_STAGGER] ?: stagger
    }

    companion object {
        /** The frequency key, as PreferenceWriter kind 0 writes it. */
        @JvmField
        val keyFrequency = stringPreferencesKey("backup_frequency")
        /**
         * The same key object as keyFrequency, so outside writers and this class address one
         * entry.
         */
        private val FREQUENCY = keyFrequency
        private val INCLUDE_ANIME_LIST = booleanPreferencesKey("include_anime_list")
        private val SAVE_LOCAL_BACKUP = booleanPreferencesKey("save_local_backup")
        private val CLOUD_STAGGER = longPreferencesKey("cloud_stagger_millis")
        private val LAST_BACKUP = longPreferencesKey("last_backup_at")
    }
}
