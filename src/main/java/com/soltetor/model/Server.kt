package com.soltetor.model

import kotlinx.serialization.Serializable
import unnamed.StreamServer

/** The servers of an episode (AnimeRemoteApi.fetchServers), per audio: `sub`, `dub`, `raw` (the player's server picker; unknown keys are ignored). */
@Serializable
class Server(
    val sub: List<StreamServer> = emptyList(),
    val dub: List<StreamServer> = emptyList(),
    val raw: List<StreamServer> = emptyList(),
)
