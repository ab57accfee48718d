package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Suspend steps run on behalf of a [StepController]; [kind] selects which step runs.
 * The argument passed in is not used by any step.
 */
class ControllerStep(
    private val controller: StepController,
    private val kind: Byte,
) : suspend (Any?) -> Any? {

    /**
     * Kinds 0 and any unlisted value both run the current task, so only 1 and 2 differ.
     */
    override suspend fun invoke(arg: Any?): Any? = when (kind.toInt()) {
        0 -> controller.currentTask().execute()
        // Returns Unit so the step always yields a non-null result.
        1 -> {
            controller.process()
            Unit
        }
        2 -> coroutineScope(ControllerScopeStep(controller, 0))
        else -> controller.currentTask().execute()
    }
}
