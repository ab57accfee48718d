/*
 * Points the stored cloud sync workspace at a new owner and saves the updated record. It first
 * clears synced data and removals unless the owner is unchanged and no replacement is pending.
 */
package unnamed

internal suspend inline fun workspaceSwitchCoroutine(
	context: ValueHolder2,
	workspaceId: String?,
	api: CloudSyncRepository,
	options: CloudAccountState,
) {
	val cloudSyncDao = api.cloudSyncDao
	val currentData = context.value as CloudSyncWorkspace
	val sameServer =
		currentData.owner == workspaceId && currentData.replacementOwner == null
	if (!sameServer) {
		cloudSyncDao.clear()
		cloudSyncDao.clearRemovals()
	}

	val account = (context.value as CloudSyncWorkspace).copy(
		owner = workspaceId,
		uploadsAllowed = options.initialSyncCompleted,
		replacementOwner = null,
	)
	context.value = account

	cloudSyncDao.setWorkspace(account)
}
