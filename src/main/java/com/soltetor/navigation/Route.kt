/*
 * Defines the app's navigation destinations as one closed set of serializable types. Only Details
 * and DownloadList carry arguments; every other destination is a data object.
 */
package com.soltetor.navigation

import kotlinx.serialization.Serializable

/**
 * Marking the sealed interface serializable lets kotlinx.serialization encode any subtype
 * polymorphically.
 */
@Serializable
sealed interface Route {
    @Serializable data object Home : Route
    @Serializable data object Search : Route
    @Serializable data object Schedule : Route
    @Serializable data object MyList : Route
    @Serializable data object Profile : Route
    @Serializable data object Auth : Route
    @Serializable data object Downloads : Route
    @Serializable data class Details(val animeId: String) : Route
    /**
     * anilistId is optional, so DownloadList("x") builds a valid route whose anilistId is null.
     */
    @Serializable data class DownloadList(val animeId: String, val anilistId: Int? = null) : Route
    @Serializable data object WatchHistory : Route
    @Serializable data object EditProfile : Route
    @Serializable data object PlayerSettings : Route
    @Serializable data object SubtitleSettings : Route
    @Serializable data object ExperimentalSettings : Route
    @Serializable data object NotificationSettings : Route
    @Serializable data object DownloadSettings : Route
    @Serializable data object About : Route
    @Serializable data object Donate : Route
    @Serializable data object ConnectedApps : Route
    @Serializable data object ImportExport : Route
    @Serializable data object BugReport : Route
    @Serializable data object Backup : Route
}
