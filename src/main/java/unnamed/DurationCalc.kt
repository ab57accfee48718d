package unnamed

/** The length (ms) an episode marked watched is stored with (ScreenContentLambda kind 6). */
object DurationCalc {
    /** The episode's history row's length when it has one, else the episode's length, else the anime's (minutes). */
    @JvmStatic
    fun calculate(item: FilterItem?, episodeLength: Int?, animeLength: Int?): Long =
        item?.progress?.durationMs?.takeIf { it > 0 } ?: ((episodeLength ?: animeLength ?: 0) * 60_000L)
}
