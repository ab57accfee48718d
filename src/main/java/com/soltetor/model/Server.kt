package com.soltetor.model

import kotlinx.serialization.Serializable

/** The servers of an episode (AnimeRemoteApi.fetchServers). No code of the first commit reads a member of it yet, so it declares none (unknown keys are ignored). */
@Serializable
class Server
