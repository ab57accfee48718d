/*
 * Immutable summary of a restore: anime, progress and removed-history counts, plus the backup's
 * creation time and frequency.
 */
package com.soltetor.model.backup

data class RestoreResult(
    val animeCount: Int,
    val watchProgressCount: Int,
    val removedHistoryCount: Int,
    val backupCreatedAtEpochMillis: Long,
    val backupFrequency: BackupFrequency,
)
