/*
 * Builds a backup-and-restore settings screen by driving a Jetpack Compose Composer directly.
 * BackupSettingsContent reads PlayerState and its sync state, works out which arguments changed,
 * fills in default callbacks, and remembers three boolean states for the restore, conflict and
 * cloud-restore dialogs. It then emits a scrolling column with a top bar, a status card and two
 * SettingsSection blocks, followed by the confirmation dialogs. The content lambdas receive those
 * dialog states, so a tap inside them can open a dialog that this function shows. SettingsSection
 * wraps a content lambda in a titled card, and StatusRow lays out an icon, a title, a subtitle and
 * optional trailing content. Each function opens a restart group, skips its body when the change
 * masks show nothing new, and registers an update lambda that calls it again with the same
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.soltetor.model.backup.BackupFrequency;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Holds only static composable functions; because the class is abstract, it cannot be instantiated
 * directly.
 */
public abstract class BackupSettingsKt {
    /**
     * Takes nine arguments, each with a three-bit slot in the change mask, plus a defaults mask
     * whose bits 0x40, 0x80 and 0x100 mark the last three callbacks as omitted. The changed
     * argument carries what the caller already knows about each argument.
     */
    public static final void BackupSettingsContent(PlayerState state, Function1 onFrequencyChanged,
            Function1 onBackupNow, Function0 onLastBackupClick, Function0 onRestoreClick, Function0 onProfileClick,
            Function1 onSyncOptionChanged, Function0 onRestoreFromCloud, Function1 onConflictResolved,
            Composer composer, int changed, int defaults) {
        // The visible flag decides both which timestamp is shown and which restore warning text is
        // used.
        boolean signedIn = state.visible;
        SettingsState cloud = state.syncState;
        // The group key must stay fixed for this call site, because the Composer matches stored
        // slots by key and position.
        composer.startRestartGroup(1519178341);
        // Each argument takes a few bits of the mask: "unchanged", "changed" or "default used".
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        // The composer is asked only when the caller left this slot empty; for example, a new
        // onFrequencyChanged instance adds 32, and an equal one adds 16.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onFrequencyChanged) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBackupNow) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onLastBackupClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onRestoreClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onProfileClick) ? 131072 : 65536;
        }
        int syncOptionDefault = defaults & 0x40;
        int dirty2;
        Function1 syncOption;
        // An omitted callback is marked 0x180000, which includes the "unchanged" bit 524288, so a
        // defaulted argument never forces recomposition by itself.
        if (syncOptionDefault != 0) {
            dirty2 = dirty | 0x180000;
            syncOption = onSyncOptionChanged;
        } else {
            syncOption = onSyncOptionChanged;
            dirty2 = dirty | (composer.changedInstance(onSyncOptionChanged) ? 1048576 : 524288);
        }
        int restoreFromCloudDefault = defaults & 0x80;
        int dirty3;
        if (restoreFromCloudDefault != 0) {
            dirty3 = dirty2 | 0xc00000;
        } else {
            dirty3 = dirty2 | (composer.changedInstance(onRestoreFromCloud) ? 8388608 : 4194304);
        }
        int conflictDefault = defaults & 0x100;
        int flags;
        if (conflictDefault != 0) {
            flags = dirty3 | 0x6000000;
        } else {
            flags = dirty3 | (composer.changedInstance(onConflictResolved) ? 67108864 : 33554432);
        }
        Function1 syncOptionResult;
        Function0 restoreFromCloud;
        Function1 conflictResolved;
        // The masked value equals 38347922 only when every slot has its "unchanged" bit set and
        // bit 0 is clear; any changed argument moves its bit up and makes the body run. For
        // example, a new state instance sets 4 instead of 2, and the comparison fails.
        if (composer.shouldExecute((flags & 0x2492493) != 38347922, flags & 1)) {
            Object empty = Composer.Companion.getEmpty();
            // Default callbacks are remembered, so the same lambda object survives recompositions,
            // and repeated defaults compare equal in child calls.
            if (syncOptionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new CallbackLambdas((byte) 26);
                    composer.updateRememberedValue(remembered);
                }
                syncOption = (Function1) remembered;
            }
            if (restoreFromCloudDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas((byte) 13);
                    composer.updateRememberedValue(remembered);
                }
                restoreFromCloud = (Function0) remembered;
            } else {
                restoreFromCloud = onRestoreFromCloud;
            }
            if (conflictDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new CallbackLambdas((byte) 27);
                    composer.updateRememberedValue(remembered);
                }
                conflictResolved = (Function1) remembered;
            } else {
                conflictResolved = onConflictResolved;
            }
            // The three dialog flags start as false and live in remembered slots. The order of
            // these remember calls must not change, or a dialog would read another dialog's slot.
            Object restoreDialogValue = composer.rememberedValue();
            if (restoreDialogValue == empty) {
                restoreDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(restoreDialogValue);
            }
            MutableState restoreDialog = (MutableState) restoreDialogValue;
            Object conflictDialogValue = composer.rememberedValue();
            if (conflictDialogValue == empty) {
                conflictDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(conflictDialogValue);
            }
            MutableState conflictDialog = (MutableState) conflictDialogValue;
            Object cloudRestoreDialogValue = composer.rememberedValue();
            if (cloudRestoreDialogValue == empty) {
                cloudRestoreDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cloudRestoreDialogValue);
            }
            MutableState cloudRestoreDialog = (MutableState) cloudRestoreDialogValue;
            // The map pairs each BackupFrequency with its localized label, in the order NEVER,
            // DAILY, WEEKLY, MONTHLY. It is passed to the settings section for display.
            Pair[] frequencyLabels = new Pair[4];
            String neverLabel = StringResources_androidKt.stringResource(R.string.never, composer, 0);
            frequencyLabels[0] = new Pair(BackupFrequency.NEVER, neverLabel);
            String dailyLabel = StringResources_androidKt.stringResource(R.string.daily, composer, 0);
            frequencyLabels[1] = new Pair(BackupFrequency.DAILY, dailyLabel);
            String weeklyLabel = StringResources_androidKt.stringResource(R.string.weekly, composer, 0);
            frequencyLabels[2] = new Pair(BackupFrequency.WEEKLY, weeklyLabel);
            String monthlyLabel = StringResources_androidKt.stringResource(R.string.monthly, composer, 0);
            frequencyLabels[3] = new Pair(BackupFrequency.MONTHLY, monthlyLabel);
            Map frequencyMap = MapsKt.mapOf(frequencyLabels);
            Number lastTime;
            // When signed in, the cloud's last sync time is shown; otherwise, the local last
            // backup time is shown.
            if (signedIn) {
                lastTime = cloud.lastSyncedAt;
            } else {
                lastTime = state.lastBackupAt;
            }
            String lastBackupText;
            if (lastTime != null) {
                long millis = lastTime.longValue();
                // The 2 and 3 are DateFormat.MEDIUM for the date and DateFormat.SHORT for the
                // time, formatted in the default locale.
                lastBackupText = DateFormat.getDateTimeInstance(2, 3).format(new Date(millis));
            } else {
                lastBackupText = null;
            }
            // When there is no timestamp, the text falls back to a value built from R.string.never
            // inside its own group.
            if (lastBackupText == null) {
                lastBackupText = BuilderUtils.groupedString(composer, -358457181, R.string.never, composer, false);
            } else {
                // This empty replace group balances the other branch, so the slot table keeps the
                // same shape whichever branch runs.
                composer.startReplaceGroup(-358461986);
                composer.endReplaceGroup();
            }
            // The screen counts as busy while any cloud conflict is pending or any sync, restore
            // or backup is running. This one flag is handed to both section lambdas.
            boolean busy = cloud.conflictCount > 0 || state.isSyncing || state.isRestoring || state.isBackingUp;
            Modifier fillSize = mu6.c;
            // The outer column gets a background colour and vertical scrolling. The scroll state
            // is remembered, so the position survives recomposition.
            Modifier screenModifier = AboutParts.verticalScroll(
                    mx8.g(fillSize, ThemeValues.color(composer, "background"),
                            xc9.H),
                    ScrollKt.rememberScrollState(0, composer, 0, 1), true, true);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier screenMaterialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            // A layout node is created on first composition and reused afterwards. Its measure
            // policy, composition locals, key hash and modifier are applied after that, in this
            // order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // These setter functions and the node constructor are reused below for the inner
            // content column.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setMeasurePolicy, composer, screenPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, keyHash);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, screenMaterialized);
            Route.Profile profile = Route.Profile.INSTANCE;
            String screenTitle = StringResources_androidKt.stringResource(R.string.backup_and_restore, composer, 0);
            Object topBarAction = composer.rememberedValue();
            if (topBarAction == empty) {
                topBarAction = new ActionLambdas((byte) 14);
                composer.updateRememberedValue(topBarAction);
            }
            // The mask shift moves onProfileClick's slot bits from 0x70000 to 0x70000000, which is
            // where the top bar expects its slot. The constant 0xdb0006 supplies fixed bits for
            // the other arguments.
            SettingsTopBar.render(profile, null, null, screenTitle, 0L, true, false, (Function0) topBarAction, null,
                    onProfileClick, composer, flags << 12 & 0x70000000 | 0xdb0006, 278);
            Modifier base = Modifier.Companion;
            Modifier contentModifier = sc5.V(
                    mu6.d(mu6.p(base, 0.0F, 840.0F, 1), 1.0F), 15.0F, 10.0F, 15.0F, 30.0F, 0);
            // The inner column centres its children and spaces them by the value from
            // dk8.spaced(16.0F).
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(
                    dk8.spaced(16.0F), centerHorizontally,
                    composer, 54);
            int contentHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, contentPolicy);
            xz5.l(setLocalMap, composer, contentLocalMap);
            fc5.p(contentHashCode, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, contentMaterialized);
            // The status card receives the conflict dialog state, so its content can set the flag
            // that shows the conflict dialog further down.
            ScaffoldBox.render(mu6.d(base, 1.0F), MaterialTheme.INSTANCE.getShapes(composer, 6).getLarge(),
                    ThemeValues.color(composer, "surface"), 0L, 0.0F, 0.0F, null,
                    (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-1347358210, true,
                            new BackupContent(state, busy, onLastBackupClick, lastBackupText, conflictDialog), composer, 54),
                    composer, 12582918, 120);
            // The resolved sync callback, either the caller's or the remembered default, is kept
            // so the restart lambda can pass it on.
            syncOptionResult = syncOption;
            SettingsSection(StringResources_androidKt.stringResource(R.string.backup_settings_title, composer, 0), null,
                    (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(-772059917, true,
                            new BackupSettingsContent(state, busy, onFrequencyChanged, frequencyMap, syncOptionResult,
                                    onBackupNow),
                            composer, 54),
                    composer, 384);
            // The conflict dialog is emitted inside the content column, between the two sections,
            // and appears only while its remembered flag is true.
            boolean conflictVisible = (Boolean) conflictDialog.getValue();
            String conflictTitle = StringResources_androidKt.stringResource(R.string.cloud_conflict_title, composer, 0);
            String conflictDescription = StringResources_androidKt.stringResource(R.string.cloud_conflict_description, composer, 0);
            String keepLocalLabel = StringResources_androidKt.stringResource(R.string.cloud_keep_local, composer, 0);
            String keepCloudLabel = StringResources_androidKt.stringResource(R.string.cloud_keep_cloud, composer, 0);
            // The masked bits equal 67108864 only when onConflictResolved was compared and found
            // new. A defaulted value gives 0x6000000 and never matches, so the remembered actions
            // are rebuilt only for a new caller callback.
            int conflictBits = flags & 0xe000000;
            int conflictChanged = conflictBits == 67108864 ? 1 : 0;
            Object keepLocalAction = composer.rememberedValue();
            if (conflictChanged != 0 || keepLocalAction == empty) {
                // Byte 0 selects keep-local and byte 1 selects keep-cloud. Both actions capture
                // the resolver and the dialog flag.
                keepLocalAction = new ConflictChoiceAction(conflictResolved, conflictDialog, (byte) 0);
                composer.updateRememberedValue(keepLocalAction);
            }
            Function0 keepLocal = (Function0) keepLocalAction;
            int conflictChangedAgain = conflictBits == 67108864 ? 1 : 0;
            Object keepCloudAction = composer.rememberedValue();
            if (conflictChangedAgain != 0 || keepCloudAction == empty) {
                keepCloudAction = new ConflictChoiceAction(conflictResolved, conflictDialog, (byte) 1);
                composer.updateRememberedValue(keepCloudAction);
            }
            ConfirmDialog.show(conflictVisible, conflictTitle, conflictDescription, null, keepLocalLabel,
                    keepCloudLabel, false, false, 0L, 0L, 0L, 0L, keepLocal, (Function0) keepCloudAction, null, composer,
                    0, 0, 20424);
            // The restore section gets both the cloud-restore and the local-restore flags, so
            // buttons inside it can open the two dialogs shown after the columns close.
            SettingsSection(StringResources_androidKt.stringResource(R.string.restore_section_title, composer, 0), null,
                    (Function3) (Object) ComposableLambdaKt.rememberComposableLambda(843640924, true,
                            new RestoreSyncContent(state, busy, cloudRestoreDialog, restoreDialog, (byte) 0),
                            composer, 54),
                    composer, 384);
            // The first call closes the content column and the second closes the scrolling screen
            // column. The two dialogs below are therefore siblings of the screen, not its
            // children.
            composer.endNode();
            composer.endNode();
            boolean cloudRestoreVisible = (Boolean) cloudRestoreDialog.getValue();
            String cloudRestoreTitle = StringResources_androidKt.stringResource(R.string.restore_from_cloud, composer, 0);
            String cloudRestoreWarning = StringResources_androidKt.stringResource(R.string.restore_from_cloud_warning, composer, 0);
            // The masked bits equal 8388608 only when onRestoreFromCloud is a new instance, and
            // then the confirm action is rebuilt with the new callback.
            int cloudRestoreChanged = (flags & 0x1c00000) == 8388608 ? 1 : 0;
            Object cloudRestoreConfirmValue = composer.rememberedValue();
            if (cloudRestoreChanged != 0 || cloudRestoreConfirmValue == empty) {
                cloudRestoreConfirmValue = new ConfirmRestoreAction(restoreFromCloud, cloudRestoreDialog, (byte) 1);
                composer.updateRememberedValue(cloudRestoreConfirmValue);
            }
            Function0 cloudRestoreConfirm = (Function0) cloudRestoreConfirmValue;
            Object cloudRestoreDismiss = composer.rememberedValue();
            if (cloudRestoreDismiss == empty) {
                // The dismiss action captures only the dialog state, so it never needs rebuilding.
                cloudRestoreDismiss = new StateLambdas(cloudRestoreDialog, (byte) 10);
                composer.updateRememberedValue(cloudRestoreDismiss);
            }
            ConfirmDialog.show(cloudRestoreVisible, cloudRestoreTitle, cloudRestoreWarning, null, null, null, false,
                    false, 0L, 0L, 0L, 0L, cloudRestoreConfirm, (Function0) cloudRestoreDismiss, null, composer, 0, 3072,
                    20472);
            boolean restoreVisible = (Boolean) restoreDialog.getValue();
            String restoreTitle = StringResources_androidKt.stringResource(R.string.restore_backup, composer, 0);
            // The cloud-specific warning appears only when signed in and a cloud backup exists;
            // any other case uses the local restore warning.
            String restoreWarning = StringResources_androidKt.stringResource(
                    signedIn && cloud.hasCloudBackup ? R.string.cloud_restore_warning : R.string.restore_backup_warning,
                    composer, 0);
            // The result is 1 when onRestoreClick's slot shows 16384 (changed), which rebuilds the
            // confirm action around the new callback.
            int restoreChanged = (flags & 0xe000) != 16384 ? 0 : 1;
            Object restoreConfirmValue = composer.rememberedValue();
            if (restoreChanged != 0 || restoreConfirmValue == empty) {
                restoreConfirmValue = new ConfirmRestoreAction(onRestoreClick, restoreDialog, (byte) 0);
                composer.updateRememberedValue(restoreConfirmValue);
            }
            Function0 restoreConfirm = (Function0) restoreConfirmValue;
            Object restoreDismiss = composer.rememberedValue();
            if (restoreDismiss == empty) {
                restoreDismiss = new StateLambdas(restoreDialog, (byte) 11);
                composer.updateRememberedValue(restoreDismiss);
            }
            ConfirmDialog.show(restoreVisible, restoreTitle, restoreWarning, null, null, null, false, false, 0L, 0L,
                    0L, 0L, restoreConfirm, (Function0) restoreDismiss, null, composer, 0, 3072, 20472);
        } else {
            // When skipped, the caller's own callbacks are kept, and the restart lambda below
            // receives them unchanged.
            composer.skipToGroupEnd();
            conflictResolved = onConflictResolved;
            syncOptionResult = syncOption;
            restoreFromCloud = onRestoreFromCloud;
        }
        // endRestartGroup returns null when nothing in the group read observable state, and then
        // no restart is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda replays the same changed and defaults masks, so defaulted
            // callbacks are resolved again from their remembered slots.
            scope.updateScope(new BackupSettingsUpdate(state, onFrequencyChanged, onBackupNow, onLastBackupClick,
                    onRestoreClick, onProfileClick, syncOptionResult, restoreFromCloud, conflictResolved, changed,
                    defaults));
        }
    }

    /**
     * Draws a title above a surface card that hosts content in a full-width column. The modifier
     * argument is not applied; Modifier.Companion is used instead.
     */
    public static final void SettingsSection(String title, Modifier modifier, Function3 content,
            Composer composer, int changed) {
        composer.startRestartGroup(-758582929);
        // 0x30 fills the modifier slot with fixed bits, so the modifier is never compared. The
        // content slot (0x180) is set only by the caller.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | 0x30;
        Modifier usedModifier;
        // Skipping needs a masked value of 146: the title is unchanged (2), the fixed modifier bit
        // is set (16) and the caller marked the content unchanged (128). A content lambda without
        // that caller bit always makes the body run.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier base = Modifier.Companion;
            Modifier sectionModifier = sc5.V(mu6.d(base, 1.0F), 0.0F, 4.0F, 0.0F,
                    0.0F, 13);
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(
                    dk8.spaced(10.0F), Alignment.Companion.getStart(), composer,
                    6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, sectionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHash = hashCode;
            xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
            xz5.j(composer);
            xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleSmall();
            FontWeight weight = FontWeight.Companion.getSemiBold();
            long textColor = ThemeValues.color(composer, "onSurface");
            // dirty & 0xe passes the title's change bits on in the first slot position.
            og7.b(title, sc5.T(base, 2.0F, 0.0F, 2), textColor, 0L, weight, null, 0L, null,
                    0L, 0, false, 0, 0, titleStyle, composer, dirty & 0xe | 0x180030, 0, 131000);
            // The caller's content lambda is wrapped in ActionContent with byte 1 and rendered
            // inside the card.
            ScaffoldBox.render(mu6.d(base, 1.0F), MaterialTheme.INSTANCE.getShapes(composer, 6).getLarge(),
                    ThemeValues.color(composer, "surface"), 0L, 0.0F, 0.0F, null,
                    (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-102721152, true, new ActionContent(content, (byte) 1), composer, 54), composer,
                    12582918, 120);
            composer.endNode();
            // Modifier.Companion is recorded for restart, which matches what was drawn.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SettingsSectionUpdate(title, usedModifier, content, changed, (byte) 1));
        }
    }

    /**
     * Arguments take slots in the order icon, title, subtitle, modifier, trailing; bit 0x10 of
     * defaults marks trailing as omitted.
     */
    public static final void StatusRow(int icon, String title, String subtitle, Modifier modifier,
            Function2 trailing, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1376422735);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16)
                | (composer.changed(subtitle) ? 256 : 128);
        // 0xc00 gives the modifier slot fixed bits, so it is never compared and the modifier
        // argument is not used for layout.
        int flags = dirty | 0xc00;
        int trailingDefault = defaults & 0x10;
        Function2 trailingContent;
        if (trailingDefault != 0) {
            // An omitted trailing slot is marked 0x6000, which includes the "unchanged" bit 8192.
            flags = dirty | 0x6c00;
            trailingContent = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingContent = trailing;
            flags |= composer.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailingContent = trailing;
        }
        Modifier usedModifier;
        // The body is skipped only when the masked value is 9362, meaning icon, title, subtitle
        // and trailing all report unchanged and bit 0 is clear.
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            if (trailingDefault != 0) {
                // A defaulted trailing lambda becomes null, so the trailing branch below draws
                // nothing.
                trailingContent = null;
            }
            Modifier base = Modifier.Companion;
            // The outer row spreads its two children with SpaceBetween, putting the leading group
            // at the start and any trailing content at the end.
            Modifier rowModifier = AboutParts.paddingAll(mu6.d(base, 1.0F), 14.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically,
                    composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, keyHash);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, rowMaterialized);
            // The weight is the constant 1, so this check passes and the clamp below leaves the
            // weight at 1.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The leading row takes the remaining width with fill true, which leaves only the
            // trailing content's own width outside it.
            LayoutWeightElement leadingWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            MeasurePolicy leadingPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer,
                    48);
            int leadingHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leadingLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier leadingMaterialized = ComposedModifierKt.materializeModifier(composer, leadingWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, leadingPolicy);
            xz5.l(setLocalMap, composer, leadingLocalMap);
            fc5.p(leadingHashCode, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, leadingMaterialized);
            // The icon sits in a circular surface, and the icon lambda receives the icon id with
            // byte 1.
            Modifier iconModifier = mu6.j(base, 38.0F);
            Shape circle = RoundedCornerShapeKt.getCircleShape();
            AboutParts.surface(iconModifier, circle, ThemeValues.color(composer, "surfaceVariant"), 0L,
                    0.0F, 0.0F, null, (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(1549016788, true, new RowIconContent(icon, (byte) 1), composer, 54),
                    composer, 12582918, 120);
            AboutParts.spacer(composer, mu6.n(base, 14.0F));
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The text column also takes weight 1 but with fill false, so it can be narrower than
            // its share.
            LayoutWeightElement textWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(
                    dk8.spaced(3.0F), Alignment.Companion.getStart(), composer,
                    6);
            int textHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            xz5.l(setMeasurePolicy, composer, textPolicy);
            xz5.l(setLocalMap, composer, textLocalMap);
            fc5.p(textHashCode, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, textMaterialized);
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
            // flags >> 3 & 0xe moves the title slot into the callee's first slot; for example, a
            // changed title's 32 becomes 4.
            og7.b(title, null, ThemeValues.color(composer, "onSurface"), 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, titleStyle, composer, flags >> 3 & 0xe, 0, 131066);
            TextStyle subtitleStyle = ph7.a(MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(),
                    0L, 0L, null, null, null, 0L, null, bx5.s(16), null, 16646143);
            // The subtitle's 256 becomes 4 after >> 6, and its colour is passed through u21.b with
            // 0.7 applied to onSurface.
            og7.b(subtitle, null, u21.b(0.7F, ThemeValues.color(composer, "onSurface")),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, flags >> 6 & 0xe, 0,
                    131066);
            // The first call closes the text column and the second closes the leading row.
            composer.endNode();
            composer.endNode();
            // The trailing content comes after a 12-unit spacer in the outer row, and 16384 >> 12
            // gives 4 for its changed bit. The two replace groups use different keys, so adding or
            // removing the trailing content replaces the group instead of reusing stale slots.
            if (trailingContent != null) {
                composer.startReplaceGroup(-500956753);
                AboutParts.spacer(composer, mu6.n(base, 12.0F));
                trailingContent.invoke(composer, Integer.valueOf(flags >> 12 & 0xe));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-500866419);
                composer.endReplaceGroup();
            }
            // This closes the outer row.
            composer.endNode();
            usedModifier = base;
        } else {
            // When skipped, the caller's modifier is kept for the restart lambda.
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes trailingContent, which is null when defaulted, together with the
            // original masks.
            scope.updateScope(new StatusRowUpdate(icon, title, subtitle, usedModifier, trailingContent, changed, defaults));
        }
    }
}
