package unnamed;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serving many unrelated lambdas; kind picks the body, and first and second
 * hold the two captured values whose types depend on kind.
 */
public final class ContentLambda implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ContentLambda(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.kind;
        Object sentinelType = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (caseId) {
            case 9: {
                PlayerState playerState = (PlayerState) firstValue;
                Function1 callback = (Function1) secondValue;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                boolean checked = playerState.includeAnimeList;
                boolean changed = composer.changed(callback);
                Object rememberedValue = composer.rememberedValue();
                // The dispatcher is rebuilt only when the callback instance changes or nothing is
                // remembered yet, so the switch keeps a stable reference across
                // recompositions.
                if (changed || rememberedValue == sentinelType) {
                    rememberedValue = new ActionDispatcher(callback, (byte) 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The "include anime list" switch; modifier, thumb, enabled, colors and interaction source are the defaults.
                SwitchKt.Switch(checked, (Function1) rememberedValue, null, null, false, null, null, composer, 0, 124);
                return unit;
            }
            default:
                // The other kinds (held files' pieces) wait in src/held/java/unnamed/ContentLambda.held.java.
                throw new IllegalStateException("ContentLambda kind " + this.kind);
        }
    }
}
