package unnamed

/**
 * The check MediaSyncClient runs right before each tracker write (missing class): TrackerConnector builds it
 * around `syncAccount` (AccountSyncAction.kt), which aborts when the local entry changed meanwhile.
 */
class AccountSyncAction(private val action: suspend () -> Unit) {
    suspend operator fun invoke() = action()
}
