/*
 * Lists the possible outcomes of trying to show a rewarded ad.
 */
package unnamed;

public enum RewardAdOutcome {
    RewardEarned,

    Skipped,

    Unavailable,

    AlreadyShowing,

    NotConfigured
}
