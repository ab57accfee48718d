/*
 * Keeps recent search queries as one JSON array string under a single preferences key. queriesFlow
 * reads it, turning read IOExceptions into an empty list. saveQuery, deleteQuery and clearQueries
 * each do their read-modify-write inside one DataStore edit. parseQueries serves both paths, so
 * stored and emitted lists are trimmed, non-blank, unique ignoring case, and at most 20 long.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.edit as editPreferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey as DataProvider
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException

/** The recent searches' store. */
private val Context.datastore by preferencesDataStore("search_history")

/** DataStore's edit with the preferences as the block's receiver, as this file calls it. */
private suspend fun DataStore<Preferences>.edit(block: MutablePreferences.() -> Unit) =
    editPreferences { it.block() }

class QueryHistoryStore(context: Context) {
    val dataStore = context.applicationContext.datastore

    val queriesFlow: Flow<List<String>> = dataStore.data
        .catch { e ->
            if (e is IOException) {
                // An IOException yields an empty list instead of ending the flow; other errors
                // still propagate.
                emit(emptyPreferences())
            } else {
                throw e
            }
        }
        .map { prefs ->
            parseQueries(prefs[queriesKey])
        }
        .distinctUntilChanged()

    suspend fun saveQuery(query: String) {
        val trimmed = query.trim()
        // A blank query leaves the store untouched.
        if (trimmed.isBlank()) return

        dataStore.edit {
            val existingQueries = parseQueries(this[queriesKey])

            // For stored ["Cats", "dogs"], saving " cats " gives ["cats", "dogs"]: the query moves
            // to the front with its newest casing.
            val updatedQueries = listOf(trimmed) + existingQueries.filter {
                !it.equals(trimmed, ignoreCase = true)
            }

            this[queriesKey] = JSONArray()
                .apply {
                    // Keeps the 20 newest and drops the oldest.
                    updatedQueries.take(20).forEach { put(it) }
                }
                .toString()
        }
    }

    suspend fun clearQueries() {
        dataStore.edit {
            // With the key removed, parseQueries receives null and yields an empty list.
            remove(queriesKey)
        }
    }

    suspend fun deleteQuery(query: String) {
        dataStore.edit {
            val existingQueries = parseQueries(this[queriesKey])
            val updatedQueries = existingQueries.filterNot {
                // Matching ignores case against the trimmed query; if nothing matches, the same
                // list is written back.
                it.equals(query.trim(), ignoreCase = true)
            }

            this[queriesKey] = JSONArray()
                .apply {
                    updatedQueries.take(20).forEach { put(it) }
                }
                .toString()
        }
    }

    companion object {
        val queriesKey = DataProvider("queries")

        fun parseQueries(raw: String?): List<String> {
            if (raw == null) return emptyList()

            return try {
                // Malformed JSON falls to the catch and yields an empty list; non-string elements
                // are skipped.
                val array = JSONArray(raw)

                buildList {
                    for (index in 0 until array.length()) {
                        (array.opt(index) as? String)
                            ?.trim()
                            ?.let { add(it) }
                    }
                }
                    .filter(String::isNotBlank)
                    .distinctBy { it.lowercase() }
                    .take(20)
            } catch (e: JSONException) {
                emptyList()
            }
        }
    }
}
