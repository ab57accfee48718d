/*
 * Starts a download from the player screen as a resumable coroutine with two variants: variant 0
 * calls startDownload, and any other variant calls startExternalDownload. Both paths first set a
 * flag in the view model's uiState. They then build a DownloadTask from the constructor's media,
 * track, quality and file values and pass it, with directory, to the downloader. A result that is
 * not a failure refreshes the download list and posts a success message to events. A failure posts
 * its own message or a fallback. Both paths end by writing uiState again with that flag cleared.
 */
package unnamed

/**
 * create copies every constructor value unchanged into a new instance. Only variant decides which
 * downloader call runs.
 */
class DownloadStartCoroutine(
    val viewModel: PlayerViewModel,
    val request: DownloadRequest?,
    val info: DownloadInfo,
    val state: DownloadState,
    val trackSelection: TrackSelection,
    val trackInfo: TrackInfo,
    val source: StreamSource,
    val mediaTitle: String,
    val mediaSubtitle: String,
    val qualityName: String,
    val quality: QualityOption,
    val fileName: String,
    val fileExtension: String,
    val directory: String,
    completion: CoroutineContinuation?,
    val variant: Byte,
) : CoroutineLambda(2, completion), Lambda2 {

    /**
     * Set just before the downloader call. When true, invokeSuspend treats the call as a resume
     * and reads the downloader's result from result instead of starting a new download.
     */
    var started: Boolean = false

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        // Both branches build the same instance apart from the variant byte, which is normalised
        // to 0 or 1. For example, variant 5 produces a copy with variant 1.
        when (variant.toInt()) {
            0 -> {
                val target = directory
                return DownloadStartCoroutine(
                    viewModel, request, info, state, trackSelection, trackInfo, source, mediaTitle, mediaSubtitle,
                    qualityName, quality, fileName, fileExtension, target, completion, 0
                )
            }
            else -> {
                val target = directory
                return DownloadStartCoroutine(
                    viewModel, request, info, state, trackSelection, trackInfo, source, mediaTitle, mediaSubtitle,
                    qualityName, quality, fileName, fileExtension, target, completion, 1
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both branches do the same thing: create a new instance for the given scope and
        // continuation and run it with a unit result.
        val which = variant
        val unit = UnitResult.INSTANCE
        val scope = p1 as Scope?
        val continuation = p2 as CoroutineContinuation?
        when (which.toInt()) {
            0 -> return (create(scope, continuation) as DownloadStartCoroutine).invokeSuspend(unit)
            else -> return (create(scope, continuation) as DownloadStartCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val which = variant
        val done = UnitResult.INSTANCE
        val target = directory
        val current = state
        val episode = request
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val model = viewModel
        when (which.toInt()) {
            0 -> {
                val events = model.events
                val downloads = model.downloads
                val uiState = model.uiState
                val resumed = started
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resume, a failure result has already been rethrown above. The boxed value
                    // is either the downloader's return or a failure, and the code below checks
                    // which.
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Compare-and-set loop: it reads the current DownloadState, builds a copy with
                    // one flag set to true, and retries if another writer changed uiState in
                    // between. This keeps a concurrent update from being overwritten.
                    do {
                        val value = uiState.value
                    } while (!uiState.compareAndSet(
                            value,
                            DownloadState.copyDefault(
                                value as DownloadState, null, null, null, null, null, null, null, null, false, 0.0f,
                                false, null, null, null, null, null, null, false, false, false, null, null, null,
                                null, null, null, null, false, false, true, null, false, false, false, false, false,
                                false, false, -536870913, 63
                            )
                        )
                    )
                    val season: Season?
                    val number: Int?
                    val title: String?
                    if (episode != null) {
                        title = episode.title
                        number = episode.number
                        season = episode.season
                    } else {
                        title = null
                        number = null
                        season = null
                    }
                    val details = info
                    val detailsTitle = details.title
                    val selected = current.selectedOption
                    // allowAll is the inverse of the state's optionLocked flag.
                    val allowAll = !current.optionLocked
                    val name = fileName
                    val extension = fileExtension
                    val streamSource = source
                    val titleText = mediaTitle
                    val subtitleText = mediaSubtitle
                    val qualityText = qualityName
                    val selection = trackSelection
                    val tracks = trackInfo
                    val option = quality
                    // The order of arguments must match the DownloadTask constructor. Title,
                    // number and season may be null, while detailsTitle comes from info.
                    val task = DownloadTask(
                        streamSource, details, titleText, subtitleText, title, number, season, detailsTitle,
                        selected, qualityText, selection, tracks, option, name, extension, allowAll
                    )
                    // Set before the call so that a suspended startDownload resumes into the
                    // branch above and does not build a second task.
                    started = true
                    outcome = (downloads as DefaultDownloader).startDownload(task, target, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A result that is not a failure triggers refreshDownloads on the downloader and
                // posts a fixed success message.
                if (outcome !is ResultFailure) {
                    val downloadId = outcome as String?
                    (downloads as DefaultDownloader).refreshDownloads()
                    events.post(UiMessage("Download started."))
                }
                // exceptionOrNull extracts the failure's exception. An exception with a null
                // message posts "Could not start download"; otherwise its own message is posted.
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    val message = error.message
                    val text = if (message == null) "Could not start download" else message
                    events.post(UiMessage(text))
                }
                // Runs on both success and failure. It clears the flag set at the start, using the
                // same retrying compare-and-set, so the state is restored even after an error.
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        DownloadState.copyDefault(
                            value as DownloadState, null, null, null, null, null, null, null, null, false, 0.0f,
                            false, null, null, null, null, null, null, false, false, false, null, null, null, null,
                            null, null, null, false, false, false, null, false, false, false, false, false, false,
                            false, -536870913, 63
                        )
                    )
                )
                return done
            }
            else -> {
                // Same sequence as variant 0, except the task goes to startExternalDownload and
                // the messages refer to an external download.
                val events = model.events
                val downloads = model.downloads
                val uiState = model.uiState
                val resumed = started
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    outcome = (result as ResultBox).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    do {
                        val value = uiState.value
                    } while (!uiState.compareAndSet(
                            value,
                            DownloadState.copyDefault(
                                value as DownloadState, null, null, null, null, null, null, null, null, false, 0.0f,
                                false, null, null, null, null, null, null, false, false, false, null, null, null,
                                null, null, null, null, false, false, true, null, false, false, false, false, false,
                                false, false, -536870913, 63
                            )
                        )
                    )
                    val season: Season?
                    val number: Int?
                    val title: String?
                    if (episode != null) {
                        title = episode.title
                        number = episode.number
                        season = episode.season
                    } else {
                        title = null
                        number = null
                        season = null
                    }
                    val details = info
                    val detailsTitle = details.title
                    val selected = current.selectedOption
                    val allowAll = !current.optionLocked
                    val name = fileName
                    val extension = fileExtension
                    val streamSource = source
                    val titleText = mediaTitle
                    val subtitleText = mediaSubtitle
                    val qualityText = qualityName
                    val selection = trackSelection
                    val tracks = trackInfo
                    val option = quality
                    val task = DownloadTask(
                        streamSource, details, titleText, subtitleText, title, number, season, detailsTitle,
                        selected, qualityText, selection, tracks, option, name, extension, allowAll
                    )
                    started = true
                    // Set before the external call for the same reason as in variant 0: a
                    // suspension resumes without rebuilding the task.
                    outcome = (downloads as DefaultDownloader).startExternalDownload(task, target, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                if (outcome !is ResultFailure) {
                    val downloadId = outcome as String?
                    (downloads as DefaultDownloader).refreshDownloads()
                    events.post(UiMessage("External download started."))
                }
                val error = ResultBox.exceptionOrNull(outcome)
                if (error != null) {
                    val message = error.message
                    // A failure with a null message falls back to "Could not start external
                    // download".
                    val text = if (message == null) "Could not start external download" else message
                    events.post(UiMessage(text))
                }
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        DownloadState.copyDefault(
                            value as DownloadState, null, null, null, null, null, null, null, null, false, 0.0f,
                            false, null, null, null, null, null, null, false, false, false, null, null, null, null,
                            null, null, null, false, false, false, null, false, false, false, false, false, false,
                            false, -536870913, 63
                        )
                    )
                )
                return done
            }
        }
    }
}
