package com.soltetor.model

import kotlinx.serialization.Serializable

/** The servers of an episode (AnimeRemoteApi.fetchServers): by audio type (sub, dub, raw), as the download sheet reads them. */
@Serializable
class Server(val sub: List<ServerEntry> = emptyList(), val dub: List<ServerEntry> = emptyList(), val raw: List<ServerEntry> = emptyList())

/** One server of an audio type. */
@Serializable
data class ServerEntry(val name: String, val description: String? = null, val softSub: Boolean = false)
