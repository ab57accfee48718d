/*
 * Imports one tracker's list into the local database, then pushes the reloaded library to every
 * tracker. It checks the connection, pushes and flushes entries, imports them in a transaction,
 * flushes again, and stops if the clock no longer matches the starting epoch.
 */
package unnamed

class ListImporter(
    private val databaseHolder: DatabaseHolder,
    private val service: TrackerService
) {

    suspend fun run(): String {
        val trackerName = service.displayName
        val clock = databaseHolder.clock
        val account = databaseHolder.loadAccountSnapshot()
        databaseHolder.prepareAccount(account.name)
        val startEpoch = clock.now()

        // A missing, reconnect-pending or backed-off connection stops the import before any data
        // is touched.
        val connection = account.accounts[service] ?: throw CancellationExceptionLike("Connect $trackerName first.")
        if (connection.needsReconnect) throw CancellationExceptionLike("Reconnect $trackerName to import your list.")
        if (connection.retryAt > System.currentTimeMillis()) {
            throw CancellationExceptionLike("The tracker is temporarily unavailable. Please try again later.")
        }

        try {
            val promoted = databaseHolder.promoteIdentity(account.name, connection.account)
            val (imported, skipped) = databaseHolder.syncClient.pushEntries(promoted)
            databaseHolder.flushChanges(account.name)
            var importedIds: Set<String> = emptySet()

            // importedIds is set inside the transaction block and read after it.
            runInTransaction(databaseHolder.database) {
                importedIds = databaseHolder.importEntries(account, startEpoch, imported)
            }

            val library = databaseHolder.loadLibrary()
            databaseHolder.flushChanges(account.name)
            // On a mismatch nothing is pushed to the trackers.
            if (!clock.isSame(startEpoch)) {
                throw IllegalStateException("Account data changed during the import.")
            }

            // Re-sync the library to every tracker after the import
            for (tracker in TrackerService.entries) {
                databaseHolder.syncTracker(account.name, tracker) {
                    databaseHolder.pushLibrary(library, tracker)
                }
            }

            // With 12 imported IDs and 2 skipped, a third sentence reports 2 unmatched titles;
            // with 0 skipped it is left off.
            return "Imported ${importedIds.size} titles. Existing SolteTor entries were kept." +
                if (skipped > 0) {
                    " $skipped titles could not be matched to the catalog."
                } else {
                    ""
                }
        } catch (exception: TaskException) {
            // TaskException failures are recorded against this service before being rethrown;
            // other exceptions pass through unrecorded.
            databaseHolder.recordFailure(account.name, service, exception)
            throw exception
        }
    }
}
