/*
 * No-argument function whose mode picks an action on the owning RewardedAdManager. Mode 0 calls
 * initializeSdk. Mode 1 grants the reward once while a show is running and runs the pending
 * request's callback. Any other mode marks that the user closed the show. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdAction implements Function0 {
    public final byte mode;
    public final RewardedAdManager owner;

    public RewardedAdAction(RewardedAdManager owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        RewardedAdManager owner = this.owner;
        switch (mode) {
            case 0: {
                owner.initializeSdk();
                break;
            }
            case 1: {
                // rewardGranted is set before the callback, so a second mode-1 call during the
                // same show does nothing; no reward is granted when no show is in progress.
                if (owner.showInProgress && !owner.rewardGranted) {
                    owner.rewardGranted = true;
                    PendingRequest pendingAdRequest = owner.pendingRequest;
                    if (pendingAdRequest != null) {
                        pendingAdRequest.callback.invoke();
                    }
                }
                break;
            }
            default: {
                // The close is recorded only while a show is in progress.
                if (owner.showInProgress) {
                    owner.userClosed = true;
                }
                break;
            }
        }
        return unit;
    }
}
