package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument lambda shared by several screens and composable scopes;
 * {@code $id$} selects the body and the captures hold the values it closes over.
 */
public final class ComposeSectionLambda implements Function3 {
    public final byte $id$;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    public ComposeSectionLambda(Object capture1, Object capture2, Object capture3, byte id) {
        this.$id$ = id;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.$id$) {
            case 7: {
                GenreUiState uiState = (GenreUiState) this.capture1;
                LazyListState header = (LazyListState) this.capture2;
                PullToRefreshState refreshState = (PullToRefreshState) this.capture3;
                BoxScope scope = (BoxScope) p1;
                Composer cachedComposer = (Composer) p2;
                int cachedLimit = (Integer) p3;
                scope.getClass();
                if ((cachedLimit & 6) == 0) {
                    cachedLimit |= cachedComposer.changed(scope) ? 4 : 2;
                }
                boolean continueCondition = (cachedLimit & 19) != 18;
                int iterationMask = cachedLimit & 1;
                if (cachedComposer.shouldExecute(continueCondition, iterationMask)) {
                    tv5 indicator = tv5.a;
                    boolean isRefreshing = uiState.isRefreshing;
                    long containerColor = f31.surface(cachedComposer);
                    long indicatorColor = f31.onBackground(cachedComposer);
                    Modifier backgroundModifier = scope.align(Modifier.Companion, Alignment.Companion.getTopCenter());
                    boolean changed2 = cachedComposer.changed(header);
                    Object refreshLambda = cachedComposer.rememberedValue();
                    if (changed2 || refreshLambda == Composer.Companion.getEmpty()) {
                        refreshLambda = new ClickHandler(header, (byte) 0);
                        cachedComposer.updateRememberedValue(refreshLambda);
                    }
                    // The trailing flag value tells the indicator which parameters are known to be
                    // stable or fixed.
                    indicator.a(refreshState, isRefreshing, GraphicsLayerModifierKt.graphicsLayer(backgroundModifier, (Function1) refreshLambda),
                            containerColor, indicatorColor, 48.0F, cachedComposer, 1769472, 0);
                } else {
                    cachedComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                SubtitleSettingsPartsKt.subtitlePreviewBox((Painter) this.capture1, (List) this.capture2, (StyleSettings) this.capture3,
                        (BoxWithConstraintsScope) p1, (Composer) p2);
                return Unit.INSTANCE;
            }
            case 2:
            case 4:
            case 10:
            case 11:
                // The route entries NavGraphContent registers (Auth, Download settings, Backup, About): the first
                // commit's bodies of these cases stay held with their screens' parts, whose routes draw them meanwhile.
                RouteEntries.show(this.$id$, this.capture1, this.capture2, this.capture3, p1, (Composer) p2);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ComposeSectionLambda id " + this.$id$);
        }
    }
}
