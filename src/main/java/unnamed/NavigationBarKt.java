/*
 * Draws a bottom navigation bar by emitting Compose layout nodes directly through the Composer.
 * BottomNavigation builds a fixed list of five entries and stacks a background box behind a
 * content column that holds the item row and a lower area, passing dragOffset into graphics layer
 * blocks on the background and on the top part. Two remembered float states are handed to
 * onSizeChanged callbacks on the top part and the lower area, and a launched effect keyed on both
 * runs a uh built from them and onDragEnd. NavigationItem renders one entry and wraps it with an l
 * callback built from onReconnect and the item.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationBarKt {
    public static final void BottomNavigation(Route currentRoute, Function1 onNavigate,
                                              float dragOffset, Function2 onDragEnd, VisibilityState animatedVisibility,
                                              boolean showBorder, Modifier modifier, String buttonLabel,
                                              int badgeCount, boolean showIndicators, Function1 onReconnect,
                                              Brush borderBrush, float borderWidth, Composer composer, int $changed) {
        Alignment itemAlignment = Alignment.Companion.getCenter();
        Alignment boxAlignment = Alignment.Companion.getTopStart();
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // These getClass calls throw NullPointerException for a null route, navigate callback,
        // drag-end callback or visibility state before any group is opened.
        currentRoute.getClass();
        onNavigate.getClass();
        onDragEnd.getClass();
        animatedVisibility.getClass();
        // The integer key identifies this restart group in the slot table; it is balanced by the
        // endRestartGroup at the end on both the execute and skip paths.
        composer.startRestartGroup(-970750148);
        // Change flags of the parameters, two bits per parameter
        int $dirtyRoute = $changed | (composer.changed(currentRoute) ? 4 : 2);
        int $dirtyNavigate = $dirtyRoute | (composer.changedInstance(onNavigate) ? 32 : 16);
        // Each argument adds one of two values to its own slot: the changed value if the composer
        // reports a difference, else the unchanged one. For example, a new dragOffset adds 256
        // instead of 128, while onDragEnd gets no check and keeps whatever $changed carried.
        int $dirty = $dirtyNavigate | (composer.changed(dragOffset) ? 256 : 128)
                | (composer.changed(animatedVisibility.ordinal()) ? 16384 : 8192)
                | (composer.changed(showBorder) ? 131072 : 65536) | (composer.changed(modifier) ? 1048576 : 524288)
                | (composer.changed(buttonLabel) ? 8388608 : 4194304) | (composer.changed(badgeCount) ? 67108864 : 33554432)
                | (composer.changed(showIndicators) ? 536870912 : 268435456);
        // A second flag word covers the last three arguments, onReconnect at 4 or 2, borderBrush
        // at 32 or 16 and borderWidth at 256 or 128, on top of a fixed 0x40.
        int $dirty1 = 0x40 | (composer.changedInstance(onReconnect) ? 4 : 2) | (composer.changedInstance(borderBrush) ? 32 : 16)
                | (composer.changed(borderWidth) ? 256 : 128);
        // The mask keeps bit 0 plus the unchanged bit of each slot, and 306783378 is that pattern
        // without bit 0; likewise 0x93 against 146 for the second word. Skipping is allowed only
        // when every masked unchanged bit is present and bit 0 is clear.
        if (composer.shouldExecute(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x93) != 146, $dirty & 1)) {
            // The entry list is rebuilt on every executing pass in a fixed order, which sets the
            // order of the row's children; only the Profile entry has null icon ids.
            Iterable items = CollectionsKt.listOf(new NavItem[]{new NavItem(Route.Home.INSTANCE, R.string.home, R.drawable.home,
                    R.drawable.home_filled),
                    new NavItem(Route.Schedule.INSTANCE, R.string.schedule, R.drawable.schedule, R.drawable.schedule_filled),
                    new NavItem(Route.MyList.INSTANCE, R.string.my_list, R.drawable.my_list, R.drawable.my_list_filled),
                    new NavItem(Route.Downloads.INSTANCE, R.string.downloads, R.drawable.download,
                    R.drawable.downloads_filled), new NavItem(Route.Profile.INSTANCE, R.string.you, null, null)});
            // rememberedValue reads the next slot in order, so these remember blocks must run in
            // the same sequence on every pass; the Empty sentinel marks the first composition,
            // when each state starts at 0.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableFloatState centerOffset = (MutableFloatState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableFloatState availableWidth = (MutableFloatState) rememberedValue2;
            // Reading both floats during composition subscribes this group to them, so a write
            // from the size callbacks below recomposes it and hands the new values to
            // LaunchedEffect as keys.
            Float leftSpace = centerOffset.getFloatValue();
            Float rightSpace = availableWidth.getFloatValue();
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new uh(onDragEnd, centerOffset, availableWidth, null, (byte) 0);
                composer.updateRememberedValue(rememberedValue3);
            }
            // LaunchedEffect cancels and restarts its coroutine whenever either key differs from
            // the previous pass, for example when centerOffset goes from 0 to 120.
            EffectsKt.LaunchedEffect(leftSpace, rightSpace, (Function2) rememberedValue3, composer, 0);
            // The caller's modifier passes through mu6.d with 1.0F and is clipped, so anything
            // drawn outside this outer box is cut off.
            Modifier modifier2 = ClipKt.clipToBounds(mu6.d(modifier, 1.0F));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2);
            ComposeUiNode.Companion.getClass();
            // Each layout node follows one pattern: start a reusable node, create it on first
            // insertion or reuse the existing one, then set measure policy, composition locals,
            // key hash and modifier. Every start needs a matching endNode in nesting order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope);
            fc5.p(hashCode, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier3);
            // Background layer: matchParentSize sizes this box to the outer box after its other
            // children are measured, so it follows the content column without affecting its size.
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier4 = boxScope.matchParentSize(companion);
            // Keeps dragOffset's slot from $dirty; it equals 256 only when the composer reported a
            // new value, which forces a fresh ph layer block below.
            int dragOffsetFlags = $dirty & 0x380;
            int changed = dragOffsetFlags == 256 ? 1 : 0;
            Object rememberedValue4 = composer.rememberedValue();
            if (changed != 0 || rememberedValue4 == empty) {
                rememberedValue4 = new ph((byte) 0, dragOffset, centerOffset);
                composer.updateRememberedValue(rememberedValue4);
            }
            Modifier modifier5 = GraphicsLayerModifierKt.graphicsLayer(modifier4, (Function1) rememberedValue4);
            Object localColors = f31.a;
            Modifier modifier6 = mx8.g(modifier5, f31.background(composer), xc9.H);
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier7 = ComposedModifierKt.materializeModifier(composer, modifier6);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy2);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope2);
            fc5.p(hashCode2, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier7);
            // Distinct replace-group keys for the two branches let the composer tell a pass with a
            // border brush from one without, so switching between null and non-null replaces the
            // border child instead of reusing its slots.
            if (borderBrush == null) {
                composer.startReplaceGroup(620621501);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(620621502);
                gj1.b(borderBrush, boxScope.matchParentSize(companion), composer, 8);
                composer.endReplaceGroup();
            }
            // Closing the background box here makes the content column its sibling in the outer
            // box, emitted after it and so placed on top.
            composer.endNode();
            Modifier modifier8 = mu6.d(companion, 1.0F);
            Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier9 = ComposedModifierKt.materializeModifier(composer, modifier8);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, columnMeasurePolicy);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope3);
            fc5.p(hashCode3, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier9);
            Modifier modifier10 = ClipKt.clipToBounds(companion);
            MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier11 = ComposedModifierKt.materializeModifier(composer, modifier10);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy3);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope4);
            fc5.p(hashCode4, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier11);
            Modifier modifier12 = mu6.d(companion, 1.0F);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // qh in mode 0 gets centerOffset and runs from onSizeChanged, which fires when
                // this column's measured size changes, including the first layout.
                rememberedValue5 = new qh(centerOffset, (byte) 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            Modifier modifier13 = OnRemeasuredModifierKt.onSizeChanged(modifier12, (Function1) rememberedValue5);
            // A separate changed check guards the w7 layer block; it reads the same dragOffset
            // slot but owns its own remember slot.
            int changed2 = dragOffsetFlags == 256 ? 1 : 0;
            Object rememberedValue6 = composer.rememberedValue();
            if (changed2 != 0 || rememberedValue6 == empty) {
                rememberedValue6 = new w7(dragOffset, (byte) 1);
                composer.updateRememberedValue(rememberedValue6);
            }
            Modifier topBarModifier = GraphicsLayerModifierKt.graphicsLayer(modifier13, (Function1) rememberedValue6);
            MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
            int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope5 = composer.getCurrentCompositionLocalMap();
            Modifier modifier14 = ComposedModifierKt.materializeModifier(composer, topBarModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, columnMeasurePolicy2);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope5);
            fc5.p(hashCode5, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier14);
            Modifier modifier15 = mu6.d(companion, 1.0F);
            // With a border brush the divider color is u21.h; without one it is built by u21.b
            // from 0.8F and the surface color, read inside its own replace group since it calls
            // into the composer.
            long borderColor;
            if (borderBrush != null) {
                composer.startReplaceGroup(-2146412065);
                composer.endReplaceGroup();
                borderColor = u21.h;
            } else {
                composer.startReplaceGroup(-2146409666);
                borderColor = u21.b(0.8F, f31.surface(composer));
                composer.endReplaceGroup();
            }
            xc9.f(modifier15, 0.0F, borderColor, composer, 6, 2);
            Modifier modifier16 = mu6.d(sc5.V(companion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 1.0F);
            MeasurePolicy measurePolicy4 = BoxKt.maybeCachedBoxMeasurePolicy(itemAlignment, false);
            int hashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier17 = ComposedModifierKt.materializeModifier(composer, modifier16);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy4);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope6);
            fc5.p(hashCode6, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier17);
            // The row receives mu6.p with 540.0F before mu6.d, and lays items out from the start,
            // centered vertically.
            Modifier modifier18 = mu6.d(mu6.p(companion, 0.0F, 540.0F, 1), 1.0F);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
            int hashCode7 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope7 = composer.getCurrentCompositionLocalMap();
            Modifier modifier19 = ComposedModifierKt.materializeModifier(composer, modifier18);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, rowMeasurePolicy);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope7);
            fc5.p(hashCode7, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, modifier19);
            // The loop sits in one replace group so the number of emitted item nodes can differ
            // between passes without disturbing the slots after it.
            composer.startReplaceGroup(-1207547386);
            // One weighted box per navigation entry
            for (NavItem item : (Iterable<NavItem>) items) {
                // Selection comes from equals on the route, so a currentRoute that matches none of
                // the five entries leaves every item unselected.
                boolean isSelected = currentRoute.equals(item.route);
                // Equal weights with fill true split the row's width evenly: a 500-pixel row gives
                // each of the five boxes 100 pixels.
                Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy itemMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(itemAlignment, false);
                int itemHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap itemScopeUpdateScope = composer.getCurrentCompositionLocalMap();
                Modifier layoutModifier = ComposedModifierKt.materializeModifier(composer, weight);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, itemMeasurePolicy);
                xz5.l(setCompositionLocals, composer, itemScopeUpdateScope);
                fc5.p(itemHashCode, composer, setCompositeKeyHash, composer);
                xz5.l(setModifier, composer, layoutModifier);
                // Non-short-circuit | makes composer.changed(isSelected) run on every pass, since
                // each changed call consumes its slot; rh is rebuilt when selection flips,
                // onReconnect's slot reads 4, or onNavigate's slot reads 32.
                boolean changed4 = composer.changed(isSelected) | ($dirty1 & 0xe) == 4 | ($dirty & 0x70) == 32;
                Object rememberedValue7 = composer.rememberedValue();
                if (changed4 || rememberedValue7 == empty) {
                    rememberedValue7 = new rh((byte) 0, onReconnect, onNavigate, isSelected);
                    composer.updateRememberedValue(rememberedValue7);
                }
                // Shifting right by 15 moves the buttonLabel, badgeCount and showIndicators slots
                // onto NavigationItem's third to fifth slots: a changed buttonLabel sets 8388608,
                // which becomes 256, and the 0xff80 mask drops everything else.
                NavigationItem(item, isSelected, buttonLabel, badgeCount, showIndicators, (Function1) rememberedValue7, composer,
                        $dirty >> 15 & 0xff80);
                composer.endNode();
            }
            // Closes the loop group, then the row, the centering box, the top column and the clip
            // box, in reverse order of opening.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Lower area: qh in mode 1 gets availableWidth and runs from onSizeChanged on this
            // box, feeding the second LaunchedEffect key.
            Modifier modifier20 = mu6.d(companion, 1.0F);
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                rememberedValue8 = new qh(availableWidth, (byte) 1);
                composer.updateRememberedValue(rememberedValue8);
            }
            Modifier centerModifier = OnRemeasuredModifierKt.onSizeChanged(modifier20, (Function1) rememberedValue8);
            MeasurePolicy measurePolicy5 = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int hashCode8 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope8 = composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier2 = ComposedModifierKt.materializeModifier(composer, centerModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, measurePolicy5);
            xz5.l(setCompositionLocals, composer, scopeUpdateScope8);
            fc5.p(hashCode8, composer, setCompositeKeyHash, composer);
            xz5.l(setModifier, composer, layoutModifier2);
            // Shifting by 12 and masking 0x7e moves animatedVisibility's and showBorder's slots
            // onto ts3.h's first two; a changed showBorder at 131072 becomes 32.
            ts3.h(animatedVisibility, showBorder, null, composer, $dirty >> 12 & 0x7e);
            composer.endNode();
            // A Spacer built from borderWidth through mu6.f ends the content column.
            SpacerKt.Spacer(mu6.f(companion, borderWidth), composer, 0);
            // These two endNode calls close the content column and then the outer box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group read state that can invalidate it;
        // sh receives every argument plus the original $changed so the composer can recompose this
        // group alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new sh(currentRoute, onNavigate, dragOffset, onDragEnd, animatedVisibility, showBorder, modifier, buttonLabel, badgeCount,
                    showIndicators, onReconnect, borderBrush, borderWidth, $changed));
        }
    }

    /**
     * Emits one entry as a column of an icon or id8 element over a text label, wrapped with an l
     * callback pairing onReconnect with the item.
     */
    public static final void NavigationItem(NavItem item, boolean isSelected, String buttonLabel, int badgeCount,
                                            boolean showIndicators, Function1 onReconnect, Composer composer, int $changed) {
        composer.startRestartGroup(69486029);
        int $dirty;
        // A nonzero slot means the caller already knows that argument's state, so the composer is
        // asked only when the slot is 0; for item, value 8 selects an identity check through
        // changedInstance instead of changed.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(isSelected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(buttonLabel) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changed(badgeCount) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer.changed(showIndicators) ? 16384 : 8192;
        }
        // onReconnect's slot is filled the same way; $dirty1 is the complete flag word from here
        // on.
        int $dirty1 = (0x30000 & $changed) == 0 ? $dirty | (composer.changedInstance(onReconnect) ? 131072 : 65536) : $dirty;
        // 0x12493 keeps bit 0 and the unchanged bit of all six slots, and 74898 is that pattern
        // without bit 0.
        if (composer.shouldExecute(($dirty1 & 0x12493) != 74898, $dirty1 & 1)) {
            long color = f31.onBackground(composer);
            Modifier modifier = sc5.T(mu6.d(Modifier.Companion, 1.0F), 0.0F, 5.0F, 1);
            // l is rebuilt when onReconnect's slot reads 131072, when item's slot reads 4, or when
            // value 8 is set and changedInstance reports a new instance; the && short-circuits, so
            // changedInstance runs only in that last case.
            int changedInstance = (($dirty1 & 0x70000) == 131072 ? 1 : 0)
                    | (($dirty1 & 0xe) != 4 && (($dirty1 & 8) == 0 || !composer.changedInstance(item)) ? 0 : 1);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new l(onReconnect, item, (byte) 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier clickableModifier = i45.z(modifier, false, null, null, false, (Function0) rememberedValue, composer, 3462, 25);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(dk8.spacedBy(2.0F), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scopeUpdateScope = composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnMeasurePolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, scopeUpdateScope);
            Integer keyHash = hashCode;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, layoutModifier);
            Route route = item.route;
            int labelRes = item.labelRes;
            // Profile gets the id8 element built from buttonLabel, badgeCount, selection and
            // showIndicators at 24.0F; every other route shows a drawable.
            if (Intrinsics.areEqual(route, Route.Profile.INSTANCE)) {
                composer.startReplaceGroup(-1317862786);
                // Each shift moves one slot of $dirty1 onto id8.b's matching parameter:
                // buttonLabel down 6 to the first, showIndicators down 3 to the fourth, isSelected
                // up 9 to the fifth, badgeCount up 6 to the sixth, so a changed isSelected at 32
                // becomes 16384; 0x180 is ORed into the third slot.
                id8.b(buttonLabel, null, 24.0F, showIndicators, isSelected, badgeCount, 0L, composer,
                        $dirty1 >> 6 & 0xe | 0x180 | $dirty1 >> 3 & 0x1c00 | $dirty1 << 9 & 0xe000 | $dirty1 << 6 & 0x70000, 66);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1317623404);
                Integer iconRes;
                if (isSelected) {
                    iconRes = item.selectedIconRes;
                } else {
                    iconRes = item.iconRes;
                }
                // getClass throws on a null id; among the entries BottomNavigation builds, only
                // Profile has null ids, and it takes the branch above.
                iconRes.getClass();
                // The label string doubles as the icon's content description, and the onBackground
                // color read above is passed along with it.
                uj3.a(PainterResources_androidKt.painterResource(iconRes, composer, 0), StringResources_androidKt.stringResource(labelRes, composer, 0), null, color, composer, 8, 4);
                composer.endReplaceGroup();
            }
            String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            TextStyle style = ct7.labelSmall(composer);
            // Font size and line height come from ht1.v applied to the current density with 11.0F
            // and 12.0F, then override labelSmall through ph7.a.
            long fontSize = ht1.v(density, 11.0F);
            long lineHeight = ht1.v(density, 12.0F);
            og7.b(label, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ph7.a(style, 0L, fontSize, null, null, null, bx5.s(0), null, lineHeight, null, 16646013), composer, 0, 3072, 122874);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // As in BottomNavigation, th receives all arguments and the original $changed for a later
        // rerun of this item alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new th(item, isSelected, buttonLabel, badgeCount, showIndicators, onReconnect, $changed));
        }
    }
}
