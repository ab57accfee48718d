package unnamed

/** The continue-watching row of HomeSectionsContent: the last-played episode of each anime, newest first. */
data class WatchHistoryData(@JvmField val titles: List<WatchProgress>)
