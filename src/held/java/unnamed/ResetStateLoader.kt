/*
 * Streams media for one key from the repository's source into shared state, choosing a mode by
 * variant. Variant zero resets the key's genre entry first and reports updates with true; other
 * variants set a refreshing flag around the fetch and report false.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class ResetStateLoader(
    private val variant: Byte,
    private val repository: SessionHolder,
    private val key: String
) {
    suspend fun load() {
        when (variant) {
            0.toByte() -> {
                repository.state.update {
                    // Adding the pair overwrites any existing list for key with an empty one.
                    it.copy(genreData = it.genreData + (key to emptyList()))
                }
                repository.awaitReady()
                repository.source.fetch(key)
                    .flowOn(Dispatchers.Default)
                    .collectLatest { repository.updateMedia(key, it, true) }
            }
            else -> {
                repository.state.update { it.copy(isRefreshing = true) }
                try {
                    repository.awaitReady()
                    repository.source.fetch(key)
                        .flowOn(Dispatchers.Default)
                        .collectLatest { repository.updateMedia(key, it, false) }
                }
                finally {
                    // Runs even if fetching fails or is cancelled, and clears the flag only if
                    // still set.
                    repository.state.update {
                        if (it.isRefreshing) it.copy(isRefreshing = false) else it
                    }
                }

            }
        }
    }
}
