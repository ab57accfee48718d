/*
 * Names the two list trackers the app links, each with the name shown to users.
 */
package unnamed

import kotlinx.serialization.Serializable

/** The two list trackers the app links (missing class; members from MediaSyncClient, TrackerVaultApi and OAuthSignInCoroutine). */
@Serializable
enum class TrackerService(val displayName: String) {
    ANILIST("AniList"),
    MAL("MyAnimeList"),
}
