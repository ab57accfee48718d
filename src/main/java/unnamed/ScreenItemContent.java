/*
 * Composable body for one episode entry: a horizontal layout holding an image box and a weighted
 * text column. The image box shows a cropped remote image and a bottom progress bar. It also shows
 * either a status label when isActive is false or a scrim overlay with an indicator when it is
 * true. In the column, the episode heading and the title each fall back to a string resource when
 * blank, and the subtitle is shown as given. Every node opened with startReusableNode is closed by
 * endNode in strict nesting, and each conditional branch gets its own replace group.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import com.soltetor.android.R;

public final class ScreenItemContent implements Function2 {
    /**
     * Passed unchanged as the first argument to RemoteImage.render for the image box.
     */
    public final Object title_state;
    public final FilterItem watchInfo;
    public final String watchedLabel;
    public final String subtitle;
    public final String notWatchedLabel;
    /**
     * Fraction of the bar width covered by the inner filled box, since fillMaxWidth takes it as
     * the width fraction; 0.25 fills a quarter.
     */
    public final float progressFraction;
    public final boolean showEpisodeBadge;
    /**
     * Chooses between the bottom-end status label (false) and the scrim overlay with its indicator
     * (true) inside the image box.
     */
    public final boolean isActive;

    public ScreenItemContent(Object title_state, boolean isActive, FilterItem watchInfo, String watchedLabel, String notWatchedLabel, float progressFraction, boolean showEpisodeBadge, String subtitle) {
        this.title_state = title_state;
        this.isActive = isActive;
        this.watchInfo = watchInfo;
        this.watchedLabel = watchedLabel;
        this.notWatchedLabel = notWatchedLabel;
        this.progressFraction = progressFraction;
        this.showEpisodeBadge = showEpisodeBadge;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // Compose skipping: the body runs unless the low two bits of changed equal 2 and the
        // composer reports that it may skip. When skipped, skipToGroupEnd keeps the previously
        // emitted nodes.
        if (composer.shouldExecute((((Integer) changed).intValue() & 3) != 2, ((Integer) changed).intValue() & 1)) {
            Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
            // Measure policy for the outer node, built from dk8.spaced(10.0f) and vertical
            // centering.
            MeasurePolicy rowPolicy = ua6.a(dk8.spaced(10.0f), rowAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
            ComposeUiNode.Companion.getClass();
            // Opens the outer node, which stays open until the final endNode; every node opened
            // below must be closed before it.
            composer.startReusableNode();
            // During the first composition (inserting) a new ComposeUiNode is constructed; on
            // recomposition the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Each node receives its measure policy, resolved composition locals, composite key
            // hash and materialized modifier through the ComposeUiNode setters. The key-hash and
            // modifier setters are held in locals and reused for every later node.
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowScope);
            Integer keyHashValue = Integer.valueOf(rowKeyHash);
            Function2 compositeKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(compositeKeySetter, composer, keyHashValue);
            xz5.j(composer);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            xz5.l(modifierSetter, composer, rowModifier);
            Object remembered = composer.rememberedValue();
            // Composer.Empty means nothing is remembered at this slot yet, so the Function3 is
            // created once and stored. Later recompositions reuse the same instance for the
            // composed modifier.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ErrorStrategy((byte) 24);
                composer.updateRememberedValue(remembered);
            }
            Modifier intercepted = ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(), (Function3) remembered);
            Modifier wrapped = ScopeUtils.wrap(intercepted);
            Modifier clipped = ClipKt.clip(wrapped, f31.cardShape(composer));
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier imageBoxModifier = mx8.g(clipped, f31.surfaceVariant(composer), rectangle);
            Alignment boxAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy imageBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int imageBoxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap imageBoxScope = composer.getCurrentCompositionLocalMap();
            Modifier imageBoxResolved = ComposedModifierKt.materializeModifier(composer, imageBoxModifier);
            // Opens the image box node, a top-start Box. It encloses the image, the progress bar
            // node and the optional overlay node, and is closed by the endNode after the overlay
            // branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, imageBoxPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, imageBoxScope);
            fc5.p(imageBoxKeyHash, composer, compositeKeySetter, composer);
            xz5.l(modifierSetter, composer, imageBoxResolved);
            ContentScale imageAlignment = ContentScale.Companion.getCrop();
            Modifier fillSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The image fills the whole box and is cropped to it, per ContentScale.Crop.
            RemoteImage.render(this.title_state, null, fillSize, imageAlignment, composer, 1573296);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The status label appears only when not active. The else branch opens an empty group
            // under a different key, so each branch keeps its own group identity.
            if (!this.isActive) {
                composer.startReplaceGroup(1325273946);
                String label;
                // Label choice: watched uses the R.string.watched resource, otherwise a positive
                // position uses watchedLabel, and a zero or negative position uses
                // notWatchedLabel. For example, watched false with position 120 shows
                // watchedLabel.
                if (this.watchInfo.watched) {
                    label = BuilderUtils.groupedString(composer, -372888676, R.string.watched, composer, false);
                } else if (this.watchInfo.position > 0) {
                    composer.startReplaceGroup(-372885683);
                    composer.endReplaceGroup();
                    label = this.watchedLabel;
                } else {
                    composer.startReplaceGroup(-372883955);
                    composer.endReplaceGroup();
                    label = this.notWatchedLabel;
                }
                long labelBackground = u21.b(0.75f, u21.black);
                long labelColor = u21.white;
                TextStyle labelStyle = ph7.a(ct7.labelSmall(composer), 0L, bx5.s(11), null, null, null, 0L, null, 0L, null, 16777213);
                // The label is anchored to the bottom-end corner of the image box through
                // boxScope.align.
                Modifier labelModifier = sc5.V(boxScope.align(Modifier.Companion, Alignment.Companion.getBottomEnd()), 0.0f, 0.0f, 4.0f, 6.0f, 3);
                NumberUtils.label(label, labelModifier, null, labelBackground, null, labelColor, labelStyle, null, composer, 199680, 148);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1325949126);
                composer.endReplaceGroup();
            }
            Modifier barWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The bar container spans the full width and is aligned bottom-center in the image
            // box; mu6.f receives 3.0f and mx8.g a color derived from onBackground with 0.4f.
            Modifier barModifier = boxScope.align(mx8.g(mu6.f(barWidth, 3.0f), u21.b(0.4f, f31.onBackground(composer)), rectangle), Alignment.Companion.getBottomCenter());
            MeasurePolicy barPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int barKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap barScope = composer.getCurrentCompositionLocalMap();
            Modifier barResolved = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, barPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, barScope);
            fc5.p(barKeyHash, composer, compositeKeySetter, composer);
            xz5.l(modifierSetter, composer, barResolved);
            // Filled part of the progress bar
            BoxKt.Box(mx8.g(SizeKt.fillMaxWidth(Modifier.Companion, this.progressFraction).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)), f31.primary(composer), rectangle), composer, 0);
            // Closes the bar node only; the image box node stays open, so the overlay below
            // becomes its child.
            composer.endNode();
            // The overlay appears only when active. It fills the box, centers its content and
            // hosts the indicator driven by showEpisodeBadge.
            if (this.isActive) {
                composer.startReplaceGroup(1326721708);
                Modifier overlayModifier = mx8.g(fillSize, u21.b(0.4f, f31.scrim(composer)), rectangle);
                MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int overlayKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap overlayScope = composer.getCurrentCompositionLocalMap();
                Modifier overlayResolved = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, overlayPolicy);
                xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, overlayScope);
                fc5.p(overlayKeyHash, composer, compositeKeySetter, composer);
                xz5.l(modifierSetter, composer, overlayResolved);
                StringNormalizer.activeIndicator(this.showEpisodeBadge, null, null, composer, 48);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1327207974);
                composer.endReplaceGroup();
            }
            // Closes the image box node; the column that follows becomes the outer node's second
            // child.
            composer.endNode();
            // Weight 1 with fill true makes the column take the width left over after the image
            // box.
            LayoutWeightElement border = new LayoutWeightElement(1.0f, true);
            Modifier columnModifier = sc5.V(border, 0.0f, 6.0f, 6.0f, 6.0f, 1);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(3.0f), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnScope = composer.getCurrentCompositionLocalMap();
            Modifier columnResolved = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnScope);
            fc5.p(columnKeyHash, composer, compositeKeySetter, composer);
            xz5.l(modifierSetter, composer, columnResolved);
            composer.startReplaceGroup(1815262423);
            FilterItem watchInfo = this.watchInfo;
            String episodeText = watchInfo.episodeTitle;
            // A blank episodeTitle falls back to the episode_num resource, with episodeNumber (for
            // example 3) passed as the single format argument.
            if (StringsKt.isBlank(episodeText)) {
                episodeText = StringResources_androidKt.stringResource(R.string.episode_num, new Object[]{Integer.valueOf(watchInfo.episodeNumber)}, composer, 0);
            }
            composer.endReplaceGroup();
            og7.b(episodeText, null, f31.onBackground(composer), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, ct7.titleSmall(composer), composer, 1572864, 24960, 110522);
            FilterItem titleItem = this.watchInfo;
            String rawTitle = titleItem.title;
            boolean hasTitle = false;
            // A title counts as present only when non-null and not blank; otherwise the
            // watch_history_unknown_title resource is shown.
            if (rawTitle != null && !StringsKt.isBlank(rawTitle)) {
                hasTitle = true;
            }
            String titleText = !hasTitle ? BuilderUtils.groupedString(composer, 1815282240, R.string.watch_history_unknown_title, composer, false) : rawTitle;
            // When the title is present, an empty group with its own key is recorded in place of
            // the fallback lookup.
            if (hasTitle) {
                composer.startReplaceGroup(1815279760);
                composer.endReplaceGroup();
            }
            TextStyle bodyStyle = ct7.bodySmall(composer);
            // The title is drawn in bodySmall and the subtitle below it in semi-bold labelSmall;
            // both pass f31.onBackground through u21.b, with 0.8f and 0.55f respectively.
            og7.b(titleText, null, u21.b(0.8f, f31.onBackground(composer)), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110586);
            og7.b(this.subtitle, sc5.V(Modifier.Companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), u21.b(0.55f, f31.onBackground(composer)), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 2, false, 1, 0, ct7.labelSmall(composer), composer, 1572912, 24960, 110520);
            // These two endNode calls close the column and then the outer node, balancing the two
            // startReusableNode calls still open.
            composer.endNode();
            composer.endNode();
        } else {
            // When skipped, the composer jumps past this group and keeps what it emitted before.
            composer.skipToGroupEnd();
        }
        // Function2 requires a return value, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
