/*
 * Composable column content that draws one of two panels, chosen by constructor: backup settings
 * rows built from a PlayerState, or an oldest/newest episode order chooser with an optional
 * dropdown. The untyped slots primary, secondary, tertiary and extra hold different values per
 * mode and are cast back in invoke. A constructor and its switch branch must therefore agree on
 * what each slot holds. Compose calls invoke with the column scope, the composer and change flags.
 */
package unnamed;

import com.soltetor.android.R;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BackupSettingsContent
        implements Function3
{

    /**
     * Mode 0 comes from the PlayerState constructor and mode 1 from the Priority constructor;
     * invoke treats any non-zero mode as mode 1.
     */
    public final byte mode;
    /**
     * Mode 0 stores the state, map and two callbacks here. Mode 1 stores the priority, list,
     * selected string and pick callback.
     */
    public final Object primary, tertiary, extra, secondary;
    public final boolean enabled;
    /**
     * In mode 0, the callback given to the frequency row's switch. In mode 1, the order callback
     * behind both radio rows.
     */
    public final Function1 onAction;

    public BackupSettingsContent(Priority priority, Function1 orderCallback, boolean z, ArrayList arrayList, String str, Function1 pickCallback) {
        this.mode = 1;
        this.primary = priority;
        this.onAction = orderCallback;
        this.enabled = z;
        this.tertiary = arrayList;
        this.extra = str;
        this.secondary = pickCallback;
    }

    public BackupSettingsContent(PlayerState state, boolean z, Function1 vx, Map map, Function1 vx1, Function1 vx3) {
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
        Modifier modifierCompanion = Modifier.Companion;
        byte b = this.mode;
        Object obj4 = this.primary;
        Object obj5 = this.secondary;
        // mode 0 draws the backup settings rows, any other mode the episode order chooser
        switch (b) {
            case 0: {
                PlayerState state = (PlayerState) obj4;
                Map map = (Map) obj5;
                Function1 vx = (Function1) this.tertiary;
                Function1 vx2 = (Function1) this.extra;
                ColumnScope rowScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                rowScope.getClass();

                // All rows are drawn unless the flags show nothing changed and the composer can
                // skip. In that case the whole group is skipped and the previous rows stay.
                if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
                    String frequencyTitle = StringResources_androidKt.stringResource(R.string.frequency, composer, 0);
                    // visible switches the summaries to their cloud wording. It also decides
                    // whether the save-local row appears.
                    boolean z2 = state.visible;
                    BackupSettingsKt.StatusRow(R.drawable.schedule, frequencyTitle, StringResources_androidKt.stringResource(z2 ? R.string.cloud_automatic_backup_summary : R.string.automatic_backup_summary, composer, 0), null, (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(242873680, true, new SettingSwitch(state, this.enabled, this.onAction, map), composer, 54), composer, 24576, 8);
                    if (z2) {
                        // Both branches open a replace group, the empty one too. This keeps the
                        // group structure the same whichever branch runs across recompositions.
                        composer.startReplaceGroup(-886244770);
                        String saveLocalTitle = StringResources_androidKt.stringResource(R.string.cloud_save_local_title, composer, 0);
                        BackupSettingsKt.StatusRow(R.drawable.sd_card, saveLocalTitle, StringResources_androidKt.stringResource(R.string.cloud_save_local_description, composer, 0), null, (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(128138411, true, new SettingSwitch(saveLocalTitle, state, this.enabled, vx), composer, 54), composer, 24576, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-885398129);
                        composer.endReplaceGroup();
                    }
                    long dividerColor = u21.b(0.5f, ThemeValues.color(composer, "outline"));
                    xc9.f(sc5.T(modifierCompanion, 16.0f, 0.0f, 2), 0.8f, dividerColor, composer, 54, 0);
                    // The anime-list row's trailing control is a ContentLambda in mode 9, built
                    // from the state and the extra callback.
                    BackupSettingsKt.StatusRow(R.drawable.my_list, StringResources_androidKt.stringResource(R.string.include_anime_list, composer, 0), StringResources_androidKt.stringResource(z2 ? R.string.cloud_include_anime_list_summary : R.string.include_anime_list_summary, composer, 0), null, (Function2) (Object) ComposableLambdaKt.rememberComposableLambda(-1077046649, true, new ContentLambda(state, vx2, (byte) 9), composer, 54), composer, 24576, 8);
                    long dividerColor2 = u21.b(0.5f, ThemeValues.color(composer, "outline"));
                    xc9.f(sc5.T(modifierCompanion, 16.0f, 0.0f, 2), 0.8f, dividerColor2, composer, 54, 0);
                    String locationTitle = StringResources_androidKt.stringResource(R.string.backup_location_title, composer, 0);
                    String locationSummary;
                    // With cloud backup on and local saving off, the location row shows a disabled
                    // note. Otherwise it shows the path and retention text on two lines.
                    if (z2 && !state.saveLocalBackup) {
                        locationSummary = BuilderUtils.groupedString(composer, -884040174, R.string.cloud_local_disabled, composer, false);
                    } else {
                        composer.startReplaceGroup(-883940106);
                        locationSummary = StringResources_androidKt.stringResource(R.string.backup_location_path, composer, 0) + "\n" + StringResources_androidKt.stringResource(R.string.backup_location_retention, composer, 0);
                        composer.endReplaceGroup();
                    }
                    // The location row has no trailing control.
                    BackupSettingsKt.StatusRow(R.drawable.folder, locationTitle, locationSummary, null, null, composer, 0, 24);

                } else composer.skipToGroupEnd();

                return unit;
            }
            default: {
                // Mode 1 casts the slots back exactly as the Priority constructor filled them.
                Priority priority = (Priority) obj4;
                Function1 orderCallback = (Function1) onAction;
                ArrayList arrayList = (ArrayList) tertiary;
                String str = (String) this.extra;
                Function1 pickCallback = (Function1) obj5;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                scope.getClass();

                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    Modifier rowModifier = sc5.V(mu6.d(modifierCompanion, 1.0f), 15.0f, 15.0f, 15.0f, 10.0f, 0);
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    // Children of the row are spaced 8 apart and centered vertically.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(dk8.spaced(8.0f), verticalAlignment, composer, 54);
                    int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    // The row node is built by hand. It is created on first insertion and reused
                    // afterwards. Its measure policy, composition locals, key hash and modifier
                    // are set before children are emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    xz5.l(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    xz5.l(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer num = iHashCode;
                    xz5.l(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, num);
                    xz5.j(composer);
                    xz5.l(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    String oldestTitle = StringResources_androidKt.stringResource(R.string.episodes_oldest, composer, 0);

                    // Each radio row is selected when the priority equals its option.
                    boolean z4 = priority == Priority.Oldest;
                    boolean changed = composer.changed(orderCallback);
                    Object oldestClick = composer.rememberedValue();
                    Object sentinel = Composer.Companion.getEmpty();
                    // Click handlers are remembered. They are rebuilt only when orderCallback
                    // changes or nothing is stored yet, using byte 0 for the oldest option.
                    if (changed || oldestClick == sentinel) {
                        oldestClick = new SortOptionClick(orderCallback, (byte) 0);
                        composer.updateRememberedValue(oldestClick);
                    }
                    IoUtils.RadioRow(oldestTitle, z4, (Function1) oldestClick, null, null, null, null, 0L, 0L, false, composer, 0, 1016);
                    String newestTitle = StringResources_androidKt.stringResource(R.string.episodes_newest, composer, 0);
                    boolean z5 = priority == Priority.Newest;
                    boolean changed2 = composer.changed(orderCallback);
                    Object newestClick = composer.rememberedValue();
                    // Same remembering rule for the newest option, built with byte 1.
                    if (changed2 || newestClick == sentinel) {
                        newestClick = new SortOptionClick(orderCallback, (byte) 1);
                        composer.updateRememberedValue(newestClick);
                    }
                    IoUtils.RadioRow(newestTitle, z5, (Function1) newestClick, null, null, null, null, 0L, 0L, false, composer, 0, 1016);
                    // When enabled, a filling weighted spacer takes the free width, so the
                    // dropdown sits at the row's end. The dropdown gets arrayList, str and
                    // pickCallback.
                    if (this.enabled) {
                        composer.startReplaceGroup(-1449068592);
                        AboutParts.spacer(composer, new LayoutWeightElement(1.0f, true));
                        Dropdowns.dropdown(arrayList, str, pickCallback, null, null, false, false, false, null, null, null, 0L, 0L, composer, 0, 0, 16376);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1448746657);
                        composer.endReplaceGroup();
                    }
                    // Closes the node opened by startReusableNode above; the two calls must stay
                    // paired.
                    composer.endNode();

                } else composer.skipToGroupEnd();

                return unit;
            }
        }
    }
}
