/*
 * Picks the view model's SyncRepository by kind and reads the clock. Then, inside one Room
 * transaction, it runs AnimeUpsertTask with the filter, account and paging values.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.room.withTransaction

class AccountRefreshCoroutine(
    private val source: ViewModel,
    private val filter: AnimeInfo,
    private val accountId: Int?,
    private val offset: Int,
    private val limit: Int,
    private val kind: Byte
) {
    suspend fun run() {
        val repository = when (kind.toInt()) {
            0 -> (source as AccountSource).repository
            else -> (source as SyncSource).repository
        } as SyncRepository
        // Read before the transaction opens and passed to the task as the expected version.
        val expectedVersion = repository.clock.now()
        repository.database.withTransaction {
            AnimeUpsertTask(
                repository,
                expectedVersion,
                filter,
                accountId,
                offset,
                limit
            ).run()
        }
    }
}
