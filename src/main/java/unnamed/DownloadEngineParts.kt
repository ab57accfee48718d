/*
 * Wires the offline download engine together. InternalDownloadService resolves its engine,
 * notification helper and scheduler lazily through ServiceLazyInitializer. The engine is one per
 * process, built from the Koin-bound DownloadFactoryConfig, and watchWifiOnly keeps the
 * scheduler's network requirement in step with that setting. When a download runs,
 * DownloadTaskFactory reads its CachedValue from FileStore and turns the metadata into an upstream
 * source through the plan function built on PlaybackPlanner. It then fetches into the offline
 * cache and flags the download active while it runs. OfflinePlayback.session turns a download's
 * metadata into a one-episode WatchSession.
 */
package unnamed

import android.app.Service
import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.offline.DownloaderFactory
import androidx.media3.exoplayer.scheduler.PlatformScheduler
import androidx.media3.exoplayer.scheduler.Requirements
import com.soltetor.download.data.model.OfflinePlayback
import com.soltetor.download.service.InternalDownloadService
import com.soltetor.model.Episode
import com.soltetor.model.watch.WatchSession
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * InternalDownloadService's lazy values by tag: 0 the download engine (one per application, built under
 * DownloadEngine.lock), 1 the progress notification helper, 2 the scheduler that restarts downloads once their
 * requirements are met.
 */
class ServiceLazyInitializer(private val service: Service, private val tag: Byte) : () -> Any {
    /**
     * Any tag other than 0 or 1 falls to the else branch, so tag 2 and every unknown tag give the
     * scheduler.
     */
    override fun invoke(): Any = when (tag.toInt()) {
        0 -> DownloadEngineParts.engine(service)
        1 -> DownloadNotificationHelper(service, InternalDownloadService.CHANNEL_ID)
        else -> PlatformScheduler(service, JOB_ID)
    }

    companion object {
        /**
         * The job id handed to PlatformScheduler for its restart job.
         */
        const val JOB_ID = 4107
    }
}

object DownloadEngineParts {
    /** The engine of the process (DownloadEngine.instance), built on first use with the download settings store. */
    @JvmStatic
    fun engine(context: Context): DownloadEngine {
        // Fast path without the lock once the instance is set; the second check inside
        // synchronized means two threads racing here build only one engine.
        DownloadEngine.instance?.let { return it }
        synchronized(DownloadEngine.lock) {
            // The config comes from Koin's global container, so Koin must be started before the
            // first call or get throws.
            return DownloadEngine.instance ?: DownloadEngine(GlobalContext.get().get<DownloadFactoryConfig>(), context).also { DownloadEngine.instance = it }
        }
    }

    /** The Wi-Fi-only setting as the downloads' requirement: an unmetered network when on, any network when off. */
    @JvmStatic
    fun watchWifiOnly(engine: DownloadEngine) {
        // Nothing here cancels this scope, so collection runs for the life of the process, and
        // each call starts one more collector.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // distinctUntilChanged drops repeats, so the values true, true, false lead to two
            // requirement updates, not three.
            engine.repository.wifiOnly.distinctUntilChanged().collect { wifiOnly ->
                withContext(Dispatchers.Main) {
                    // Requirements are set on the main thread; NETWORK_UNMETERED holds downloads
                    // until an unmetered network is available, while NETWORK accepts any
                    // connection.
                    engine.scheduler.requirements = Requirements(if (wifiOnly) Requirements.NETWORK_UNMETERED else Requirements.NETWORK)
                }
            }
        }
    }
}

/** The data sources of a download's playback plan: the Punch plan's and the Shiro plan's, over the engine's client. */
object PlaybackPlanner {
    @JvmStatic
    fun plan(client: OkHttpClient, headers: Map<String, String>, punch: PunchPlayback, flag: Boolean): DataSource.Factory {
        // The key from trustedUrlInfo is computed once per plan and shared by every
        // PunchDataSource the factory creates.
        val key = PunchDataSource.trustedUrlInfo(punch)
        val upstream = OkHttpDataSource.Factory(client).setDefaultRequestProperties(headers)
        return DataSource.Factory { PunchDataSource(upstream, key, emptySet()) }
    }

    @JvmStatic
    fun createSanitizedClient(client: OkHttpClient, headers: Map<String, String>, shiro: ShiroPlaybackPlan, flag: Boolean): DataSource.Factory {
        // validatePlan runs once, when the factory is made, not for each data source it creates.
        val plan = PlayerViewModel.validatePlan(shiro)
        val upstream = OkHttpDataSource.Factory(client).setDefaultRequestProperties(headers)
        // One segment map per factory, shared by all the EncryptedDataSource instances it creates;
        // ConcurrentHashMap lets them read and fill it concurrently.
        val segments = ConcurrentHashMap<String, SegmentInfo>()
        return DataSource.Factory { EncryptedDataSource(upstream, plan, segments) }
    }
}

/**
 * Makes the engine's downloaders: each fetches through the plan of its download's metadata (kept in [store]) into the
 * offline cache, and reports itself active while it runs.
 */
class DownloadTaskFactory(
    private val cache: Cache,
    private val executor: Executor,
    private val plan: (OfflineDownloadMetadata) -> DataSource.Factory,
    private val store: FileStore,
    private val onActive: (String, Boolean) -> Unit,
) : DownloaderFactory {
    override fun createDownloader(request: DownloadRequest): Downloader {
        // The metadata file for request.id must already exist; if it is missing or unreadable,
        // readCached throws and no downloader is made.
        val upstream = plan(store.readCached(request.id).metadata)
        // CacheDataSource writes whatever the plan's upstream returns into the offline cache, and
        // DefaultDownloaderFactory picks a downloader for the request's type that runs on the
        // given executor.
        val downloader = DefaultDownloaderFactory(CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream), executor)
            .createDownloader(request)
        // Delegation keeps every other Downloader call on the inner downloader and wraps only
        // download.
        return object : Downloader by downloader {
            override fun download(progressListener: Downloader.ProgressListener?) {
                onActive(request.id, true)
                // The finally block reports inactive even when download throws or is cancelled, so
                // the active flag for request.id cannot stay true.
                try {
                    downloader.download(progressListener)
                } finally {
                    onActive(request.id, false)
                }
            }
        }
    }
}

/** A download's metadata as the engine keeps it, with its flags. */
@Serializable
data class CachedValue(
    @Serializable(with = OfflineDownloadMetadataSerializer::class) @JvmField val metadata: OfflineDownloadMetadata,
    @JvmField val flags: Int = 0,
) {
    companion object {
        /**
         * copy keeps the metadata and replaces only the flags.
         */
        @JvmStatic
        fun withFlags(value: CachedValue, flags: Int) = value.copy(flags = flags)
    }
}

/** The engine's metadata files, one `<key>.json` per download under `offline_downloads`, and the downloads' subtitle files beside them. */
class FileStore(context: Context) {
    private val dir = File(context.filesDir, "offline_downloads")
    /**
     * One lock covers every read and write through this store, so a readCached racing a put on the
     * same key waits for the write to finish.
     */
    @JvmField val lock = Any()

    /**
     * For example, key abc maps to offline_downloads/abc.json; the key is used as given, so it
     * must be a valid file name.
     */
    fun fileFor(key: String) = File(dir, "$key.json")

    fun subtitleFile(fileName: String) = File(dir, fileName)

    fun readCached(key: String): CachedValue = synchronized(lock) { json.decodeFromString(CachedValue.serializer(), fileFor(key).readText()) }

    /**
     * mkdirs creates the directory on the first write; writeText replaces any existing file for
     * the key.
     */
    fun put(key: String, value: CachedValue) = synchronized(lock) {
        dir.mkdirs()
        fileFor(key).writeText(json.encodeToString(CachedValue.serializer(), value))
    }

    private companion object {
        /**
         * ignoreUnknownKeys lets a file holding fields CachedValue does not declare still decode,
         * and a missing flags field falls back to 0.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}

/**
 * The player's session of an offline episode: the downloaded anime with that one episode, its source type marking it
 * offline (the host opens the player on it; PlayerViewModel.playOffline plays it).
 */
fun OfflinePlayback.session(): WatchSession = with(metadata) {
    // The one episode's id joins resolveSoltetorId and the episode number with a hyphen, so id X
    // and episode 3 give X-3; the episode number also marks that episode as the current one.
    WatchSession(
        soltetorId, anilistId, malId, animeTitle,
        listOf(Episode("${resolveSoltetorId()}-$episodeNumber", episodeNumber, episodeTitle, thumbnailImage, filler, description, length, airedAt, createdAt.toString())),
        episodeNumber, sourceType, audioLanguage,
    )
}
