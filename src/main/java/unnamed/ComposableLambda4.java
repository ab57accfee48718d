package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import com.soltetor.model.animelist.WatchStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Three-argument callback whose body is selected by kind: the build has kind 6 (the import screen's status chips,
 * SharedUtils.renderImportScreen); the first commit's other kinds stay held in ComposableLambda4.java.
 */
public final class ComposableLambda4 implements Function3 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ComposableLambda4(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (kind) {
            case 6: {
                ImportState state = (ImportState) first;
                Function1 onStatusChange = (Function1) second;
                FlowRowScope $this$LazyVerticalStaggeredGrid$default = (FlowRowScope) a1;
                Composer $composer = (Composer) a2;
                int $changed = ((Integer) a3).intValue();
                $this$LazyVerticalStaggeredGrid$default.getClass();
                if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                    for (WatchStatus status : (Iterable<WatchStatus>) WatchStatus.getEntries()) {
                        boolean selected = state.statuses.contains(status);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        Arrangement.HorizontalOrVertical arrangement = dk8.spaced(8.0f);
                        Modifier then2 = ClipKt.clip(Modifier.Companion, ThemeValues.CHIP_SHAPE);
                        long j;
                        if (selected) {
                            $composer.startReplaceGroup(-582428047);
                            j = u21.b(0.15f, ThemeValues.color($composer, "onSurface"));
                            $composer.endReplaceGroup();
                        } else {
                            $composer.startReplaceGroup(-582425531);
                            j = ThemeValues.color($composer, "surfaceVariant");
                            $composer.endReplaceGroup();
                        }
                        Modifier then3 = mx8.g(then2, j, ThemeValues.CHIP_SHAPE);
                        boolean changed = $composer.changed(onStatusChange) | $composer.changed(status.ordinal());
                        Object rememberedValue4 = $composer.rememberedValue();
                        if (changed || rememberedValue4 == Composer.Companion.getEmpty()) {
                            rememberedValue4 = new DispatchTask2(onStatusChange, status, (byte) 16);
                            $composer.updateRememberedValue(rememberedValue4);
                        }
                        Modifier modifier2 = sc5.V(i45.z(then3, false, null, null, false, (Function0) rememberedValue4, $composer, 0, 31), 6.0f, 6.0f, 12.0f, 6.0f, 0);
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, $composer, 54);
                        int compositeKeyHash2 = Long.hashCode($composer.getCompositeKeyHashCode());
                        CompositionLocalMap compositionContext2 = $composer.getCurrentCompositionLocalMap();
                        Modifier materialize2 = ComposedModifierKt.materializeModifier($composer, modifier2);
                        $composer.startReusableNode();
                        if ($composer.getInserting()) {
                            $composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            $composer.useNode();
                        }
                        xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
                        xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, compositionContext2);
                        xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, Integer.valueOf(compositeKeyHash2));
                        xz5.j($composer);
                        xz5.l(ComposeUiNode.Companion.getSetModifier(), $composer, materialize2);
                        boolean changed2 = $composer.changed(onStatusChange) | $composer.changed(status.ordinal());
                        Object rememberedValue5 = $composer.rememberedValue();
                        if (changed2 || rememberedValue5 == Composer.Companion.getEmpty()) {
                            rememberedValue5 = new StatusClickHandler(onStatusChange, status, (byte) 0);
                            $composer.updateRememberedValue(rememberedValue5);
                        }
                        CheckboxKt.Checkbox(selected, (Function1) rememberedValue5, null, false, null, null, $composer, 0, 60);
                        String str = status.getLabel();
                        TextStyle textStyle = (TextStyle) $composer.consume(TextKt.getLocalTextStyle());
                        og7.b(str, null, ThemeValues.color($composer, "onSurface"), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 0, 0, 131066);
                        $composer.endNode();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ComposableLambda4 kind " + kind);
        }
    }
}
