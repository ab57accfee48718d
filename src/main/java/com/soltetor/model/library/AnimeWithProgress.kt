/*
 * Pairs a library entry with its current episode, which may be null.
 */
package com.soltetor.model.library

data class AnimeWithProgress(
    val anime: AnimeListItem,
    val currentEpisode: Int?
)
