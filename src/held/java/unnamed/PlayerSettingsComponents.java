package unnamed;

import com.soltetor.model.settings.HoldAction;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerSettingsComponents {

    public static final void dropdownPreference(String title, String summary, int icon, List options, String value, Lambda onValueChange, Lambda formatOption, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(-1288321892);
        // Bit flags recording which arguments changed since the last composition
        int $dirty;
        // Each argument owns a bit field in $dirty; when the caller has not already settled it,
        // the composer is asked whether it changed, giving 4 for changed and 2 for unchanged in
        // the title's field.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(title) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(summary) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInt(icon) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            // The 4096 bit tells the composer to compare options by identity instead of equality.
            $dirty |= (($changed & 4096) == 0 ? $composer.changed(options) : $composer.changedInstance(options)) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(value) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(onValueChange) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            // When the default formatter is requested (bit 64 of $default), formatOption is always
            // marked unchanged here.
            $dirty |= (($default & 64) == 0 && $composer.changedInstance(formatOption)) ? 1048576 : 524288;
        }
        // Skips the body only when every field reads unchanged; 599186 is each field's unchanged
        // bit set, with the low force bit clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
            $composer.startDefaults();
            // When skipping with valid defaults, the remembered default formatter is reused and
            // only its dirty bits are cleared.
            if ((($changed & 1) != 0) && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 64) != 0) {
                    // -3670017 clears the formatOption bits (1048576 | 524288 | 2097152) so stale
                    // change flags are not passed on.
                    $dirty &= -3670017;
                }
            } else if (($default & 64) != 0) {
                // Default formatter: the language label lookup
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Object cached = $composer.rememberedValue();
                // The formatter reference is built once and remembered, so recomposition gets the
                // same instance and children can skip.
                if (cached == Composition.EMPTY) {
                    cached = new ModeFunction(1, localeUtils, LocaleUtils.class, "label", "label(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 28);
                    $composer.updateRememberedValue(cached);
                }
                formatOption = (Lambda) (FunctionRef) cached;
                $dirty &= -3670017;
            }
            $composer.endDefaults();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            float weight = 1.0f;
            Modifier rowModifier = Collect.padding(SizeUtils.fillMaxWidth(modifier, 1.0f), 18.0f, 15.0f, 16.0f, 15.0f);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasuredState rowPolicy = RememberStore.rowMeasurePolicy(new Shape(10.0f, true, new SpacingAlignment((byte) 4)), centerVertically, $composer, 54);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            Modifier materialized = LayoutHelper.materialize($composer, rowModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = Logger2.nodeFactory;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            StoreKey setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, $composer, rowPolicy);
            StoreKey setLocalMap = ComposeNodeKeys.setLocalMap;
            NodeUpdater.set(setLocalMap, $composer, localMap);
            Integer keyHash = hashCode;
            StoreKey setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, $composer, keyHash);
            NodeUpdater.commitKeyHash($composer);
            StoreKey setModifier = ComposeNodeKeys.setModifier;
            NodeUpdater.set(setModifier, $composer, materialized);
            // Weight must be positive; weights above Float.MAX_VALUE are clamped.
            if (!(1.0f > 0.0)) {
                InlineErrors.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier weightModifier = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasuredState labelRowPolicy = RememberStore.rowMeasurePolicy(new Shape(20.0f, true, new SpacingAlignment((byte) 4)), centerVertically, $composer, 54);
            int hashCode1 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap1 = $composer.currentLocalMap();
            Modifier materialized1 = LayoutHelper.materialize($composer, weightModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, labelRowPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap1);
            NodeHelpers.setCompositeKeyHash(hashCode1, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized1);
            // Shifting by 6 moves the icon field into the low bits, and masking with 14 keeps just
            // that field for the painter.
            int iconFlags = $dirty >> 6;
            IconPainter painter = FlowUtils.painterResource(icon, $composer, iconFlags & 14);
            LocalKey localColors = ColorSchemes.localColorScheme;
            long iconTint = ((ColorPalette) $composer.consume(localColors)).onBackground;
            BoxBackgroundKt.BackgroundBox(painter, null, SizeUtils.size(modifier, 22.0f), iconTint, $composer, 440, 0);
            PlaceholderState columnPolicy = PlaceholderFactory.columnMeasurePolicy(new Shape(6.0f, true, new SpacingAlignment((byte) 4)), Alignments.start, $composer, 6);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = LayoutHelper.materialize($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap2);
            NodeHelpers.setCompositeKeyHash(hashCode2, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized2);
            LocalKey localTypeScale = TypeScales.localTypeScale;
            TextStyle titleStyle = TextStyle.copy(((TypeScale) $composer.consume(localTypeScale)).bodyMedium, 0L, 0L, TextWeight.EMPHASIS, null, null, 0L, null, 0L, null, 16777211);
            TextBox.text(title, null, ((ColorPalette) $composer.consume(localColors)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, $dirty & 14, 0, 131066);
            TextStyle summaryStyle = TextStyle.copy(((TypeScale) $composer.consume(localTypeScale)).bodySmall, 0L, 0L, null, null, null, 0L, null, Units.sp(16), null, 16646143);
            TextBox.text(summary, null, ColorFormat.withAlpha(0.65f, ((ColorPalette) $composer.consume(localColors)).onBackground), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, $composer, ($dirty >> 3) & 14, 0, 131066);
            // The two end calls close the label column and then the weighted label row.
            $composer.end(true);
            $composer.end(true);
            float boxWeight = 0.5f;
            if (!(0.5f > 0.0)) {
                InlineErrors.illegalArgument("invalid weight; must be greater than zero");
            }
            WeightModifier boxModifier = new WeightModifier(0.5f > Float.MAX_VALUE ? Float.MAX_VALUE : boxWeight, true);
            MeasurePolicy boxPolicy = LayoutColumn.boxMeasurePolicy(Alignments.centerEnd, false);
            int hashCode3 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap3 = $composer.currentLocalMap();
            Modifier materialized3 = LayoutHelper.materialize($composer, boxModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, boxPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap3);
            NodeHelpers.setCompositeKeyHash(hashCode3, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized3);
            // Shifting by 9 moves the options, value and callback fields into the dropdown's
            // expected positions.
            Dropdowns.dropdown(options, value, onValueChange, null, formatOption, false, false, false, null, null, null, 0L, 0L, $composer, ($dirty >> 9) & 1022 | iconFlags & 57344, 0, 16360);
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Re-invoked with the same arguments when this scope recomposes
            endRestartGroup$iv.block = new DropdownPreferenceRestart(title, summary, icon, options, value, onValueChange, formatOption, $changed, $default);
        }
    }

    public static final void playerSettingsSection(boolean volumeBrightnessGestures, Lambda onVolumeBrightnessToggle, boolean fullscreenGestures, Lambda onFullscreenToggle, boolean holdGesture, Lambda onHoldToggle, HoldAction holdAction, Lambda onHoldActionChange, boolean doubleTapToSkip, Lambda onDoubleTapToggle, boolean showSkipButton, Lambda onShowSkipButtonToggle, ClickAction playerSettingsBack, String defaultAudioLanguage, String defaultSubtitleLanguage, Lambda onDefaultAudioLanguageChange, Lambda onDefaultSubtitleLanguageChange, String defaultServer, Lambda onDefaultServerChange, Composer $composer, int $changed) {
        HorizontalAlignment alignmentStart = Alignments.start;
        StoreKey setModifier = ComposeNodeKeys.setModifier;
        StoreKey setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
        StoreKey setLocalMap = ComposeNodeKeys.setLocalMap;
        StoreKey setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
        $composer.startRestartGroup(1687614543);
        // Each argument's changed or unchanged bit is folded into $dirty; there are too many
        // parameters, so the last nine go into $dirty2.
        int $changed$iv = $changed | ($composer.changedBoolean(volumeBrightnessGestures) ? 4 : 2);
        int $changed$iv2 = $changed$iv | ($composer.changedInstance(onVolumeBrightnessToggle) ? 32 : 16);
        int $changed$iv3 = $changed$iv2 | ($composer.changedBoolean(fullscreenGestures) ? 256 : 128);
        int $changed$iv4 = $changed$iv3 | ($composer.changedInstance(onFullscreenToggle) ? 2048 : 1024);
        int $changed$iv5 = $changed$iv4 | ($composer.changedBoolean(holdGesture) ? 16384 : 8192);
        int $changed$iv6 = $changed$iv5 | ($composer.changedInstance(onHoldToggle) ? 131072 : 65536);
        int $changed$iv7 = $changed$iv6 | ($composer.changedInt(holdAction.ordinal()) ? 1048576 : 524288);
        int $changed$iv8 = $changed$iv7 | ($composer.changedInstance(onHoldActionChange) ? 8388608 : 4194304);
        int $dirty = $changed$iv8 | ($composer.changedBoolean(doubleTapToSkip) ? 67108864 : 33554432) | ($composer.changedInstance(onDoubleTapToggle) ? 536870912 : 268435456);
        // This expression sets 16 when the callback changed and 32 when it did not, the reverse of
        // every other field.
        int $dirty2 = ($composer.changedBoolean(showSkipButton) ? 4 : 2) | (!$composer.changedInstance(onShowSkipButtonToggle) ? 16 : 32) | ($composer.changedInstance(playerSettingsBack) ? 256 : 128) | ($composer.changed(defaultAudioLanguage) ? 2048 : 1024) | ($composer.changed(defaultSubtitleLanguage) ? 16384 : 8192) | ($composer.changedInstance(onDefaultAudioLanguageChange) ? 131072 : 65536) | ($composer.changedInstance(onDefaultSubtitleLanguageChange) ? 1048576 : 524288) | ($composer.changed(defaultServer) ? 8388608 : 4194304) | ($composer.changedInstance(onDefaultServerChange) ? 67108864 : 33554432);
        // The body runs when any field in either word is not marked unchanged; the constants are
        // those unchanged patterns.
        if ($composer.shouldExecute($dirty & 1, (($dirty & 0x12492493) != 306783378) || ($dirty2 & 0x2492493) != 38347922)) {
            ScrollPosition scrollState = Mapper.rememberScrollState($composer);
            FillModifier fillMaxSize = SizeUtils.fillMaxSize;
            LocalKey localColors = ColorSchemes.localColorScheme;
            Modifier rootModifier = Mapper.verticalScroll(PaddingModifier.background(fillMaxSize, ((ColorPalette) $composer.consume(localColors)).background, DividerBox.RECTANGLE), scrollState, true, true);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            VerticalArrangement top = TypeUtils.top;
            PlaceholderState rootPolicy = PlaceholderFactory.columnMeasurePolicy(top, centerHorizontally, $composer, 48);
            int hashCode = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap = $composer.currentLocalMap();
            Modifier materialized = LayoutHelper.materialize($composer, rootModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = Logger2.nodeFactory;
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, rootPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap);
            NodeHelpers.setCompositeKeyHash(hashCode, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized);
            Route.Profile profile = Route.Profile.INSTANCE;
            String r = StringRes.get(R.string.player_settings, $composer);
            Object backAction = $composer.rememberedValue();
            EmptyMarker empty = Composition.EMPTY;
            // The back action is created once and remembered so the top bar sees the same instance
            // on every recomposition.
            if (backAction == empty) {
                backAction = new TextInputConfig((byte) 5);
                $composer.updateRememberedValue(backAction);
            }
            // Moves the back-callback field of $dirty2 into the top bar's flag word and ORs in
            // fixed stable bits.
            TopBars.topBar(profile, null, null, r, 0L, true, false, (ClickAction) backAction, null, playerSettingsBack, $composer, $dirty2 << 21 & 0x70000000 | 0xdb0006, 278);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Content is capped at 840 wide while still filling narrower screens.
            Modifier contentModifier = SizeUtils.fillMaxWidth(SizeUtils.widthIn(modifier, 0.0f, 840.0f, 1), 1.0f);
            PlaceholderState contentPolicy = PlaceholderFactory.columnMeasurePolicy(top, alignmentStart, $composer, 0);
            int hashCode1 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap1 = $composer.currentLocalMap();
            Modifier materialized1 = LayoutHelper.materialize($composer, contentModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, contentPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap1);
            NodeHelpers.setCompositeKeyHash(hashCode1, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized1);
            String languageHeader = StringRes.get(R.string.language_and_server, $composer);
            TextStyle languageHeaderStyle = TextStyle.copy(((TypeScale) $composer.consume(TypeScales.localTypeScale)).bodyLarge, 0L, 0L, TextWeight.EMPHASIS, null, null, 0L, null, 0L, null, 16777211);
            long languageHeaderColor = ((ColorPalette) $composer.consume(localColors)).onBackground;
            TextBox.text(languageHeader, Collect.padding(modifier, 18.0f, 8.0f, 18.0f, 5.0f), languageHeaderColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, languageHeaderStyle, $composer, 0, 0, 131064);
            String r2 = StringRes.get(R.string.default_audio_language, $composer);
            String r3 = StringRes.get(R.string.default_audio_language_summary, $composer);
            Iterable audioLanguages = LocaleUtils.audioLanguages;
            // Pre-sizes the list from the collection's size, or 10 when the size is not known.
            ArrayList audioOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(audioLanguages, 10));
            for (LanguageEntry entry : (Iterable<LanguageEntry>) audioLanguages) {
                audioOptions.add(entry.code);
            }
            // Passing null formatter with $default 64 selects the default language-label formatter
            // in dropdownPreference.
            dropdownPreference(r2, r3, R.drawable.mic, audioOptions, LocaleUtils.label(defaultAudioLanguage), onDefaultAudioLanguageChange, null, $composer, $dirty2 & 0x70000, 64);
            String subtitleTitle = StringRes.get(R.string.default_subtitle_language, $composer);
            String subtitleSummary = StringRes.get(R.string.default_subtitle_language_summary, $composer);
            Iterable subtitleLanguages = LocaleUtils.subtitleLanguages;
            ArrayList subtitleOptions = new ArrayList<>(CollectionUtils.sizeOrDefault(subtitleLanguages, 10));
            for (LanguageEntry entry : (Iterable<LanguageEntry>) subtitleLanguages) {
                subtitleOptions.add(entry.code);
            }
            dropdownPreference(subtitleTitle, subtitleSummary, R.drawable.closed_caption, subtitleOptions, LocaleUtils.label(defaultSubtitleLanguage), onDefaultSubtitleLanguageChange, null, $composer, ($dirty2 >> 3) & 0x70000, 64);
            String autoLabel = StringRes.get(R.string.auto, $composer);
            String serverTitle = StringRes.get(R.string.default_server, $composer);
            String serverSummary = StringRes.get(R.string.default_server_summary, $composer);
            // The empty string is the first option; the remembered formatter built from the "auto"
            // label formats every option.
            List options = ArrayUtils.listOf(new String[]{"", "mimi", "shiro", "kuro", "sora", "punch", "poko"});
            boolean autoLabelChanged = $composer.changed(autoLabel);
            Object serverFormatter = $composer.rememberedValue();
            // Rebuilt when the localized label changes so the dropdown never shows a stale
            // translation.
            if (autoLabelChanged || serverFormatter == empty) {
                serverFormatter = new ConfigEntry(autoLabel, (byte) 25);
                $composer.updateRememberedValue(serverFormatter);
            }
            Lambda formatServer = (Lambda) serverFormatter;
            int serverFlags = $dirty2 >> 9;
            // Sets 3072, the 'options known stable' bits, because this list is freshly built but
            // equal each time.
            dropdownPreference(serverTitle, serverSummary, R.drawable.server, options, defaultServer, onDefaultServerChange, formatServer, $composer, 57344 & serverFlags | 3072 | serverFlags & 0x70000, 0);
            String gestureHeader = StringRes.get(R.string.gesture_controls, $composer);
            LocalKey localTypeScale = TypeScales.localTypeScale;
            TextStyle bodyLarge = ((TypeScale) $composer.consume(localTypeScale)).bodyLarge;
            TextWeight emphasis = TextWeight.EMPHASIS;
            TextStyle gestureHeaderStyle = TextStyle.copy(bodyLarge, 0L, 0L, emphasis, null, null, 0L, null, 0L, null, 16777211);
            long gestureHeaderColor = ((ColorPalette) $composer.consume(localColors)).onBackground;
            TextBox.text(gestureHeader, Collect.padding(modifier, 18.0f, 15.0f, 18.0f, 5.0f), gestureHeaderColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, gestureHeaderStyle, $composer, 0, 0, 131064);
            // Shifting by 9 lines the first two dirty fields up with the switch's value and
            // callback fields.
            Fetcher.switchPreference(StringRes.get(R.string.volume_brightness_gestures, $composer), StringRes.get(R.string.volume_brightness_gestures_summary, $composer), R.drawable.tune, volumeBrightnessGestures, onVolumeBrightnessToggle, null, false, new PaddingValues(18.0f, 15.0f, 16.0f, 15.0f), $composer, $dirty << 9 & 0xfc00, 96);
            String label$iv$iv3 = StringRes.get(R.string.fullscreen_swipe_gestures, $composer);
            String summary$iv = StringRes.get(R.string.fullscreen_swipe_gestures_summary, $composer);
            int $dirtyShifted = $dirty << 3;
            Fetcher.switchPreference(label$iv$iv3, summary$iv, R.drawable.maximize, fullscreenGestures, onFullscreenToggle, null, false, null, $composer, $dirtyShifted & 0xfc00, 224);
            Fetcher.switchPreference(StringRes.get(R.string.hold_gesture, $composer), StringRes.get(R.string.hold_gesture_summary, $composer), R.drawable.touch, holdGesture, onHoldToggle, null, false, null, $composer, ($dirty >> 3) & 0xfc00, 224);
            String label$iv$iv5 = StringRes.get(R.string.hold_action_fast_forward, $composer);
            String label$iv$iv6 = StringRes.get(R.string.hold_action_pause, $composer);
            Modifier U4 = Collect.padding(SizeUtils.fillMaxWidth(modifier, 1.0f), 18.0f, 15.0f, 16.0f, 15.0f);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasuredState holdRowPolicy = RememberStore.rowMeasurePolicy(TypeUtils.spaceBetween, centerVertically, $composer, 54);
            int hashCode2 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap2 = $composer.currentLocalMap();
            Modifier materialized2 = LayoutHelper.materialize($composer, U4);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, holdRowPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap2);
            NodeHelpers.setCompositeKeyHash(hashCode2, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized2);
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            MeasuredState labelRowPolicy = RememberStore.rowMeasurePolicy(new Shape(20.0f, true, new SpacingAlignment((byte) 4)), centerVertically, $composer, 54);
            int hashCode3 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap3 = $composer.currentLocalMap();
            Modifier materialized3 = LayoutHelper.materialize($composer, weightModifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, labelRowPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap3);
            NodeHelpers.setCompositeKeyHash(hashCode3, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized3);
            IconPainter painter = FlowUtils.painterResource(R.drawable.playback, $composer, 0);
            long iconTint = ((ColorPalette) $composer.consume(localColors)).onBackground;
            BoxBackgroundKt.BackgroundBox(painter, null, SizeUtils.size(modifier, 22.0f), iconTint, $composer, 440, 0);
            PlaceholderState labelColumnPolicy = PlaceholderFactory.columnMeasurePolicy(new Shape(6.0f, true, new SpacingAlignment((byte) 4)), alignmentStart, $composer, 6);
            int hashCode4 = Long.hashCode($composer.compoundKeyHash);
            LocalMap localMap4 = $composer.currentLocalMap();
            Modifier materialized4 = LayoutHelper.materialize($composer, modifier);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, $composer, labelColumnPolicy);
            NodeUpdater.set(setLocalMap, $composer, localMap4);
            NodeHelpers.setCompositeKeyHash(hashCode4, $composer, setCompositeKeyHash, $composer);
            NodeUpdater.set(setModifier, $composer, materialized4);
            String label$iv$iv$iv$iv4 = StringRes.get(R.string.hold_action, $composer);
            TextStyle holdActionTitleStyle = TextStyle.copy(((TypeScale) $composer.consume(localTypeScale)).bodyMedium, 0L, 0L, emphasis, null, null, 0L, null, 0L, null, 16777211);
            TextBox.text(label$iv$iv$iv$iv4, null, ((ColorPalette) $composer.consume(localColors)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, holdActionTitleStyle, $composer, 0, 0, 131066);
            String r6 = StringRes.get(R.string.hold_action_summary, $composer);
            TextStyle holdActionSummaryStyle = TextStyle.copy(((TypeScale) $composer.consume(localTypeScale)).bodySmall, 0L, 0L, null, null, null, 0L, null, Units.sp(16), null, 16646143);
            TextBox.text(r6, null, ColorFormat.withAlpha(0.65f, ((ColorPalette) $composer.consume(localColors)).onBackground), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, holdActionSummaryStyle, $composer, 0, 0, 131066);
            $composer.end(true);
            $composer.end(true);
            Spacers.spacer($composer, SizeUtils.height(modifier, 10.0f));
            boolean labelsChanged = $composer.changed(label$iv$iv5) | $composer.changed(label$iv$iv6);
            Object holdActionFormatter = $composer.rememberedValue();
            // Rebuilt when either localized label changes, otherwise the remembered instance is
            // reused.
            if (labelsChanged || holdActionFormatter == empty) {
                holdActionFormatter = new TaggedLambda2(label$iv$iv5, label$iv$iv6);
                $composer.updateRememberedValue(holdActionFormatter);
            }
            Lambda formatHoldAction = (Lambda) holdActionFormatter;
            int holdFlags = $dirty >> 15;
            // The hold action dropdown is enabled only while the hold gesture is on.
            Dropdowns.dropdown(HoldAction.ENTRIES, holdAction, onHoldActionChange, null, formatHoldAction, holdGesture, false, false, null, null, null, 0L, 0L, $composer, holdFlags & 1008 | $dirtyShifted & 0x70000, 0, 16328);
            // Closes the hold action row opened above.
            $composer.end(true);
            Fetcher.switchPreference(StringRes.get(R.string.double_tap_to_skip, $composer), StringRes.get(R.string.double_tap_to_skip_summary, $composer), R.drawable.forward_outlined, doubleTapToSkip, onDoubleTapToggle, null, false, null, $composer, holdFlags & 0xfc00, 224);
            Fetcher.switchPreference(StringRes.get(R.string.show_skip_button, $composer), StringRes.get(R.string.show_skip_button_summary, $composer), R.drawable.next_outlined, showSkipButton, onShowSkipButtonToggle, null, false, null, $composer, $dirty2 << 9 & 0xfc00, 224);
            // Closes the content column and then the scrolling root column.
            $composer.end(true);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Re-invoked with the same arguments when this scope recomposes
            endRestartGroup$iv.block = new PlayerSettingsSectionRestart(volumeBrightnessGestures, onVolumeBrightnessToggle, fullscreenGestures, onFullscreenToggle, holdGesture, onHoldToggle, holdAction, onHoldActionChange, doubleTapToSkip, onDoubleTapToggle, showSkipButton, onShowSkipButtonToggle, playerSettingsBack, defaultAudioLanguage, defaultSubtitleLanguage, onDefaultAudioLanguageChange, onDefaultSubtitleLanguageChange, defaultServer, onDefaultServerChange, $changed);
        }
    }

}
