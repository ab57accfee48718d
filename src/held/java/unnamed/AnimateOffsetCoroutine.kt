/*
 * Runs a fling on a scroll controller as a resumable two-argument coroutine, then writes the
 * velocity the fling left over back into velocityHolder. invoke builds a fresh instance through
 * create and runs invokeSuspend with a unit result. The first pass hands initialVelocity to the
 * controller's fling behavior. Before that call it saves the controller, the holder and the
 * holder's prior value in fields, so a suspended fling can resume through the other branch.
 */
package unnamed

class AnimateOffsetCoroutine(
    val scrollController: ScrollController,
    val velocityHolder: LongHolder,
    val initialVelocity: Long,
    completion: CoroutineContinuation?,
) : CoroutineLambda(2, completion), Lambda2 {

    /**
     * These fields keep the fling's inputs alive across suspension. The resume branch reads them
     * back instead of recomputing them.
     */
    lateinit var savedController: ScrollController
    lateinit var savedHolder: LongHolder
    var savedVelocity: Long = 0L
    /**
     * Set to true just before the fling starts. On re-entry it routes invokeSuspend to the resume
     * branch.
     */
    var started: Boolean = false
    /**
     * First holds the scope value given to create. It is overwritten with the controller before
     * suspending, so the resume branch can cast it back to a ScrollController.
     */
    var receiver: Any? = null

    /**
     * The captured controller, holder and velocity are copied into a new instance bound to
     * completion, and the incoming value becomes that instance's receiver.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val holder = velocityHolder
        val velocity = initialVelocity
        val coroutine = AnimateOffsetCoroutine(scrollController, holder, velocity, completion)
        coroutine.receiver = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ScrollReceiver?, p2 as CoroutineContinuation?) as AnimateOffsetCoroutine)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = started
        val horizontal = ScrollAxis.Horizontal
        var outcome = result
        val velocity: Long
        val holder: LongHolder
        val controller: ScrollController
        val reverseController: ScrollController
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            velocity = savedVelocity
            holder = savedHolder
            controller = savedController
            reverseController = receiver as ScrollController
            // On resume, result carries performFling's return value. A failure is rethrown here
            // before the value is used.
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val scope = receiver as ScrollReceiver?
            controller = scrollController
            // Combines the controller and the received scope into the scope argument that
            // performFling expects.
            val flingScope = FlingScopeAdapter(controller, scope, 2)
            val fling = controller.flingBehavior
            holder = velocityHolder
            // The holder's value from before the fling is kept as the base for the value written
            // back at the end.
            velocity = holder.value
            val axis = controller.orientation
            val available = initialVelocity
            // initialVelocity goes on the x component for a horizontal controller and on y
            // otherwise. It is then reversed as the controller requires.
            val initial = controller.reverseIfNeeded(
                if (axis == horizontal) PackedVelocity.xOf(available) else PackedVelocity.yOf(available)
            )
            receiver = controller
            savedController = controller
            savedHolder = holder
            savedVelocity = velocity
            started = true
            // If performFling suspends, the suspension marker is returned, and the fling's result
            // later arrives through the resumed branch.
            outcome = fling.performFling(flingScope, initial, this)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
            reverseController = controller
        }
        // The fling returns a number. Reversing it again maps it back to the controller's
        // direction before it is stored along the active axis.
        val remaining = reverseController.reverseIfNeeded((outcome as Number).toFloat())
        holder.value = if (controller.orientation == horizontal) {
            PackedVelocity.copyDefault(remaining, 0.0f, 2, velocity)
        } else {
            PackedVelocity.copyDefault(0.0f, remaining, 1, velocity)
        }
        return UnitResult.INSTANCE
    }
}
