/*
 * Resolves a single tap by checking states in a fixed priority order and acting only on the first
 * that applies. The tap-to-unlock prompt wins first, then a pending dismissal, then a locked sheet
 * state. Only when the separate locked flag is off does the tap go to a callback picked by the
 * sheet position. Each tap takes at most one action, and it always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LockScreenTapHandler implements Function0 {
    
    public final MutableState $tapToUnlockShown$delegate;
    public final MutableState $pendingDismiss$delegate;
    public final MutableState $sheetState$delegate;
    public final Function1 $onTapToUnlock;
    public final PlayerViewModel $panelController;
    public final MutableState $lockedFlag$delegate;
    public final Function0 $onExpanded;
    public final SheetStateHolder $stateHolder;
    public final Function0 $onCollapsed;
    
    public LockScreenTapHandler(Function1 onTapToUnlock, PlayerViewModel panelController, SheetStateHolder stateHolder, Function0 onExpanded, Function0 onCollapsed, MutableState tapToUnlockShown, MutableState pendingDismiss, MutableState sheetState, MutableState lockedFlag) {
        this.$onTapToUnlock = onTapToUnlock;
        this.$panelController = panelController;
        this.$stateHolder = stateHolder;
        this.$onExpanded = onExpanded;
        this.$onCollapsed = onCollapsed;
        this.$tapToUnlockShown$delegate = tapToUnlockShown;
        this.$pendingDismiss$delegate = pendingDismiss;
        this.$sheetState$delegate = sheetState;
        this.$lockedFlag$delegate = lockedFlag;
    }
    
    @Override
    public final Object invoke() {
        if (((Boolean)this.$tapToUnlockShown$delegate.getValue()).booleanValue()) {
            // While the prompt is shown, the tap is reported as a tap-to-unlock and no other state
            // is read.
            this.$onTapToUnlock.invoke(UnlockSource.TapToUnlock);
        } else {
            MutableState mutableState21 = this.$pendingDismiss$delegate;
            // A pending dismissal is consumed by this tap: the flag is cleared and nothing else
            // runs.
            if (((Boolean)mutableState21.getValue()).booleanValue()) {
                mutableState21.setValue(Boolean.valueOf(false));
            } else {
                if (((LockState)this.$sheetState$delegate.getValue()).locked) {
                    // Unlocks playback through the view model; the sheet state itself is not
                    // changed here.
                    this.$panelController.setPlaybackLocked(false);
                } else {
                    // With the locked flag set, the tap does nothing. Otherwise an expanded sheet
                    // calls onExpanded and any other position calls onCollapsed.
                    if (!((Boolean) this.$lockedFlag$delegate.getValue())) {
                        if (this.$stateHolder.state.getValue() == SheetPosition.Expanded) {
                            this.$onExpanded.invoke();
                        } else {
                            this.$onCollapsed.invoke();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
