/*
 * A two-argument suspend block whose behaviour is picked by variant; only variant 6 is handled. It
 * collects the string events of a TrackerConnector and, for each one, launches a coroutine in a
 * given scope that calls show on a qk target. invoke makes a fresh copy through create and runs
 * it, and started tells invokeSuspend whether collection has already begun.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first commit's CoroutineBlock variant the build constructs (MainNavigationHost's collection of the tracker
 * connector's messages onto its message line); its other variants stay held in src/held/java/unnamed/CoroutineBlock.kt.
 */
class CoroutineBlock : kotlin.coroutines.jvm.internal.SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Read by both create and invokeSuspend; any value other than 6 makes either throw
     * IllegalStateException.
     */
    @JvmField
    val variant: Byte

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * For variant 6, first holds the TrackerConnector, second the qk target and third the
     * CoroutineScope.
     */
    @JvmField
    val third: Any?

    /** Set before the block suspends. */
    @JvmField
    var started: Boolean = false

    constructor(
        captured: Any?,
        extra: Any?,
        last: Any?,
        completion: Continuation<Any?>?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.first = captured
        this.second = extra
        this.third = last
    }

    /**
     * Copies the captured fields into a new block bound to completion; value is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val saved = third
        when (variant.toInt()) {
            6 -> return CoroutineBlock(first, second, saved, completion as Continuation<Any?>, 6)
            else -> error("CoroutineBlock variant $variant")
        }
    }

    /**
     * Ignores value and starts the new block with a successful Unit result.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (variant.toInt()) {
            6 -> {
                // On resume, getOrThrow rethrows any failure from collection, or else the block
                // finishes with Unit.
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (first as TrackerConnector).events
                    val collector = EventCollector(second as qk, third as CoroutineScope, 1)
                    // Set before collection starts so that a later resume takes the branch above.
                    started = true
                    // Returns COROUTINE_SUSPENDED if collect suspends, and this block resumes
                    // later; otherwise it falls through to Unit.
                    if ((suspend { events.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return unit
            }
            else -> error("CoroutineBlock variant $variant")
        }
    }
}

/** Kind 1: each message collected goes up on the host's message line, shown in [scope]. */
class EventCollector(private val target: qk, private val scope: CoroutineScope, private val kind: Int) : kotlinx.coroutines.flow.FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Returns as soon as the coroutine is launched, so collection does not wait for show.
        scope.launch { target.show(value) }
    }
}
