/*
 * Immutable summary of a backup: file name, display path, creation time and item counts.
 */
package com.soltetor.model.backup

data class BackupResult(
    val fileName: String,
    val displayPath: String,
    val createdAtEpochMillis: Long,
    val animeCount: Int,
    val watchProgressCount: Int,
)
