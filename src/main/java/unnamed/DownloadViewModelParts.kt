/*
 * Holds the data types and helpers behind the episode download picker. TrackSelection and
 * DownloadTrack describe the anime and its episodes. loadParams fetches servers and sources into
 * DownloadParams, and mergeDownloadState folds the download list and a batch entry into
 * DownloadState. startDownload and enqueue hand requests to the repositories. Several helpers
 * obtain their dependencies from Koin's GlobalContext, so Koin must be started before they run.
 * Saved audio, server and subtitle choices live in a private SharedPreferences file keyed by the
 * anime key.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.soltetor.android.R
import com.soltetor.model.Episode
import com.soltetor.model.MediaFormat
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.watch.StreamAudioOption
import com.soltetor.model.watch.Track
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The download picker's pieces with no file, from the calls of the first commit's DownloadViewModel,
// DownloadQueueUpdater and DownloadScreenContent2: its state, the anime and episodes it is for (its "track"), the
// parameters a load finds (servers, audio, subtitles, qualities), and the loads and downloads the repositories run.

/**
 * The anime a download is for: its AniList [id], its title ([name]), the [number] of the episode the sheet loads the
 * servers for, its MyAnimeList id ([extra]) and the episodes the download takes ([items]); [key] is the anime's id,
 * also the key ([fullKey]) its loads and saved choices go by.
 */
class DownloadTrack(
    @JvmField val id: Int, @JvmField val name: String?, @JvmField val number: Int, @JvmField val extra: Int?,
    @JvmField val items: List<Episode>, private val animeId: String,
) {
    /**
     * key and fullKey both return the same anime id.
     */
    fun key(): String = animeId
    fun fullKey(): String = animeId
}

/**
 * What the sheet was opened for (DownloadQueueUpdater's DownloadQueueItem): the anime ([track]), its title, cover
 * ([subtitle]), banner ([description]), season year ([position]) and format, and all its episodes for "download all".
 */
class TrackSelection(
    @JvmField val track: DownloadTrack, @JvmField val title: String, @JvmField val subtitle: String?, @JvmField val description: String?,
    @JvmField val position: Int?, @JvmField val format: MediaFormat?, @JvmField val episodes: List<Episode>,
) {
    /** The same selection taking [items] instead. */
    fun taking(items: List<Episode>) = TrackSelection(
        DownloadTrack(track.id, track.name, items.firstOrNull()?.number ?: track.number, track.extra, items, track.key()),
        title, subtitle, description, position, format, episodes,
    )

    /**
     * Titles fall back from english to romaji to userPreferred. With info null the track id is 0,
     * the name and MAL id are null, and the heading title becomes animeId. The episode number is
     * taken from the first item, or 0 for an empty list.
     */
    companion object {
        /** The sheet for [items] of the anime [animeId] ([info] once loaded), out of [episodes]. */
        @JvmStatic
        fun of(animeId: String, info: AnimeInfo?, items: List<Episode>, episodes: List<Episode>) = TrackSelection(
            DownloadTrack(info?.anilistId ?: 0, info?.title?.let { it.english ?: it.romaji ?: it.userPreferred }, items.firstOrNull()?.number ?: 0, info?.malId, items, animeId),
            info?.title?.let { it.english ?: it.romaji ?: it.userPreferred } ?: animeId, info?.coverImage?.large, info?.bannerImage, info?.seasonYear, info?.format, episodes,
        )
    }
}

/** A source request's headers, cookies and credentials. */
class DownloadPreferences(@JvmField val headers: Map<String, String>?, @JvmField val cookies: String?, @JvmField val credentials: String?)

/** The subtitle chosen for a server, by its id (the build's TrackOption); [TrackOptions.from] makes it the request's subtitle. */
fun toMatchQuery(meta: Track, server: String) = TrackOption(meta.id)

/**
 * Builds a Track carrying only the option's id, with an empty label and not marked default; the
 * server argument is not read.
 */
object TrackOptions {
    /** The request's subtitle: the track of this id, which the download picks from the source's tracks (DownloadRepository2.resolve). */
    @JvmStatic fun from(option: TrackOption, server: String): Track = Track(option.id, "", null, null, false)
}

/**
 * What a load found for the episode: the chosen [server] of those of the audio ([servers]), the audio ([language]) of
 * those the episode has ([languages]), the qualities ([formats]), the chosen source ([endpoint], requested with
 * [preferences]), the audio type the servers are of ([sourceId]), the subtitles ([tracks]) with the chosen one ([meta])
 * and its option.
 */
data class DownloadParams(
    val server: String,
    val servers: List<String>,
    val language: StreamAudioOption?,
    val languages: List<StreamAudioOption>,
    val formats: List<String>,
    val endpoint: String,
    val preferences: DownloadPreferences,
    val sourceId: String?,
    val tracks: List<Track>,
    val meta: Track? = null,
    val option: TrackOption? = null,
    val notifyServer: Boolean = false,
    val preferredLanguageCode: String? = null,
    val useRemoteLanguages: Boolean = false,
) {
    /** The request's server and audio type. */
    val name: String get() = server
    /**
     * Falls back to "sub" when no audio was chosen.
     */
    val label: String get() = language?.type ?: "sub"
}

/** A load of an episode's parameters: the task's title, episode number, episode id, key and what was chosen. */
class DownloadLoadTask(
    @JvmField val name: String, @JvmField val number: Int, @JvmField val infoId: String, @JvmField val key: String,
    @JvmField val server: String? = null, @JvmField val language: StreamAudioOption? = null,
    @JvmField val isOriginal: Boolean = true, @JvmField val option: TrackOption? = null,
)

/**
 * The picker's state: the episode ([downloadRequest]), the selection, the parameters found, the load and preparation
 * flags, a load error, and, merged from the download list and the batches ([mergeDownloadState]), the episode's
 * download in the app ([primaryDownload]) and its export ([secondaryDownload]), a running "download all" batch
 * ([queuedEntry]), a conflict, and the anime's batch with its progress ([entry], [bulk], which DownloadScreenContent2
 * reads).
 */
data class DownloadState(
    @JvmField val downloadRequest: Episode? = null,
    @JvmField val originalRequest: TrackSelection? = null,
    @JvmField val downloadParams: DownloadParams? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isGridMode: Boolean = false,
    @JvmField val autoPrepare: Boolean = false,
    @JvmField val waitForLoad: Boolean = false,
    @JvmField val isPreparing: Boolean = false,
    @JvmField val loadError: String? = null,
    @JvmField val persistChoices: Boolean = false,
    @JvmField val isOriginal: Boolean = true,
    @JvmField val conflict: String? = null,
    @JvmField val queuedEntry: DownloadEntry? = null,
    @JvmField val primaryDownload: EpisodeDownload? = null,
    @JvmField val secondaryDownload: EpisodeDownload? = null,
    @JvmField val entry: DownloadEntry? = null,
    @JvmField val bulk: BulkDownloadProgress? = null,
) {
    /** "Download all": the ids of the picked episodes; null for one episode. */
    fun selectedIds(): List<String>? = if (autoPrepare) originalRequest?.track?.items?.map { it.id } else null

    /** The episodes a download takes. */
    fun episodes(): List<Episode> = if (autoPrepare) originalRequest?.track?.items.orEmpty() else listOfNotNull(downloadRequest)

    /** Done: the batch completed, or the episode downloaded. */
    fun isComplete(): Boolean = if (autoPrepare) queuedEntry?.status == DownloadState4.COMPLETED
    else listOfNotNull(primaryDownload, secondaryDownload).any { it.isCompleted() }
}

/** DownloadViewModel.state: the merged picker state, the batches by anime id, and a message. */
class InitialState(@JvmField val download: DownloadState, @JvmField val progress: Map<String, DownloadEntry>, @JvmField val message: String?)

/** A download's state under the name the picker gives it. */
val EpisodeDownload.status: EpisodeDownloadState get() = state

/** A batch's anime. */
val DownloadEntry.track: DownloadTrack
    get() = DownloadTrack(request.anilistId, request.animeTitle, request.episodes.firstOrNull()?.number ?: 0, request.malId, request.episodes, request.animeId)

/** The download list the picker merges in. */
val DownloadService.queueFlow: StateFlow<List<EpisodeDownload>> get() = downloads

/** One of the batch's queued downloads in the list. */
fun findQueueItem(entry: DownloadEntry, queue: List<EpisodeDownload>): EpisodeDownload? = queue.firstOrNull { it.id in entry.queuedIds }

/** The language whose code (else name) is [code]. */
fun findMatchingLanguage(code: String, languages: List<StreamAudioOption>): StreamAudioOption? =
    languages.firstOrNull { it.code.equals(code, true) } ?: languages.firstOrNull { it.name.equals(code, true) }

/**
 * The state with the list and the batch merged in: the episode's download in the app and its export, the anime's batch
 * with its progress (episodes done of all) and, while it runs, as the queued entry; a download of the episode being
 * removed is a conflict until it is gone.
 */
fun mergeDownloadState(current: DownloadState, queue: List<EpisodeDownload>, entry: DownloadEntry?, key: String, trackId: Int): DownloadState {
    // A null episode number makes the filter below match nothing, so every download field and the
    // conflict come out null.
    val number = current.downloadRequest?.number
    // A download belongs to the episode when both its episode number and its resolved id match
    // key.
    val ofEpisode = queue.filter { number != null && it.metadata.episodeNumber == number && it.metadata.resolveSoltetorId() == key }
    // Internal non-external storage gives the app copy, and EXTERNAL storage gives the export.
    // queuedEntry is set only while the batch is active. Progress counts the batch's existing
    // episodes plus its completed queued ones against all requested episodes: for example 3
    // existing and 2 completed out of 10 gives 5 of 10.
    return current.copy(
        primaryDownload = ofEpisode.firstOrNull { it.isInternal && it.metadata.storageType != com.soltetor.model.download.DownloadStorageType.EXTERNAL },
        secondaryDownload = ofEpisode.firstOrNull { it.metadata.storageType == com.soltetor.model.download.DownloadStorageType.EXTERNAL },
        conflict = ofEpisode.firstOrNull { it.state == EpisodeDownloadState.REMOVING }?.id,
        queuedEntry = entry?.takeIf { it.isActive() },
        entry = entry,
        bulk = entry?.let { BulkDownloadProgress(it.existing + queue.count { d -> d.id in it.queuedIds && d.isCompleted() }, it.request.episodes.size) },
    )
}

/** The episode's servers (by audio) and sources for the task: the chosen audio's server, its subtitles and qualities. */
suspend fun DownloadRepository2.loadParams(task: DownloadLoadTask): DownloadParams? {
    // A failed call or null data yields null, meaning no parameters for this episode.
    val servers = runCatching { api.fetchServers(task.number, null, task.key).data }.getOrNull() ?: return null
    // Audio types without servers are dropped. Map order sub, dub, raw decides which type is used
    // when none is requested.
    val byType = mapOf("sub" to servers.sub, "dub" to servers.dub, "raw" to servers.raw).filterValues { it.isNotEmpty() }
    // The requested type is kept only if it has servers. For example, asking for "dub" when only
    // sub servers exist gives "sub".
    val type = task.language?.type?.takeIf { it in byType } ?: byType.keys.firstOrNull() ?: return null
    val names = byType.getValue(type).map { it.name }
    // A saved server missing from this audio's list is replaced by the first server.
    val server = task.server?.takeIf { it in names } ?: names.first()
    // A failed sources call leaves response null, so sources is empty and the function returns
    // null.
    val response = runCatching { api.fetchSources(task.key, null, task.number, server, type, false).data }.getOrNull()
    val sources = response?.sources.orEmpty()
    if (sources.isEmpty()) return null
    val tracks = response?.tracks.orEmpty()
    // The endpoint is the first source's url, and formats keeps the source order. The chosen
    // subtitle is the track with the option's id, else the default track, else the first, else
    // none.
    return DownloadParams(
        server, names, StreamAudioOption(type), byType.keys.map(::StreamAudioOption), sources.map { it.quality }, sources.first().url,
        DownloadPreferences(response?.headers, null, null), type, tracks,
        tracks.firstOrNull { it.id == task.option?.id } ?: tracks.firstOrNull { it.default } ?: tracks.firstOrNull(), task.option,
    )
}

/**
 * Private preferences file shared by the save functions below. Keys are "<anime key>/audio",
 * "/server" and "/subtitle".
 */
private fun DownloadRepository2.choices() = repository.context.getSharedPreferences("download_choices", android.content.Context.MODE_PRIVATE)

/** The saved choices of an anime: its audio, server and subtitle. */
fun DownloadRepository2.saveLanguage(key: String, language: StreamAudioOption) = choices().edit().putString("$key/audio", language.type).apply()
/**
 * apply() writes asynchronously, so a read right after may still see the old value in memory only.
 */
fun DownloadRepository2.saveServer(key: String, server: String) = choices().edit().putString("$key/server", server).apply()
/**
 * A null option stores null, which SharedPreferences treats as removing the subtitle key.
 */
fun DownloadRepository2.saveOption(key: String, option: TrackOption?) = choices().edit().putString("$key/subtitle", option?.id).apply()

/** What the source's playlist itself says: its qualities and audio languages. */
class RemoteInfo(@JvmField val formats: List<String>, @JvmField val languages: List<StreamAudioOption>)

/** Reads the source's HLS playlist ([endpoint] with the headers): its variants' heights and its audio renditions' languages. */
suspend fun DownloadService.fetchRemoteInfo(endpoint: String, headers: Map<String, String>, cookies: String?, credentials: String?): Result<RemoteInfo> =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { runCatching {
    // Headers are added first, then Cookie and Authorization only when those values are non-null.
    val request = Request.Builder().url(endpoint).apply {
        headers.forEach { (name, value) -> header(name, value) }
        cookies?.let { header("Cookie", it) }
        credentials?.let { header("Authorization", it) }
    }.build()
    // The blocking call runs on Dispatchers.IO through withContext. use closes the response, and
    // any exception, including a null body, ends up as a failed Result through runCatching.
    val text = GlobalContext.get().get<OkHttpClient>().newCall(request).execute().use { it.body!!.string() }
    // "RESOLUTION=1920x1080" becomes "1080p", and an EXT-X-MEDIA line with TYPE=AUDIO before
    // LANGUAGE="ja" yields "ja". distinct keeps the first-seen order.
    RemoteInfo(
        Regex("RESOLUTION=\\d+x(\\d+)").findAll(text).map { "${it.groupValues[1]}p" }.distinct().toList(),
        Regex("#EXT-X-MEDIA:[^\\n]*TYPE=AUDIO[^\\n]*LANGUAGE=\"([^\"]+)\"").findAll(text).map { StreamAudioOption(it.groupValues[1]) }.distinct().toList(),
    )
} }

/** The batch request of the selection with the parameters, the audio, the quality ([destination]) and where it goes. */
fun downloadRequest(selection: TrackSelection, params: DownloadParams, language: StreamAudioOption?, destination: String, external: Boolean) = BulkDownloadRequest(
    selection.track.key(), selection.track.id, selection.track.extra, selection.title, selection.subtitle, selection.description, selection.position,
    selection.format, selection.track.items, params.name, language?.type ?: params.label, language ?: StreamAudioOption(params.label), params.meta,
    destination, external,
)

/**
 * Downloads the episode with the parameters: to the export folder or in the app ([immediate] is the export), through
 * DownloadRepository2; an episode with no source says so.
 */
suspend fun DownloadService.startDownload(
    selection: TrackSelection, info: Episode, params: DownloadParams, state: DownloadState, language: StreamAudioOption?, immediate: Boolean,
    destination: String,
) {
    // taking narrows the selection to this one episode, so the request's items and episode number
    // are this episode's. immediate becomes the external flag.
    val request = downloadRequest(selection.taking(listOf(info)), params, language, destination, immediate)
    // A null from resolve means no source could be resolved; nothing else is reported.
    if (GlobalContext.get().get<DownloadRepository2>().resolve(request, info) == null) {
        // Toast must be shown on the main thread, so this switches to Dispatchers.Main from the
        // caller's context.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            Toast.makeText(context, R.string.external_download_not_available, Toast.LENGTH_SHORT).show()
        }
    }
}

/** The batch, saved and queued (BulkDownloadManager.createDownload), run from a hand-written coroutine frame. */
fun BulkDownloadManager.enqueue(request: BulkDownloadRequest, continuation: Continuation<Any?>): Any? {
    // Starts createDownload on the caller's continuation without interception. If it suspends, the
    // marker is returned so the caller's frame suspends and the result arrives later; otherwise
    // the Result's inner value is returned directly.
    val result = (suspend { createDownload(request) } as suspend () -> Any?).startCoroutineUninterceptedOrReturn(continuation)
    return if (result === COROUTINE_SUSPENDED) result else (result as Result<*>).value
}

/**
 * The sheet's gate before DownloadScreenContent2's unlock (ActionFunction kind 15 sets the view model's unlocked flag):
 * [unlock] runs once a rewarded ad is watched (RewardedAdManager); any other outcome (no ad, skipped, ads not set up)
 * leaves downloads locked and says why in the sheet.
 */
fun unlockDownloads(model: DownloadViewModel, unlock: Function0<*>) {
    // A null manager, either because no AdProvider is registered or because it is another kind,
    // ends at the unavailable message.
    val manager = GlobalContext.get().getOrNull<AdProvider>() as? RewardedAdManager
    val context = model.session.context
    // Sets loadError in the view model's uiState, which the sheet shows as the reason.
    fun fail(text: Int) = model.uiState.update { it.copy(loadError = context.getString(text)) }
    if (manager == null) return fail(R.string.rewarded_ad_unavailable)
    // The callback waits in the manager's pendingRequest until an ad outcome is delivered.
    manager.pendingRequest = PendingRequest(WeakReference<Activity>(null), object : RewardAdCallback {
        override fun invoke() {
            unlock()
        }

        override fun invoke(outcome: RewardAdOutcome) {
            // A refreshing view model also unlocks, whatever the outcome.
            if (outcome == RewardAdOutcome.RewardEarned || model.refreshingState.value) {
                unlock()
                return
            }
            // Each known outcome maps to its own message; anything else reads as unavailable.
            fail(when (outcome) {
                RewardAdOutcome.NotConfigured -> R.string.rewarded_ads_not_configured
                RewardAdOutcome.Skipped -> R.string.rewarded_ad_skipped
                RewardAdOutcome.AlreadyShowing -> R.string.rewarded_ad_already_showing
                else -> R.string.rewarded_ad_unavailable
            })
        }
    })
    // Called only after the pending request is stored; the early return above skips it.
    manager.initializeSdk()
}

/**
 * DownloadScreenContent2's cancelBulkDownload (ActionFunction kind 12 runs it for a selection): the anime's batch stops, its
 * work is cancelled, its unfinished downloads removed (the finished ones stay).
 */
fun cancelBulkDownload(model: DownloadViewModel) {
    // With no bulk manager, no selection or no batch for the anime, the function returns without
    // changing anything.
    val bulkDownloads = model.metadata ?: return
    val animeId = model.uiState.value.originalRequest?.track?.key() ?: return
    val entry = bulkDownloads.findDownload(animeId) ?: return
    // Cancelled first, so a worker's retryDownload that comes later finds the batch inactive and chains no further work.
    bulkDownloads.saveDownload(entry.copy(status = DownloadState4.CANCELED))
    // The unique work name is the batch id.
    WorkManager.getInstance(model.session.context).cancelUniqueWork(entry.id)
    bulkDownloads.cancelRelatedWork(entry)
    model.viewModelScope.launch {
        // refreshDownload waits for the manager's lock: a worker's retryDownload that found the batch still active holds it
        // until its next work is enqueued, and that work is cancelled here after it.
        bulkDownloads.refreshDownload(animeId)
        WorkManager.getInstance(model.session.context).cancelUniqueWork(entry.id)
    }
}
