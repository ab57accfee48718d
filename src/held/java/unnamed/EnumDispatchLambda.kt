/*
 * Walks the types array in order and acts on each element by its ordinal. Ordinal 0 is skipped, 1
 * calls runner.applyPrimary and 2 calls runner.applySecondary, each with the target and a running
 * index; any other ordinal ends in noWhenBranchMatched. Before each call that may suspend, the
 * loop state is saved and step is set to 1 or 2. A resume reloads that state and continues with
 * the next element.
 */
package unnamed

class EnumDispatchLambda(
    @JvmField val types: Array<ActionType>,
    @JvmField val runner: ActionRunner,
    @JvmField val target: ActionTarget,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2 {
    /**
     * These saved fields hold the loop state across a suspension and are written only just before
     * a call that may suspend.
     */
    lateinit var savedTypes: Array<ActionType>
    lateinit var savedRunner: ActionRunner
    lateinit var savedTarget: ActionTarget
    @JvmField
    var savedIndex = 0
    @JvmField
    var savedPosition = 0
    @JvmField
    var savedCount = 0
    @JvmField
    var step: Byte = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val runner = runner
        val target = target
        return EnumDispatchLambda(types, runner, target, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ActionScope, p2 as Continuation?) as EnumDispatchLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = step
        val count: Int
        val currentTarget: ActionTarget
        val currentRunner: ActionRunner
        val currentTypes: Array<ActionType>
        var position: Int
        var index: Int
        // A step of 0 means first entry, and 1 or 2 means resuming after applyPrimary or
        // applySecondary; any other value is rejected.
        if (state.toInt() != 0) {
            if (state.toInt() != 1 && state.toInt() != 2) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = savedCount
            val previousPosition = savedPosition
            index = savedIndex
            currentTarget = savedTarget
            currentRunner = savedRunner
            currentTypes = savedTypes
            ResultKt.throwOnFailure(result)
            // A resume continues after the element whose call suspended; for example, a suspension
            // at position 2 resumes at position 3 with savedIndex 3.
            position = previousPosition + 1
        } else {
            ResultKt.throwOnFailure(result)
            currentTypes = types
            // The count is captured once, so an empty array returns Unit without calling the
            // runner.
            count = currentTypes.size
            position = 0
            currentRunner = runner
            currentTarget = target
            index = 0
        }
        while (position < count) {
            val type = currentTypes[position]
            // The index grows for every element, skipped ones included, so it always equals
            // position; for [0, 1, 2], applyPrimary gets 1 and applySecondary gets 2.
            val nextIndex = index + 1
            val ordinal = type.ordinal
            if (ordinal != 0) {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        BranchErrors.noWhenBranchMatched()
                        return null
                    }
                    savedTypes = currentTypes
                    savedRunner = currentRunner
                    savedTarget = currentTarget
                    // The next index is saved, not the current one, because the current element is
                    // finished once its call completes.
                    savedIndex = nextIndex
                    savedPosition = position
                    savedCount = count
                    step = 2
                    if (currentRunner.applySecondary(currentTarget, index, this) === suspended) {
                        return suspended
                    }
                } else {
                    savedTypes = currentTypes
                    savedRunner = currentRunner
                    savedTarget = currentTarget
                    savedIndex = nextIndex
                    savedPosition = position
                    savedCount = count
                    step = 1
                    if (currentRunner.applyPrimary(currentTarget, index, this) === suspended) {
                        return suspended
                    }
                }
                // When the call finishes without suspending, the loop goes straight on to the next
                // element.
                index = nextIndex
            } else {
                index = nextIndex
            }
            position++
        }
        return Unit.INSTANCE
    }
}
