/*
 * Builds a ToggleResult from the action's current state, its hash code (zero when null) and the
 * counter's value for the given flag.
 */
package unnamed

class ToggleResultMapper(
    private val action: DownloadAction,
    private val counter: suspend (Boolean) -> Int,
) : suspend (Boolean) -> ToggleResult {
    override suspend fun invoke(enabled: Boolean): ToggleResult {
        val state = useExecutorThenShutdown { action.currentState() }
        val stateHash = state?.hashCode() ?: 0
        val count = counter(enabled)
        return ToggleResult(stateHash, count, state)
    }
}
