package unnamed

import androidx.room.withTransaction
import com.soltetor.local.SolteTorDatabase
import kotlin.coroutines.Continuation

/**
 * Suspend lambda shared by four coroutines; [variant] selects the body that runs. Only variant 1, the anime list
 * import, is app code: it takes the import request's load result and writes the list in one transaction. The
 * other three are library code held in ImportCoroutine.held.kt.
 */
class ImportCoroutine(
    viewModel: ImportViewModel,
    options: ImportOptions,
    listId: Long,
    onImported: (Any?) -> Unit,
    onError: (Any?) -> Unit,
    completion: Continuation<*>?
) : suspend (PlaybackState<*>?) -> Unit {
    @JvmField
    val variant: Byte = 1

    @JvmField
    val firstArg: Any? = viewModel

    @JvmField
    val secondArg: Any? = options

    @JvmField
    val longArg: Long = listId

    @JvmField
    val thirdArg: Any? = onImported

    @JvmField
    val fourthArg: Any? = onError

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(loadResult: PlaybackState<*>?) {
                    // A null load result ends the import silently, and neither callback runs.
                    if (loadResult == null) {
                        return
                    }
                    if (loadResult !is PlaybackStateActive<*>) {
                        if (loadResult is PlaybackStateError) {
                            val onError = fourthArg as (Any?) -> Unit
                            val message = loadResult.message
                            // The error callback always receives a message. A null message from
                            // the result is replaced with a fixed fallback text.
                            onError.invoke(message ?: "Anime list import failed")
                        }
                        return
                    }
                    val items = loadResult.data as List<*>?
                    val list = items ?: emptyList<Any?>()
                    val repository = (firstArg as ImportViewModel).repository
                    val replaceExisting = (secondArg as ImportOptions).replaceExisting
                    val repositoryImpl = repository as SyncRepositoryImpl
                    val database: SolteTorDatabase = repositoryImpl.database
                    val count = database.withTransaction {
                        ImportListTransaction(repositoryImpl, longArg, list, replaceExisting, null)()
                    }
                // The transaction result is read as a number, presumably a count, and passed to
                // the success callback only after the transaction completes.
                val intValue = (count as Number).toInt()
                (thirdArg as (Any?) -> Unit).invoke(intValue)
    }
}
