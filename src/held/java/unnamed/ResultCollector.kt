/*
 * Acts as a suspend body with three behaviours picked by caseIndex, which each constructor fixes
 * together with the field each argument lands in. Case 0 awaits the first down in the initial pass
 * and passes it to handleGesture. Case 1 emits a running fold into a sequence builder. Case 2
 * detects a tap, launching press tasks around the down and up events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ResultCollector private constructor(
    val caseIndex: Byte,
    var source: Any?,
    var flow: Any?,
    val collector: Any?,
    val transform: Any?,
    val handler: Any?
) : suspend (Any?) -> Unit {

    constructor(
        state: GestureState,
        options: GestureOptions,
        onGesture: Function2<Any?, Any?, Any?>,
        isEnabled: () -> Any?,
        tracker: GestureTracker
    ) : this(0, state, options, onGesture, isEnabled, tracker)

    /**
     * Initial lands in collector, items in transform and operation in handler, and case 1 reads
     * them back from there.
     */
    constructor(
        initial: RunningValue,
        items: ItemSource,
        operation: Accumulator
    ) : this(1, null, null, initial, items, operation)

    /**
     * Scope lands in flow, onPress in collector, onTap in transform and pressScope in handler.
     */
    constructor(
        scope: CoroutineScope,
        onTap: (Position) -> Any?,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        pressScope: PressScope
    ) : this(2, null, scope, onPress, onTap, pressScope)

    override suspend fun invoke(p1: Any?) {
        when (caseIndex.toInt()) {
            0 -> {
                val scope = p1 as InputEventScope
                val down = scope.awaitDown(false, EventPass.Initial)
                scope.handleGesture(
                    down,
                    source as GestureState,
                    flow as GestureOptions,
                    collector as Function2<Any?, Any?, Any?>,
                    transform as () -> Any?,
                    handler as GestureTracker
                )
            }
            1 -> {
                val builder = p1 as SequenceBuilder
                // Emits the initial value, then every intermediate accumulation.
                var accumulated: Any? = collector as RunningValue
                builder.emit(accumulated)
                val iterator = (transform as ItemSource).iterator()
                while (iterator.hasNext()) {
                    // With initial 0, items 1 and 2 and an adding operation, the builder receives
                    // 0, 1, 3.
                    accumulated = (handler as Accumulator).invoke(accumulated, iterator.next())
                    builder.emit(accumulated)
                }
            }
            else -> {
                val scope = p1 as InputEventScope
                val coroutineScope = flow as CoroutineScope
                val pressScope = handler as PressScope
                // Started undispatched, so the reset task runs in the calling thread up to its
                // first suspension before the down is awaited; its Job is passed to every later
                // launch.
                val resetJob: Job = coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = PressResetTask(pressScope, null, 0)
                )
                val down = scope.awaitDown()
                down.cancel()
                val onPress = collector as Function3<Any?, Any?, Any?, Any?>
                if (onPress !== NoPressHandler) {
                    coroutineScope.launchAfter(resetJob, PressStartTask(onPress, pressScope, down, null, 0))
                }
                val up = scope.awaitUpOrCancel(EventPass.Main)
                // Null means no up arrived, so the end task gets 0 and onTap is skipped; a real up
                // passes 1, and then onTap gets its position.
                if (up == null) {
                    coroutineScope.launchAfter(resetJob, PressEndTask(pressScope, null, 0))
                    return
                }
                up.cancel()
                coroutineScope.launchAfter(resetJob, PressEndTask(pressScope, null, 1))
                (transform as (Position) -> Any?).invoke(Position(up.position))
            }
        }
    }
}
