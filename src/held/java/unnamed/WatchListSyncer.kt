/*
 * Stores a short trending list as JSON in the app database and exposes a flow that logs read
 * errors and maps each stored snapshot through syncFromCloud.
 */
package unnamed

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

class WatchListSyncer(context: Context) {
    val database = context.applicationContext.database

    val trending = database.data
        .catchingFlow { exception ->
            Log.d("WatchListSyncer", "onCatch: ${exception.message}")
        }
        .flowMapping { preferences ->
            syncFromCloud(preferences)
        }

    suspend fun uploadEntries(
        trendingItems: List<AnimeListItem>,
        updatedAt: Long
    ) {
        val trendingArray = JSONArray()

        // Only the first 8 items are written; a list of 20 stores 8.
        trendingItems.take(8).forEach { item ->
            val obj = JSONObject()
                .put("id", item.id)
                .put("title", item.title)

            // Null or blank thumbnails are left out of the object rather than stored as empty
            // strings.
            item.thumbnailImage
                ?.takeIf { it.isNotBlank() }
                ?.let { obj.put("thumbnailImage", it) }

            trendingArray.put(obj)
        }

        val trendingJson = trendingArray.toString()
        // Both keys are written in the same execute block.
        database.execute { preferences ->
            preferences[TRENDING_KEY] = trendingJson
            preferences[UPDATED_AT_KEY] = updatedAt
        }
    }

    companion object {
        val UPDATED_AT_KEY = KeyString("updated_at")
        val TRENDING_KEY = KeyString("trending")
    }
}
