/*
 * Composable lambda body with two layouts picked by mode. Mode 0 draws a restore section: a column
 * holding a header row (icon surface, title, summary), an optional cloud restore button with an
 * unavailable notice, and a local restore button. Any other mode draws one button in a row, either
 * sync now or reconnect depending on the item. In both layouts a true enabled field turns the
 * buttons off, because each button receives its negation.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.soltetor.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RestoreSyncContent implements Function3 {
    /**
     * 0 selects the restore section; every other value selects the tracker button.
     */
    public final byte mode;
    public final Object uiState;
    public final boolean enabled;
    /**
     * In mode 0 both callbacks are MutableState objects wrapped by remembered handlers. Otherwise
     * they are Function0 values passed straight to the buttons, with onCloudRestore used for
     * reconnect and onLocalRestore for sync.
     */
    public final Object onCloudRestore;
    public final Object onLocalRestore;

    public RestoreSyncContent(Object uiState, boolean enabled, Object onCloudRestore, Object onLocalRestore, byte mode) {
        this.mode = mode;
        this.uiState = uiState;
        this.enabled = enabled;
        this.onCloudRestore = onCloudRestore;
        this.onLocalRestore = onLocalRestore;
    }

    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object localRestore = this.onLocalRestore;
        Object cloudRestore = this.onCloudRestore;
        boolean enabled = this.enabled;
        Object state = this.uiState;
        Modifier companion = Modifier.Companion;
        // Bit value recorded in the default branch when the row scope has changed.
        int i = 4;
        switch (mode) {
            case 0:
                final PlayerState preferencesState = (PlayerState) state;
                final MutableState cloudRestoreState = (MutableState) cloudRestore;
                final MutableState localRestoreState = (MutableState) localRestore;
                ColumnScope rowScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Throws NullPointerException if the scope is null.
                rowScope.getClass();
                // The first argument is false only when the mask has bit 16 set and bit 1 clear.
                // shouldExecute may then skip, and control falls to skipToGroupEnd.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Outer column node
                    Modifier padded = AboutParts.paddingAll(companion, 16.0f);
                    Arrangement.Vertical outerShape = dk8.spaced(16.0f);
                    Alignment.Horizontal alignment = Alignment.Companion.getStart();
                    MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(outerShape, alignment, composer, 6);
                    // The composite key hash is folded to an int with Long.hashCode before it is
                    // stored on the node.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap outerScope = composer.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    // Emits the outer column node: start a reusable node, create it on first
                    // insertion or reuse the existing one, then set measure policy, composition
                    // locals, key hash and modifier. The same pattern repeats for the row and for
                    // the text column, and each start must be matched by an endNode.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    if (inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    xz5.l(setPolicy, composer, outerPolicy);
                    Function2 setScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    xz5.l(setScope, composer, outerScope);
                    Integer hash = hashCode;
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    xz5.l(setHash, composer, hash);
                    xz5.j(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    xz5.l(setModifier, composer, outerModifier);

                    // Header row: icon, then a column with title and summary
                    Modifier rowWidth = mu6.d(companion, 1.0f);
                    Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setPolicy, composer, rowPolicy);
                    xz5.l(setScope, composer, rowLocals);
                    fc5.p(rowHash, composer, setHash, composer);
                    xz5.l(setModifier, composer, rowModifier);
                    // Icon slot: IconContents.iconContent drawn inside AboutParts.surface with a
                    // circle shape and the surfaceVariant color.
                    AboutParts.surface(mu6.j(companion, 42.0f), RoundedCornerShapeKt.getCircleShape(), ThemeValues.color(composer, "surfaceVariant"), 0L, 0.0f, 0.0f, null, IconContents.iconContent, composer, 12582918, 120);
                    AboutParts.spacer(composer, mu6.n(companion, 14.0f));
                    // Weight 1 with fill true lets the text column take the row width left after
                    // the icon and spacer.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(3.0f), alignment, composer, 6);
                    int textHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                    Modifier textModifier = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    xz5.l(setPolicy, composer, textPolicy);
                    xz5.l(setScope, composer, textLocals);
                    fc5.p(textHash, composer, setHash, composer);
                    xz5.l(setModifier, composer, textModifier);
                    // Kept for the local button, whose label falls back to this title when no
                    // account is shown.
                    int backupTitle = R.string.restore_from_backup;
                    String title = StringResources_androidKt.stringResource(R.string.restore_from_backup, composer, 0);
                    TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
                    og7.b(title, null, ThemeValues.color(composer, "onSurface"), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    // This one flag picks the summary text, shows or hides the cloud button, and
                    // picks the local button label.
                    boolean hasAccount = preferencesState.visible;
                    SettingsState settingsState = preferencesState.syncState;
                    String summary = StringResources_androidKt.stringResource(hasAccount ? R.string.restore_account_summary : R.string.restore_section_summary, composer, 0);
                    TextStyle summaryStyle = ph7.a(MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), 0L, 0L, null, null, null, 0L, null, bx5.s(16), null, 16646143);
                    og7.b(summary, null, u21.b(0.7f, ThemeValues.color(composer, "onSurface")), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
                    // Closes the text column, then the header row; the outer column stays open for
                    // the buttons below.
                    composer.endNode();
                    composer.endNode();
                    // Composer.Empty marks a slot with no remembered value yet, so each handler is
                    // built once and reused on later recompositions.
                    Object sentinelType = Composer.Companion.getEmpty();
                    if (hasAccount) {
                        // Each branch uses its own replace group key, and the empty else group
                        // keeps the group structure the same shape either way.
                        composer.startReplaceGroup(-1804656722);
                        String cloudLabel = StringResources_androidKt.stringResource(R.string.restore_from_cloud, composer, 0);
                        Modifier cloudWidth = mu6.d(companion, 1.0f);
                        boolean cloudInProgress = preferencesState.isRestoring;
                        boolean available = settingsState.hasCloudBackup;
                        boolean cloudEnabled = available;
                        // The cloud button is enabled only when a cloud backup exists and enabled
                        // is false: available true with enabled false gives true, while enabled
                        // true gives false.
                        if (enabled) {
                            cloudEnabled = false;
                        }
                        Object cloudHandler = composer.rememberedValue();
                        if (cloudHandler == sentinelType) {
                            // Built on first composition around cloudRestoreState with tag 9 and
                            // then reused, so it keeps the MutableState it captured at that time.
                            cloudHandler = new SelectionHandlerFactory(cloudRestoreState, (byte) 9);
                            composer.updateRememberedValue(cloudHandler);
                        }
                        DeleteButton.show(cloudLabel, cloudWidth, null, cloudEnabled, cloudInProgress, 0.0f, 0L, 0L, 0L, 0L, null, false, null, (Function0) cloudHandler, composer, 48, 196608, 32716);
                        // Shows the unavailable notice under the cloud button when no cloud backup
                        // exists; the else group is empty.
                        if (!available) {
                            composer.startReplaceGroup(-1804154801);
                            og7.b(StringResources_androidKt.stringResource(R.string.cloud_restore_unavailable, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 0, 0, 131070);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1803907824);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1803886000);
                        composer.endReplaceGroup();
                    }
                    // With an account the label is the local file string; otherwise it is the
                    // restore_from_backup title reused from above.
                    String localLabel = StringResources_androidKt.stringResource(hasAccount ? R.string.restore_from_local_file : backupTitle, composer, 0);
                    Modifier localWidth = mu6.d(companion, 1.0f);
                    boolean localInProgress = preferencesState.isLoading;
                    // Unlike the cloud button, the local button does not depend on a backup being
                    // present, only on enabled.
                    boolean localEnabled = !enabled;
                    long containerColor = ThemeValues.color(composer, "surfaceVariant");
                    long contentColor = ThemeValues.color(composer, "onSurface");
                    Object localHandler = composer.rememberedValue();
                    if (localHandler == sentinelType) {
                        // Same remember pattern as the cloud handler, with tag 12 and
                        // localRestoreState.
                        localHandler = new SelectionHandlerFactory(localRestoreState, (byte) 12);
                        composer.updateRememberedValue(localHandler);
                    }
                    DeleteButton.show(localLabel, localWidth, null, localEnabled, localInProgress, 0.0f, containerColor, contentColor, 0L, 0L, null, false, null, (Function0) localHandler, composer, 48, 196608, 31948);
                    // Closes the outer column opened at the top of this branch.
                    composer.endNode();
                    return unit;
                }
                // Nothing to redraw, so the previous output of this group is kept.
                composer.skipToGroupEnd();
                return unit;
            default:
                final SyncItem2 syncItem = (SyncItem2) state;
                final Function0 onReconnect = (Function0) cloudRestore;
                final Function0 onSync = (Function0) localRestore;
                RowScope trackerScope = (RowScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                trackerScope.getClass();
                // Bits 1 and 2 of the mask (value 6) being 0 means the scope's state is unknown.
                // changed(scope) then sets 4 if the scope changed or 2 if it did not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !composer2.changed(trackerScope) ? 2 : i;
                }
                // 18 is 16 plus bit 2, which marks the scope as unchanged, so the block may be
                // skipped only when the scope is unchanged and bit 1 is clear. For example, mask
                // 16 | 4 = 20 masks to 16, so a changed scope always runs.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // A reconnect-needed item shows the reconnect button wired to onReconnect;
                    // otherwise the sync now button calls onSync. Both buttons take weight 1 of
                    // the row.
                    if (!syncItem.needsReconnect) {
                        composer2.startReplaceGroup(1185569329);
                        String syncLabel = StringResources_androidKt.stringResource(R.string.sync_now, composer2, 0);
                        long containerColor = ThemeValues.color(composer2, "surfaceVariant");
                        long contentColor = ThemeValues.color(composer2, "onSurface");
                        // The two theme colors are passed a second time in the following argument
                        // slots of the sync button; the reconnect button passes 0L there instead.
                        long disabledContainerColor = ThemeValues.color(composer2, "surfaceVariant");
                        long disabledContentColor = ThemeValues.color(composer2, "onSurface");
                        DeleteButton.show(syncLabel, mu6.f(trackerScope.weight(companion, 1.0f, true), 45.0f), null, !enabled, false, 0.0f, containerColor, contentColor, disabledContainerColor, disabledContentColor, null, false, null, onSync, composer2, 384, 0, 28904);
                        composer2.endReplaceGroup();
                        return unit;
                    }
                    composer2.startReplaceGroup(1183898894);
                    String reconnectLabel = StringResources_androidKt.stringResource(R.string.tracker_reconnect, composer2, 0);
                    long containerColor = ThemeValues.color(composer2, "surfaceVariant");
                    long contentColor = ThemeValues.color(composer2, "onSurface");
                    DeleteButton.show(reconnectLabel, mu6.f(trackerScope.weight(companion, 1.0f, true), 45.0f), null, !enabled, false, 0.0f, containerColor, contentColor, 0L, 0L, null, false, null, onReconnect, composer2, 0, 0, 31980);
                    composer2.endReplaceGroup();
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
