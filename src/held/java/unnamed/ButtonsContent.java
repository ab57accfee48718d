/*
 * Holds every argument of one WatchHistoryCard call and replays that call each time it is invoked
 * with a composer, so it can serve as a restartable composable body. All stored values are final,
 * so every replay passes the same content, callbacks and flags. Only the composer comes from the
 * caller; the Integer argument is checked for null and otherwise ignored.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ButtonsContent implements TwoArgFunction {
    public final ImageSpec imageSpec;
    public final List items;
    public final OneArgFunction firstCallback;
    public final NoArgFunction action;
    public final OneArgFunction secondCallback;
    public final OneArgFunction thirdCallback;
    public final OneArgFunction fourthCallback;
    public final boolean firstFlag;
    public final Set selection;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int changed;
    public final short defaultFlags;

    public ButtonsContent(ImageSpec imageSpec, List items, OneArgFunction firstCallback, NoArgFunction action, OneArgFunction secondCallback, OneArgFunction thirdCallback, OneArgFunction fourthCallback, boolean firstFlag, Set selection, boolean secondFlag, boolean thirdFlag, int changed, int defaultFlags) {
        this.imageSpec = imageSpec;
        this.items = items;
        this.firstCallback = firstCallback;
        this.action = action;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.firstFlag = firstFlag;
        this.selection = selection;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        // Narrowed to short, so only the low 16 bits survive; for example 65537 is stored as 1.
        this.defaultFlags = (short)defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposeContext composer = (ComposeContext)first;
        ((Integer)second).getClass();
        // The flags passed on come from the stored changed value with bit 0 forced on, run through
        // updateChangedFlags; the caller's own Integer never reaches WatchHistoryCard.
        int flags = RuntimeHelper.updateChangedFlags(this.changed | 1);
        ParcelWriter.WatchHistoryCard(this.imageSpec, this.items, this.firstCallback, this.action, this.secondCallback, this.thirdCallback, this.fourthCallback, this.firstFlag, this.selection, this.secondFlag, this.thirdFlag, composer, flags, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
