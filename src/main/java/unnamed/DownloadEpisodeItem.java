/*
 * Renders one row of a download list as a composable lambda: a column holding a row of a thumbnail
 * box and an info column, followed by an optional source-restart notice. The thumbnail stacks the
 * remote image, an optional overlay with an active indicator, a progress strip, an
 * external-download badge and an episode label. The info column shows the title with cancel and
 * remove buttons, a subtitle of episode number, quality and server, a status line derived from the
 * download state or Wi-Fi wait, and a progress bar. All data and callbacks come from the
 * constructor fields, which invoke only reads.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.soltetor.android.R;
import com.soltetor.download.service.ExternalDownloadService;
import com.soltetor.model.download.EpisodeDownloadState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Each field is captured when the lambda is built and read again on every composition; the fields
 * are final, so a different download needs a new instance.
 */
public final class DownloadEpisodeItem implements Function2 {
    public final EpisodeDownload state;
    public final Object input;
    public final boolean showIndicator;
    /**
     * Both progress values must be non-null for the thumbnail's progress strip to appear.
     */
    public final Long progressCurrent;
    public final Long progressTotal;
    public final boolean enabled;
    public final Function0 onItemClick;
    public final Function1 onCancel;
    public final Function0 onRemove;

    public DownloadEpisodeItem(EpisodeDownload state, Object input, boolean showIndicator, Long progressCurrent, Long progressTotal, boolean enabled, Function0 onItemClick, Function1 onCancel, Function0 onRemove) {
        this.state = state;
        this.input = input;
        this.showIndicator = showIndicator;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        this.onCancel = onCancel;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EpisodeDownload download = this.state;
        // Read once up front; the Wi-Fi flag decides both the status text and whether the progress
        // bar appears.
        boolean waitingForWifi = download.isWaitingForWifi;
        EpisodeDownloadState downloadState = download.state;
        Composer composer = (Composer) obj;
        int _changed = (Integer) obj2;
        // Unless the low two bits of the flags equal 2, the body is forced to run. When
        // shouldExecute returns false, the whole group is skipped with skipToGroupEnd and nothing
        // is emitted.
        if(composer.shouldExecute((_changed & 3) != 2, _changed & 1)) {
            Arrangement.Vertical test = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal style = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(test, style, composer, 54);
            // The composite key hash, the current locals and the materialized modifier are read
            // before the node starts, then written into the new or reused node.
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // Every layout node here follows the same steps: start a reusable node, create it when
            // the composer is inserting or reuse the existing one otherwise, set its measure
            // policy, locals, key hash and modifier, emit children, then call endNode. The outer
            // column opened here is closed by the last endNode.
            composer.startReusableNode();
            // nodeFactory and the four setter keys are fetched once and reused for every nested
            // node below.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if(composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();
            Function2 policyKey = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(policyKey, composer, columnPolicy);
            Function2 scopeKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(scopeKey, composer, scope);
            Integer boxedHash = hash;
            Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(hashKey, composer, boxedHash);
            xz5.j(composer);
            Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
            xz5.l(modifierKey, composer, columnModifier);

            Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 54);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            // The row inside the column holds the thumbnail box and the info column side by side.
            composer.startReusableNode();
            if(composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();
            xz5.l(policyKey, composer, rowPolicy);
            xz5.l(scopeKey, composer, rowScope);
            fc5.p(rowHash, composer, hashKey, composer);
            xz5.l(modifierKey, composer, rowModifier);

            // Thumbnail box with overlays and the episode badge
            Modifier thumbnailShape = ClipKt.clip(DownloadListUi.heightIn(mu6.n(modifier, 160.0f), 100.0f, 0.0f, 2), f31.cardShape(composer));
            long p = f31.surfaceVariant(composer);
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier thumbnailModifier = mx8.g(thumbnailShape, p, shape);
            Alignment alignment = Alignment.Companion.getTopStart();
            // Top-start alignment is kept in alignment and reused for the progress strip box and
            // the external badge.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxScope = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, thumbnailModifier);
            composer.startReusableNode();
            if(composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();
            xz5.l(policyKey, composer, boxPolicy);
            xz5.l(scopeKey, composer, boxScope);
            fc5.p(boxHash, composer, hashKey, composer);
            xz5.l(modifierKey, composer, boxModifier);
            OfflineDownloadMetadata metadata = download.metadata;
            String title = metadata.episodeTitle;
            int number = metadata.episodeNumber;
            ContentScale tint = ContentScale.Companion.getCrop();
            BoxScopeInstance themeHelper = BoxScopeInstance.INSTANCE;
            Modifier thumbFill = themeHelper.matchParentSize(modifier);
            // The image fills the box through matchParentSize, and later children are drawn over
            // it in emission order.
            RemoteImage.render(this.input, title, thumbFill, tint, composer, 1572864);
            boolean showIndicator = this.showIndicator;
            Object empty = Composer.Companion.getEmpty();
            // Both branches open a replace group with its own key, even when empty, so hiding or
            // showing the overlay replaces just this group and the slots after it keep their
            // positions.
            if(showIndicator) {
                composer.startReplaceGroup(-2084679204);
                Modifier overlay = mx8.g(themeHelper.matchParentSize(modifier), u21.b(0.4f, f31.scrim(composer)), shape);
                MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int overlayHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap overlayScope = composer.getCurrentCompositionLocalMap();
                Modifier overlayModifier = ComposedModifierKt.materializeModifier(composer, overlay);
                composer.startReusableNode();
                if(composer.getInserting()) composer.createNode(nodeFactory);
                else composer.useNode();
                xz5.l(policyKey, composer, overlayPolicy);
                xz5.l(scopeKey, composer, overlayScope);
                fc5.p(overlayHash, composer, hashKey, composer);
                xz5.l(modifierKey, composer, overlayModifier);
                Function0 click = this.onItemClick;
                boolean changed = composer.changed(click);
                Object rememberedValue = composer.rememberedValue();
                // The click action is rebuilt only when onItemClick changes or the slot is still
                // empty. Otherwise the same object is reused, so the indicator gets a stable
                // argument across recompositions.
                if(changed || rememberedValue == empty) {
                    rememberedValue = new ItemClickAction(click, (byte) 5);
                    composer.updateRememberedValue(rememberedValue);
                }

                Function1 toggle = (Function1) rememberedValue;
                // The indicator receives the enabled flag and the remembered action, and its node
                // is closed before the group ends.
                StringNormalizer.activeIndicator(this.enabled, toggle, null, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-2084124707);
                composer.endReplaceGroup();
            }

            Long current = this.progressCurrent;
            Long total;
            if(current != null && (total = this.progressTotal) != null) {
                composer.startReplaceGroup(-2083980340);
                // Ratio of the two counts, clamped to 0..1. For example, 30 of 120 gives 0.25, a
                // quarter-width fill, and 150 of 100 gives 1.5, clamped to full width.
                float progress = RangesKt.coerceIn((float) current.longValue() / total.longValue(), 0.0f, 1.0f);
                // The strip is a full-width track aligned to the thumbnail's bottom edge; the
                // inner Box fills progress of its width and all of its height.
                Modifier track = themeHelper.align(mx8.g(mu6.f(SizeKt.fillMaxWidth(modifier, 1.0f), 3.0f), u21.b(0.4f, f31.onBackground(composer)), shape), Alignment.Companion.getBottomCenter());
                MeasurePolicy trackPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                int trackHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap trackScope = composer.getCurrentCompositionLocalMap();
                Modifier trackModifier = ComposedModifierKt.materializeModifier(composer, track);
                composer.startReusableNode();
                if(composer.getInserting()) composer.createNode(nodeFactory);
                else composer.useNode();
                xz5.l(policyKey, composer, trackPolicy);
                xz5.l(scopeKey, composer, trackScope);
                fc5.p(trackHash, composer, hashKey, composer);
                xz5.l(modifierKey, composer, trackModifier);
                BoxKt.Box(mx8.g(SizeKt.fillMaxWidth(modifier, progress).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)), f31.primary(composer), shape), composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-2083072195);
                composer.endReplaceGroup();
            }

            // External downloads get a badge in the top-start corner.
            if(download.isExternal) {
                composer.startReplaceGroup(-2082979102);
                PaddingValues values = DownloadListUi.paddingValues(6.0f, 6.0f, 6.0f, 6.0f, 0);
                long v = u21.b(0.5f, u21.black);
                long v2 = u21.white;
                DownloadListUi.badge(sc5.T(themeHelper.align(modifier, alignment), 6.0f, 6.0f, 0), values, v, v2, null, DownloadListUi.EXTERNAL_ICON, composer, 1597872, 40);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-2082316291);
                composer.endReplaceGroup();
            }

            String text = BuilderUtils.g(number, "EP ");
            long v3 = u21.b(0.75f, u21.black);
            long v4 = u21.white;
            // The episode label is aligned to the bottom-start corner and is the last child of the
            // thumbnail box, which the following endNode closes.
            NumberUtils.label(text, sc5.T(themeHelper.align(modifier, Alignment.Companion.getBottomStart()), 6.0f, 6.0f, 0), null, v3, null, v4, null, null, composer, 199680, 212);
            composer.endNode();

            // Title, actions and status column; the weight check is left in place by inlining
            if(!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill makes the info column take the width the row has left after the
            // thumbnail.
            Modifier infoModifier = sc5.V(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 12.0f, 6.0f, 8.0f, 6.0f, 0);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(5.0f), Alignment.Companion.getStart(), composer, 6);
            int infoHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap infoScope = composer.getCurrentCompositionLocalMap();
            Modifier infoNodeModifier = ComposedModifierKt.materializeModifier(composer, infoModifier);
            composer.startReusableNode();
            if(composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();
            xz5.l(policyKey, composer, infoPolicy);
            xz5.l(scopeKey, composer, infoScope);
            fc5.p(infoHash, composer, hashKey, composer);
            xz5.l(modifierKey, composer, infoNodeModifier);
            // The title row spans the column's width and holds the title plus, when shown, the two
            // buttons.
            Modifier titleRow = SizeKt.fillMaxWidth(modifier, 1.0f);
            Arrangement.HorizontalOrVertical gw1 = dk8.spaced(8.0f);
            Alignment.Vertical sd1 = Alignment.Companion.getCenterVertically();
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(gw1, sd1, composer, 54);
            int titleRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleRowScope = composer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ComposedModifierKt.materializeModifier(composer, titleRow);
            composer.startReusableNode();
            if(composer.getInserting()) composer.createNode(nodeFactory);
            else composer.useNode();
            xz5.l(policyKey, composer, titleRowPolicy);
            xz5.l(scopeKey, composer, titleRowScope);
            fc5.p(titleRowHash, composer, hashKey, composer);
            xz5.l(modifierKey, composer, titleRowModifier);
            String text1 = metadata.episodeTitle;
            TextStyle font = ph7.a(ct7.bodyLarge(composer), 0L, 0L, FontWeight.Companion.getNormal(), null, null, 0L, null, bx5.s(20), null, 16646139);
            long v5 = f31.onBackground(composer);
            int ordinal = downloadState.ordinal();
            // Ordinals 0, 1, 2 and 6, shown below as Queued, Paused, a percentage and Restarting,
            // allow one title line. Any other state allows two, for example ordinal 3, shown as
            // Downloaded.
            int maxLines = ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 6 ? 2 : 1;
            if(!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The title also gets weight 1, so it shrinks to leave room for the buttons that
            // follow it in the row.
            og7.b(text1, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), v5, 0L, null, null, 0L, null, 0L, 2, false, maxLines, 0, font, composer, 0, 384, 110584);
            // Buttons appear only while the download is active or pending and no indicator overlay
            // is shown; otherwise an empty group keeps the slot layout stable.
            if(!downloadState.isActive() && !downloadState.isPending() || showIndicator) {
                composer.startReplaceGroup(-1921099831);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1922774854);
                long p3 = f31.surfaceVariant(composer);
                long o4 = f31.onBackground(composer);
                Modifier nt25 = mu6.j(modifier, 25.0f);
                Function1 cancel = this.onCancel;
                // The non-short-circuit | makes both change checks run every time; each one reads
                // its own slot, and skipping one would shift the slots that follow.
                boolean changed1 = composer.changed(cancel) | composer.changedInstance(download);
                Object rememberedValue1 = composer.rememberedValue();
                if(changed1 || rememberedValue1 == empty) {
                    // The cancel action captures both onCancel and the download, so it is rebuilt
                    // when either changes.
                    rememberedValue1 = new CancelAction(cancel, download);
                    composer.updateRememberedValue(rememberedValue1);
                }

                DownloadListUi.iconButton(nt25, false, true, null, null, p3, o4, (Function0) rememberedValue1, null, (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-1200353203, true, new DownloadContent(download, (byte) 0), composer, 0), composer, 805306758, 282);
                long p4 = f31.surfaceVariant(composer);
                long o5 = f31.onBackground(composer);
                Modifier nt26 = mu6.j(modifier, 25.0f);
                Function2 c2 = DownloadListUi.CANCEL_ICON;
                // The second button calls onRemove directly, with no remembered wrapper, and uses
                // the cancel icon.
                DownloadListUi.iconButton(nt26, false, true, null, null, p4, o5, this.onRemove, null, c2, composer, 805306758, 282);
                composer.endReplaceGroup();
            }

            // Closes the title row; the subtitle and status follow it inside the info column.
            composer.endNode();
            // For example, episode 12 gives Episode 12, then the quality and the server, joined by
            // bullet separators.
            String subtitle = "Episode " + number + " \u2022 " + metadata.quality + " \u2022 " + metadata.server;
            TextStyle style1 = ct7.bodySmall(composer);
            og7.b(subtitle, null, u21.b(0.65f, f31.onBackground(composer)), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style1, composer, 0, 24960, 110586);
            composer.startReplaceGroup(2033322341);
            // bytesDownloaded is shown while the download is in progress and as the fallback size
            // once it has finished.
            long bytes = download.bytesDownloaded;
            String statusText;
            // Waiting for Wi-Fi overrides every state label with the waiting_for_wifi string
            // resource.
            if(waitingForWifi) {
                statusText = BuilderUtils.groupedString(composer, -1512812115, R.string.waiting_for_wifi, composer, false);
            }
            else {
                composer.startReplaceGroup(-1512765987);
                composer.endReplaceGroup();
                // Labels follow the state's ordinal, so reordering the enum constants changes
                // which label each state shows; an ordinal above 7 throws
                // NoWhenBranchMatchedException.
                switch(downloadState.ordinal()) {
                    case 0: 
                        statusText = "Queued";
                        break;
                    case 1: 
                        statusText = "Paused";
                        break;
                    // MUXING (an export's last step) shows its percentage too.
                    case 7:
                    case 2: {
                        float percent = download.percentDownloaded;
                        // A negative percentage shows as 0, and the value is truncated toward
                        // zero. For example, 42.9 gives 42% followed by the formatted byte count.
                        statusText = (int) (percent < 0.0f ? 0.0f : percent) + "% \u2022 " + ExternalDownloadService.Companion.formatSize(bytes);
                        break;
                    }
                    case 3: {
                        long contentLength = download.contentLength;
                        // A positive content length is preferred as the final size; a length of 0
                        // or less falls back to the bytes counted. For example, length 0 and 5000
                        // bytes shows the size of 5000 bytes.
                        statusText = contentLength > 0L ? "Downloaded \u2022 ".concat(ExternalDownloadService.Companion.formatSize(contentLength)) : "Downloaded \u2022 ".concat(ExternalDownloadService.Companion.formatSize(bytes));
                        break;
                    }
                    case 4: 
                        statusText = "Download failed";
                        break;
                    case 5: 
                        statusText = "Deleting";
                        break;
                    case 6: 
                        statusText = "Restarting";
                        break;
                    default: 
                        throw new NoWhenBranchMatchedException();
                }
            }

            composer.endReplaceGroup();
            TextStyle style2 = ct7.labelSmall(composer);
            og7.b(statusText, null, u21.b(0.75f, f31.onBackground(composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style2, composer, 0, 0, 131066);
            // The progress bar shows while the download is active, pending or waiting for Wi-Fi.
            if(!downloadState.isActive() && !downloadState.isPending() && !waitingForWifi) {
                composer.startReplaceGroup(-1779007603);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1779311279);
                // The object passed to the bar is remembered per download instance and rebuilt
                // only when the download changes identity or the slot is empty.
                boolean changed3 = composer.changedInstance(download);
                Object rememberedValue2 = composer.rememberedValue();
                if(changed3 || rememberedValue2 == empty) {
                    rememberedValue2 = new RemoveAction(download, (byte) 1);
                    composer.updateRememberedValue(rememberedValue2);
                }

                Function0 progressProvider = (Function0) rememberedValue2;
                Modifier nt27 = mu6.f(SizeKt.fillMaxWidth(modifier, 1.0f), 3.0f);
                DownloadListUi.progress(progressProvider, nt27, 0L, 0L, composer, 48);
                composer.endReplaceGroup();
            }

            // The first endNode closes the info column and the second closes the row, so the
            // restart notice below sits in the outer column under the row.
            composer.endNode();
            composer.endNode();
            // The restart notice shows only for unfinished downloads whose source has restarted at
            // least once; a count of 0 or less hides it.
            if(download.isCompleted() || metadata.sourceRestartCount <= 0) {
                composer.startReplaceGroup(1779645191);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(1778637102);
                Modifier nt28 = sc5.T(SizeKt.fillMaxWidth(modifier, 1.0f), 10.0f, 10.0f, 0);
                Arrangement.HorizontalOrVertical gw2 = dk8.spaced(5.0f);
                MeasurePolicy policy2 = RowKt.rowMeasurePolicy(gw2, sd1, composer, 54);
                int hash15 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap scope10 = composer.getCurrentCompositionLocalMap();
                Modifier nt29 = ComposedModifierKt.materializeModifier(composer, nt28);
                composer.startReusableNode();
                if(composer.getInserting()) composer.createNode(nodeFactory);
                else composer.useNode();
                xz5.l(policyKey, composer, policy2);
                xz5.l(scopeKey, composer, scope10);
                fc5.p(hash15, composer, hashKey, composer);
                xz5.l(modifierKey, composer, nt29);
                // The info icon and the source_restarted string sit side by side in a full-width
                // row.
                Painter painter = PainterResources_androidKt.painterResource(R.drawable.info, composer, 0);
                long v10 = u21.b(0.65f, f31.onBackground(composer));
                Modifier nt30 = mu6.j(modifier, 15.0f);
                uj3.a(painter, null, nt30, v10, composer, 440, 0);
                String restarted = StringResources_androidKt.stringResource(R.string.source_restarted, composer, 0);
                TextStyle style3 = ct7.bodySmall(composer);
                long v11 = u21.b(0.65f, f31.onBackground(composer));
                og7.b(restarted, null, v11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style3, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }

            // Closes the outer column opened at the top of the body.
            composer.endNode();
        }
        else {
            // The composer jumps past this group and keeps the output it stored before.
            composer.skipToGroupEnd();
        }
        // invoke has no real result; Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
