package unnamed

import com.soltetor.local.SolteTorDatabase
import kotlinx.serialization.json.Json
import java.util.UUID

internal class CloudSyncRepository(private val database: SolteTorDatabase) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun syncRemovals(keys: List<String>) {
        val metadata = database.cloudSyncDao().workspace() ?: return
        val workspaceId = metadata.workspaceId ?: return
        // Inactive or revoked workspaces record no removals.
        if (!metadata.active || metadata.revokedAt != null) return
        // Maps every known alias of an anime (animeId, positive anilistId, canonical key) to its
        // canonical key.
        val identities = buildMap {
            database.cloudSyncDao().animeEntries().forEach { tombstone ->
                val current = json.decodeFromString(CloudRecord.serializer(), tombstone.key)
                val canonical = current.anime?.animeKey ?: return@forEach
                current.anime.animeId?.let { put(it, canonical) }
                if (current.anime.anilistId > 0) put(current.anime.anilistId.toString(), canonical)
                put(canonical, canonical)
            }
        }
        // Each key gets a random UUID suffix, so removing the same key twice makes two distinct
        // records; keys without a second segment pass through with only the suffix added.
        database.cloudSyncDao().markRemovals(keys.map { key ->
            val parts = key.split('|').toMutableList()
            // Replace the second segment with its canonical anime key when one is known.
            if (parts.size >= 2) parts[1] = identities[parts[1]] ?: parts[1]
            "${parts.joinToString("|")}|${UUID.randomUUID()}"
        }.map { CloudSyncRemovalEntity(workspaceId, it) })
    }

}
