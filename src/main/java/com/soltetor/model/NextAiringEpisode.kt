/*
 * Holds an upcoming episode's number and airing times, all nullable, for kotlinx serialization.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

@Serializable
data class NextAiringEpisode(
    val episodeNumber: Int?,
    val airingAt: Long?,
    val timeUntilAiring: Long?
)
