package unnamed;

import com.soltetor.model.backup.BackupFrequency;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

public abstract class BackupSettingsKt {
    public static final void BackupSettingsContent(BackupUiState state, ValueCallback onFrequencyChanged,
            ValueCallback onBackupNow, Action onLastBackupClick, Action onRestoreClick, Action onProfileClick,
            ValueCallback onSyncOptionChanged, Action onRestoreFromCloud, ValueCallback onConflictResolved,
            UiComposer composer, int changed, int defaults) {
        boolean signedIn = state.signedIn;
        CloudBackupState cloud = state.cloud;
        composer.startRestartGroup(1519178341);
        // Each argument takes a few bits of the mask: "unchanged", "changed" or "default used".
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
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
        // Bit 0x40 of "defaults" marks that the caller omitted onSyncOptionChanged, so a
        // remembered no-op is used in its place.
        int syncOptionDefault = defaults & 0x40;
        int dirty2;
        ValueCallback syncOption;
        if (syncOptionDefault != 0) {
            // An omitted argument counts as both static and unchanged, so its slot is forced to
            // the "default used" pattern instead of comparing it.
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
        ValueCallback syncOptionResult;
        Action restoreFromCloud;
        ValueCallback conflictResolved;
        // Skips the whole body only when bit 0 of the mask is clear and every per-argument slot
        // reads "unchanged"; 38347922 is the pattern of those slots for all nine arguments.
        if (composer.shouldExecute(flags & 1, (flags & 0x2492493) != 38347922)) {
            Sentinel empty = ComposerSentinels.EMPTY;
            // Defaults are only resolved inside the executing branch; on a skip the incoming
            // values are passed through to the restart block as they are.
            if (syncOptionDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new CallbackLambdas((byte) 26);
                    composer.updateRememberedValue(remembered);
                }
                syncOption = (ValueCallback) remembered;
            }
            if (restoreFromCloudDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new ActionLambdas((byte) 13);
                    composer.updateRememberedValue(remembered);
                }
                restoreFromCloud = (Action) remembered;
            } else {
                restoreFromCloud = onRestoreFromCloud;
            }
            if (conflictDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new CallbackLambdas((byte) 27);
                    composer.updateRememberedValue(remembered);
                }
                conflictResolved = (ValueCallback) remembered;
            } else {
                conflictResolved = onConflictResolved;
            }
            // The three dialog flags are remembered in a fixed order, and all dialogs start
            // closed; reordering these reads would hand a flag to the wrong dialog on the next
            // recomposition.
            Object restoreDialogValue = composer.rememberedValue();
            if (restoreDialogValue == empty) {
                restoreDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(restoreDialogValue);
            }
            MutableValue restoreDialog = (MutableValue) restoreDialogValue;
            Object conflictDialogValue = composer.rememberedValue();
            if (conflictDialogValue == empty) {
                conflictDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(conflictDialogValue);
            }
            MutableValue conflictDialog = (MutableValue) conflictDialogValue;
            Object cloudRestoreDialogValue = composer.rememberedValue();
            if (cloudRestoreDialogValue == empty) {
                cloudRestoreDialogValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cloudRestoreDialogValue);
            }
            MutableValue cloudRestoreDialog = (MutableValue) cloudRestoreDialogValue;
            // Map order follows the array: never, daily, weekly, monthly.
            EntryPair[] frequencyLabels = new EntryPair[4];
            String neverLabel = StringResources.stringResource(R.string.never, composer);
            frequencyLabels[0] = new EntryPair(BackupFrequency.NEVER, neverLabel);
            String dailyLabel = StringResources.stringResource(R.string.daily, composer);
            frequencyLabels[1] = new EntryPair(BackupFrequency.DAILY, dailyLabel);
            String weeklyLabel = StringResources.stringResource(R.string.weekly, composer);
            frequencyLabels[2] = new EntryPair(BackupFrequency.WEEKLY, weeklyLabel);
            String monthlyLabel = StringResources.stringResource(R.string.monthly, composer);
            frequencyLabels[3] = new EntryPair(BackupFrequency.MONTHLY, monthlyLabel);
            Map frequencyMap = MapBuilders.mapOf(frequencyLabels);
            Number lastTime;
            // When signed in, the cloud sync time is shown; otherwise the local backup time is
            // shown. A null time falls back to the "never" label.
            if (signedIn) {
                lastTime = cloud.lastSync;
            } else {
                lastTime = state.lastBackup;
            }
            String lastBackupText;
            if (lastTime != null) {
                long millis = lastTime.longValue();
                // Medium date with short time in the default locale, from epoch milliseconds.
                lastBackupText = DateFormat.getDateTimeInstance(2, 3).format(new Date(millis));
            } else {
                lastBackupText = null;
            }
            // Both branches open and close a replace group so the group structure keeps the same
            // shape whichever label is picked.
            if (lastBackupText == null) {
                lastBackupText = ComposeHelpers.replaceGroupString(composer, -358457181, R.string.never, composer, false);
            } else {
                composer.startReplaceGroup(-358461986);
                composer.end(false);
            }
            // Any pending conflict, sync, running restore or blocked restore marks the screen
            // busy, and the section contents get this flag.
            boolean busy = state.conflictPending || cloud.syncing || state.restoreInProgress || state.restoreBlocked;
            FillModifier fillSize = Sizes.FILL_MAX_SIZE;
            LocalKey localColors = ThemeColors.LOCAL;
            UiModifier screenModifier = Scrolling.verticalScroll(
                    Backgrounds.background(fillSize, ((AppColors) composer.consume(localColors)).background,
                            BasicShapes.RECTANGLE),
                    Scrolling.rememberScrollState(composer), true, true);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy screenPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, centerHorizontally,
                    composer, 48);
            // Each layout node follows the same sequence: start the node, create or reuse it, then
            // set the policy, locals, key hash and modifier. Every startReusableNode must be
            // matched by an end(true) further down.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, screenPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, screenMaterialized);
            Route.Profile profile = Route.Profile.INSTANCE;
            String screenTitle = StringResources.stringResource(R.string.backup_and_restore, composer);
            Object topBarAction = composer.rememberedValue();
            if (topBarAction == empty) {
                topBarAction = new ActionLambdas((byte) 14);
                composer.updateRememberedValue(topBarAction);
            }
            AppTopBar.show(profile, null, null, screenTitle, 0L, true, false, (Action) topBarAction, null,
                    onProfileClick, composer, flags << 12 & 0x70000000 | 0xdb0006, 278);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Content is capped at 840 wide and fills the width up to that cap.
            UiModifier contentModifier = Paddings.padding(
                    Sizes.fillMaxWidth(Sizes.widthIn(base, 0.0F, 840.0F, 1), 1.0F), 15.0F, 10.0F, 15.0F, 30.0F);
            ColumnMeasurePolicy contentPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(16.0F, true, new ArrangementLambdas((byte) 4)), centerHorizontally,
                    composer, 54);
            int contentHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap contentLocalMap = composer.currentLocalMap();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, contentPolicy);
            NodeUpdater.set(setLocalMap, composer, contentLocalMap);
            NodeHelpers.setKeyHash(contentHashCode, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, contentMaterialized);
            SurfaceBox.surface(Sizes.fillMaxWidth(base, 1.0F), ((AppShapes) composer.consume(ShapeLocals.LOCAL)).large,
                    ((AppColors) composer.consume(localColors)).surface, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.remember(-1347358210,
                            new BackupContent(state, busy, onLastBackupClick, lastBackupText, conflictDialog), composer),
                    composer, 12582918, 120);
            // syncOptionResult holds the resolved default, so the restart block reuses the same
            // remembered instance.
            syncOptionResult = syncOption;
            SettingsSection(StringResources.stringResource(R.string.backup_settings_title, composer), null,
                    ComposableLambdas.remember(-772059917,
                            new RestoreContent(state, busy, onFrequencyChanged, frequencyMap, syncOptionResult,
                                    onBackupNow),
                            composer),
                    composer, 384);
            boolean conflictVisible = (Boolean) conflictDialog.getValue();
            String conflictTitle = StringResources.stringResource(R.string.cloud_conflict_title, composer);
            String conflictDescription = StringResources.stringResource(R.string.cloud_conflict_description, composer);
            String keepLocalLabel = StringResources.stringResource(R.string.cloud_keep_local, composer);
            String keepCloudLabel = StringResources.stringResource(R.string.cloud_keep_cloud, composer);
            // A value of 67108864 means the conflict callback changed, so both choice actions are
            // rebuilt. The "default used" pattern never triggers a rebuild.
            int conflictBits = flags & 0xe000000;
            int conflictChanged = conflictBits == 67108864 ? 1 : 0;
            Object keepLocalAction = composer.rememberedValue();
            if (conflictChanged != 0 || keepLocalAction == empty) {
                keepLocalAction = new ConflictChoiceAction(conflictResolved, conflictDialog, (byte) 0);
                composer.updateRememberedValue(keepLocalAction);
            }
            Action keepLocal = (Action) keepLocalAction;
            int conflictChangedAgain = conflictBits == 67108864 ? 1 : 0;
            Object keepCloudAction = composer.rememberedValue();
            if (conflictChangedAgain != 0 || keepCloudAction == empty) {
                keepCloudAction = new ConflictChoiceAction(conflictResolved, conflictDialog, (byte) 1);
                composer.updateRememberedValue(keepCloudAction);
            }
            ConfirmDialog.show(conflictVisible, conflictTitle, conflictDescription, null, keepLocalLabel,
                    keepCloudLabel, false, false, 0L, 0L, 0L, 0L, keepLocal, (Action) keepCloudAction, null, composer,
                    0, 0, 20424);
            SettingsSection(StringResources.stringResource(R.string.restore_section_title, composer), null,
                    ComposableLambdas.remember(843640924,
                            new RestoreSyncContent(state, busy, cloudRestoreDialog, restoreDialog, (byte) 0),
                            composer),
                    composer, 384);
            // Closes the content column and then the screen column. The dialogs below sit outside
            // both.
            composer.end(true);
            composer.end(true);
            boolean cloudRestoreVisible = (Boolean) cloudRestoreDialog.getValue();
            String cloudRestoreTitle = StringResources.stringResource(R.string.restore_from_cloud, composer);
            String cloudRestoreWarning = StringResources.stringResource(R.string.restore_from_cloud_warning, composer);
            // The confirm action is rebuilt only when onRestoreFromCloud is reported as changed.
            // Dismiss only touches the remembered flag, so it is built once.
            int cloudRestoreChanged = (flags & 0x1c00000) == 8388608 ? 1 : 0;
            Object cloudRestoreConfirmValue = composer.rememberedValue();
            if (cloudRestoreChanged != 0 || cloudRestoreConfirmValue == empty) {
                cloudRestoreConfirmValue = new ConfirmRestoreAction(restoreFromCloud, cloudRestoreDialog, (byte) 1);
                composer.updateRememberedValue(cloudRestoreConfirmValue);
            }
            Action cloudRestoreConfirm = (Action) cloudRestoreConfirmValue;
            Object cloudRestoreDismiss = composer.rememberedValue();
            if (cloudRestoreDismiss == empty) {
                cloudRestoreDismiss = new StateLambdas(cloudRestoreDialog, (byte) 10);
                composer.updateRememberedValue(cloudRestoreDismiss);
            }
            ConfirmDialog.show(cloudRestoreVisible, cloudRestoreTitle, cloudRestoreWarning, null, null, null, false,
                    false, 0L, 0L, 0L, 0L, cloudRestoreConfirm, (Action) cloudRestoreDismiss, null, composer, 0, 3072,
                    20472);
            boolean restoreVisible = (Boolean) restoreDialog.getValue();
            String restoreTitle = StringResources.stringResource(R.string.restore_backup, composer);
            // A signed-in user with cloud restore enabled sees the cloud-specific warning;
            // everyone else sees the local backup warning.
            String restoreWarning = StringResources.stringResource(
                    signedIn && cloud.cloudRestore ? R.string.cloud_restore_warning : R.string.restore_backup_warning,
                    composer);
            // 16384 is the "changed" pattern in onRestoreClick's slot.
            int restoreChanged = (flags & 0xe000) != 16384 ? 0 : 1;
            Object restoreConfirmValue = composer.rememberedValue();
            if (restoreChanged != 0 || restoreConfirmValue == empty) {
                restoreConfirmValue = new ConfirmRestoreAction(onRestoreClick, restoreDialog, (byte) 0);
                composer.updateRememberedValue(restoreConfirmValue);
            }
            Action restoreConfirm = (Action) restoreConfirmValue;
            Object restoreDismiss = composer.rememberedValue();
            if (restoreDismiss == empty) {
                restoreDismiss = new StateLambdas(restoreDialog, (byte) 11);
                composer.updateRememberedValue(restoreDismiss);
            }
            ConfirmDialog.show(restoreVisible, restoreTitle, restoreWarning, null, null, null, false, false, 0L, 0L,
                    0L, 0L, restoreConfirm, (Action) restoreDismiss, null, composer, 0, 3072, 20472);
        } else {
            composer.skipToGroupEnd();
            conflictResolved = onConflictResolved;
            syncOptionResult = syncOption;
            restoreFromCloud = onRestoreFromCloud;
        }
        // The scope is null when nothing was read that could trigger a restart. Otherwise the
        // block recomposes with the resolved callbacks and the original masks.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BackupSettingsUpdate(state, onFrequencyChanged, onBackupNow, onLastBackupClick,
                    onRestoreClick, onProfileClick, syncOptionResult, restoreFromCloud, conflictResolved, changed,
                    defaults);
        }
    }

    /**
     * A titled column whose body is wrapped in a large-shape surface. The modifier parameter is
     * always treated as static and is not applied; the body uses its own width and padding.
     */
    public static final void SettingsSection(String title, UiModifier modifier, ComposableContent content,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-758582929);
        // 0x30 marks the modifier slot as static, so only the title is compared.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | 0x30;
        UiModifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The last argument is a mask of the paddings left at default, so only the 4.0 top
            // padding is applied.
            UiModifier sectionModifier = Paddings.paddingDefaults(Sizes.fillMaxWidth(base, 1.0F), 0.0F, 4.0F, 0.0F,
                    0.0F, 13);
            ColumnMeasurePolicy policy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(10.0F, true, new ArrangementLambdas((byte) 4)), Alignments.START, composer,
                    6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, sectionModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TextStyleSpec titleStyle = ((TypographySet) composer.consume(TypographyLocals.LOCAL)).titleSmall;
            FontWeights weight = FontWeights.SEMI_BOLD;
            LocalKey localColors = ThemeColors.LOCAL;
            long textColor = ((AppColors) composer.consume(localColors)).onSurface;
            // The title's mask bits are passed straight through as text's first slot.
            TextBox.text(title, Paddings.paddingSymmetric(base, 2.0F, 0.0F, 2), textColor, 0L, weight, null, 0L, null,
                    0L, 0, false, 0, 0, titleStyle, composer, dirty & 0xe | 0x180030, 0, 131000);
            SurfaceBox.surface(Sizes.fillMaxWidth(base, 1.0F), ((AppShapes) composer.consume(ShapeLocals.LOCAL)).large,
                    ((AppColors) composer.consume(localColors)).surface, 0L, 0.0F, 0.0F, null,
                    ComposableLambdas.remember(-102721152, new ActionContent(content, (byte) 1), composer), composer,
                    12582918, 120);
            composer.end(true);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsSectionUpdate(title, usedModifier, content, changed, (byte) 1);
        }
    }

    /**
     * A row with a circular icon, a title with subtitle, and optional trailing content. The
     * trailing content is passed over only when it is non-null.
     */
    public static final void StatusRow(int icon, String title, String subtitle, UiModifier modifier,
            ComposableContent trailing, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1376422735);
        int dirty = (composer.changedInt(icon) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16)
                | (composer.changed(subtitle) ? 256 : 128);
        // 0xc00 marks the modifier slot as static; the modifier parameter is never compared or
        // applied.
        int flags = dirty | 0xc00;
        int trailingDefault = defaults & 0x10;
        ComposableContent trailingContent;
        if (trailingDefault != 0) {
            // An omitted trailing argument forces its slot to "default used"; inside the body it
            // then becomes null.
            flags = dirty | 0x6c00;
            trailingContent = trailing;
        } else if ((changed & 0x6000) == 0) {
            trailingContent = trailing;
            flags |= composer.changedInstance(trailing) ? 16384 : 8192;
        } else {
            trailingContent = trailing;
        }
        UiModifier usedModifier;
        // 9362 is the all-"unchanged" pattern for the five argument slots.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            if (trailingDefault != 0) {
                trailingContent = null;
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier rowModifier = Paddings.paddingAll(Sizes.fillMaxWidth(base, 1.0F), 14.0F);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.SPACE_BETWEEN, centerVertically,
                    composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, keyHash);
            NodeUpdater.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // The guard copies the weight check with a constant of 1, so it never fires. The clamp
            // below likewise always yields 1.
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // The fill flag is true here, so the leading group takes the full weighted share of
            // the row.
            WeightModifier leadingWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            RowMeasurePolicy leadingPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer,
                    48);
            int leadingHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap leadingLocalMap = composer.currentLocalMap();
            UiModifier leadingMaterialized = ModifierMaterializer.materialize(composer, leadingWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, leadingPolicy);
            NodeUpdater.set(setLocalMap, composer, leadingLocalMap);
            NodeHelpers.setKeyHash(leadingHashCode, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, leadingMaterialized);
            UiModifier iconModifier = Sizes.size(base, 38.0F);
            RoundedShape circle = RoundShapes.CIRCLE;
            LocalKey localColors = ThemeColors.LOCAL;
            SurfaceBox.surface(iconModifier, circle, ((AppColors) composer.consume(localColors)).surfaceVariant, 0L,
                    0.0F, 0.0F, null, ComposableLambdas.remember(1549016788, new IconContent(icon, (byte) 1), composer),
                    composer, 12582918, 120);
            Spacers.spacer(composer, Sizes.width(base, 14.0F));
            if (!(1.0F > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // Here the fill flag is false, so the text column may be narrower than its weighted
            // share.
            WeightModifier textWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false);
            ColumnMeasurePolicy textPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(3.0F, true, new ArrangementLambdas((byte) 4)), Alignments.START, composer,
                    6);
            int textHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap textLocalMap = composer.currentLocalMap();
            UiModifier textMaterialized = ModifierMaterializer.materialize(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, textPolicy);
            NodeUpdater.set(setLocalMap, composer, textLocalMap);
            NodeHelpers.setKeyHash(textHashCode, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, textMaterialized);
            LocalKey localTypography = TypographyLocals.LOCAL;
            TextStyleSpec titleStyle = ((TypographySet) composer.consume(localTypography)).bodyLarge;
            TextBox.text(title, null, ((AppColors) composer.consume(localColors)).onSurface, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, titleStyle, composer, flags >> 3 & 0xe, 0, 131066);
            TextStyleSpec subtitleStyle = TextStyleSpec.copy(((TypographySet) composer.consume(localTypography)).bodySmall,
                    0L, 0L, null, null, null, 0L, null, TextUnits.sp(16), null, 16646143);
            TextBox.text(subtitle, null, Colors.withAlpha(0.7F, ((AppColors) composer.consume(localColors)).onSurface),
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, flags >> 6 & 0xe, 0,
                    131066);
            composer.end(true);
            composer.end(true);
            // Both branches open a replace group with their own key so that adding or removing the
            // trailing content does not shift the groups after it.
            if (trailingContent != null) {
                composer.startReplaceGroup(-500956753);
                Spacers.spacer(composer, Sizes.width(base, 12.0F));
                trailingContent.invoke(composer, Integer.valueOf(flags >> 12 & 0xe));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-500866419);
                composer.end(false);
            }
            composer.end(true);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusRowUpdate(icon, title, subtitle, usedModifier, trailingContent, changed, defaults);
        }
    }
}
