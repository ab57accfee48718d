package unnamed

/* Animates [state] from its current offset towards the given target using [policy]. */
class SnapshotSyncLambda(
    private val state: AnimatedValue,
    private val policy: AnchorPolicy
) {
    suspend operator fun invoke(
        target: ValueTarget?,
        spring: SpringConfig?,
        value: Any?
    ) {
        // The offset is read once, so the animation starts from its value at call time.
        val currentSnapshot = state.offsetState.floatValue()
        animateValueTo(state, currentSnapshot, target, spring, value, policy)
    }
}
