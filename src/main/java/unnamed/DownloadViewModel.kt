/*
 * Holds the state of one track's download screen and drives its loading and queueing. startLoad
 * resets the state for a new selection; when no parameters came with it, launchLoad fetches them
 * from the repository and applyResult refines them with remote formats and languages.
 * selectLanguage, setQuery and applyFilter change the current choice, persist it through
 * observeTask in call order, and may start a fresh load. prepareDownload picks a ready state,
 * checks it against the session's queue through mergeDownloadState, and hands it to the session or
 * to DownloadQueueUpdater. The state flow merges the UI state, queue, track id, message and
 * entries into one value for observers.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.soltetor.model.Episode as DownloadInfo
import com.soltetor.model.download.EpisodeDownloadState as DownloadStatus
import com.soltetor.model.watch.StreamAudioOption as Language
import com.soltetor.model.watch.Track as DownloadMeta
import unnamed.DownloadFactoryConfig as Config
import unnamed.DownloadLoadTask as DownloadTask
import unnamed.DownloadService as DownloadController
import unnamed.DownloadService as DownloadControllerImpl

// ## Download View Model
// Manages download data and associated logic.
class DownloadViewModel(
    private val repository: DownloadRepository2,
    @JvmField val session: DownloadController,
    @JvmField val rawValue: String,
    private val config: Config,
    @JvmField val metadata: BulkDownloadManager?
) : ViewModel() {

    /**
     * Starts as rawValue parsed as an integer, or 0 when it does not parse, so "12" gives 12 and
     * "abc" gives 0. startLoad later overwrites it with the selected track's id, and state passes
     * it to mergeDownloadState as the track id.
     */
    @JvmField val limitState = MutableStateFlow(rawValue.toIntOrNull() ?: 0)

    // Core download state.
    @JvmField val uiState = MutableStateFlow(DownloadState())
    /**
     * Message for observers; startLoad sets it when the supplied parameters ask for the server to
     * be announced.
     */
    @JvmField val errorState = MutableStateFlow<String?>(null)
    @JvmField val refreshingState = MutableStateFlow(false)

    val isRefreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    // Unified state stream.
    val state: StateFlow<InitialState> = combine(
        uiState,
        (session as DownloadControllerImpl).queueFlow,
        limitState,
        errorState,
        metadata?.state ?: flowOf(emptyMap())
    ) { current, queue, trackId, message, entries ->
        val selection = current.originalRequest
        // The queue is merged only while a selection exists; without one the UI state passes
        // through unchanged.
        val merged = if (selection != null) {
            mergeDownloadState(current, queue, findTrackInfo(selection), selection.track.key(), trackId)
        } else {
            current
        }
        // The shared flow stays active for five seconds after the last collector leaves and starts
        // from an empty state with no entries and no message.
        InitialState(merged, entries ?: emptyMap(), message)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        InitialState(DownloadState(), emptyMap(), null)
    )

    /**
     * Cancelled whenever a new load starts, so only the latest load writes its parameters.
     */
    private var loadJob: Job? = null
    /**
     * Tail of the chain of persisting tasks; each new task waits for this one.
     */
    private var updateJob: Job? = null
    /**
     * Filter option passed along with reloads; applyFilter sets it and setQuery may clear it.
     */
    private var selectedOption: TrackOption? = null
    /**
     * Fallback state for prepareDownload; it is cleared once a preparation proceeds or finds the
     * job complete.
     */
    @JvmField var lastState: DownloadState? = null

    // Initiates a new loading sequence.
    fun startLoad(
        info: DownloadInfo,
        selection: TrackSelection,
        params: DownloadParams? = null,
        autoPrepare: Boolean = false,
        waitForLoad: Boolean = false
    ) {
        // Cancel the running load and reset state
        val track = selection.track
        val trackId = track.id
        // The old load is cancelled before the state is replaced, so its late result cannot
        // overwrite the new selection.
        loadJob?.cancel(null)
        lastState = null
        selectedOption = null
        limitState.value = trackId

        // Loading only when no parameters came; grid mode only when parameters came without meta.
        // For example, params with meta null give isLoading false and isGridMode true.
        uiState.value = DownloadState(
            downloadRequest = info,
            originalRequest = selection,
            downloadParams = params,
            isLoading = params == null,
            isGridMode = params != null && params.meta == null,
            autoPrepare = autoPrepare,
            waitForLoad = waitForLoad
        )

        // Stop here if the track is already in the download queue.
        if (waitForLoad) {
            val entry = findTrackInfo(selection)
            // Checks a snapshot of the queue at this moment, not later changes.
            if (entry != null && findQueueItem(entry, (session as DownloadControllerImpl).queueFlow.value) != null) {
                uiState.update { it.copy(isLoading = false) }
                return
            }
        }

        // Dispatch fetch only if parameters were missing.
        if (params == null) {
            // The name falls back to the id as text, so an unnamed track with id 7 is loaded as
            // "7".
            launchLoad(DownloadTask(track.name ?: trackId.toString(), track.number, info.id, track.fullKey()))
            return
        }
        if (params.notifyServer) {
            // Reached only when parameters were supplied and the queue check did not stop early.
            errorState.value = "${params.server} is being used for this download."
        }
    }

    suspend fun applyResult(task: DownloadTask, params: DownloadParams) {
        val preferences = params.preferences
        // A failed fetch becomes null through getOrNull, so every remote value below falls back to
        // params.
        val remoteInfo = (session as DownloadControllerImpl).fetchRemoteInfo(
            params.endpoint,
            preferences.headers ?: emptyMap(),
            preferences.cookies,
            preferences.credentials
        ).getOrNull()
        val info = uiState.value.downloadRequest
        // Ignore results that belong to a request that is no longer shown.
        if (info != null && info.id == task.infoId) {
            val remoteFormats = remoteInfo?.formats ?: emptyList()
            // Remote formats win unless the list is empty.
            val formats = if (remoteFormats.isEmpty()) params.formats else remoteFormats
            val defaultLanguage = params.language
            val remoteLanguages = remoteInfo?.languages
            // Remote languages replace the parameter list only when the flag is set and the remote
            // list is non-empty.
            val languages = if (params.useRemoteLanguages && !remoteLanguages.isNullOrEmpty()) {
                remoteLanguages
            } else {
                params.languages
            }
            val requested = task.language
            val targetCode = if (requested != null) {
                requested.code ?: requested.name
            } else {
                // Without a requested language, the target is the preferred code, then the
                // default's code, then its name, then "ja".
                params.preferredLanguageCode ?: defaultLanguage?.code ?: defaultLanguage?.name ?: "ja"
            }
            // Match the requested language by id, then by name, then by code.
            val language = if (requested != null) {
                // If the id, name and code checks fail, findMatchingLanguage is tried with the
                // target code, and the default language is the last resort.
                languages.firstOrNull { it.id == requested.id }
                    ?: languages.firstOrNull { it.name.equals(requested.name, ignoreCase = true) }
                    ?: languages.firstOrNull { it.code.equals(requested.code, ignoreCase = true) }
                    ?: findMatchingLanguage(targetCode, languages) ?: defaultLanguage
            } else {
                findMatchingLanguage(targetCode, languages) ?: defaultLanguage
            }
            // Grid mode ends because the parameters are now resolved.
            uiState.update {
                it.copy(
                    downloadParams = params.copy(languages = languages, language = language, formats = formats),
                    isGridMode = false
                )
            }
        }
    }

    // Restores state to initial parameters.
    fun reset() {
        // Only the load and UI state are reset; lastState, selectedOption and any pending
        // persisting task stay as they are.
        loadJob?.cancel(null)
        uiState.value = DownloadState()
    }

    // Resolves execution context and initiates the download workflow.
    fun prepareDownload(destination: String, selectedIds: List<*>?, immediate: Boolean) {
        val current = uiState.value
        val previous = lastState
        // With ids given, the state is whichever of current or previous has exactly those ids.
        // Without ids, current is used if it has a request, selection and parameters, otherwise
        // previous if it has all three.
        val targetState: DownloadState? = if (selectedIds != null) {
            when {
                current.selectedIds() == selectedIds -> current
                previous?.selectedIds() == selectedIds -> previous
                else -> null
            }
        } else if (current.downloadRequest == null || current.originalRequest == null || current.downloadParams == null) {
            if (previous?.downloadRequest != null && previous.originalRequest != null && previous.downloadParams != null) {
                previous
            } else {
                null
            }
        } else {
            current
        }
        if (targetState == null) {
            return
        }
        val autoPrepare = targetState.autoPrepare
        // A state that is busy preparing, loading or still in grid mode is not started again.
        if (targetState.isPreparing || targetState.isLoading || targetState.isGridMode) {
            return
        }
        val info = targetState.downloadRequest ?: return
        val selection = targetState.originalRequest ?: return
        val track = selection.track
        val jobState = mergeDownloadState(
            targetState,
            (session as DownloadControllerImpl).queueFlow.value,
            findTrackInfo(selection),
            track.key(),
            track.id
        )
        // A conflict always stops here; an entry that is already queued stops only the automatic
        // path.
        if (jobState.conflict != null || (autoPrepare && jobState.queuedEntry != null)) {
            return
        }
        // A finished job clears the fallback state and starts nothing.
        if (jobState.isComplete()) {
            lastState = null
            return
        }
        // A download that has neither failed nor is being removed is still active.
        val hasActiveDownload = listOfNotNull(jobState.primaryDownload, jobState.secondaryDownload).any {
            it.status != DownloadStatus.FAILED && it.status != DownloadStatus.REMOVING
        }
        // The manual path refuses while a download is active; one that is FAILED or REMOVING does
        // not block it.
        if (!autoPrepare && hasActiveDownload) {
            return
        }
        val params = targetState.downloadParams ?: return
        val language = params.language
        // Cleared before dispatch, so the same fallback state cannot be prepared twice.
        lastState = null
        if (autoPrepare) {
            val manager = metadata
            // With no manager or no language, the automatic path launches nothing, although
            // lastState is already cleared.
            if (manager != null && language != null) {
                uiState.update { it.copy(isPreparing = true) }
                // The queueing coroutine (DownloadQueueUpdater) says whether it was queued and ends the preparation.
                viewModelScope.launch(block = DownloadQueueUpdater(manager, selection, params, language, targetState, destination, immediate, this, null)
                    as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return
            }
        } else {
            uiState.update { it.copy(isPreparing = true) }
            // isPreparing drops back to false only after startDownload returns.
            viewModelScope.launch {
                (session as DownloadControllerImpl).startDownload(
                    selection, info, params, targetState, language, immediate, destination
                )
                uiState.update { it.copy(isPreparing = false) }
            }
        }
    }

    // Looks up the entry by track key, falling back to a match on the numeric track id.
    fun findTrackInfo(selection: TrackSelection): DownloadEntry? {
        val entries = metadata?.state?.value ?: return null
        // The exact key lookup comes first.
        val directMatch = entries[selection.track.key()]
        if (directMatch != null) {
            return directMatch
        }
        return entries.values.firstOrNull { entry ->
            val trackId = selection.track.id
            // A track id of 0 or below never matches by id, so such tracks are found only by key.
            trackId > 0 && entry.track.id == trackId
        }
    }

    fun launchLoad(task: DownloadTask) {
        loadJob?.cancel(null)
        // Any earlier load error is cleared while the new load runs.
        uiState.update { it.copy(isLoading = true, isGridMode = false, loadError = null) }
        loadJob = viewModelScope.launch {
            val params = repository.loadParams(task)
            // A null result ends loading with no parameters, and applyResult is skipped.
            uiState.update { it.copy(downloadParams = params, isLoading = false) }
            if (params != null) {
                applyResult(task, params)
            }
        }
    }

    // Runs the given update for the current track once the previous update has finished.
    fun observeTask(state: DownloadState, block: suspend (String) -> Unit) {
        // When choices are not persisted, the block never runs.
        if (state.persistChoices) {
            val selection = state.originalRequest
            if (selection != null) {
                val key = selection.track.fullKey()
                val previous = updateJob
                updateJob = viewModelScope.launch {
                    // Waiting for the previous task keeps saves in call order, so a later choice
                    // is never overwritten by an earlier one.
                    previous?.join()
                    block(key)
                }
            }
        }
    }

    // Sets the specific language variant.
    fun selectLanguage(language: Language) {
        val current = uiState.value
        val params = current.downloadParams ?: return
        val info = current.downloadRequest ?: return
        val selection = current.originalRequest ?: return
        val track = selection.track
        // Choosing the current language again saves nothing and does not reload.
        if (params.language?.id == language.id) {
            return
        }
        observeTask(current) { key -> repository.saveLanguage(key, language) }
        // A language from another source needs a fresh load.
        val sourceId = language.sourceId
        // A language with no source id never forces a reload; the new choice is only stored in the
        // state.
        val needsReload = sourceId != null && sourceId != params.sourceId
        uiState.update { it.copy(downloadParams = params.copy(language = language)) }
        if (needsReload) {
            launchLoad(
                DownloadTask(
                    track.name ?: track.id.toString(),
                    track.number,
                    info.id,
                    track.fullKey(),
                    params.server,
                    language,
                    isOriginal = current.isOriginal,
                    option = selectedOption
                )
            )
            return
        }
    }

    // Switches the server used for this download.
    fun setQuery(server: String) {
        val current = uiState.value
        val info = current.downloadRequest
        val params = current.downloadParams
        if (info == null) {
            return
        }
        val selection = current.originalRequest ?: return
        val track = selection.track
        // The match ignores case, so "Alpha" equals "alpha". With no parameters the check is
        // false, and the switch still goes ahead.
        if (params?.server.equals(server, ignoreCase = true)) {
            return
        }
        observeTask(current) { key -> repository.saveServer(key, server) }
        if (current.persistChoices) {
            // A stored filter option is dropped only when choices are persisted; otherwise the
            // reload keeps it.
            selectedOption = null
        }
        // If parameters are still null, they stay null and only the reload below carries the
        // server.
        uiState.update { it.copy(downloadParams = it.downloadParams?.copy(server = server)) }
        launchLoad(
            DownloadTask(
                track.name ?: track.id.toString(),
                track.number,
                info.id,
                track.fullKey(),
                server,
                params?.language,
                isOriginal = current.isOriginal,
                option = selectedOption
            )
        )
    }

    // Applies a download filter.
    fun applyFilter(meta: DownloadMeta?) {
        val current = uiState.value
        val params = current.downloadParams ?: return
        // The option is derived from the meta and the current server; a null meta clears it.
        val option = if (meta != null) toMatchQuery(meta, params.server) else null
        selectedOption = option
        observeTask(current) { key -> repository.saveOption(key, option) }
        // No reload happens here; the state is original exactly when no meta is selected.
        uiState.update { state ->
            val stateParams = state.downloadParams
            if (stateParams != null) {
                state.copy(
                    downloadParams = stateParams.copy(meta = meta, option = option),
                    isOriginal = meta == null
                )
            } else {
                state
            }
        }
    }
}
