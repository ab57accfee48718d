/*
 * One callable whose kind byte picks its behaviour. Kinds 0 and 1 optionally give touch feedback
 * and then always run a follow-up function. Kind 2, set only by the second constructor, seeks a
 * player to one of two times. Unused slots are typed Object, and invoke casts them back according
 * to the kind.
 */
package unnamed;

import android.content.Context;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke; the first constructor passes it through, and the second always
     * sets 2.
     */
    public final byte kind;
    public final boolean secondFlag;
    public final Object first;
    public final Object second;
    public final boolean firstFlag;
    public final Object third;

    /**
     * Feedback form: enabled turns feedback on, and useContext chooses context-based feedback over
     * the haptic source.
     */
    public DeferredAction(boolean enabled, boolean useContext, Context context, HapticSource haptic, Function0 next, byte kind) {
        this.kind = kind;
        this.secondFlag = enabled;
        this.firstFlag = useContext;
        this.first = context;
        this.second = haptic;
        this.third = next;
    }

    /**
     * Seek form: isPlaying wins over approxHalf, so at most one seek happens per call.
     */
    public DeferredAction(boolean isPlaying, PlayerViewModel model, TimeRange startTime, boolean approxHalf, TimeRange endTime) {
        this.kind = 2;
        this.secondFlag = isPlaying;
        this.first = model;
        this.second = startTime;
        this.firstFlag = approxHalf;
        this.third = endTime;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context ctx = (Context) this.first;
                HapticSource haptic = (HapticSource) this.second;
                Function0 next = (Function0) this.third;
                // With feedback off, no feedback is given, but the follow-up below still runs.
                if (this.secondFlag) {
                    if (this.firstFlag) {
                        ButtonContent.performFeedback(ctx);
                    } else {
                        ((DefaultHapticSource) haptic).vibrate(16);
                    }
                }
                // The follow-up runs after the feedback, so feedback comes before whatever the
                // follow-up triggers.
                next.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Context ctx = (Context) this.first;
                HapticSource haptic = (HapticSource) this.second;
                Function0 next = (Function0) this.third;
                if (this.secondFlag) {
                    if (this.firstFlag) {
                        ButtonContent.performFeedback(ctx);
                    } else {
                        ((DefaultHapticSource) haptic).vibrate(16);
                    }
                }
                next.invoke();
                return Unit.INSTANCE;
            }
            // Reached for kind 2 or any value other than 0 and 1.
            default: {
                PlayerViewModel model = (PlayerViewModel) this.first;
                TimeRange startTime = (TimeRange) this.second;
                TimeRange endTime = (TimeRange) this.third;
                if (this.secondFlag) {
                    // Seconds become whole milliseconds; for example, 12.5 s gives 12500.
                    model.seekTo(NumberUtils.toLong(startTime.seconds * 1000.0));
                } else if (this.firstFlag) {
                    // Only consulted when secondFlag is false; if both flags are false, nothing
                    // seeks and invoke just returns Unit.
                    model.seekTo(NumberUtils.toLong(endTime.seconds * 1000.0));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
