/*
 * Serializable envelope pairing a payload with a success flag, optional message and status.
 */
package com.soltetor.remote.model

import com.soltetor.model.Status
import kotlinx.serialization.Serializable

@Serializable
data class Response<out T>(
    val data: T,
    val success: Boolean,
    val message: String?,
    val status: Status
)
