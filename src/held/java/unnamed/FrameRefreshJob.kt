/*
 * Runs one controller refresh for a given generation. A finally block clears the in-progress flag
 * and releases the request, so a failed refresh does not leave them set. It then invalidates the
 * view's recording when the refresh reports a size change or the controller always invalidates.
 */
package unnamed

private class FrameRefreshJob(
    private val controller: RefreshController,
    private val settings: UserSettings,
    private val view: CachingDrawScope,
    private val request: ThemeSettings,
    private val media: MediaOptions,
    private val generation: Int,
    private val pendingResult: RefreshResult
) {
    suspend operator fun invoke() {
        var refreshSizeChanged = false

        try {
            refreshSizeChanged = controller.refresh(
                request = request,
                size = settings.size,
                view = view,
                media = media,
                generation = generation
            )
        } finally {
            // Only the refresh that is still current clears the in-progress flag
            if (controller.refreshState.generation == generation) {
                controller.refreshState.inProgress = false
            }
            controller.requestTracker.release(request)
        }

        // lastResult is replaced only on a size change; if refresh throws, nothing below the
        // finally runs.
        if (refreshSizeChanged) {
            controller.lastResult = pendingResult
            view.recording.invalidate()
        } else {
            if (controller.alwaysInvalidate) {
                view.recording.invalidate()
            }
        }
    }
}
