package unnamed

class AccountRefreshCoroutine(
    private val source: SourceBase,
    private val filter: UpdateConfig,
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
        val expectedVersion = repository.clock.now()
        ArrayUtils.withTransaction(repository.database) {
            AnimeUpsertTask(
                repository,
                expectedVersion,
                filter,
                accountId,
                offset,
                limit,
                null
            ).run()
        }
    }
}
