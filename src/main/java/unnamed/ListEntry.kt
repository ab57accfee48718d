package unnamed

import com.soltetor.model.animelist.WatchStatus

/** One entry of a tracker's list (missing class; fields from MediaSyncClient.toListEntry). */
data class ListEntry(
    val untrustedId: Int,
    val malId: Int?,
    val title: String,
    val coverImage: String?,
    val bannerImage: String?,
    val totalEpisodes: Int?,
    val totalEpisodesRaw: Int,
    val status: WatchStatus,
    val progress: Int,
    val score: Int?,
    val notes: String?,
)
