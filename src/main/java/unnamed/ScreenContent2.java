/*
 * Captures the full argument list for BaseSettings.renderWatchContent and replays it when invoked
 * with a Composer, so the call can be repeated later with the same values. The stored fields are
 * final and are passed positionally in the order they are declared, followed by the composer and a
 * flags value. The incoming changed argument is read but does not feed the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;
import com.soltetor.model.watch.WatchSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Map;

/**
 * Holds forty values: booleans, state objects, callbacks of several arities, a Map, six floats and
 * a Brush.
 */
public final class ScreenContent2 implements Function2 {
    public final UiState theme;
    public final WatchSession shape;
    public final boolean enabled;
    public final boolean visible;
    public final boolean clickable;
    public final boolean focusable;
    public final VisibilityState border;
    public final WatchStatusType typography;
    /**
     * content10 and content12 are Function0, content13 and content18 are Function2, content15 and
     * content16 are Function3, and the rest of the content fields are Function1.
     */
    public final Function1 content1;
    public final Function1 content2;
    public final Function1 content3;
    public final Function1 content4;
    public final Function1 content5;
    public final Function1 content6;
    public final Function1 content7;
    public final Function1 content8;
    public final Function1 content9;
    public final Function0 content10;
    public final Function1 content11;
    public final Function0 content12;
    public final Function2 content13;
    public final Function1 content14;
    public final Function3 content15;
    public final Function3 content16;
    public final Function1 content17;
    /**
     * The Map sits between content17 and content18 in both the constructor and the forwarded call;
     * keep that position when editing.
     */
    public final Map overrides;
    public final Function2 content18;
    public final Function1 content19;
    public final Function1 content20;
    public final Function1 content21;
    public final Function1 content22;
    /**
     * The six floats from paddingStart through elevation share one type, so swapping any two in
     * the constructor or in invoke still compiles while handing renderWatchContent the wrong
     * values.
     */
    public final boolean expanded;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final float spacing;
    public final float elevation;
    public final Brush arrangement;
    public final Function0 footer;

    public ScreenContent2(UiState theme, WatchSession shape, boolean enabled, boolean visible, boolean clickable, boolean focusable, VisibilityState border, WatchStatusType typography, Function1 content1, Function1 content2, Function1 content3, Function1 content4, Function1 content5, Function1 content6, Function1 content7, Function1 content8, Function1 content9, Function0 content10, Function1 content11, Function0 content12, Function2 content13, Function1 content14, Function3 content15, Function3 content16, Function1 content17, Map overrides, Function2 content18, Function1 content19, Function1 content20, Function1 content21, Function1 content22, boolean expanded, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, float spacing, float elevation, Brush arrangement, Function0 footer, int i) {
        this.theme = theme;
        this.shape = shape;
        this.enabled = enabled;
        this.visible = visible;
        this.clickable = clickable;
        this.focusable = focusable;
        this.border = border;
        this.typography = typography;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
        this.content6 = content6;
        this.content7 = content7;
        this.content8 = content8;
        this.content9 = content9;
        this.content10 = content10;
        this.content11 = content11;
        this.content12 = content12;
        this.content13 = content13;
        this.content14 = content14;
        this.content15 = content15;
        this.content16 = content16;
        this.content17 = content17;
        this.overrides = overrides;
        this.content18 = content18;
        this.content19 = content19;
        this.content20 = content20;
        this.content21 = content21;
        this.content22 = content22;
        this.expanded = expanded;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
        this.elevation = elevation;
        this.arrangement = arrangement;
        this.footer = footer;
    }

    /**
     * The changed argument is unboxed only as a cast, which throws ClassCastException if it is not
     * an Integer.
     */
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The flags come from updateChangedFlags with a fixed 9, not from the changed argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);
        // Argument order here must match renderWatchContent's parameter list exactly; several
        // neighbours share a type (Function1, boolean, float), so a misordered pair would still
        // compile.
        BaseSettings.renderWatchContent(this.theme, this.shape, this.enabled, this.visible, this.clickable, this.focusable, this.border, this.typography, this.content1, this.content2, this.content3, this.content4, this.content5, this.content6, this.content7, this.content8, this.content9, this.content10, this.content11, this.content12, this.content13, this.content14, this.content15, this.content16, this.content17, this.overrides, this.content18, this.content19, this.content20, this.content21, this.content22, this.expanded, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.spacing, this.elevation, this.arrangement, this.footer, composer, flags);
        return Unit.INSTANCE;
    }
}
