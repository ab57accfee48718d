/*
 * Serializable data holding a playlist transform's type, key and Int maxBytes.
 */
package com.soltetor.model.watch.shiro

import kotlinx.serialization.Serializable

@Serializable
data class ShiroPlaylistTransform(
    val type: String,
    val key: String,
    val maxBytes: Int,
)
