/*
 * Declares the listener that a rewarded-ad request reports its grant and its end to.
 */
package unnamed

/** Hears a rewarded-ad request: `invoke()` when the reward is granted, `invoke(outcome)` when the request ends. */
interface RewardAdCallback {
    fun invoke()

    fun invoke(outcome: RewardAdOutcome)
}
