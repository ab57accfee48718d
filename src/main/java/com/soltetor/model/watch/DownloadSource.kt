package com.soltetor.model.watch

import kotlinx.serialization.Serializable

/** A download source of SourcesResponse.downloads. No code of the first commit reads a member of it yet, so it declares none. */
@Serializable
class DownloadSource
