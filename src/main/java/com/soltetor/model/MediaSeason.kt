package com.soltetor.model

import kotlinx.serialization.Serializable

/** The airing season of Info; the content enums here follow AniList's (MediaFormat, MediaStatus), so its four seasons. */
@Serializable
enum class MediaSeason { WINTER, SPRING, SUMMER, FALL }
