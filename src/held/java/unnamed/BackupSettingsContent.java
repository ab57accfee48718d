package unnamed;

import com.soltetor.model.Episode;

import com.soltetor.android.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Composable content for two screens, chosen by mode: 0 draws the backup settings rows and 1 the
 * episode order chooser. The fields hold different types per mode, and the casts in invoke rely on
 * which constructor built the object.
 */
public final class BackupSettingsContent
        implements Interceptor
{

    public final byte mode;
    public final Object primary, tertiary, extra, secondary;
    public final boolean enabled;
    public final SuspendFunction1 onAction;

    /**
     * Episode order chooser (mode 1). primary is the priority, onAction the order callback,
     * tertiary the option list, extra the selected value and secondary the pick callback.
     */
    public BackupSettingsContent(Priority priority, SelectionCallback orderCallback, boolean z, ArrayList arrayList, String str, SelectionCallback pickCallback) {
        this.mode = 1;
        this.primary = priority;
        this.onAction = orderCallback;
        this.enabled = z;
        this.tertiary = arrayList;
        this.extra = str;
        this.secondary = pickCallback;
    }

    /**
     * Backup settings (mode 0). primary is the player state, secondary the map, and tertiary and
     * extra the two further callbacks.
     */
    public BackupSettingsContent(PlayerState state, boolean z, SuspendFunction1 vx, Map map, SuspendFunction1 vx1, SuspendFunction1 vx3) {
        this.mode = 0;
        this.primary = state;
        this.enabled = z;
        this.onAction = vx;
        this.secondary = map;
        this.tertiary = vx1;
        this.extra = vx3;
    }


    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        byte b = this.mode;
        Object obj4 = this.primary;
        Object obj5 = this.secondary;
        // mode 0 draws the backup settings rows, any other mode the episode order chooser
        switch (b) {
            case 0: {
                PlayerState state = (PlayerState) obj4;
                Map map = (Map) obj5;
                SuspendFunction1 vx = (SuspendFunction1) this.tertiary;
                SuspendFunction1 vx2 = (SuspendFunction1) this.extra;
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                rowScope.getClass();

                // The rows are drawn unless the flags mark this call as skippable, in which case
                // the whole group is skipped.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String frequencyTitle = StringResources.get(R.string.frequency, composer);
                    boolean z2 = state.cloudMode;
                    // Cloud mode switches the summary texts and adds the save-local row.
                    BackupSettingsKt.StatusRow(R.drawable.schedule, frequencyTitle, StringResources.get(z2 ? R.string.cloud_automatic_backup_summary : R.string.automatic_backup_summary, composer), null, ComposableLambdas.remember(242873680, new SettingSwitch(state, this.enabled, this.onAction, map), composer), composer, 24576, 8);
                    if (z2) {
                        // Each branch opens a replace group with its own key, so the optional row
                        // keeps a stable slot when cloud mode toggles.
                        composer.startReplaceGroup(-886244770);
                        String saveLocalTitle = StringResources.get(R.string.cloud_save_local_title, composer);
                        BackupSettingsKt.StatusRow(R.drawable.sd_card, saveLocalTitle, StringResources.get(R.string.cloud_save_local_description, composer), null, ComposableLambdas.remember(128138411, new SettingSwitch(saveLocalTitle, state, this.enabled, vx), composer), composer, 24576, 8);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-885398129);
                        composer.end(false);
                    }
                    TypedValueFactory typedValueFactory = ThemeLocals.colors;
                    long dividerColor = ColorFormat.withAlpha(0.5f, ((AppColors) composer.consume(typedValueFactory)).outline);
                    DividerKt.Divider(Collect.paddingDefault(modifierCompanion, 16.0f, 0.0f, 2), 0.8f, dividerColor, composer, 54, 0);
                    BackupSettingsKt.StatusRow(R.drawable.my_list, StringResources.get(R.string.include_anime_list, composer), StringResources.get(z2 ? R.string.cloud_include_anime_list_summary : R.string.include_anime_list_summary, composer), null, ComposableLambdas.remember(-1077046649, new ContentLambda(state, vx2, (byte) 9), composer), composer, 24576, 8);
                    long dividerColor2 = ColorFormat.withAlpha(0.5f, ((AppColors) composer.consume(typedValueFactory)).outline);
                    DividerKt.Divider(Collect.paddingDefault(modifierCompanion, 16.0f, 0.0f, 2), 0.8f, dividerColor2, composer, 54, 0);
                    String locationTitle = StringResources.get(R.string.backup_location_title, composer);
                    String locationSummary;
                    // With cloud mode on and local backups off, only the disabled notice is shown.
                    // Otherwise the path and retention texts appear on two lines.
                    if (z2 && !state.localBackupEnabled) {
                        locationSummary = BuilderUtils.stringInGroup(composer, -884040174, R.string.cloud_local_disabled, composer, false);
                    } else {
                        composer.startReplaceGroup(-883940106);
                        locationSummary = StringResources.get(R.string.backup_location_path, composer) + "\n" + StringResources.get(R.string.backup_location_retention, composer);
                        composer.end(false);
                    }
                    BackupSettingsKt.StatusRow(R.drawable.folder, locationTitle, locationSummary, null, null, composer, 0, 24);

                } else composer.skipToGroupEnd();

                return unit;
            }
            default: {
                Priority priority = (Priority) obj4;
                SelectionCallback orderCallback = (SelectionCallback) onAction;
                ArrayList arrayList = (ArrayList) tertiary;
                String str = (String) this.extra;
                SelectionCallback pickCallback = (SelectionCallback) obj5;
                ContentScope scope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                scope.getClass();

                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    ImageSpec rowModifier = Collect.paddingEach(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 15.0f, 15.0f, 15.0f, 10.0f);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    RowMeasurePolicy measurePolicy = RememberStore.rowMeasurePolicy(new Shape(8.0f, true, new Logger((byte) 4)), verticalAlignment, composer, 54);
                    // The Row layout node is emitted inline. It is created when inserting and
                    // reused otherwise, then given its measure policy, locals, key hash and
                    // modifier. The end(true) after the picker closes it.
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    ComponentScope localMap = composer.currentLocalMap();
                    ImageSpec materialized = ModifierKt.materialize(composer, rowModifier);
                    UiNodeDefaults.companion.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(Logger2.nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetter.set(ComposeNodeKeys.MEASURE_POLICY, composer, measurePolicy);
                    ComposerSetter.set(ComposeNodeKeys.LOCAL_MAP, composer, localMap);
                    Integer num = iHashCode;
                    ComposerSetter.set(ComposeNodeKeys.KEY_HASH, composer, num);
                    ComposerSetter.markReady(composer);
                    ComposerSetter.set(ComposeNodeKeys.MODIFIER, composer, materialized);
                    String oldestTitle = StringResources.get(R.string.episodes_oldest, composer);

                    boolean z4 = priority == Priority.Oldest;
                    // The click lambda is rebuilt only when orderCallback changed or the slot is
                    // still empty, so RadioRow keeps the same instance across recompositions.
                    boolean changed = composer.changed(orderCallback);
                    Object oldestClick = composer.rememberedValue();
                    SentinelType sentinel = ComposerDefaults.EMPTY;
                    if (changed || oldestClick == sentinel) {
                        oldestClick = new SortOptionClick(orderCallback, (byte) 0);
                        composer.updateRememberedValue(oldestClick);
                    }
                    IoUtils.RadioRow(oldestTitle, z4, (SuspendFunction1) oldestClick, null, null, null, null, 0L, 0L, false, composer, 0, 1016);
                    String newestTitle = StringResources.get(R.string.episodes_newest, composer);
                    boolean z5 = priority == Priority.Newest;
                    boolean changed2 = composer.changed(orderCallback);
                    Object newestClick = composer.rememberedValue();
                    if (changed2 || newestClick == sentinel) {
                        newestClick = new SortOptionClick(orderCallback, (byte) 1);
                        composer.updateRememberedValue(newestClick);
                    }
                    IoUtils.RadioRow(newestTitle, z5, (SuspendFunction1) newestClick, null, null, null, null, 0L, 0L, false, composer, 0, 1016);
                    // The picker appears only when enabled, pushed to the row's end by a weight-1
                    // spacer. The empty group keeps the slot layout the same in both cases.
                    if (this.enabled) {
                        composer.startReplaceGroup(-1449068592);
                        SpacerKt.Spacer(composer, new WeightElement(1.0f, true));
                        OptionPickerKt.OptionPicker(arrayList, str, pickCallback, null, null, false, false, false, null, null, null, 0L, 0L, composer, 0, 0, 16376);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1448746657);
                        composer.end(false);
                    }
                    composer.end(true);

                } else composer.skipToGroupEnd();

                return unit;
            }
        }
    }
}
