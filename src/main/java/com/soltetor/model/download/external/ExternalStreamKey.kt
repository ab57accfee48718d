/*
 * Serializable period, group and stream index triple identifying one chosen stream.
 */
package com.soltetor.model.download.external

import kotlinx.serialization.Serializable

@Serializable
data class ExternalStreamKey(
    val periodIndex: Int,
    val groupIndex: Int,
    val streamIndex: Int
)
