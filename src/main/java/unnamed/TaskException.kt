package unnamed

/** A tracker or vault request failure (missing class; fields from TrackerJson.createSyncError and TrackerVaultApi). */
class TaskException(
    message: String,
    val statusCode: Int? = null,
    val retryAfter: Long? = null,
    val requiresReconnect: Boolean = false,
    val retryable: Boolean = false,
) : Exception(message)
