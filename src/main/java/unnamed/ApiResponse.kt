package unnamed

import kotlinx.serialization.Serializable

/** The backend's response envelope (missing class; `success` and `data` as TrackerVaultApi reads them). */
@Serializable
data class ApiResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val message: String? = null,
)
