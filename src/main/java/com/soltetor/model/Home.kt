/*
 * Bundles four serializable lists: the recent list holds Recent items, and the other three hold
 * Anime.
 */
package com.soltetor.model

import kotlinx.serialization.Serializable

@Serializable
data class Home(
    val recent: List<Recent>,
    val trending: List<Anime>,
    val popular: List<Anime>,
    val top10: List<Anime>
)
