/*
 * Generic serializable page of results with paging fields; only total may be null.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

@Serializable
data class Page<T>(
    val currentPage: Int,
    val perPage: Int,
    val hasNextPage: Boolean,
    val total: Int?,
    val results: List<T>
)
