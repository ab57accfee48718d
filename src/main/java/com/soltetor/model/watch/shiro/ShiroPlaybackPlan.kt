/*
 * Carries a kotlinx-serializable playback plan that pairs playlist and segment transforms with an
 * issued-to-expiry window, allowed host suffixes and a fallback URL.
 */
package com.soltetor.model.watch.shiro

import kotlinx.serialization.Serializable

@Serializable
data class ShiroPlaybackPlan(
    val protocol: String,
    val issuedAtEpochSeconds: Long,
    val expiresAtEpochSeconds: Long,
    val playlist: ShiroPlaylistTransform,
    val segment: ShiroSegmentTransform,
    val allowedHostSuffixes: List<String>,
    val fallbackUrl: String
)
