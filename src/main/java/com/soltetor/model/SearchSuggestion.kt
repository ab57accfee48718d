package com.soltetor.model

import kotlinx.serialization.Serializable

/** A type-ahead suggestion of AnimeRemoteApi.fetchSuggestions: the members the search screen shows (unknown keys are ignored). */
@Serializable
class SearchSuggestion(val id: String? = null, val title: Title? = null)
