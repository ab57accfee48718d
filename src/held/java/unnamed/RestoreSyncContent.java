package unnamed;

import com.soltetor.android.R;

public final class RestoreSyncContent implements Interceptor {
    public final byte mode;
    public final Object uiState;
    public final boolean enabled;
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
        Unit unit = Unit.a;
        Object localRestore = this.onLocalRestore;
        Object cloudRestore = this.onCloudRestore;
        boolean enabled = this.enabled;
        Object state = this.uiState;
        ModifierCompanion companion = ModifierCompanion.B;
        int i = 4;
        switch (mode) {
            case 0:
                final PlayerState preferencesState = (PlayerState) state;
                final MutableState2 cloudRestoreState = (MutableState2) cloudRestore;
                final MutableState2 localRestoreState = (MutableState2) localRestore;
                RowScope rowScope = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer.W(intValue & 1, (intValue & 17) != 16)) {
                    // Outer column node
                    ImageSpec padded = Collect.R(companion, 16.0f);
                    Shape outerShape = new Shape(16.0f, true, new Logger((byte) 4));
                    ColumnAlignment alignment = Alignments.O;
                    ColumnPolicy outerPolicy = ColumnPolicies.a(outerShape, alignment, composer, 6);
                    int hashCode = Long.hashCode(composer.T);
                    ComponentScope outerScope = composer.l();
                    ImageSpec outerModifier = ModifierSupport.I(composer, padded);
                    UiNodes.f.getClass();
                    composer.j0();
                    boolean inserting = composer.S;
                    NodeFactory factory = NodeFactories.t0;
                    if (inserting) {
                        composer.k(factory);
                    } else {
                        composer.s0();
                    }
                    NodeSetter setPolicy = ComposeNodeKeys.J;
                    NodeUpdates.l(setPolicy, composer, outerPolicy);
                    NodeSetter setScope = ComposeNodeKeys.I;
                    NodeUpdates.l(setScope, composer, outerScope);
                    Integer hash = hashCode;
                    NodeSetter setHash = ComposeNodeKeys.K;
                    NodeUpdates.l(setHash, composer, hash);
                    NodeUpdates.j(composer);
                    NodeSetter setModifier = ComposeNodeKeys.H;
                    NodeUpdates.l(setModifier, composer, outerModifier);

                    // Header row: icon, then a column with title and summary
                    ImageSpec rowWidth = SizeModifiers.d(companion, 1.0f);
                    RowAlignment rowAlignment = Alignments.M;
                    RowPolicy rowPolicy = RowPolicies.a(Arrangements.a, rowAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    ComponentScope rowLocals = composer.l();
                    ImageSpec rowModifier = ModifierSupport.I(composer, rowWidth);
                    composer.j0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.s0();
                    }
                    NodeUpdates.l(setPolicy, composer, rowPolicy);
                    NodeUpdates.l(setScope, composer, rowLocals);
                    NodeHashes.p(rowHash, composer, setHash, composer);
                    NodeUpdates.l(setModifier, composer, rowModifier);
                    IconSurface.a(SizeModifiers.j(companion, 42.0f), Shapes.a, ComposeNodeKeys.d(composer).r, 0L, 0.0f, 0.0f, null, IconContents.iconContent, composer, 12582918, 120);
                    Spacers.a(composer, SizeModifiers.n(companion, 14.0f));
                    Border weight = new Border(1.0f, true);
                    ColumnPolicy textPolicy = ColumnPolicies.a(new Shape(3.0f, true, new Logger((byte) 4)), alignment, composer, 6);
                    int textHash = Long.hashCode(composer.T);
                    ComponentScope textLocals = composer.l();
                    ImageSpec textModifier = ModifierSupport.I(composer, weight);
                    composer.j0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.s0();
                    }
                    NodeUpdates.l(setPolicy, composer, textPolicy);
                    NodeUpdates.l(setScope, composer, textLocals);
                    NodeHashes.p(textHash, composer, setHash, composer);
                    NodeUpdates.l(setModifier, composer, textModifier);
                    int backupTitle = R.string.restore_from_backup;
                    String title = StringResources.r(R.string.restore_from_backup, composer);
                    TextAppearance titleStyle = ComposeNodeKeys.f(composer).j;
                    TextBox.b(title, null, ComposeNodeKeys.d(composer).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    boolean hasAccount = preferencesState.a;
                    SettingsState settingsState = preferencesState.H;
                    String summary = StringResources.r(hasAccount ? R.string.restore_account_summary : R.string.restore_section_summary, composer);
                    TextAppearance summaryStyle = TextAppearance.a(ComposeNodeKeys.f(composer).l, 0L, 0L, null, null, null, 0L, null, TextUnits.s(16), null, 16646143);
                    TextBox.b(summary, null, ColorFormat.b(0.7f, ComposeNodeKeys.d(composer).o), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
                    composer.q(true);
                    composer.q(true);
                    SentinelType sentinelType = Composition.a;
                    if (hasAccount) {
                        composer.f0(-1804656722);
                        String cloudLabel = StringResources.r(R.string.restore_from_cloud, composer);
                        ImageSpec cloudWidth = SizeModifiers.d(companion, 1.0f);
                        boolean cloudInProgress = preferencesState.N;
                        boolean available = settingsState.b;
                        boolean cloudEnabled = available;
                        if (enabled) {
                            cloudEnabled = false;
                        }
                        Object cloudHandler = com.soltetor.android.R();
                        if (cloudHandler == sentinelType) {
                            cloudHandler = new SelectionHandlerFactory(cloudRestoreState, (byte) 9);
                            composer.p0(cloudHandler);
                        }
                        DeleteButton.a(cloudLabel, cloudWidth, null, cloudEnabled, cloudInProgress, 0.0f, 0L, 0L, 0L, 0L, null, false, null, (Function0) cloudHandler, composer, 48, 196608, 32716);
                        if (!available) {
                            composer.f0(-1804154801);
                            TextBox.b(StringResources.r(R.string.cloud_restore_unavailable, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ComposeNodeKeys.f(composer).l, composer, 0, 0, 131070);
                            composer.q(false);
                        } else {
                            composer.f0(-1803907824);
                            composer.q(false);
                        }
                        composer.q(false);
                    } else {
                        composer.f0(-1803886000);
                        composer.q(false);
                    }
                    String localLabel = StringResources.r(hasAccount ? R.string.restore_from_local_file : backupTitle, composer);
                    ImageSpec localWidth = SizeModifiers.d(companion, 1.0f);
                    boolean localInProgress = preferencesState.M;
                    boolean localEnabled = !enabled;
                    long containerColor = ComposeNodeKeys.d(composer).r;
                    long contentColor = ComposeNodeKeys.d(composer).o;
                    Object localHandler = com.soltetor.android.R();
                    if (localHandler == sentinelType) {
                        localHandler = new SelectionHandlerFactory(localRestoreState, (byte) 12);
                        composer.p0(localHandler);
                    }
                    DeleteButton.a(localLabel, localWidth, null, localEnabled, localInProgress, 0.0f, containerColor, contentColor, 0L, 0L, null, false, null, (Function0) localHandler, composer, 48, 196608, 31948);
                    composer.q(true);
                    return unit;
                }
                composer.Z();
                return unit;
            default:
                final SyncItem2 syncItem = (SyncItem2) state;
                final Function0 onReconnect = (Function0) cloudRestore;
                final Function0 onSync = (Function0) localRestore;
                Logger2 trackerScope = (Logger2) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                trackerScope.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= !composer2.f(trackerScope) ? 2 : i;
                }
                if (composer2.W(intValue2 & 1, (intValue2 & 19) != 18)) {
                    if (!syncItem.d) {
                        composer2.f0(1185569329);
                        String syncLabel = StringResources.r(R.string.sync_now, composer2);
                        LocalKey colorsKey = ColorLocals.a;
                        long containerColor = ((ColorPalette) composer2.j(colorsKey)).r;
                        long contentColor = ((ColorPalette) composer2.j(colorsKey)).o;
                        long disabledContainerColor = ((ColorPalette) composer2.j(colorsKey)).r;
                        long disabledContentColor = ((ColorPalette) composer2.j(colorsKey)).o;
                        DeleteButton.a(syncLabel, SizeModifiers.f(trackerScope.b(companion, 1.0f, true), 45.0f), ModifierSupport.b, !enabled, false, 0.0f, containerColor, contentColor, disabledContainerColor, disabledContentColor, null, false, null, onSync, composer2, 384, 0, 28904);
                        composer2.q(false);
                        return unit;
                    }
                    composer2.f0(1183898894);
                    String reconnectLabel = StringResources.r(R.string.tracker_reconnect, composer2);
                    LocalKey colorsKey = ColorLocals.a;
                    long containerColor = ((ColorPalette) composer2.j(colorsKey)).r;
                    long contentColor = ((ColorPalette) composer2.j(colorsKey)).o;
                    DeleteButton.a(reconnectLabel, SizeModifiers.f(trackerScope.b(companion, 1.0f, true), 45.0f), null, !enabled, false, 0.0f, containerColor, contentColor, 0L, 0L, null, false, null, onReconnect, composer2, 0, 0, 31980);
                    composer2.q(false);
                    return unit;
                }
                composer2.Z();
                return unit;
        }
    }
}
