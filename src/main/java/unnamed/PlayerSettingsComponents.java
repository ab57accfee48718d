/*
 * Compose UI for the player settings screen, written against the raw Composer API.
 * dropdownPreference lays out one row: on the left an icon and a title/summary column with weight
 * 1, and on the right a dropdown in a box with weight 0.5. playerSettingsSection builds a
 * scrolling column with a top bar, a language-and-server group made of three dropdownPreference
 * rows, and a gesture group of toggles plus a hand-built hold-action row. Both methods pack
 * per-argument change bits into int masks, skip their body when nothing changed, and register a
 * restart object so the runtime can recompose them alone. Remembered values, changed calls and
 * node start/end calls must keep the same order on every pass.
 */
package unnamed;

import com.soltetor.model.settings.HoldAction;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Static container for the two composables; neither method reads instance state.
 */
public abstract class PlayerSettingsComponents {

    /**
     * Passes options, value, onValueChange and formatOption to Dropdowns.dropdown beside an icon
     * and two text lines. $changed carries the caller's knowledge of each argument in 3-bit slots
     * starting at bit 1: title in bits 1-3, summary in 4-6, and so on up to formatOption in 19-21.
     * Bit 6 of $default means formatOption was not supplied and falls back to
     * LocaleUtils.getDisplayName.
     */
    public static final void dropdownPreference(String title, String summary, int icon, List options, String value, Function1 onValueChange, Function1 formatOption, Composer $composer, int $changed, int $default) {
        $composer.startRestartGroup(-1288321892);
        // Bit flags recording which arguments changed since the last composition
        int $dirty;
        // Only slots the caller left at zero (uncertain) are compared here. A different argument
        // sets the slot's middle bit (4 for title) and a same one sets its low bit (2 for title).
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(title) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(summary) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(icon) ? 256 : 128;
        }
        // Bit 4096 is the options slot's unstable flag: when it is set, the list is compared by
        // identity with changedInstance, otherwise by equality with changed. The server row passes
        // 3072, which marks the slot static, so its list is never compared here.
        if (($changed & 3072) == 0) {
            $dirty |= (($changed & 4096) == 0 ? $composer.changed(options) : $composer.changedInstance(options)) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(value) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(onValueChange) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            // A defaulted formatOption is reported as same whatever was passed, because the real
            // formatter comes from the remembered value below.
            $dirty |= (($default & 64) == 0 && $composer.changedInstance(formatOption)) ? 1048576 : 524288;
        }
        // 599187 keeps bit 0 plus the low "same" bit of each of the seven slots. The body is
        // skipped only when the masked value equals 599186, meaning every slot says same and
        // recomposition is not forced. Example: a new summary sets 32 in its slot and leaves bit 4
        // clear, so the masked value differs and the row recomposes.
        if ($composer.shouldExecute(($dirty & 599187) != 599186, $dirty & 1)) {
            $composer.startDefaults();
            // When recomposition is forced (bit 0) and the defaults recorded earlier are still
            // valid, the defaults group is skipped rather than re-evaluated. -3670017 clears bits
            // 19-21, the formatOption slot.
            if ((($changed & 1) != 0) && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 64) != 0) {
                    $dirty &= -3670017;
                }
            } else if (($default & 64) != 0) {
                // Default formatter: the language label lookup
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                // The default formatter is remembered, so one ModeFunction referring to
                // LocaleUtils.getDisplayName is created on first composition and then reused. This
                // keeps formatOption's identity stable across passes.
                Object cached = $composer.rememberedValue();
                if (cached == Composer.Companion.getEmpty()) {
                    cached = new ModeFunction(1, localeUtils, LocaleUtils.class, "getDisplayName", "getDisplayName(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 28);
                    $composer.updateRememberedValue(cached);
                }
                formatOption = (Function1) cached;
                // Clearing the formatOption slot leaves it uncertain, so the dropdown compares the
                // remembered formatter itself.
                $dirty &= -3670017;
            }
            $composer.endDefaults();
            Modifier modifier = Modifier.Companion;
            float weight = 1.0f;
            Modifier rowModifier = sc5.V(mu6.d(modifier, 1.0f), 18.0f, 15.0f, 16.0f, 15.0f, 0);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(10.0f), centerVertically, $composer, 54);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rowModifier);
            // Every layout node follows the same sequence: start a reusable node, create it while
            // inserting or reuse the existing one otherwise, apply measure policy, composition
            // locals, composite key hash and modifier through the ComposeUiNode setters, emit the
            // children, then endNode. Reordering or skipping any of these steps would put later
            // slots out of line.
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setMeasurePolicy, $composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocalMap, $composer, localMap);
            Integer keyHash = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setCompositeKeyHash, $composer, keyHash);
            xz5.j($composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, $composer, materialized);
            // Weight must be positive and is clamped to Float.MAX_VALUE. With the constant 1.0 the
            // check passes and the weight stays 1.0.
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With fill true, the label row and the dropdown box share the outer row's remaining
            // width in the ratio 1 : 0.5, so the label side gets two thirds and the dropdown one
            // third.
            Modifier weightModifier = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(20.0f), centerVertically, $composer, 54);
            int hashCode1 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier($composer, weightModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, labelRowPolicy);
            xz5.l(setLocalMap, $composer, localMap1);
            fc5.p(hashCode1, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized1);
            // iconFlags moves the icon slot (bits 7-9) down to bits 1-3 for painterResource. Its
            // bits 13-15 now hold formatOption's slot (from bits 19-21), which is reused as slot 4
            // of the dropdown call below.
            int iconFlags = $dirty >> 6;
            Painter painter = PainterResources_androidKt.painterResource(icon, $composer, iconFlags & 14);
                        long iconTint = f31.onBackground($composer);
            uj3.a(painter, null, mu6.j(modifier, 22.0f), iconTint, $composer, 440, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(6.0f), Alignment.Companion.getStart(), $composer, 6);
            int hashCode2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, columnPolicy);
            xz5.l(setLocalMap, $composer, localMap2);
            fc5.p(hashCode2, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized2);
                        TextStyle titleStyle = ph7.a(MaterialTheme.INSTANCE.getTypography($composer, 6).getBodyMedium(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, null, 0L, null, 0L, null, 16777211);
            // $dirty & 14 forwards title's own slot as slot 0 of this call.
            og7.b(title, null, f31.onBackground($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, $dirty & 14, 0, 131066);
            TextStyle summaryStyle = ph7.a(MaterialTheme.INSTANCE.getTypography($composer, 6).getBodySmall(), 0L, 0L, null, null, null, 0L, null, bx5.s(16), null, 16646143);
            // Shifting right by 3 moves summary's slot (bits 4-6) into slot 0.
            og7.b(summary, null, u21.b(0.65f, f31.onBackground($composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, $composer, ($dirty >> 3) & 14, 0, 131066);
            // The first endNode closes the title/summary column and the second closes the weighted
            // label row.
            $composer.endNode();
            $composer.endNode();
            float boxWeight = 0.5f;
            if (!(0.5f > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier boxModifier = new LayoutWeightElement(0.5f > Float.MAX_VALUE ? Float.MAX_VALUE : boxWeight, true);
            // The box aligns its content to the center end, so the dropdown sits at the right edge
            // of its third of the row.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
            int hashCode3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, boxModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, boxPolicy);
            xz5.l(setLocalMap, $composer, localMap3);
            fc5.p(hashCode3, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized3);
            // ($dirty >> 9) & 1022 moves the options, value and onValueChange slots (bits 10-18)
            // into dropdown slots 0-2. iconFlags & 57344 places formatOption in slot 4. 16360
            // marks argument 3 and arguments 5 onward as defaulted.
            Dropdowns.dropdown(options, value, onValueChange, null, formatOption, false, false, false, null, null, null, 0L, 0L, $composer, ($dirty >> 9) & 1022 | iconFlags & 57344, 0, 16360);
            // Closes the box, then the outer row.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = $composer.endRestartGroup();
        if (endRestartGroup$iv != null) {
            // Re-invoked with the same arguments when this scope recomposes
            endRestartGroup$iv.updateScope(new DropdownPreferenceRestart(title, summary, icon, options, value, onValueChange, formatOption, $changed, $default));
        }
    }

    /**
     * Builds the whole player settings screen from the values and callbacks it receives. It stores
     * nothing of its own beyond the scroll state and the remembered formatters. The 19 value and
     * callback arguments are tracked in two masks: $dirty for the first ten and $dirty2 for the
     * other nine, three bits each from bit 1.
     */
    public static final void playerSettingsSection(boolean volumeBrightnessGestures, Function1 onVolumeBrightnessToggle, boolean fullscreenGestures, Function1 onFullscreenToggle, boolean holdGesture, Function1 onHoldToggle, HoldAction holdAction, Function1 onHoldActionChange, boolean doubleTapToSkip, Function1 onDoubleTapToggle, boolean showSkipButton, Function1 onShowSkipButtonToggle, Function0 playerSettingsBack, String defaultAudioLanguage, String defaultSubtitleLanguage, Function1 onDefaultAudioLanguageChange, Function1 onDefaultSubtitleLanguageChange, String defaultServer, Function1 onDefaultServerChange, Composer $composer, int $changed) {
        // These setters are fetched once and reused for every node emitted below.
        Alignment.Horizontal alignmentStart = Alignment.Companion.getStart();
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        $composer.startRestartGroup(1687614543);
        // Unlike dropdownPreference, every argument is compared here no matter what $changed says;
        // the caller's bits are only OR-ed into $dirty.
        int $changed$iv = $changed | ($composer.changed(volumeBrightnessGestures) ? 4 : 2);
        int $changed$iv2 = $changed$iv | ($composer.changedInstance(onVolumeBrightnessToggle) ? 32 : 16);
        int $changed$iv3 = $changed$iv2 | ($composer.changed(fullscreenGestures) ? 256 : 128);
        int $changed$iv4 = $changed$iv3 | ($composer.changedInstance(onFullscreenToggle) ? 2048 : 1024);
        int $changed$iv5 = $changed$iv4 | ($composer.changed(holdGesture) ? 16384 : 8192);
        int $changed$iv6 = $changed$iv5 | ($composer.changedInstance(onHoldToggle) ? 131072 : 65536);
        // holdAction is compared by its ordinal, so a null holdAction throws here before anything
        // is emitted.
        int $changed$iv7 = $changed$iv6 | ($composer.changed(holdAction.ordinal()) ? 1048576 : 524288);
        int $changed$iv8 = $changed$iv7 | ($composer.changedInstance(onHoldActionChange) ? 8388608 : 4194304);
        int $dirty = $changed$iv8 | ($composer.changed(doubleTapToSkip) ? 67108864 : 33554432) | ($composer.changedInstance(onDoubleTapToggle) ? 536870912 : 268435456);
        // $dirty2 starts from zero and packs showSkipButton in bits 1-3 through
        // onDefaultServerChange in bits 25-27.
        int $dirty2 = ($composer.changed(showSkipButton) ? 4 : 2) | (!$composer.changedInstance(onShowSkipButtonToggle) ? 16 : 32) | ($composer.changedInstance(playerSettingsBack) ? 256 : 128) | ($composer.changed(defaultAudioLanguage) ? 2048 : 1024) | ($composer.changed(defaultSubtitleLanguage) ? 16384 : 8192) | ($composer.changedInstance(onDefaultAudioLanguageChange) ? 131072 : 65536) | ($composer.changedInstance(onDefaultSubtitleLanguageChange) ? 1048576 : 524288) | ($composer.changed(defaultServer) ? 8388608 : 4194304) | ($composer.changedInstance(onDefaultServerChange) ? 67108864 : 33554432);
        // 0x12492493 keeps bit 0 and the "same" bit of all ten $dirty slots, and 0x2492493 does
        // the same for the nine $dirty2 slots. The body is skipped only when both masked values
        // match their all-same patterns. Example: toggling doubleTapToSkip sets 67108864 instead
        // of 33554432 in bits 25-27, so bit 25 is clear and the screen recomposes.
        if ($composer.shouldExecute((($dirty & 0x12492493) != 306783378) || ($dirty2 & 0x2492493) != 38347922, $dirty & 1)) {
            // The scroll position starts at 0, is remembered across recompositions, and drives the
            // vertical scroll of the root column.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            Modifier fillMaxSize = mu6.c;
                        Modifier rootModifier = ScrollKt.verticalScroll(mx8.g(fillMaxSize, f31.background($composer), RectangleShapeKt.getRectangleShape()), scrollState, true, null, false);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, $composer, 48);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, rootModifier);
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, rootPolicy);
            xz5.l(setLocalMap, $composer, localMap);
            fc5.p(hashCode, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized);
            Route.Profile profile = Route.Profile.INSTANCE;
            String r = StringResources_androidKt.stringResource(R.string.player_settings, $composer, 0);
            // The Function0 handed to the top bar is a TextInputConfig created on first
            // composition and remembered. empty is also reused for the later remembered-value
            // checks.
            Object backAction = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (backAction == empty) {
                backAction = new TextInputConfig((byte) 5);
                $composer.updateRememberedValue(backAction);
            }
            // $dirty2 << 21 & 0x70000000 moves playerSettingsBack's slot (bits 7-9) to bits 28-30,
            // which is slot 9 of the top bar, where playerSettingsBack is the tenth argument.
            // 0xdb0006 is OR-ed in as fixed flags.
            SettingsTopBar.render(profile, null, null, r, 0L, true, false, (Function0) backAction, null, playerSettingsBack, $composer, $dirty2 << 21 & 0x70000000 | 0xdb0006, 278);
            Modifier modifier = Modifier.Companion;
            Modifier contentModifier = mu6.d(mu6.p(modifier, 0.0f, 840.0f, 1), 1.0f);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, alignmentStart, $composer, 0);
            int hashCode1 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier($composer, contentModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, contentPolicy);
            xz5.l(setLocalMap, $composer, localMap1);
            fc5.p(hashCode1, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized1);
            String languageHeader = StringResources_androidKt.stringResource(R.string.language_and_server, $composer, 0);
            TextStyle languageHeaderStyle = ph7.a(MaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge(), 0L, 0L, FontWeight.Companion.getSemiBold(), null, null, 0L, null, 0L, null, 16777211);
            long languageHeaderColor = f31.onBackground($composer);
            og7.b(languageHeader, sc5.V(modifier, 18.0f, 8.0f, 18.0f, 5.0f, 0), languageHeaderColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, languageHeaderStyle, $composer, 0, 0, 131064);
            String r2 = StringResources_androidKt.stringResource(R.string.default_audio_language, $composer, 0);
            String r3 = StringResources_androidKt.stringResource(R.string.default_audio_language_summary, $composer, 0);
            // Audio choices are the codes of LocaleUtils.primaryLanguages. The list is presized to
            // the source size when the source is a Collection, or to 10 otherwise, and it is
            // rebuilt on each pass that runs this body.
            Iterable audioLanguages = LocaleUtils.primaryLanguages;
            ArrayList audioOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioLanguages, 10));
            for (LanguageEntry entry : (Iterable<LanguageEntry>) audioLanguages) {
                audioOptions.add(entry.code);
            }
            // $dirty2 & 0x70000 passes onDefaultAudioLanguageChange's slot (bits 16-18) through
            // unchanged as dropdownPreference's onValueChange slot. Every other slot is zero, so
            // that method compares those arguments itself. $default 64 with a null formatter
            // selects the LocaleUtils.getDisplayName default.
            dropdownPreference(r2, r3, R.drawable.mic, audioOptions, LocaleUtils.getDisplayName(defaultAudioLanguage), onDefaultAudioLanguageChange, null, $composer, $dirty2 & 0x70000, 64);
            String subtitleTitle = StringResources_androidKt.stringResource(R.string.default_subtitle_language, $composer, 0);
            String subtitleSummary = StringResources_androidKt.stringResource(R.string.default_subtitle_language_summary, $composer, 0);
            // Subtitle choices come from LocaleUtils.allLanguages instead of primaryLanguages,
            // built the same way.
            Iterable subtitleLanguages = LocaleUtils.allLanguages;
            ArrayList subtitleOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subtitleLanguages, 10));
            for (LanguageEntry entry : (Iterable<LanguageEntry>) subtitleLanguages) {
                subtitleOptions.add(entry.code);
            }
            // Shifting right by 3 moves onDefaultSubtitleLanguageChange from $dirty2 slot 6 down
            // to slot 5, the onValueChange slot.
            dropdownPreference(subtitleTitle, subtitleSummary, R.drawable.closed_caption, subtitleOptions, LocaleUtils.getDisplayName(defaultSubtitleLanguage), onDefaultSubtitleLanguageChange, null, $composer, ($dirty2 >> 3) & 0x70000, 64);
            String autoLabel = StringResources_androidKt.stringResource(R.string.auto, $composer, 0);
            String serverTitle = StringResources_androidKt.stringResource(R.string.default_server, $composer, 0);
            String serverSummary = StringResources_androidKt.stringResource(R.string.default_server_summary, $composer, 0);
            // The server choices are a fixed literal list, which is why the call below marks the
            // options slot static with 3072.
            List options = CollectionsKt.listOf(new String[]{"", "mimi", "shiro", "kuro", "sora", "punch", "poko"});
            // The server formatter is rebuilt when the localized autoLabel changes or nothing is
            // remembered yet, so it always holds the current autoLabel.
            boolean autoLabelChanged = $composer.changed(autoLabel);
            Object serverFormatter = $composer.rememberedValue();
            if (autoLabelChanged || serverFormatter == empty) {
                serverFormatter = new ConfigEntry(autoLabel, (byte) 25);
                $composer.updateRememberedValue(serverFormatter);
            }
            Function1 formatServer = (Function1) serverFormatter;
            int serverFlags = $dirty2 >> 9;
            // serverFlags shifts $dirty2 right by 9. defaultServer (bits 22-24) lands in slot 4
            // (57344), the value parameter, and onDefaultServerChange (bits 25-27) lands in slot 5
            // (0x70000). $default 0 means formatServer is used as given.
            dropdownPreference(serverTitle, serverSummary, R.drawable.server, options, defaultServer, onDefaultServerChange, formatServer, $composer, 57344 & serverFlags | 3072 | serverFlags & 0x70000, 0);
            String gestureHeader = StringResources_androidKt.stringResource(R.string.gesture_controls, $composer, 0);
                        TextStyle bodyLarge = MaterialTheme.INSTANCE.getTypography($composer, 6).getBodyLarge();
            FontWeight emphasis = FontWeight.Companion.getSemiBold();
            TextStyle gestureHeaderStyle = ph7.a(bodyLarge, 0L, 0L, emphasis, null, null, 0L, null, 0L, null, 16777211);
            long gestureHeaderColor = f31.onBackground($composer);
            og7.b(gestureHeader, sc5.V(modifier, 18.0f, 15.0f, 18.0f, 5.0f, 0), gestureHeaderColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, gestureHeaderStyle, $composer, 0, 0, 131064);
            // Each toggle receives its value and callback slots in bits 10-15 (0xfc00), its slots
            // 3 and 4; here $dirty << 9 moves slots 0-1 there. The final 96 marks arguments 5 and
            // 6 as defaulted. This toggle passes its own padding, while the others pass 224, which
            // also defaults argument 7.
            SettingToggle.render(StringResources_androidKt.stringResource(R.string.volume_brightness_gestures, $composer, 0), StringResources_androidKt.stringResource(R.string.volume_brightness_gestures_summary, $composer, 0), R.drawable.tune, volumeBrightnessGestures, onVolumeBrightnessToggle, null, false, SettingToggle.padding(18.0f, 15.0f, 16.0f, 15.0f), $composer, $dirty << 9 & 0xfc00, 96);
            String label$iv$iv3 = StringResources_androidKt.stringResource(R.string.fullscreen_swipe_gestures, $composer, 0);
            String summary$iv = StringResources_androidKt.stringResource(R.string.fullscreen_swipe_gestures_summary, $composer, 0);
            // $dirty << 3 moves the fullscreen slots 2-3 (bits 7-12) to bits 10-15. It is kept
            // because the hold dropdown reuses it for holdGesture.
            int $dirtyShifted = $dirty << 3;
            SettingToggle.render(label$iv$iv3, summary$iv, R.drawable.maximize, fullscreenGestures, onFullscreenToggle, null, false, null, $composer, $dirtyShifted & 0xfc00, 224);
            // $dirty >> 3 moves the hold slots 4-5 (bits 13-18) to bits 10-15.
            SettingToggle.render(StringResources_androidKt.stringResource(R.string.hold_gesture, $composer, 0), StringResources_androidKt.stringResource(R.string.hold_gesture_summary, $composer, 0), R.drawable.touch, holdGesture, onHoldToggle, null, false, null, $composer, ($dirty >> 3) & 0xfc00, 224);
            String label$iv$iv5 = StringResources_androidKt.stringResource(R.string.hold_action_fast_forward, $composer, 0);
            String label$iv$iv6 = StringResources_androidKt.stringResource(R.string.hold_action_pause, $composer, 0);
            // The hold-action row is laid out by hand in the same shape as dropdownPreference, but
            // it uses SpaceBetween, a 10-unit spacer before the dropdown, and no weighted box
            // around the dropdown.
            Modifier U4 = sc5.V(mu6.d(modifier, 1.0f), 18.0f, 15.0f, 16.0f, 15.0f, 0);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy holdRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), centerVertically, $composer, 54);
            int hashCode2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, U4);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, holdRowPolicy);
            xz5.l(setLocalMap, $composer, localMap2);
            fc5.p(hashCode2, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized2);
            // Weight 1 with fill true lets the label group take all width that the spacer and
            // dropdown leave.
            Modifier weightModifier = new LayoutWeightElement(1.0f, true);
            MeasurePolicy labelRowPolicy = RowKt.rowMeasurePolicy(dk8.spaced(20.0f), centerVertically, $composer, 54);
            int hashCode3 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, weightModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, labelRowPolicy);
            xz5.l(setLocalMap, $composer, localMap3);
            fc5.p(hashCode3, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized3);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.playback, $composer, 0);
            long iconTint = f31.onBackground($composer);
            uj3.a(painter, null, mu6.j(modifier, 22.0f), iconTint, $composer, 440, 0);
            MeasurePolicy labelColumnPolicy = ColumnKt.columnMeasurePolicy(dk8.spaced(6.0f), alignmentStart, $composer, 6);
            int hashCode4 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            xz5.l(setMeasurePolicy, $composer, labelColumnPolicy);
            xz5.l(setLocalMap, $composer, localMap4);
            fc5.p(hashCode4, $composer, setCompositeKeyHash, $composer);
            xz5.l(setModifier, $composer, materialized4);
            String label$iv$iv$iv$iv4 = StringResources_androidKt.stringResource(R.string.hold_action, $composer, 0);
            TextStyle holdActionTitleStyle = ph7.a(MaterialTheme.INSTANCE.getTypography($composer, 6).getBodyMedium(), 0L, 0L, emphasis, null, null, 0L, null, 0L, null, 16777211);
            og7.b(label$iv$iv$iv$iv4, null, f31.onBackground($composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, holdActionTitleStyle, $composer, 0, 0, 131066);
            String r6 = StringResources_androidKt.stringResource(R.string.hold_action_summary, $composer, 0);
            TextStyle holdActionSummaryStyle = ph7.a(MaterialTheme.INSTANCE.getTypography($composer, 6).getBodySmall(), 0L, 0L, null, null, null, 0L, null, bx5.s(16), null, 16646143);
            og7.b(r6, null, u21.b(0.65f, f31.onBackground($composer)), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, holdActionSummaryStyle, $composer, 0, 0, 131066);
            // Closes the label column, then the weighted label row.
            $composer.endNode();
            $composer.endNode();
            SpacerKt.Spacer(mu6.f(modifier, 10.0f), $composer, 0);
            // The non-short-circuit | makes both changed calls run on every pass, since each one
            // consumes a slot and later slots depend on that count. The formatter is rebuilt when
            // either localized label changes.
            boolean labelsChanged = $composer.changed(label$iv$iv5) | $composer.changed(label$iv$iv6);
            Object holdActionFormatter = $composer.rememberedValue();
            if (labelsChanged || holdActionFormatter == empty) {
                holdActionFormatter = new TaggedLambda2(label$iv$iv5, label$iv$iv6);
                $composer.updateRememberedValue(holdActionFormatter);
            }
            Function1 formatHoldAction = (Function1) holdActionFormatter;
            // holdFlags & 1008 moves holdAction (bits 19-21) and onHoldActionChange (bits 22-24)
            // into dropdown slots 1-2. $dirtyShifted & 0x70000 puts holdGesture into slot 5, which
            // matches the holdGesture argument. 16328 differs from dropdownPreference's 16360 only
            // in bit 5, because argument 5 is supplied here.
            int holdFlags = $dirty >> 15;
            Dropdowns.dropdown(HoldAction.getEntries(), holdAction, onHoldActionChange, null, formatHoldAction, holdGesture, false, false, null, null, null, 0L, 0L, $composer, holdFlags & 1008 | $dirtyShifted & 0x70000, 0, 16328);
            // Closes the hold-action row.
            $composer.endNode();
            // holdFlags brings doubleTapToSkip and its callback (slots 8-9, bits 25-30) down to
            // bits 10-15.
            SettingToggle.render(StringResources_androidKt.stringResource(R.string.double_tap_to_skip, $composer, 0), StringResources_androidKt.stringResource(R.string.double_tap_to_skip_summary, $composer, 0), R.drawable.forward_outlined, doubleTapToSkip, onDoubleTapToggle, null, false, null, $composer, holdFlags & 0xfc00, 224);
            // showSkipButton and its callback are $dirty2 slots 0-1, shifted left by 9 into the
            // toggle's slots 3-4.
            SettingToggle.render(StringResources_androidKt.stringResource(R.string.show_skip_button, $composer, 0), StringResources_androidKt.stringResource(R.string.show_skip_button_summary, $composer, 0), R.drawable.next_outlined, showSkipButton, onShowSkipButtonToggle, null, false, null, $composer, $dirty2 << 9 & 0xfc00, 224);
            // Closes the content column, then the scrolling root column.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup$iv = $composer.endRestartGroup();
        // The restart object captures the caller's original $changed, not the masks computed here.
        if (endRestartGroup$iv != null) {
            // Re-invoked with the same arguments when this scope recomposes
            endRestartGroup$iv.updateScope(new PlayerSettingsSectionRestart(volumeBrightnessGestures, onVolumeBrightnessToggle, fullscreenGestures, onFullscreenToggle, holdGesture, onHoldToggle, holdAction, onHoldActionChange, doubleTapToSkip, onDoubleTapToggle, showSkipButton, onShowSkipButtonToggle, playerSettingsBack, defaultAudioLanguage, defaultSubtitleLanguage, onDefaultAudioLanguageChange, onDefaultSubtitleLanguageChange, defaultServer, onDefaultServerChange, $changed));
        }
    }

}
