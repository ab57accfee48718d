package com.soltetor.model

import kotlinx.serialization.Serializable

/** An anime in the home lists and search results (Home.trending/popular/top10, search pages): the members the home and genre pages read (unknown keys are ignored). */
@Serializable
class Anime(
    val id: String? = null,
    val title: Title? = null,
    val genres: List<String>? = null,
    val adult: Boolean = false,
)
