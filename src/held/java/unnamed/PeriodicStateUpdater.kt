/*
 * Acts as a coroutine body whose mode is fixed by the chosen constructor, and that mode decides
 * how store and key are cast. Mode 0 counts down to a deadline in whole seconds of a millisecond
 * clock, updating the holder's Countdown until it reaches zero. Mode 1 waits 100 ms, then calls
 * update on the controller.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Suppress("UNCHECKED_CAST")
class PeriodicStateUpdater private constructor(
    val mode: Byte,
    val active: Boolean,
    val timeValue: Long,
    val store: Any?,
    val key: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        controller: SessionController,
        index: Int?,
        timeValue: Long,
        active: Boolean
    ) : this(1, active, timeValue, controller, index)

    constructor(
        active: Boolean,
        clock: () -> Number,
        deadline: Long,
        state: StateHolder
    ) : this(0, active, deadline, clock, state)

    override suspend fun invoke(p1: CoroutineScope) {
        if (mode.toInt() == 0) {
            val clock = store as () -> Number
            val state = key as StateHolder
            if (!active || (state.value as Countdown).remaining <= 0L) {
                return
            }
            // Wait until the next full second of the clock before ticking.
            delay((1000L - Math.floorMod(clock().toLong(), 1000L)).toDuration(DurationUnit.MILLISECONDS))
            while (true) {
                // The deadline is in seconds and the clock in milliseconds: a deadline of 100 at
                // clock 97 400 gives 100 - 97 = 3, and once the deadline has passed the value is
                // clamped at 0.
                var remaining = timeValue - Math.floorDiv(clock().toLong(), 1000L)
                if (remaining < 0L) {
                    remaining = 0L
                }
                if (remaining != (state.value as Countdown).remaining) {
                    // A drop of exactly one keeps skips unchanged; any other change, such as 5 to
                    // 3 after a late wake-up, adds one skip.
                    state.value = Countdown(
                        remaining,
                        if (remaining == (state.value as Countdown).remaining - 1L) (state.value as Countdown).skips
                        else (state.value as Countdown).skips + 1
                    )
                }
                if ((state.value as Countdown).remaining <= 0L) {
                    return
                }
                // At clock 97 400 this waits 600 ms, landing on the next second boundary.
                delay((1000L - Math.floorMod(clock().toLong(), 1000L)).toDuration(DurationUnit.MILLISECONDS))
            }
        } else {
            delay(100L.toDuration(DurationUnit.MILLISECONDS))
            (store as SessionController).update(key as Int?, timeValue, false, active)
        }
    }
}
