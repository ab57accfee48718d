package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** An entry of a sources response's downloads list; no code reads its fields yet, so none are declared. */
@Serializable
class DownloadSource
