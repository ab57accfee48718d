/*
 * Builds the About screen with Jetpack Compose: a scrolling column with a top bar, then a header
 * with logo and app name, then seven titled card sections whose bodies come from composable
 * lambdas. LinkRow and PlainRow repack their change flags and delegate to InfoRowContent, which
 * lays out icon, title, subtitle, an optional arrow and an optional divider. ListItem draws a
 * similar row from an AboutLink. Every composable here uses the same protocol: it opens a restart
 * group, folds parameter changes into a dirty bitmask, and calls skipToGroupEnd when nothing
 * changed. It then registers a restart object that re-invokes it with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

/**
 * Holds only static composable functions; each must be called inside an active composition, with
 * the Composer passed through explicitly.
 */
public abstract class AboutScreenKt {
    /**
     * Variant of InfoRowContent that always shows the arrow and forwards onClick. The modifier
     * parameter is not rendered; Modifier.Companion is passed down instead. Bit 0x10 of defaults
     * means showDivider was omitted, in which case it becomes true.
     */
    public static final void LinkRow(int titleRes, String title, String subtitle, Modifier modifier, boolean showDivider, Function0 onClick, Composer composer, int changed, int defaults) {
        // The constant group key identifies this call site's group in the slot table; each
        // composable in this class uses its own key.
        composer.startRestartGroup(1248608088);
        // Each parameter owns three bits starting at bit 1 (titleRes 1-3, title 4-6, subtitle
        // 7-9). The low value (2, 16, 128) marks an unchanged argument and the high value (4, 32,
        // 256) a changed one. Bit 0 of changed, the force bit, is carried over.
        int dirty = (composer.changed(titleRes) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128);
        // 0xc00 marks the modifier slot (bits 10-11) as static because that argument is never
        // read. When showDivider was defaulted, 0x6c00 also marks its slot (bits 13-14) static, so
        // it is not compared.
        int flags = dirty | 0xc00;
        int dividerDefault = defaults & 0x10;
        if (dividerDefault != 0) {
            flags = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.changed(showDivider) ? 16384 : 8192;
        }
        // onClick is slot 5 (bits 16-18): 131072 (bit 17) means changed and 65536 (bit 16) means
        // unchanged.
        int clickFlags = flags | (composer.changedInstance(onClick) ? 131072 : 65536);
        Modifier modifierValue;
        // The mask selects the force bit plus the low unchanged bit of all six slots. 74898 is
        // exactly those unchanged bits with the force bit clear, so the body is skipped only in
        // that case. Example: a new title sets 32 instead of 16, bit 4 is clear, the comparison
        // differs, and the row is redrawn.
        if (composer.shouldExecute((0x12493 & clickFlags) != 74898, clickFlags & 1)) {
            // The default applies only on the executing path. On a skip, the raw argument and
            // defaults go to the restart object, so the next run reapplies the default.
            if (dividerDefault != 0) {
                showDivider = true;
            }
            // Repacks the flags into InfoRowContent's slot order. Slots 0-2 copy straight through,
            // and the constant showArrow gets static 0xc00. onClick moves from slot 5 (bits 16-18)
            // down to slot 4 with >>3, and showDivider moves from slot 4 (bits 13-15) up to slot 5
            // with <<3. 0x180000 marks modifier slot 6 static.
            int contentFlags = clickFlags & 0xe | 0xc00 | clickFlags & 0x70 | clickFlags & 0x380 | clickFlags >> 3 & 0xe000 | clickFlags << 3 & 0x70000 | 0x180000;
            Modifier companion = Modifier.Companion;
            InfoRowContent(titleRes, title, subtitle, true, onClick, showDivider, companion, composer, contentFlags);
            modifierValue = companion;
        } else {
            // Skipping leaves the previously emitted row in place; the restart object then keeps
            // the caller's modifier instead of Modifier.Companion.
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        // re-invokes this composable when the scope is recomposed
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // When a scope is returned, the restart lambda re-invokes LinkRow with the original
        // changed and defaults, so slot checks and default handling repeat identically.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LinkRowRestart(titleRes, title, subtitle, modifierValue, showDivider, onClick, changed, defaults));
        }
    }

    /**
     * Shared row layout: an outer column holds a padded row followed by an optional divider. The
     * row contains a size-42 icon surface, a 14 spacer, a weighted text column with title and
     * subtitle, and an optional 10 spacer and 20 arrow. The caller's modifier and onClick go into
     * the row's modifier chain rather than the outer column, so the divider is not part of that
     * chain.
     */
    public static final void InfoRowContent(int iconRes, String title, String subtitle, boolean showArrow, Function0 onClick, boolean showDivider, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(507131273);
        int dirty;
        // Each slot is compared only when the caller left it zero. LinkRow and PlainRow pass
        // precomputed bits for every slot, so those comparisons do not run for them.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(showArrow) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(showDivider) ? 131072 : 65536;
        }
        // modifier is slot 6 (bits 19-21): 1048576 is bit 20 for changed, and 524288 is bit 19 for
        // unchanged.
        int flags = (changed & 0x180000) == 0 ? dirty | (composer.changed(modifier) ? 1048576 : 524288) : dirty;
        // 0x92493 adds slot 6's unchanged bit to the six earlier ones. 599186 is all seven
        // unchanged bits with the force bit clear, the only value that skips.
        if (composer.shouldExecute((flags & 0x92493) != 599186, flags & 1)) {
            Modifier rowModifier;
            // A null onClick, as PlainRow passes, keeps the handler out of the row modifier chain.
            // Each branch has its own replace group key, so switching branches replaces that part
            // of the slot table rather than reading the other branch's state.
            if (onClick != null) {
                composer.startReplaceGroup(-1746939307);
                // flags << 6 moves onClick's slot 4 bits (13-15) to bits 19-21, the slot this
                // modifier call uses for its onClick argument.
                rowModifier = i45.z(mu6.d(modifier, 1.0F), false, null, null, false, onClick, composer, flags << 6 & 0x380000, 31);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1746836046);
                composer.endReplaceGroup();
                rowModifier = mu6.d(modifier, 1.0F);
            }
            // The outer column uses top arrangement and start alignment and gets the bare
            // Modifier.Companion; the caller's modifier is used only on the inner row.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composite key hash identifies this position in the composition; Long.hashCode
            // narrows it from long to int before it is handed to the node.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            // During first composition (getInserting true) a fresh ComposeUiNode is created;
            // otherwise the existing node is reused. Three such nodes open in this method, and
            // each must be closed by a later endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Each call pairs a ComposeUiNode setter with its value, in this order: measure
            // policy, resolved locals, key hash, and the materialized modifier.
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, columnModifier);
            Modifier paddedRow = AboutParts.paddingAll(rowModifier, 14.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, paddedRow);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocalMap);
            fc5.p(rowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
            Modifier iconBoxModifier = AboutParts.size(companion, 42.0F);
            // The icon body is a remembered composable lambda with a fixed key. The same lambda
            // instance survives recomposition while its captured iconRes is updated.
            AboutParts.surface(iconBoxModifier, AboutParts.ICON_SHAPE, AboutParts.accent(composer), 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(835879348, true, new RowIconContent(iconRes, (byte) 0), composer, 54), composer,
                    12582918, 120);
            AboutParts.spacer(composer, AboutParts.width(companion, 14.0F));
            // Weight 1 with fill lets the text column take all row width left after the icon,
            // spacers and arrow, pushing the arrow to the end.
            Modifier weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(5.0F), Alignment.Companion.getStart(), composer, 6);
            int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, textPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, textLocalMap);
            fc5.p(textKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, textMaterialized);
            TextStyle titleStyle = AboutParts.style(composer, "itemTitleStyle");
            // flags >> 3 & 0xe moves title's slot 1 bits (4-6) into slot 0 of the text call, where
            // the string is the first argument.
            og7.b(title, null, f31.onBackground(composer), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    flags >> 3 & 0xe | 0x180000, 0, 131002);
            // The subtitle style is itemSubtitleStyle copied with one field overridden by
            // bx5.s(20); AboutHeader builds the same style the same way.
            TextStyle subtitleStyle = ph7.a(AboutParts.style(composer, "itemSubtitleStyle"), 0L, 0L, null, null, null, 0L, null, bx5.s(20), null, 16646143);
            // flags >> 6 & 0xe moves subtitle's slot 2 bits (7-9) into the text call's slot 0.
            og7.b(subtitle, null, u21.b(0.75F, f31.onBackground(composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer,
                    flags >> 6 & 0xe, 0, 131066);
            // Closes the text column. The next endNode closes the row and the last closes the
            // outer column, matching the three startReusableNode calls in reverse order.
            composer.endNode();
            // LinkRow passes true and PlainRow passes false, so only the clickable variant draws
            // the arrow.
            if (showArrow) {
                composer.startReplaceGroup(1515680600);
                AboutParts.spacer(composer, AboutParts.width(companion, 10.0F));
                uj3.a(PainterResources_androidKt.painterResource(R.drawable.arrow_right, composer, 0), null, AboutParts.size(companion, 20.0F), 0L, composer, 440, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1515952563);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The divider is emitted after the row node closes but inside the outer column, so it
            // sits below the row and outside its padding.
            if (showDivider) {
                composer.startReplaceGroup(-1760482801);
                xc9.f(mu6.d(companion, 1.0F), 0.0F, u21.b(0.5F, AboutParts.accent(composer)), composer, 6, 2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1760298289);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart object stores the caller's raw changed value and modifier, so a restart
        // repeats the same slot comparisons.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new InfoRowRestart(iconRes, title, subtitle, showArrow, onClick, showDivider, modifier, changed));
        }
    }

    /**
     * Logo, app name and subtitle stacked in two nested centered columns. There are no inputs
     * besides changed: AboutScreen passes 0, which leaves the skip decision entirely to
     * composer.shouldExecute.
     */
    public static final void AboutHeader(int changed, Composer composer) {
        composer.startRestartGroup(-1822879144);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier companion = Modifier.Companion;
            Modifier headerModifier = sc5.V(companion, 20.0F, 0.0F, 20.0F, 10.0F, 2);
            // The outer column spaces children 15 apart; the inner one below spaces logo, name and
            // subtitle 10 apart. Both center horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(15.0F), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(10.0F), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int innerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, innerPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, innerLocalMap);
            fc5.p(innerKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, innerMaterialized);
            // The app_name string serves both as the logo's content description and as the visible
            // title below it.
            Painter logo = PainterResources_androidKt.painterResource(R.drawable.logo, composer, 0);
            String logoDescription = StringResources_androidKt.stringResource(R.string.app_name, composer, 0);
            long contentColor = f31.onBackground(composer);
            uj3.a(logo, logoDescription, AboutParts.size(companion, 80.0F), contentColor, composer, 392, 0);
            String appName = StringResources_androidKt.stringResource(R.string.app_name, composer, 0);
            TextStyle headerStyle = AboutParts.style(composer, "headerStyle");
            og7.b(appName, null, f31.onBackground(composer), 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 1572864, 0, 131002);
            String aboutSubtitle = StringResources_androidKt.stringResource(R.string.about_subtitle, composer, 0);
            TextStyle subtitleStyle = ph7.a(AboutParts.style(composer, "itemSubtitleStyle"), 0L, 0L, null, null, null, 0L, null, bx5.s(20), null, 16646143);
            og7.b(aboutSubtitle, null, u21.b(0.75F, f31.onBackground(composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                    composer, 0, 0, 130042);
            // Closes the inner column; the next endNode closes the outer one.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposeDispatcher is the restart object here with tag 3; AboutBackground reuses the
            // same class with tag 2.
            endRestartGroup.updateScope(new ComposeDispatcher(changed, (byte) 3));
        }
    }

    /**
     * Non-clickable variant: it passes showArrow false and a null onClick to InfoRowContent.
     * accessible is passed as the divider flag and defaults to true when packedInt bit 0x10 is
     * set. index carries the change bits and packedInt the default bits. profile is used only on
     * the skip path.
     */
    public static final void PlainRow(int iconRes, String title, String subtitle, Modifier profile, boolean accessible, Composer composer, int index, int packedInt) {
        composer.startRestartGroup(-1056581524);
        int dirty = (composer.changed(iconRes) ? 4 : 2) | index | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128);
        int flags = dirty | 0xc00;
        int dividerDefault = packedInt & 0x10;
        if (dividerDefault != 0) {
            flags = dirty | 0x6c00;
        } else if ((index & 0x6000) == 0) {
            flags |= composer.changed(accessible) ? 16384 : 8192;
        }
        Modifier modifier;
        // Mask 0x2493 covers the force bit and slots 0-4, since there is no onClick; 9362 is those
        // five unchanged bits.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            if (dividerDefault != 0) {
                accessible = true;
            }
            // Repacks for InfoRowContent: slots 0-2 copy through, and 0x6c00 marks the constant
            // showArrow and onClick as static. accessible moves from slot 4 to slot 5 with <<3,
            // and 0x180000 marks the modifier static.
            int contentFlags = flags & 0xe | 0x6c00 | flags & 0x70 | flags & 0x380 | flags << 3 & 0x70000 | 0x180000;
            Modifier companion = Modifier.Companion;
            InfoRowContent(iconRes, title, subtitle, false, null, accessible, companion, composer, contentFlags);
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
            modifier = profile;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlainRowRestart(iconRes, title, subtitle, modifier, accessible, index, packedInt));
        }
    }

    /**
     * Reads the installed version name, then lays out a scrollable full-size column with the top
     * bar and a content column holding the header and seven sections. playerState reaches only the
     * developer section. linkHandler reaches the developer, website, social and app info sections.
     * supportAction reaches only the support section.
     */
    public static final void AboutScreen(PlayerState playerState, Function1 supportAction, Function0 onTopBarAction, Composer composer, int changed) {
        // Fallback shown in the app info section whenever the version lookup fails or yields null.
        String appVersion = "Unknown";
        // getClass() throws NullPointerException on a null argument, so these three calls reject
        // nulls before any composer work starts.
        playerState.getClass();
        supportAction.getClass();
        onTopBarAction.getClass();
        composer.startRestartGroup(1014194334);
        // All three parameters are compared by instance with changedInstance, not by equals.
        int dirty = (composer.changedInstance(playerState) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(supportAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTopBarAction) ? 256 : 128;
        }
        // 0x93 covers the force bit and three slots; 146 (0x92) means all three are unchanged and
        // not forced, the only skipping case.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The scroll position starts at 0 and is remembered across recompositions.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            // UriHandler and Context come from composition locals, so the screen uses whatever its
            // enclosing composition provides.
            UriHandler linkHandler = (UriHandler) composer.consume(CompositionLocalsKt.getLocalUriHandler());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            try {
                // The lookup runs on every execution of the body and is not remembered. A null
                // versionName or NameNotFoundException leaves appVersion at its fallback.
                String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                if (versionName != null) {
                    appVersion = versionName;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the "Unknown" fallback stays in place
            }
            // The screen column fills the maximum size and scrolls vertically with the remembered
            // scrollState.
            Modifier screenModifier = AboutParts.verticalScroll(mx8.g(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), f31.background(composer), RectangleShapeKt.getRectangleShape()), scrollState, true, true);
            Arrangement.Vertical screenArrangement = ProfileParts.spacedBy(5.0F);
            MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(screenArrangement, Alignment.Companion.getCenterHorizontally(), composer, 54);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, screenPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Route.About about = Route.About.INSTANCE;
            String aboutTitle = StringResources_androidKt.stringResource(R.string.about, composer, 0);
            // rememberedValue returns the Empty sentinel only on first composition. The new
            // AboutTopBarAction is stored then, so later runs pass the same instance to the top
            // bar.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new AboutTopBarAction((byte) 0);
                composer.updateRememberedValue(remembered);
            }
            // dirty << 21 & 0x70000000 moves onTopBarAction's slot 2 bits (7-9) to bits 28-30.
            // That is the slot for render's tenth argument, where onTopBarAction is passed; the
            // rest of the mask is constant.
            SettingsTopBar.render(about, null, null, aboutTitle, 0L, true, false, (Function0) remembered, null, onTopBarAction, composer, dirty << 21 & 0x70000000 | 0xdb0006, 278);
            Modifier contentModifier = sc5.V(mu6.d(mu6.p(Modifier.Companion, 0.0F, 840.0F, 1), 1.0F), 15.0F, 0.0F, 15.0F, 15.0F, 2);
            // Sections are spaced 18 apart and centered horizontally inside the content column.
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(18.0F), Alignment.Companion.getCenterHorizontally(), composer, 54);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, contentPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, contentLocalMap);
            fc5.p(contentKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, contentMaterialized);
            AboutHeader(0, composer);
            // Each section passes 384 (0x180), marking its content slot static, so only a title
            // change or a forced recomposition reruns AboutSection. Lambdas are remembered under
            // fixed keys. LinkSectionContent serves both website (byte 1) and social (byte 0).
            AboutSection(StringResources_androidKt.stringResource(R.string.developer, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(405190683, true, new SectionContent(playerState, linkHandler, (byte) 2), composer, 54), composer, 384);
            AboutSection(StringResources_androidKt.stringResource(R.string.website, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(755142020, true, new LinkSectionContent(linkHandler, (byte) 1), composer, 54), composer, 384);
            AboutSection(StringResources_androidKt.stringResource(R.string.social, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(-1829174429, true, new LinkSectionContent(linkHandler, (byte) 0), composer, 54), composer, 384);
            // This section and the legal disclaimer pass lambdas stored in AboutParts instead of
            // remembering new ones per call.
            AboutSection(StringResources_androidKt.stringResource(R.string.made_for_anime_nights, composer, 0), null, AboutParts.madeForAnimeNightsContent, composer, 384);
            AboutSection(StringResources_androidKt.stringResource(R.string.app_info, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(1592127265, true, new ComposableLambda4(appVersion, linkHandler, (byte) 1), composer, 54), composer, 384);
            AboutSection(StringResources_androidKt.stringResource(R.string.support, composer, 0), null, ComposableLambdaKt.rememberComposableLambda(-992189184, true, new SupportSectionContent(supportAction, (byte) 0), composer, 54), composer, 384);
            AboutSection(StringResources_androidKt.stringResource(R.string.legal_disclaimer, composer, 0), null, AboutParts.legalDisclaimerContent, composer, 384);
            // Closes the content column; the following endNode closes the scrolling screen column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AboutScreenRestart((byte) 0, changed, playerState, supportAction, onTopBarAction));
        }
    }

    /**
     * Draws a title above a full-width card in CARD_SHAPE whose body is the caller's content
     * wrapped by SectionCardContent. The modifier parameter is marked static and not applied; the
     * layout uses Modifier.Companion.
     */
    public static final void AboutSection(String title, Modifier modifier, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(407720423);
        // 0x30 marks modifier slot 1 static. Because callers pass 0x180 for content, the 0x93
        // against 146 check reduces to title equality plus the force bit.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | 0x30;
        Modifier modifierValue;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier companion = Modifier.Companion;
            Modifier sectionModifier = sc5.V(mu6.d(companion, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, sectionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            TextStyle sectionTitleStyle = AboutParts.style(composer, "sectionTitleStyle");
            long contentColor = f31.onBackground(composer);
            // dirty & 0xe hands the title's slot bits to the text call's first slot; the remaining
            // bits are constant.
            og7.b(title, sc5.T(companion, 2.0F, 0.0F, 2), contentColor, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, composer,
                    dirty & 0xe | 0x180030, 0, 131000);
            AboutParts.surface(mu6.d(companion, 1.0F), AboutParts.CARD_SHAPE, f31.surface(composer), 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-2103326152, true, new SectionCardContent(content, (byte) 0), composer, 54), composer, 12582912, 120);
            composer.endNode();
            modifierValue = companion;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AboutSectionRestart(title, modifierValue, content, changed, (byte) 0));
        }
    }

    /**
     * Clickable row built from an AboutLink, with the same icon box, spacer, text column and arrow
     * structure as InfoRowContent. Here the arrow is unconditional, there is no divider, and the
     * icon body receives both context and listitem. onclick goes into the row modifier chain.
     */
    public static final void ListItem(AboutLink listitem, Context context, Function0 onclick, Modifier modifier, Composer composer, int packedInt) {
        composer.startRestartGroup(-1076343854);
        // listitem, context and onclick are compared by instance in slots 0-2, and 0xc00 marks the
        // modifier slot static. 0x493 against 1170 (0x492) skips only when all three are unchanged
        // and the force bit is clear.
        int dirty = packedInt | (composer.changedInstance(listitem) ? 4 : 2) | (composer.changedInstance(context) ? 32 : 16) | (composer.changedInstance(onclick) ? 256 : 128) | 0xc00;
        Modifier modifierValue;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier companion = Modifier.Companion;
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, columnMaterialized);
            // dirty << 12 & 0x380000 moves onclick's slot 2 bits (7-9) to bits 19-21, the same
            // target bits InfoRowContent reaches by shifting its slot 4.
            Modifier rowModifier = sc5.T(i45.z(mu6.d(companion, 1.0F), false, null, null, false, onclick, composer, dirty << 12 & 0x380000, 31), 14.0F, 14.0F, 0);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocalMap);
            fc5.p(rowKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
            Modifier iconBoxModifier = AboutParts.size(companion, 42.0F);
            AboutParts.surface(iconBoxModifier, AboutParts.ICON_SHAPE, AboutParts.accent(composer), 0L, 0.0F, 0.0F, null, ComposableLambdaKt.rememberComposableLambda(202763399, true, new ListItemIconContent(context, listitem, (byte) 0), composer, 54),
                    composer, 12582918, 120);
            AboutParts.spacer(composer, AboutParts.width(companion, 14.0F));
            Modifier weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(5.0F), Alignment.Companion.getStart(), composer, 6);
            int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, textPolicy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, textLocalMap);
            fc5.p(textKeyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, textMaterialized);
            // Title and subtitle are read straight from the AboutLink fields. Unlike
            // InfoRowContent, the subtitle style here is itemSubtitleStyle without the override.
            String title = listitem.title;
            TextStyle titleStyle = AboutParts.style(composer, "itemTitleStyle");
            og7.b(title, null, f31.onBackground(composer), 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String subtitle = listitem.subtitle;
            TextStyle subtitleStyle = AboutParts.style(composer, "itemSubtitleStyle");
            og7.b(subtitle, null, u21.b(0.75F, f31.onBackground(composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0,
                    131066);
            composer.endNode();
            AboutParts.spacer(composer, AboutParts.width(companion, 10.0F));
            uj3.a(PainterResources_androidKt.painterResource(R.drawable.arrow_right, composer, 0), null, AboutParts.size(companion, 20.0F), 0L, composer, 440, 8);
            // Closes the row; the next endNode closes the outer column, balancing the three
            // reusable nodes opened above.
            composer.endNode();
            composer.endNode();
            modifierValue = companion;
        } else {
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListItemRestart(listitem, context, onclick, modifierValue, packedInt));
        }
    }

    /**
     * Draws a full-width card in CARD_SHAPE with the stored backgroundContent. Having no inputs
     * besides changed, its skip check works like AboutHeader's.
     */
    public static final void AboutBackground(int changed, Composer composer) {
        composer.startRestartGroup(-953755928);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            AboutParts.surface(mu6.d(Modifier.Companion, 1.0F), AboutParts.CARD_SHAPE, f31.surface(composer), 0L, 0.0F, 0.0F, null, AboutParts.backgroundContent, composer,
                    12582918, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart object for this composable: ComposeDispatcher with tag 2, carrying only the
            // changed value.
            endRestartGroup.updateScope(new ComposeDispatcher(changed, (byte) 2));
        }
    }
}
