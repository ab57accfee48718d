/*
 * Suspend block that animates a gate's offset towards a target's position. probe takes the scope,
 * position table and target, and the first invokeSuspend pass looks up that position and animates
 * from the current offset with the given velocity and spec. Once started is set, a later resume
 * only rethrows a failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Suspend block that animates the gate's offset towards the position of a target value
internal class AnimatedScoreUpdate(
    private val gate: Gate,
    private val velocity: Float,
    private val animationSpec: AnimSpec,
    cont: Continuation2
) : SuspendLambda(4, cont), QuadFunction {
    private var scope: UpdateScope? = null
    private var positions: TargetPositions? = null
    private var target: TargetValue? = null
    private var started: Boolean = false

    override fun probe(scope: Any?, positions: Any?, target: Any?, completion: Any?): Any? {
        // Each probe call builds a fresh instance, so the captured arguments belong to that call
        // alone, and then runs the body at once.
        val prb = AnimatedScoreUpdate(gate, velocity, animationSpec, completion as Continuation2)
        prb.scope = scope as UpdateScope
        prb.positions = positions as TargetPositions
        prb.target = target as TargetValue
        return prb.invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        if (this.started) {
            throwOnFailure(resumeValue)
            return Unit
        }
        throwOnFailure(resumeValue)

        val thisObj = this.scope
        val targetPosition = this.positions!!.positionOf(this.target!!)

        // A NaN target position means there is nothing to animate, and the block returns Unit
        // without suspending.
        if (!targetPosition.isNaN()) {
            val holder = AnimateHolder()
            val initialValue = gate.state.offset.current()
            // A NaN current offset starts the animation from 0.
            val startVal = if (initialValue.isNaN()) 0f else initialValue

            holder.value = startVal

            // The scope was already copied into thisObj, so these fields can be cleared. started
            // is set before animate so that a resume after suspension takes the early return at
            // the top.
            this.scope = null
            this.positions = null
            this.started = true

            val callback = AnimateCallback(thisObj, holder, 1)
            val result = AnimationHelper.animate(startVal, targetPosition, velocity, animationSpec, callback, this)

            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        return Unit
    }
}
