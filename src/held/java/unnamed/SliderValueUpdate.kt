/*
 * Coroutine body that moves a SliderState to newValue: a changed value cancels the running
 * animation, retargets the Snapshot at time zero, stores targetState and seeds the target
 * fraction. The fraction is then applied, a TaskCoroutine2 is launched in the captured scope when
 * animations exist, and the animations are run and finished.
 */
package unnamed

import kotlin.coroutines.Continuation

class SliderValueUpdate(val newValue: Any?, val currentValue: Any?, val state: SliderState, val animatable: Snapshot, val target: Float, completion: Continuation<Any?>?) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: Any? = null

    /**
     * The receiving CoroutineScope is kept in scope on the new instance because invokeSuspend
     * reads it there.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val fq = animatable
        val f = target
        val cj = SliderValueUpdate(newValue, currentValue, state, fq, f, completion as Continuation<Any?>?)
        cj.scope = value
        return cj as Continuation<Unit>
    }

    @Override
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SliderValueUpdate).invokeSuspend(Unit)
    }

    @Override
    override fun invokeSuspend(result: Any?): Any? {
        val a = Unit
        val gj = state
        val hf = scope as CoroutineScope
        val o1 = newValue
        val o2 = currentValue
        if (o1 != o2) {
            gj.cancelAnimation()
        }
        else {
            gj.pendingAnimation = null
            // With equal values the pending animation is dropped, and nothing more happens when
            // currentState already holds that value.
            if (gj.currentState.value == o1) {
                return a
            }
        }
        val j = o1 == o2
        val f = target
        if (!j) {
            val fq = animatable
            fq.updateTarget(o1)
            fq.setPlayTime(0L)
            gj.targetState.value = o1
            fq.setFraction(f)
        }
        gj.applyFraction(f)
        if (gj.animations.isNotEmpty()) {
            CoroutineLauncher.launch(hf, null, null, TaskCoroutine2(gj, null, 26.toByte()), 3)
        }
        else {
            // No animations are running, so the frame clock is reset
            gj.lastFrameTimeNanos = Long.MIN_VALUE
        }
        gj.runAnimations(this)
        gj.finishAnimations()
        return a
    }
}
