package unnamed

class RefreshLoopSuspendLambda(
    private val flow: MainTask,
) {
    suspend operator fun invoke() {
        // Consumes every item of each event, without end.
        while (true) {
            // The loop only ends when the coroutine is cancelled, since nothing inside it breaks
            // out.
            val tracks: TrackList2 = flow.awaitEvent(PlayerPhase.Initial)
            for (track in tracks.items) {
                track.consume()
            }
        }
    }
}
