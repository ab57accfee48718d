package com.soltetor.model

import kotlinx.serialization.Serializable

/** An anime in the home lists and search results (Home.trending/popular/top10, search pages). No code of the first commit reads a member of it yet, so it declares none (unknown keys are ignored). */
@Serializable
class Anime
