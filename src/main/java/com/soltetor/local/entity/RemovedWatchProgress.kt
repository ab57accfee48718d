/*
 * Identifies removed watch progress only by animeId, not by the WatchProgress id field.
 */
package com.soltetor.local.entity

data class RemovedWatchProgress(
    val animeId: String
)
