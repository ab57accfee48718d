/*
 * Writes a list of imported entries into the local anime list database as one suspend step. It can
 * clear the list first, and it returns how many rows it wrote.
 */
package unnamed

import com.soltetor.model.animelist.ImportedAnime
import kotlin.coroutines.Continuation

/**
 * The body of ImportCoroutine's transaction: a clean import first clears My list; each imported entry is then
 * added under its SolteTor id (the AniList id when it has none), keeping entries already in the list for the same
 * anime. Returns how many entries were added.
 */
class ImportListTransaction(
    private val repository: SyncRepositoryImpl,
    private val importedAt: Long,
    private val items: List<*>,
    private val replaceExisting: Boolean,
    completion: Continuation<*>?,
) : suspend () -> Int {
    override suspend fun invoke(): Int {
        val dao = repository.database.animeListDao()
        // Clearing happens before the lookup below, so with replaceExisting set, every imported
        // entry passes the filter.
        if (replaceExisting) dao.clearAll()
        // An entry is dropped when the DAO already returns a row for its id (or its AniList id as
        // text) together with its AniList id. A missing score is stored as 0, and importedAt fills
        // both time fields.
        val entries = items.map { it as ImportedAnime }
            .filter { dao.getByIdentity(it.id ?: it.anilistId.toString(), it.anilistId) == null }
            .map {
                AnimeListItem(
                    it.id ?: it.anilistId.toString(), it.id, it.anilistId, it.malId, it.title, it.coverImage,
                    it.bannerImage, it.totalEpisodes, it.currentAiredEpisodes, it.mediaStatus, it.status, it.progress,
                    it.score ?: 0, it.format, it.notes, importedAt, importedAt,
                )
            }
        dao.upsertAll(entries)
        return entries.size
    }
}
