package unnamed

internal suspend inline fun workspaceSwitchCoroutine(
	context: ValueHolder2,
	workspaceId: String?,
	api: CloudSyncRepository2,
	options: CloudAccountState,
) {
	val cloudSyncDao = api.cloudSyncDao
	val currentData = context.value as AccountInfo
	// A changed workspace, or a pending switch, counts as a different server, so the local sync
	// data and removals are cleared first.
	val sameServer =
		currentData.workspaceId == workspaceId && currentData.pendingWorkspaceId == null
	if (!sameServer) {
		cloudSyncDao.clear()
		cloudSyncDao.clearRemovals()
	}

	val account = (context.value as AccountInfo).copy(
		workspaceId = workspaceId,
		enabled = options.enabled,
		pendingWorkspaceId = null,
	)
	// Clearing runs before the new account is published and stored.
	context.value = account

	cloudSyncDao.setWorkspace(account)
}
