/*
 * Draws the settings screen in Compose. It registers a scroll hook for the profile route and
 * builds a full-size column holding a scrolling column with a top bar, a profile header and a
 * padded column of settings sections. It then adds a clear-data confirmation dialog whose
 * visibility lives in a remembered boolean state. The single composable follows the restart-group
 * protocol by hand: it folds each parameter's change state into two bit masks, skips the body when
 * every parameter is known unchanged, fills omitted optional parameters with remembered values,
 * and registers an updater that can rerun it with the resolved arguments.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import com.soltetor.model.settings.ThemeMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

public abstract class SettingsScreenKt {

    /**
     * changed and changed1 pack three bits per parameter starting at bit 1: the first ten
     * parameters go in changed, the rest in changed1, and bit 0 forces a rerun. In slot 0, 2 means
     * same, 4 different and 6 static. defaults has one bit per omitted optional parameter, indexed
     * by parameter position, so bit 11 (2048) stands for playbackItem.
     */
    public static final void SettingsScreen(final boolean hapticsEnabled, final Function1 onHapticsChanged, final boolean adultContentEnabled, final Function1 onAdultContentChanged, final Function0 onClearData, final ThemeMode selectedTheme, final Function1 onThemeChanged, final boolean isUpdateAvailable, final Function0 onCheckForUpdates, final Function0 onBack, final Function1 onNavigateToSubsection, final PlaybackItem playbackItem, boolean isLoggedIn, final Function0 onNavigateToProfile, final Function0 onLogin, final Function0 onLogout, boolean isSyncing, final Function0 onEditAccount, ScrollState shape, Composer composer, final int changed, final int changed1, final int defaults) {
        // These getClass calls throw NullPointerException early for the required reference
        // parameters.
        onHapticsChanged.getClass();
        onAdultContentChanged.getClass();
        onClearData.getClass();
        selectedTheme.getClass();
        onThemeChanged.getClass();
        onCheckForUpdates.getClass();
        onBack.getClass();
        onNavigateToSubsection.getClass();
        composer.startRestartGroup(514761137);
        int dirty;
        // A slot is queried only when the caller left it at 0 (uncertain). For example,
        // hapticsEnabled differing from its stored value puts 4 in bits 1 to 3, otherwise 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(hapticsEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(onHapticsChanged) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(adultContentEnabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(onAdultContentChanged) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(onClearData) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changed(selectedTheme.ordinal()) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changed(onThemeChanged) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changed(isUpdateAvailable) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composer.changed(onCheckForUpdates) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changed(onBack) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(onNavigateToSubsection) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // An omitted optional parameter is marked static (3 in its slot, e.g. 48 for slot 1),
        // since its default is decided here rather than by the caller.
        int defaultPlaybackItem = defaults & 2048;
        PlaybackItem item = playbackItem;
        if (defaultPlaybackItem != 0) {
            dirty1 |= 48;
        } else {
            dirty1 |= composer.changed(playbackItem) ? 32 : 16;
        }
        int defaultLoggedIn = defaults & 4096;
        if (defaultLoggedIn != 0) {
            dirty1 |= 384;
        } else {
            dirty1 |= composer.changed(isLoggedIn) ? 256 : 128;
        }
        int defaultProfile = defaults & 8192;
        if (defaultProfile != 0) {
            dirty1 |= 3072;
        } else {
            dirty1 |= composer.changed(onNavigateToProfile) ? 2048 : 1024;
        }
        int defaultLogin = defaults & 16384;
        if (defaultLogin != 0) {
            dirty1 |= 24576;
        } else {
            dirty1 |= composer.changed(onLogin) ? 16384 : 8192;
        }
        int defaultLogout = defaults & 32768;
        if (defaultLogout != 0) {
            dirty1 |= 196608;
        } else {
            dirty1 |= composer.changed(onLogout) ? 131072 : 65536;
        }
        int defaultSyncing = defaults & 65536;
        if (defaultSyncing != 0) {
            dirty1 |= 1572864;
        } else {
            dirty1 |= composer.changed(isSyncing) ? 1048576 : 524288;
        }
        int defaultEditAccount = defaults & 131072;
        if (defaultEditAccount != 0) {
            dirty1 |= 12582912;
        } else {
            dirty1 |= composer.changed(onEditAccount) ? 8388608 : 4194304;
        }
        // The shape slot, bits 25 to 27, is set to same without checking shape.
        dirty1 |= 33554432;
        Function0 profileAction;
        Function0 loginAction;
        Function0 logoutAction;
        ScrollState scrollShape;
        Function0 editAccountAction;
        // The masks test the low bit of every slot plus bit 0. The body is skipped only when each
        // slot reads same or static and no rerun is forced.
        if (composer.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 38347923) != 38347922, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int dirtyArgs;
            // With bit 0 of changed set and stored defaults still valid, the defaults group is
            // skipped and the arguments as passed serve as the resolved values.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the shape slot, bits 25 to 27, so later code treats the scroll state's
                // change state as uncertain.
                dirtyArgs = dirty1 & 0xf1ffffff;
                profileAction = onNavigateToProfile;
                loginAction = onLogin;
                logoutAction = onLogout;
                editAccountAction = onEditAccount;
                scrollShape = shape;
            } else {
                if (defaultPlaybackItem != 0) {
                    item = null;
                }
                if (defaultLoggedIn != 0) {
                    isLoggedIn = false;
                }
                if (defaultProfile != 0) {
                    // Each default lambda is stored in the slot table on first composition and
                    // read back afterwards. Its identity therefore stays the same across
                    // recompositions, and children comparing it see no change.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new TextInputConfig((byte) 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    profileAction = (Function0) rememberedValue;
                } else {
                    profileAction = onNavigateToProfile;
                }
                if (defaultLogin != 0) {
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new TextInputConfig((byte) 8);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    loginAction = (Function0) rememberedValue2;
                } else {
                    loginAction = onLogin;
                }
                if (defaultLogout != 0) {
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new TextInputConfig((byte) 9);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    logoutAction = (Function0) rememberedValue3;
                } else {
                    logoutAction = onLogout;
                }
                isSyncing = defaultSyncing != 0 ? false : isSyncing;
                if (defaultEditAccount != 0) {
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new TextInputConfig((byte) 10);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    editAccountAction = (Function0) rememberedValue4;
                } else {
                    editAccountAction = onEditAccount;
                }
                // This branch takes a remembered scroll state that starts at position 0.
                scrollShape = ScrollKt.rememberScrollState(0, composer, 0, 1);
                dirtyArgs = dirty1 & 0xf1ffffff;
            }
            composer.endDefaults();
            // Chooses the appearance entry's icon further down.
            boolean booleanValue = DarkThemeKt.isSystemInDarkTheme(composer, 0);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // Holds whether the clear-data confirmation dialog is visible. It starts false and
                // is read when the dialog is drawn.
                rememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState mutableState = (MutableState) rememberedValue5;
            Route.Profile profile = Route.Profile.INSTANCE;
            boolean changedInstance = composer.changedInstance(scrollShape);
            Object rememberedValue6 = composer.rememberedValue();
            // The scroll hook is rebuilt only when the scroll state instance changes, so
            // RouteScreen keeps the same function otherwise.
            if (changedInstance || rememberedValue6 == empty) {
                rememberedValue6 = new ScrollTopSource(scrollShape, null, (byte) 4);
                composer.updateRememberedValue(rememberedValue6);
            }
            RouteScreenKt.RouteScreen(profile, (Function1) rememberedValue6, composer, 6);
            Modifier colorScheme2 = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier applyPadding = colorScheme2;
            // Opens the outer column node. Each startReusableNode below must be matched by one of
            // the three endNode calls after the sections.
            MeasurePolicy alignInBoxStart = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier materializeForHost = ComposedModifierKt.materializeModifier(composer, applyPadding);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 dependencyFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition the node is created; afterwards the existing node is reused and
            // only its properties are updated.
            if (inserting) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, alignInBoxStart);
            Function2 setScope = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setScope, composer, compositionContext);
            Integer valueOf = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, valueOf);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, materializeForHost);
            // The scrolling column reuses the fill-max-size modifier and adds vertical scrolling
            // bound to the chosen scroll state.
            Modifier scrollModifier = ScrollKt.verticalScroll(colorScheme2, scrollShape, true, null, false);
            Arrangement.Vertical spacing = ProfileParts.spacedBy(5.0F);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            // Children are spaced by 5 and centered horizontally; the padded column reuses the
            // same alignment.
            MeasurePolicy create = ColumnKt.columnMeasurePolicy(spacing, alignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeForHost2 = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, create);
            xz5.l(setScope, composer, compositionContext2);
            fc5.p(hashCode2, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, materializeForHost2);
            // onBack's slot sits at bits 28 to 30 of dirty. Shifting right by 6 moves it to bits
            // 22 to 24, slot 7, which matches onBack's position as the eighth argument. The | 6
            // marks the first argument, profile, as static.
            TopAppBarKt.TopAppBar(profile, null, null, StringResources_androidKt.stringResource(R.string.settings, composer, 0), 0L, false, false, onBack, null, null, composer, ((dirty >> 6) & 0x1c00000) | 6, 886);
            String title;
            // A missing playback item, or missing text on it, gives empty strings, so the header
            // never receives null titles.
            if (item != null) {
                title = item.title;
            } else {
                title = null;
            }
            if (title == null) {
                title = "";
            }
            String subtitle;
            if (item != null) {
                subtitle = item.subtitle;
            } else {
                subtitle = null;
            }
            if (subtitle == null) {
                subtitle = "";
            }
            int count;
            boolean hasItem;
            String image;
            // Without a playback item the header gets a null image, a count of 0 and hasItem
            // false.
            if (item != null) {
                image = item.image;
                count = item.count;
                hasItem = true;
            } else {
                image = null;
                count = 0;
                hasItem = false;
            }
            // The change bits move from this function's slots to the header's. isLoggedIn's slot
            // at bits 7 to 9 shifts left 3 to bits 10 to 12, the fourth argument. Login and logout
            // stay in place, and profile moves from slot 3 to slot 6. isSyncing and editAccount
            // shift right 18 into the first two slots of the second mask.
            ProfileHeaderKt.ProfileHeader(title, subtitle, image, isLoggedIn, loginAction, logoutAction, profileAction, null, count, hasItem, isSyncing, editAccountAction, composer, ((dirtyArgs << 3) & 0x1c00) | (dirtyArgs & 0xe000) | (dirtyArgs & 0x70000) | ((dirtyArgs << 9) & 0x380000), (dirtyArgs >> 18) & 0x7e, 128);
            Modifier paddingOf = sc5.V(Modifier.Companion, 15.0f, 15.0f, 15.0f, 40.0f, 0);
            // The innermost column spaces its sections by 20 and uses the same centered alignment.
            MeasurePolicy create2 = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(20.0F), alignment, composer, 54);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
            Modifier materializeForHost3 = ComposedModifierKt.materializeModifier(composer, paddingOf);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            xz5.l(setPolicy, composer, create2);
            xz5.l(setScope, composer, compositionContext3);
            fc5.p(hashCode3, composer, setKeyHash, composer);
            xz5.l(setModifier, composer, materializeForHost3);
            String stringResource = StringResources_androidKt.stringResource(R.string.app, composer, 0);
            // These five entries pass taps to onNavigateToSubsection along with their own
            // SettingsKind.
            SettingsEntry importEntry = new SettingsEntry(R.drawable.list, null, StringResources_androidKt.stringResource(R.string.anilist_import, composer, 0), SettingsKind.IMPORT_EXPORT, onNavigateToSubsection, 106);
            SettingsEntry backupEntry = new SettingsEntry(R.drawable.cloud_backup, null, StringResources_androidKt.stringResource(R.string.backup_and_restore, composer, 0), SettingsKind.BACKUP, onNavigateToSubsection, 106);
            SettingsEntry connectedAppsEntry = new SettingsEntry(R.drawable.connected_apps, null, StringResources_androidKt.stringResource(R.string.connected_apps, composer, 0), SettingsKind.CONNECTED_APPS, onNavigateToSubsection, 106);
            SettingsEntry aboutEntry = new SettingsEntry(R.drawable.info, null, StringResources_androidKt.stringResource(R.string.about, composer, 0), SettingsKind.ABOUT, onNavigateToSubsection, 106);
            SettingsEntry experimentalEntry = new SettingsEntry(R.drawable.flask, null, StringResources_androidKt.stringResource(R.string.experimental_settings, composer, 0), SettingsKind.EXPERIMENTAL, onNavigateToSubsection, 106);
            // A dark system theme shows the moon icon; a light theme shows the brightness icon.
            int themeIcon = booleanValue ? R.drawable.moon : R.drawable.brightness;
            String appearanceTitle = StringResources_androidKt.stringResource(R.string.appearance, composer, 0);
            ComposableLambda themeContent = ComposableLambdaKt.rememberComposableLambda(-1519891033, true, new UpdateBlock(selectedTheme, onThemeChanged, (byte) 4), composer, 54);
            // Rebuilds the theme action only when onThemeChanged (bits 19 to 21 equal to 1048576)
            // or selectedTheme (bits 16 to 18 equal to 131072) reads as different, or when nothing
            // is remembered yet.
            int themeChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object rememberedTheme = composer.rememberedValue();
            if (themeChanged != 0 || rememberedTheme == empty) {
                rememberedTheme = new ThemeRowAction(onThemeChanged, selectedTheme, (byte) 3);
                composer.updateRememberedValue(rememberedTheme);
            }
            Function1 themeAction = (Function1) rememberedTheme;
            SettingsEntry appearanceEntry = new SettingsEntry(themeIcon, themeContent, appearanceTitle, SettingsKind.APPEARANCE, themeAction, 104);
            String updateTitle = StringResources_androidKt.stringResource(R.string.check_for_updates, composer, 0);
            ComposableLambda updateContent = ComposableLambdaKt.rememberComposableLambda(-1618577722, true, new CheckLambda((byte) 6, isUpdateAvailable), composer, 54);
            // onCheckForUpdates sits in bits 25 to 27, and 67108864 is the "different" value in
            // that slot.
            int updateChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedUpdate = composer.rememberedValue();
            if (updateChanged != 0 || rememberedUpdate == empty) {
                rememberedUpdate = new UpdateRowAction(onCheckForUpdates, (byte) 9);
                composer.updateRememberedValue(rememberedUpdate);
            }
            Function1 updateAction = (Function1) rememberedUpdate;
            // The first section lists seven entries in this fixed order. The appearance and update
            // entries carry composable content and their own actions.
            ResultUtils.SettingsSection(stringResource, ArraysKt.asList(new SettingsEntry[]{importEntry, backupEntry, connectedAppsEntry, aboutEntry, experimentalEntry, appearanceEntry, new SettingsEntry(R.drawable.update, updateContent, updateTitle, SettingsKind.CHECK_FOR_UPDATES, updateAction, 104)}), null, composer, 0);
            // In the preferences section, the haptics and adult entries pass null actions and
            // instead render toggles bound to their flags and callbacks. The other four entries
            // navigate through onNavigateToSubsection.
            ResultUtils.SettingsSection(StringResources_androidKt.stringResource(R.string.preferences, composer, 0), ArraysKt.asList(new SettingsEntry[]{new SettingsEntry(R.drawable.player, null, StringResources_androidKt.stringResource(R.string.player_settings, composer, 0), SettingsKind.PLAYER_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.notification_outlined, null, StringResources_androidKt.stringResource(R.string.notification_settings, composer, 0), SettingsKind.NOTIFICATION_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.closed_caption, null, StringResources_androidKt.stringResource(R.string.subtitle_settings, composer, 0), SettingsKind.SUBTITLE_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.download, null, StringResources_androidKt.stringResource(R.string.download_settings, composer, 0), SettingsKind.DOWNLOAD_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.vibrate, ComposableLambdaKt.rememberComposableLambda(1872339185, true, new ToggleCallback((byte) 2, onHapticsChanged, hapticsEnabled), composer, 54), StringResources_androidKt.stringResource(R.string.haptics, composer, 0), SettingsKind.HAPTICS, null, 136), new SettingsEntry(R.drawable.adult, ComposableLambdaKt.rememberComposableLambda(1523711568, true, new ToggleCallback((byte) 3, onAdultContentChanged, adultContentEnabled), composer, 54), StringResources_androidKt.stringResource(R.string.adult, composer, 0), SettingsKind.ADULT, null, 136)}), null, composer, 0);
            SettingsEntry settingsEntry = new SettingsEntry(R.drawable.delete, null, StringResources_androidKt.stringResource(R.string.clear_data, composer, 0), SettingsKind.CLEAR_DATA, null, 232);
            // The clear-data click lambda captures only the dialog state, so it is remembered once
            // and never rebuilt.
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = new PrefetchDispatcher(mutableState, (byte) 10);
                composer.updateRememberedValue(rememberedValue7);
            }
            ResultUtils.SettingsAction(settingsEntry, null, null, false, false, (Function0) rememberedValue7, composer, 196608, 30);
            // Closes, in reverse order, the padded column, the scrolling column and the outer
            // column.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The dialog is emitted after the layout nodes close, so it is not a child of any
            // column. Reading the state here makes this scope recompose when the state changes.
            boolean booleanValue2 = ((Boolean) mutableState.getValue()).booleanValue();
            String stringResource2 = StringResources_androidKt.stringResource(R.string.clear_data, composer, 0);
            String stringResource3 = StringResources_androidKt.stringResource(R.string.clear_data_desc, composer, 0);
            // onClearData's slot is bits 13 to 15, and 16384 is its "different" value, which
            // forces the confirm action to be rebuilt.
            int clearChanged = (dirty & 0xe000) != 16384 ? 0 : 1;
            Object rememberedValue8 = composer.rememberedValue();
            if (clearChanged != 0 || rememberedValue8 == empty) {
                rememberedValue8 = new ClearDataLambda(onClearData, mutableState, (byte) 3);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function0 confirmAction = (Function0) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                // The dismiss lambda also captures only the dialog state and is remembered once.
                rememberedValue9 = new PrefetchDispatcher(mutableState, (byte) 11);
                composer.updateRememberedValue(rememberedValue9);
            }
            ConfirmDialog.show(booleanValue2, stringResource2, stringResource3, null, null, null, false, false, 0L, 0L, 0L, 0L, confirmAction, (Function0) rememberedValue9, SettingsTopBar.NO_ACTION, composer, 0, 3072, 20472);
        } else {
            // When the body is skipped, nothing is emitted and the arguments as received become
            // the resolved values for the updater below.
            composer.skipToGroupEnd();
            profileAction = onNavigateToProfile;
            loginAction = onLogin;
            logoutAction = onLogout;
            editAccountAction = onEditAccount;
            scrollShape = shape;
        }
        // A non-null scope means the runtime may rerun this group. The updater then calls back
        // with the resolved values, so defaulted lambdas and the scroll state keep their identity.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SettingsScreenUpdater(hapticsEnabled, onHapticsChanged, adultContentEnabled, onAdultContentChanged, onClearData, selectedTheme, onThemeChanged, isUpdateAvailable, onCheckForUpdates, onBack, onNavigateToSubsection, item, isLoggedIn, profileAction, loginAction, logoutAction, isSyncing, editAccountAction, scrollShape, changed, changed1, defaults));
        }
    }
}
