package unnamed

/**
 * Runs [block] on [runner]. With [inTransaction] set it runs inside a transaction of the
 * [StartMode] chosen by [dispatchDeferred]; otherwise [block] gets the runner's connection.
 */
suspend fun tableInvalidationSuspend(
    runner: TransactionRunner2,
    dispatchDeferred: Boolean,
    database: ConnectionContext,
    block: (Any?) -> Any?,
    inTransaction: Boolean,
    switchCase: Byte,
): Any? {
    var result: Any?
    if (!inTransaction) {
        result = block((runner as fx5).b())

}
    else {
        val startMode = if (dispatchDeferred) StartMode.DEFERRED else StartMode.IMMEDIATE
        // Only an immediate transaction that is not nested inside another one touches the
        // invalidation tracker, before and after it runs.
        if (!dispatchDeferred && !runner.isInTransaction()) {
            val invalidationTracker: lt3 = database.invalidationTracker

            invalidationTracker.d()
        }
        // The transaction receives a TransactionBlock wrapping block and switchCase, not the
        // connection passed in the non-transaction branch.
        val tBlock: TransactionBlock = TransactionBlock(switchCase, null, block)
        val invoke: Any? = runner.withTransaction(startMode, tBlock)

        // This check runs after withTransaction, so it reads the runner's state once the outer
        // transaction has ended.
        if (!dispatchDeferred && !runner.isInTransaction()) {
            val invalidationTracker: lt3 = database.invalidationTracker

            invalidationTracker.c()
        }

        result = invoke

    }
    return result

}
