/*
 * Holds one serializable anime airing entry and derives local clock strings and an aired flag from
 * its airingAt seconds.
 */
package com.soltetor.model.schedule

import com.soltetor.model.CoverImage
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.Title
import kotlinx.serialization.Serializable
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Serializable
data class AnimeSchedule(
    val id: String?,
    val anilistId: Int,
    val malId: Int?,
    val title: Title,
    val coverImage: CoverImage,
    val color: String?,
    val format: MediaFormat,
    val status: MediaStatus,
    val totalEpisodes: Int?,
    val averageScore: Int?,
    val popularity: Int?,
    val trending: Int?,
    val season: String?,
    val seasonYear: Int?,
    val genres: List<String>?,
    val adult: Boolean,
    val episode: Int?,
    val airingAt: Long // Unix timestamp in seconds (UTC)
) {
    /**
     * Recomputed on each access in the system default zone, so airingAt 0 in UTC+9 gives 09:00.
     */
    private val localDateTime: LocalDateTime
        get() = LocalDateTime.ofInstant(Instant.ofEpochSecond(airingAt), ZoneId.systemDefault())

    val exactTime: String get() = localDateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
    /**
     * Zeroes the minutes, so 21:45 becomes 21:00, letting entries in the same hour share one
     * string.
     */
    val hourGroup: String get() = localDateTime.format(DateTimeFormatter.ofPattern("HH:00"))
    /**
     * Compares absolute instants, so the zone has no effect, and a time exactly equal to now is
     * not yet aired.
     */
    val isAired: Boolean get() = Instant.ofEpochSecond(airingAt).isBefore(Instant.now())
}
