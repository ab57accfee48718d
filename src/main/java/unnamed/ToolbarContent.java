/*
 * Compose content lambda that emits a toolbar: one full-width padded row whose two child groups
 * are pushed apart. The left group shows either a back button or the logo, followed by a bold
 * title when compact is set. The right group holds optional trailing content and an optional
 * search button. Every layout node follows the same order of calls: read the key hash and locals,
 * materialize the modifier, start a reusable node, then create or reuse it. After that it sets the
 * measure policy, locals, key hash and modifier, emits the children, and ends the node. If the
 * composer reports no change, the whole body is skipped.
 */
package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    /**
     * Padding applied inside the full-width row.
     */
    public final PaddingValues modifier;
    public final Route route;
    /**
     * When true, the title is shown and the back button replaces the logo even on top-level
     * routes.
     */
    public final boolean compact;
    public final Function0 onBackClick;
    public final String title;
    /**
     * May be null, in which case the actions group contains only the optional search button.
     */
    public final Function2 trailingContent;
    public final boolean showSearch;
    public final Function0 onSearchClick;


    public ToolbarContent(PaddingValues modifier, Route route, boolean compact, Function0 onBackClick, String title, Function2 trailingContent, boolean showSearch, Function0 onSearchClick) {
        this.modifier = modifier;
        this.route = route;
        this.compact = compact;
        this.onBackClick = onBackClick;
        this.title = title;
        this.trailingContent = trailingContent;
        this.showSearch = showSearch;
        this.onSearchClick = onSearchClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // When the low two bits of changed equal 2 (for example changed 2 or 6), no change is
        // reported and the composer may skip to the group end; changed & 1 is passed along as the
        // second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Width is filled before padding is applied, so the padding sits inside the full width
            // rather than adding to it.
            Modifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), this.modifier);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row policy is built from space-between arrangement and center-vertical
            // alignment, so the navigation and action groups sit at opposite ends.
            MeasurePolicy rowPolicy = ua6.a(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
            // The key hash and locals are read before the node starts and are then written onto
            // the node through the setters below.
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            // On first composition getInserting is true and a new node is created; on
            // recomposition the existing node is reused, so the setters only update it.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The setters are applied in a fixed order: measure policy, composition locals, key
            // hash, then the modifier after xz5.j.
            xz5.l(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocalMap, composer, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, Integer.valueOf(hashCode));
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, resolvedModifier);
            // Navigation group: logo or back button, then the optional title
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            // The navigation group packs its children from the start, centered vertically.
            MeasurePolicy navigationPolicy = ua6.a(startArrangement, verticalAlignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap navigationLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier navigationModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, navigationPolicy);
            xz5.l(setLocalMap, composer, navigationLocalMap);
            fc5.p(hashCode2, composer, setKeyHash, composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, navigationModifier);
            // Sentinel that marks a remembered slot not yet filled, used below to create the
            // semantics lambdas only once.
            Object emptySlot = Composer.Companion.getEmpty();
            // Top-level routes show the logo unless the title is shown; everything else gets a back button
            if (!TopLevelRoutes.routes.contains(this.route) || this.compact) {
                // Each branch opens its own replace group key so the slot contents of the back
                // button and the logo are never mixed. For example, a route outside TopLevelRoutes
                // gets the back button, a top-level route gets the logo, and a top-level route
                // with compact set gets the back button.
                composer.startReplaceGroup(-1428580338);
                // onBackClick is wired into this modifier through i45.z.
                Modifier clickableModifier = i45.z(modifierCompanion, false, null, null, false, this.onBackClick, composer, 6, 31);
                Object backSemantics = composer.rememberedValue();
                // The semantics lambda is stored on first composition and read back afterwards, so
                // the same instance reaches the modifier on every recomposition.
                if (backSemantics == emptySlot) {
                    backSemantics = new SemanticsLambda((byte) 5);
                    composer.updateRememberedValue(backSemantics);
                }
                Modifier backModifier = mu6.j(SemanticsModifierKt.semantics(clickableModifier, false, (Function1) backSemantics), 40.0F);
                // The back icon is centered in its box, and false is passed as the second
                // argument.
                MeasurePolicy backBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap backLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier backResolvedModifier = ComposedModifierKt.materializeModifier(composer, backModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, backBoxPolicy);
                xz5.l(setLocalMap, composer, backLocalMap);
                fc5.p(hashCode3, composer, setKeyHash, composer);
                xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, backResolvedModifier);
                // Draws the arrow_left drawable with the back string as its description and the
                // theme's onBackground color.
                uj3.a(oq3.E(R.drawable.arrow_left, composer, 0), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, f31.onBackground(composer), composer, 8, 4);
                // The box node closes before its replace group ends, keeping node and group
                // nesting aligned.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1428990716);
                // The logo_full drawable is drawn with the app_name string as its description.
                Painter logo = oq3.E(R.drawable.logo_full, composer, 0);
                String appName = StringResources_androidKt.stringResource(R.string.app_name, composer, 0);
                long logoTint = f31.onBackground(composer);
                uj3.a(logo, appName, mu6.f(mu6.n(modifierCompanion, 150), 40), logoTint, composer, 392, 0);
                composer.endReplaceGroup();
            }
            // The title group always opens and closes, even when empty, so toggling compact swaps
            // one keyed group for another.
            if (this.compact) {
                composer.startReplaceGroup(-1427884946);
                // The style is taken from the theme's titleMedium with a bold font weight.
                TextStyle titleStyle = ph7.a(ct7.titleMedium(composer), 0L, 0L, FontWeight.Companion.getBold(), null, null, 0L, null, 0L, null, 16777211);
                long textColor = f31.onBackground(composer);
                og7.b(this.title, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1427602815);
                composer.endReplaceGroup();
            }
            // Closes the navigation group; the action group that follows is the row's second
            // child.
            composer.endNode();
            // Action group: optional trailing content and the search button
            MeasurePolicy actionsPolicy = ua6.a(startArrangement, verticalAlignment, composer, 48);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap actionsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier actionsModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, actionsPolicy);
            xz5.l(setLocalMap, composer, actionsLocalMap);
            fc5.p(hashCode4, composer, setKeyHash, composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, actionsModifier);
            // Both branches open a group with a different key, and the single endReplaceGroup
            // after them closes whichever one was opened. Trailing content is invoked with changed
            // set to 0.
            Function2 trailing = this.trailingContent;
            if (trailing == null) {
                composer.startReplaceGroup(924360669);
            } else {
                composer.startReplaceGroup(924360670);
                trailing.invoke(composer, 0);
            }
            composer.endReplaceGroup();
            // Built like the back button, but its icon box aligns to the center end and it calls
            // onSearchClick.
            if (this.showSearch) {
                composer.startReplaceGroup(924426390);
                Modifier searchClickable = i45.z(modifierCompanion, false, null, null, false, this.onSearchClick, composer, 6, 31);
                Object searchSemantics = composer.rememberedValue();
                if (searchSemantics == emptySlot) {
                    searchSemantics = new SemanticsLambda((byte) 6);
                    composer.updateRememberedValue(searchSemantics);
                }
                Modifier searchModifier = mu6.j(SemanticsModifierKt.semantics(searchClickable, false, (Function1) searchSemantics), 40.0F);
                MeasurePolicy searchBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
                int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap searchLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier searchResolvedModifier = ComposedModifierKt.materializeModifier(composer, searchModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, searchBoxPolicy);
                xz5.l(setLocalMap, composer, searchLocalMap);
                fc5.p(hashCode5, composer, setKeyHash, composer);
                xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, searchResolvedModifier);
                // Draws the search drawable with the search string as its description.
                uj3.a(oq3.E(R.drawable.search, composer, 0), StringResources_androidKt.stringResource(R.string.search, composer, 0), null, f31.onBackground(composer), composer, 8, 4);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot layout consistent when search is hidden.
                composer.startReplaceGroup(925060650);
                composer.endReplaceGroup();
            }
            // The first endNode closes the action group and the second closes the outer row,
            // mirroring the order in which they were started.
            composer.endNode();
            composer.endNode();
        } else {
            // Leaves the previously emitted toolbar in place without re-running any of the node
            // calls.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
