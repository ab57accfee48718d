package unnamed

import kotlinx.serialization.Serializable

/** One server of an episode's server list (UiState.isSelectedSourceDefault reads name and isDefault). */
@Serializable
data class StreamServer(
    @JvmField val name: String,
    @JvmField val description: String? = null,
    @JvmField val softSub: Boolean = false,
    @JvmField val isDefault: Boolean = false,
)
