/*
 * Builds one episode record from an engine, its episode details and three timing values, and saves
 * it through the host's database when invoked.
 */
package unnamed

/** Saves an episode record through the service's database. */
class EpisodeFetchCoroutine(
    @JvmField val service: DownloadHost,
    @JvmField val engine: DownloadEngine,
    @JvmField val titleOverride: DownloadRequest2?,
    @JvmField val episodeInfo: DownloadInfo,
    @JvmField val partNumber: Int,
    @JvmField val mediaId: String,
    @JvmField val mediaType: String,
    @JvmField val sourceName: String,
    @JvmField val startMs: Long,
    @JvmField val endMs: Long,
    @JvmField val durationMs: Long,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val database = service.database
        // The media id is the override's when one is given, else the engine's name. A null episode
        // title becomes "Episode " plus the part number, so part 3 is saved as "Episode 3".
        database.saveEpisode(
            mediaId = titleOverride?.mediaId ?: engine.name,
            engineId = engine.id,
            partNumber = partNumber,
            url = mediaId,
            episodeTitle = episodeInfo.title ?: ("Episode " + episodeInfo.partNumber),
            episodeNumber = episodeInfo.partNumber,
            title = mediaType,
            engineName = sourceName,
            startTime = startMs,
            endTime = endMs,
            totalFrames = durationMs,
        )
    }
}
