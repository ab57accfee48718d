package com.soltetor.model.animelist

/** Result of a successful export: the document URI string, the file name it was given, and how many entries were included. */
data class ExportResult(
    val uriString: String,
    val fileName: String,
    val exportedCount: Int,
    val skippedNoMalIdCount: Int,
)
