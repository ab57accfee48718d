/*
 * Holds the result of an app update check, including version codes, download details and release
 * notes, in a form kotlinx.serialization can encode and decode.
 */
package com.soltetor.model.update

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each one as optional, and a missing field
 * becomes false, 0, null or an empty list.
 */
@Serializable
data class AppUpdateCheck(
    val updateAvailable: Boolean = false,
    val forceUpdate: Boolean = false,
    val currentVersionCode: Int = 0,
    val latestVersionName: String? = null,
    val latestVersionCode: Int? = null,
    val minSupportedVersionCode: Int? = null,
    val apkUrl: String? = null,
    val apkSha256: String? = null,
    val apkSizeBytes: Long? = null,
    val releaseNotes: List<String> = emptyList(),
    val releasedAt: Long? = null,
)
