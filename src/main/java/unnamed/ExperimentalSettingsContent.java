/*
 * Draws the experimental settings page directly against the Composer API. The page is a full-size
 * column holding the settings top bar, then a scrolling column of three toggles: ambient mode,
 * Discord rich presence and sharing watch details. Each toggle's checked value and change callback
 * come from the caller. The Discord toggle is enabled only with discordEnabled, and the sharing
 * toggle only when Discord is enabled and rich presence is active. When the changed mask shows
 * nothing new, the body is skipped, and the restart scope can call the function again with the
 * same arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import com.soltetor.android.R;
import com.soltetor.navigation.Route;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ExperimentalSettingsContent {
    public static final void ExperimentalSettings(boolean ambientChecked, Function1 onAmbientChanged, boolean discordEnabled, boolean richPresenceActive, Function1 onDiscordChanged, boolean shareWatching, Function1 onShareChanged, Function0 onClick, Composer composer, int i) {
        // getClass() on each callback throws NullPointerException at once if that callback is
        // null.
        onAmbientChanged.getClass();
        onDiscordChanged.getClass();
        onShareChanged.getClass();
        onClick.getClass();
        // This restart group is closed by endRestartGroup below on both branches, which keeps the
        // composer's groups balanced.
        composer.startRestartGroup(-157952909);
        // Builds the changed mask: for each argument, changed or changedInstance picks one of two
        // bits, and the caller's flags in i are merged in.
        int i3 = (composer.changed(ambientChecked) ? 4 : 2) | i | (composer.changedInstance(onAmbientChanged) ? 32 : 16) | (composer.changed(discordEnabled) ? 256 : 128) | (composer.changed(richPresenceActive) ? 2048 : 1024) | (composer.changedInstance(onDiscordChanged) ? 16384 : 8192) | (composer.changed(shareWatching) ? 131072 : 65536) | (composer.changedInstance(onShareChanged) ? 1048576 : 524288) | (composer.changedInstance(onClick) ? 8388608 : 4194304);
        // The body runs unless the mask shows nothing to redo; in that case the group is skipped
        // to its end.
        if (composer.shouldExecute((i3 & 4793491) != 4793490, i3 & 1)) {
            Modifier rootModifier = mx8.g(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), f31.background(composer), RectangleShapeKt.getRectangleShape());
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            // Creates a layout node on first composition and reuses it afterwards. Every
            // startReusableNode here is matched by an endNode at the end.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 name = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(name);
            } else {
                composer.useNode();
            }
            // The node's measure policy, composition locals, key hash and modifier are set through
            // the ComposeUiNode setters; the same setters are reused for the inner column.
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, policy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocalMap, composer, localMap);
            Integer valueOf = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            fc5.p(valueOf, composer, setKeyHash, composer);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, materialized);
            Route.Profile profile = Route.Profile.INSTANCE;
            String r = StringResources_androidKt.stringResource(R.string.experimental_settings, composer, 0);
            // The top bar's action is remembered once: the first composition stores
            // SettingsTopBar.NO_ACTION, and later compositions reuse that stored instance.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                Function0 created = SettingsTopBar.NO_ACTION;
                composer.updateRememberedValue(created);
                remembered = created;
            }
            Function0 action = (Function0) remembered;
            Function1 noAction = null;
            int i4 = i3 << 6 & 1879048192;
            SettingsTopBar.render(profile, null, null, r, 0L, true, false, action, null, onClick, composer, i4 | 14352390, 278);
            // The inner column scrolls vertically with a remembered scroll state that starts at 0.
            Modifier scrollModifier = ScrollKt.verticalScroll(mu6.d(mu6.p(Modifier.Companion, 0.0f, 840.0f, 1), 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy policy2 = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedScroll = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(name);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, policy2);
            xz5.l(setLocalMap, composer, localMap2);
            fc5.p(hashCode2, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, materializedScroll);
            SettingToggle.render(StringResources_androidKt.stringResource(R.string.ambient_mode, composer, 0), StringResources_androidKt.stringResource(R.string.ambient_mode_summary, composer, 0), R.drawable.ambient, ambientChecked, onAmbientChanged, noAction, false, SettingToggle.padding(18.0f, 8.0f, 16.0f, 15.0f), composer, i3 << 9 & 64512, 96);
            // The Discord title is fixed, while the summary switches to the unavailable text when
            // Discord is disabled.
            int i5 = R.string.discord_rich_presence;
            String r2 = StringResources_androidKt.stringResource(i5, composer, 0);
            if (discordEnabled) {
                i5 = R.string.discord_rich_presence_summary;
            } else {
                i5 = R.string.discord_rich_presence_unavailable_summary;
            }
            String str = r2;
            // Shown checked only when Discord is enabled and rich presence is active, and enabled
            // only with discordEnabled.
            SettingToggle.render(str, StringResources_androidKt.stringResource(i5, composer, 0), R.drawable.discord, discordEnabled && richPresenceActive, onDiscordChanged, (Function1) null, discordEnabled, (androidx.compose.foundation.layout.PaddingValues) null, composer, i3 & 57344 | i3 << 12 & 3670016, 160);
            // The sharing toggle keeps its own checked value, but it is enabled only while Discord
            // is enabled and rich presence is active.
            SettingToggle.render(StringResources_androidKt.stringResource(R.string.discord_share_watching_details, composer, 0), StringResources_androidKt.stringResource(R.string.discord_share_watching_details_summary, composer, 0), R.drawable.share, shareWatching, onShareChanged, (Function1) null, discordEnabled && richPresenceActive, (androidx.compose.foundation.layout.PaddingValues) null, composer, i3 >> 6 & 64512, 160);
            // Closes the scrolling column first, then the outer column, in the reverse of the
            // order they were started.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // A non-null scope gets a restart object holding every argument and the caller's flags, so
        // a recomposition can call this function again with them.
        if (scope != null) {
            scope.updateScope(new ExperimentalSettingsRestart(ambientChecked, onAmbientChanged, discordEnabled, richPresenceActive, onDiscordChanged, shareWatching, onShareChanged, onClick, i));
        }
    }
}
