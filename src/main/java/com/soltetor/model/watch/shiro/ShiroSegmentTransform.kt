/*
 * Serializable data carrying a segment transform's type, key, three Int settings and a Long
 * maxBytes.
 */
package com.soltetor.model.watch.shiro

import kotlinx.serialization.Serializable

@Serializable
data class ShiroSegmentTransform(
    val type: String,
    val key: String,
    val pngHeaderBytes: Int,
    val webpHeaderBytes: Int,
    val clearSyncByte: Int,
    val maxBytes: Long,
)
