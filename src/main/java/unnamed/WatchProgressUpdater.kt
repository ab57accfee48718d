/*
 * Saves one episode's playback progress if the repository's shouldSave allows it. It promotes the
 * legacy identity for the slug and unhides the show, then upserts a WatchProgress keyed by episode
 * number and slug and stamped with the current time.
 */
package unnamed

internal class WatchProgressUpdater(
    val repository: WatchProgressRepository,
    val entryId: Long,
    val title: String?,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val slug: String,
    val position: Int,
    val showTitle: String,
    val posterUrl: String,
    val thumbnailUrl: String?,
    val description: String?,
    val positionMs: Long,
    val durationMs: Long,
    val watched: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        val dao: WatchProgressDao = repository.dao
        if (!repository.shouldSave(entryId, title, seasonNumber, episodeNumber)) {
            return
        }
        dao.promoteLegacyIdentity(slug, seasonNumber)
        // Checked before unhideFromWatchHistory, because this check decides whether an UNHIDE
        // entry is queued and unhiding first could change its answer.
        if (dao.isHidden(slug)) {
            repository.syncQueue?.syncRemovals(listOf("UNHIDE|" + slug))
        }
        dao.unhideFromWatchHistory(slug)

        val id = makeIndexedKey(episodeNumber, slug)

        val entity = WatchProgress(
            id,
            slug,
            title,
            seasonNumber,
            position,
            showTitle,
            posterUrl,
            thumbnailUrl,
            description,
            episodeNumber,
            positionMs,
            durationMs,
            watched,
            System.currentTimeMillis()
        )

        dao.upsertProgress(entity)
    }
}
