package unnamed

/* Runs the collection of [flow] for the given task. */
class FlowCollectLambda(private val scope: TaskScope, private val collector: SingleArgFunction, private val flow: StreamSource, private val transform: ResultTransform) {
    suspend operator fun invoke(value: MainTask) {
        // Holds no state of its own; every call forwards the same stored arguments.
        PlaybackStateUpdater2.launchCollection(value, scope, transform, flow, collector)
    }
}
