/*
 * Holds one signed-in user's profile fields; subtitle, image and count are set once at
 * construction from email or username, avatarUrl and number. Because they live outside the
 * constructor, copy() computes them again, while equals and hashCode ignore them.
 */
package unnamed

/**
 * The signed-in user's profile summary (the settings state's PlaybackStateActive item): the bottom bar shows
 * [title] (the display name) with avatar [number]; Edit profile reads the rest.
 */
data class PlaybackItem(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val username: String,
    @JvmField val email: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val number: Int,
) {
    /** What the Profile tab's header shows under the name, the avatar image and the avatar id. */
    @JvmField val subtitle: String? = email ?: username

    @JvmField val image: String? = avatarUrl

    @JvmField val count: Int = number
}
