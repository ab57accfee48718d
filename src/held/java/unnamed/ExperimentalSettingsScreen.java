package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

public abstract class ExperimentalSettingsScreen {
    public static final void ExperimentalSettings(boolean ambientChecked, Lambda onAmbientChanged, boolean discordEnabled, boolean richPresenceActive, Lambda onDiscordChanged, boolean shareWatching, Lambda onShareChanged, ClickAction onClick, Composer composer, int i) {
        onAmbientChanged.getClass();
        onDiscordChanged.getClass();
        onShareChanged.getClass();
        onClick.getClass();
        composer.startRestartGroup(-157952909);
        int i3 = (composer.changed(ambientChecked) ? 4 : 2) | i | (composer.changedInstance(onAmbientChanged) ? 32 : 16) | (composer.changed(discordEnabled) ? 256 : 128) | (composer.changed(richPresenceActive) ? 2048 : 1024) | (composer.changedInstance(onDiscordChanged) ? 16384 : 8192) | (composer.changed(shareWatching) ? 131072 : 65536) | (composer.changedInstance(onShareChanged) ? 1048576 : 524288) | (composer.changedInstance(onClick) ? 8388608 : 4194304);
        if (composer.shouldExecute(i3 & 1, (i3 & 4793491) != 4793490)) {
            ImageSpec rootModifier = BackgroundModifiers.background(SizeModifiers.FILL_MAX_SIZE, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).backgroundColor, DividerBox.SHAPE);
            HorizontalAlignment alignment = Alignments.COLUMN_ALIGNMENT;
            VerticalArrangement arrangement = Arrangements.TOP;
            PlaceholderState policy = PlaceholderFactory.create(arrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionContext localMap = composer.currentLocalMap();
            ImageSpec materialized = ModifierMaterializer.materialize(composer, rootModifier);
            NodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor name = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(name);
            } else {
                composer.useNode();
            }
            ComposeSetterKey setPolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposerSetter.set(setPolicy, composer, policy);
            ComposeSetterKey setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposerSetter.set(setLocalMap, composer, localMap);
            Integer valueOf = hashCode;
            ComposeSetterKey setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposerSetter.set(setKeyHash, composer, valueOf);
            ComposerSetter.afterKeyHash(composer);
            ComposeSetterKey setModifier = NodeSetters.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materialized);
            Route.Profile profile = Route.Profile.INSTANCE;
            String r = StringResources.string(R.string.experimental_settings, composer);
            Object remembered = composer.rememberedValue();
            if (remembered == Composition.EMPTY) {
                SharedLambdas created = new SharedLambdas((byte) 24);
                composer.updateRememberedValue(created);
                remembered = created;
            }
            ClickAction action = (ClickAction) remembered;
            Lambda noAction = null;
            int i4 = i3 << 6 & 1879048192;
            TorrentTitle.render(profile, null, null, r, 0L, true, false, action, null, onClick, composer, i4 | 14352390, 278);
            ImageSpec scrollModifier = Mapper.verticalScroll(SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(ModifierCompanion.INSTANCE, 0.0f, 840.0f, 1), 1.0f), Mapper.rememberScrollState(composer), true, true);
            PlaceholderState policy2 = PlaceholderFactory.create(arrangement, Alignments.CONTENT_ALIGNMENT, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionContext localMap2 = composer.currentLocalMap();
            ImageSpec materializedScroll = ModifierMaterializer.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(name);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, policy2);
            ComposerSetter.set(setLocalMap, composer, localMap2);
            KeyHashSetter.setKeyHash(hashCode2, composer, setKeyHash, composer);
            ComposerSetter.set(setModifier, composer, materializedScroll);
            Fetcher.settingToggle(StringResources.string(R.string.ambient_mode, composer), StringResources.string(R.string.ambient_mode_summary, composer), R.drawable.ambient, ambientChecked, onAmbientChanged, noAction, false, new PaddingValues(18.0f, 8.0f, 16.0f, 15.0f), composer, i3 << 9 & 64512, 96);
            int i5 = R.string.discord_rich_presence;
            String r2 = StringResources.string(i5, composer);
            if (discordEnabled) {
                i5 = R.string.discord_rich_presence_summary;
            } else {
                i5 = R.string.discord_rich_presence_unavailable_summary;
            }
            String str = r2;
            Fetcher.settingToggle(str, StringResources.string(i5, composer), R.drawable.discord, discordEnabled && richPresenceActive, onDiscordChanged, (Lambda) null, discordEnabled, (PaddingValues) null, composer, i3 & 57344 | i3 << 12 & 3670016, 160);
            Fetcher.settingToggle(StringResources.string(R.string.discord_share_watching_details, composer), StringResources.string(R.string.discord_share_watching_details_summary, composer), R.drawable.share, shareWatching, onShareChanged, (Lambda) null, discordEnabled && richPresenceActive, (PaddingValues) null, composer, i3 >> 6 & 64512, 160);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.restartBlock = new ExperimentalSettingsRestart(ambientChecked, onAmbientChanged, discordEnabled, richPresenceActive, onDiscordChanged, shareWatching, onShareChanged, onClick, i);
        }
    }
}
