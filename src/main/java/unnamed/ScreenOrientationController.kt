/*
 * Four small UI coroutines share this class. The constructor that is used fixes variant, and the
 * untyped fields target, loading and orientationState hold different objects in each variant.
 * Variants 0 and 3 clear a loading flag and a stored value when their condition holds. Variant 1
 * waits 300 ms and then releases a held orientation on the activity found from a Context. Variant
 * 2 scrolls a LazyListState with a ScrollToItemBlock when either list has items. create rebuilds
 * the same variant from the same captured values, casting the fields back, and invoke starts it
 * with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.foundation.MutatePriority as ScrollPriority
import androidx.compose.foundation.lazy.LazyListState as ItemListState
import unnamed.ScrollToItemBlock as ResultCallback
import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.toDuration

internal class ScreenOrientationController : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {

    private val variant: Byte
    /**
     * In variants 0 and 3 this is a captured input read by the condition, because those variants
     * never suspend. In variants 1 and 2 it starts false and marks the resume point.
     */
    private var started: Boolean = false
    private val forced: Boolean
    /**
     * Holds the LockState in variant 0, the Context in 1, the first list in 2, and the
     * MutableState that variant 3 resets to null.
     */
    private val target: Any?
    private val loading: Any?
    private val orientationState: Any?

    constructor(started: Boolean, forced: Boolean, locked: LockState, loading: MutableState<*>, orientationState: MutableState<*>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.variant = 0
        this.started = started
        this.forced = forced
        this.target = locked
        this.loading = loading
        this.orientationState = orientationState
    }

    constructor(context: Context, forced: Boolean, loading: MutableState<*>, orientationState: MutableState<*>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.variant = 1
        this.target = context
        this.forced = forced
        this.loading = loading
        this.orientationState = orientationState
    }

    constructor(forced: Boolean, list: List<*>, list1: List<*>, listState: ItemListState, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.variant = 2
        this.forced = forced
        this.target = list
        this.loading = list1
        this.orientationState = listState
    }

    constructor(started: Boolean, forced: Boolean, loading: MutableState<*>, orientationState: MutableState<*>, context: MutableState<*>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.variant = 3
        this.started = started
        this.forced = forced
        this.loading = loading
        this.orientationState = orientationState
        this.target = context
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return when (variant) {
            0.toByte() -> ScreenOrientationController(started, forced, target as LockState, loading as MutableState<*>, orientationState as MutableState<*>, completion as kotlin.coroutines.Continuation<Any?>)
            1.toByte() -> ScreenOrientationController(target as Context, forced, loading as MutableState<*>, orientationState as MutableState<*>, completion as kotlin.coroutines.Continuation<Any?>)
            2.toByte() -> ScreenOrientationController(forced, target as List<*>, loading as List<*>, orientationState as ItemListState, completion as kotlin.coroutines.Continuation<Any?>)
            else -> ScreenOrientationController(started, forced, loading as MutableState<*>, orientationState as MutableState<*>, target as MutableState<*>, completion as kotlin.coroutines.Continuation<Any?>)
        }
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        return when (variant) {
            // Variants 0 and 3 never suspend, so their result, which is always Unit, is dropped.
            // Variants 1 and 2 pass their result through so that COROUTINE_SUSPENDED reaches the
            // caller.
            0.toByte() -> {
                (create(scope, completion) as ScreenOrientationController).invokeSuspend(Result.success(kotlin.Unit))
                kotlin.Unit
            }
            1.toByte() -> (create(scope, completion) as ScreenOrientationController).invokeSuspend(Result.success(kotlin.Unit))
            2.toByte() -> (create(scope, completion) as ScreenOrientationController).invokeSuspend(Result.success(kotlin.Unit))
            else -> {
                (create(scope, completion) as ScreenOrientationController).invokeSuspend(Result.success(kotlin.Unit))
                kotlin.Unit
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                result.getOrThrow()
                // Any one of these clears both states: started true, forced false, or the lock
                // held. For example, with started false, forced true and the lock not held,
                // nothing changes.
                if (started || !forced || (target as LockState).locked) {
                    (loading as MutableState<Boolean>).value = false
                    (orientationState as MutableState<Any?>).value = null
                }
                return kotlin.Unit
            }
            1.toByte() -> {
                val orientation = orientationState as MutableState<Boolean>
                val loadingState = loading as MutableState<Boolean>
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If loading is already false there is nothing to release, so the variant
                    // returns without waiting.
                    if (!loadingState.value) {
                        return kotlin.Unit
                    }
                    // Short pause before the orientation lock is released
                    val wait = 300L.toDuration(kotlin.time.DurationUnit.MILLISECONDS)
                    started = true
                    // The delay runs on this continuation. If it suspends, the next invokeSuspend
                    // enters the started branch and continues after the pause.
                    if ((suspend { kotlinx.coroutines.delay(wait) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val activity = ResultObserver.findActivity(target as Context)
                // The orientation is released only when an activity is found, the change was not
                // forced and the flag is still set. loadingState is cleared on every path that
                // reaches this point.
                if (activity != null && !forced && orientation.value) {
                    orientation.value = false
                    activity.setRequestedOrientation(-1)
                }
                loadingState.value = false
                return kotlin.Unit
            }
            2.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // With forced true, or with both lists empty, the variant returns Unit without
                    // scrolling or suspending.
                    if (!forced && ((target as List<*>).isNotEmpty() || (loading as List<*>).isNotEmpty())) {
                        val listState = orientationState as ItemListState
                        started = true
                        val scrollBlock = ResultCallback(listState, 0, 0, null)
                        // If the scroll suspends, the resumed call only checks the result and
                        // returns Unit.
                        val r = (suspend { listState.scroll(ScrollPriority.Default, scrollBlock) }).startCoroutineUninterceptedOrReturn(this)
                        if (r === suspended) {
                            return suspended
                        }
                    }
                }
                return kotlin.Unit
            }
            else -> {
                result.getOrThrow()
                val loadingState = loading as MutableState<Boolean>
                // Requires loading to be true, plus any one of: started false, forced true, or the
                // held LockState locked. For example, loading true, started true, forced false and
                // unlocked leaves both states unchanged.
                if (loadingState.value && (!started || forced || (orientationState as MutableState<LockState>).value.locked)) {
                    loadingState.value = false
                    (target as MutableState<Any?>).value = null
                }
                return kotlin.Unit
            }
        }
    }
}
