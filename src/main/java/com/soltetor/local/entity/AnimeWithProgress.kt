/*
 * Pairs an AnimeListItem with a current episode number that may be null.
 */
package com.soltetor.local.entity

import unnamed.AnimeListItem

data class AnimeWithProgress(
    val anime: AnimeListItem,
    val currentEpisode: Int?
)
