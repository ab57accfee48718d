/*
 * Runs a workspace load through WorkspaceWriter, checks the account before and after it, and
 * records the sync time only when the result carries a payload.
 */
package unnamed

internal suspend inline fun BackupManager.cachedWorkspaceLoader(
	workspaceId: String?,
	forced: Boolean,
): BackupResult {
	// Shared with the request lambdas, which may update it.
	val timestamp = LongHolder()
	timestamp.value = scheduler.currentTime()

	ensureAccountUnchanged(workspaceId, timestamp.value)

	val workspace = database.cloudSyncDao().workspace()
	val fullSync =
		forced || (workspaceId != null && (workspace?.pendingWorkspaceId == workspaceId || workspace?.workspaceId != workspaceId))
	val parallel = workspaceId == null || firstValue(remoteConfig.enabledState)

	return WorkspaceWriter.execute(
		System.currentTimeMillis(),
		parallel,
		workspaceId?.let { ws: String ->
			CacheRequest(this, ws, timestamp, forced, fullSync, null)
		},
		NotificationUpdater(this, workspaceId, timestamp, null, 2.toByte()),
	).also {
		ensureAccountUnchanged(workspaceId, timestamp.value)
		if (it.payload != null) {
			remoteConfig.recordSync(it.syncedAt)
		}
	}
}
