/*
 * Compose item callback that stores every argument of DownloadListScreens.DownloadHeader. When
 * invoked with a lazy item scope, a composer and a changed mask, it either emits that header or
 * skips its group, then returns Unit. Both values of variant run the same code.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.soltetor.model.download.DownloadAnimeGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Set;

public final class ComposeLambda implements Function3 {

    /**
     * Chooses the branch in invoke; both branches are identical.
     */
    public final byte variant;

    public final Modifier style;

    public final Function1 onStop;

    public final DownloadAnimeGroup config;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final List items;

    public final Brush source;

    public final Function1 onStart;

    public final List extras;

    public final boolean enabled;

    public final Set keys;

    public ComposeLambda(DownloadAnimeGroup config, Brush source, List items, List extras, boolean enabled, Set keys, Function1 onStart, Function1 onStop, Function0 onDismiss, Function0 onConfirm, Modifier style, byte variant) {
        this.variant = variant;
        this.config = config;
        this.source = source;
        this.items = items;
        this.extras = extras;
        this.enabled = enabled;
        this.keys = keys;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte b = this.variant;
        Object unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                LazyItemScope layoutScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // getClass() throws NullPointerException if the item scope is null.
                layoutScope.getClass();
                // shouldExecute is told whether the bits of changed with values 1 and 16, taken
                // together, differ from 16 alone, along with the 1 bit itself. changed 16 gives
                // false, while 0 or 17 gives true.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The header receives a fixed changed value of 64, independent of the incoming
                    // mask.
                    DownloadListScreens.DownloadHeader(this.config, this.source, this.items, this.extras, this.enabled, this.keys, this.onStart, this.onStop, this.onDismiss, this.onConfirm, this.style, composer, 64);
                } else {
                    // When shouldExecute returns false, nothing is emitted and skipToGroupEnd
                    // moves the composer past this group's content.
                    composer.skipToGroupEnd();
                }
                break;
            default:
                LazyItemScope otherScope = (LazyItemScope) scopeArg;
                Composer otherComposer = (Composer) composerArg;
                int otherChanged = ((Integer) changedArg).intValue();
                otherScope.getClass();
                if (otherComposer.shouldExecute((otherChanged & 17) != 16, otherChanged & 1)) {
                    DownloadListScreens.DownloadHeader(this.config, this.source, this.items, this.extras, this.enabled, this.keys, this.onStart, this.onStop, this.onDismiss, this.onConfirm, this.style, otherComposer, 64);
                } else {
                    otherComposer.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
