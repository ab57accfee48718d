/*
 * Holds one local list entry's ids on both trackers together with its sync data; idFor picks the
 * id for one tracker, and null means the entry is unknown there, so TrackerConnector.toMap skips
 * it.
 */
package unnamed

import com.soltetor.model.animelist.WatchStatus

/** One list change to push to a tracker (missing class; fields from MediaSyncClient.updateEntry and SyncRepository). */
@kotlinx.serialization.Serializable
data class SyncEntry(
    val anilistId: Int?,
    val malId: Int?,
    val status: WatchStatus?,
    val progress: Long?,
    val totalEpisodes: Int? = null,
    val deleted: Boolean = false,
    val changedAt: Long = 0L,
) {
    fun idFor(service: TrackerService): Int? = when (service) {
        TrackerService.ANILIST -> anilistId
        TrackerService.MAL -> malId
    }
}
