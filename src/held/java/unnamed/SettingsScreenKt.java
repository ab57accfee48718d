package unnamed;

import com.soltetor.model.settings.ThemeMode;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

/**
 * Settings screen composable whose parameters are compared against the previous composition so
 * that unchanged content can be skipped.
 */
public abstract class SettingsScreenKt {

    /**
     * Each parameter has its own bit field in changed/changed1. Bits set in defaults select the
     * default value for the optional trailing parameters.
     */
    public static final void SettingsScreen(final boolean hapticsEnabled, final SuspendFunction1 onHapticsChanged, final boolean adultContentEnabled, final SuspendFunction1 onAdultContentChanged, final Function0 onClearData, final ThemeMode selectedTheme, final SuspendFunction1 onThemeChanged, final boolean isUpdateAvailable, final Function0 onCheckForUpdates, final Function0 onBack, final SuspendFunction1 onNavigateToSubsection, final PlaybackItem playbackItem, boolean isLoggedIn, final Function0 onNavigateToProfile, final Function0 onLogin, final Function0 onLogout, boolean isSyncing, final Function0 onEditAccount, Shape shape, Composer composer, final int changed, final int changed1, final int defaults) {
        // These getClass calls reject null for the required callbacks and the theme before any
        // composer work starts.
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
        // When the caller left a slot's bits at zero, the composer decides it here: 4 means
        // changed and 2 means unchanged, and every later parameter's slot is shifted three bits
        // higher.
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
            // The theme is compared by ordinal, so two ThemeMode values with the same ordinal
            // count as unchanged.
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
        // A defaulted parameter is marked with both bits (48 = 32|16), as if it were static, so it
        // never forces recomposition by itself.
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
        // The shape slot is always forced to the static pattern, because its value is produced
        // here and not compared.
        dirty1 |= 33554432;
        Function0 profileAction;
        Function0 loginAction;
        Function0 logoutAction;
        Shape scrollShape;
        Function0 editAccountAction;
        // The masks keep the low "unchanged" bit of every slot. When every slot reads unchanged
        // and the first bit is clear, the body is skipped and the previous output is reused.
        if (composer.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378 || (dirty1 & 38347923) != 38347922)) {
            composer.startDefaults();
            EmptyValue empty = ComposerCompanion.Empty;
            int dirtyArgs;
            // Bit 1 of changed means this is a restart with defaults already applied, so the
            // stored values stay as passed and no defaults are rebuilt.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // This clears the shape slot bits, which are not forwarded to child calls.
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
                    // Default callbacks are remembered once, so the same instance is reused on
                    // every recomposition and does not count as a changed argument.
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
                scrollShape = Mapper.create(composer);
                dirtyArgs = dirty1 & 0xf1ffffff;
            }
            composer.endDefaults();
            // The dark-theme flag is read only to pick the appearance icon.
            boolean booleanValue = ((Boolean) composer.consume(CompositionLocals.DarkThemeLocal)).booleanValue();
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                // This holds the visibility of the clear-data confirmation dialog and starts
                // hidden.
                rememberedValue5 = ComposeResources.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState2 mutableState = (MutableState2) rememberedValue5;
            Route.Profile profile = Route.Profile.INSTANCE;
            // The scroll effect is rebuilt whenever the shape instance changes, so it never refers
            // to a stale one.
            boolean changedInstance = composer.changedInstance(scrollShape);
            Object rememberedValue6 = composer.rememberedValue();
            if (changedInstance || rememberedValue6 == empty) {
                rememberedValue6 = new ScheduleSource(scrollShape, null, (byte) 4);
                composer.updateRememberedValue(rememberedValue6);
            }
            RouteScreenKt.RouteScreen(profile, (SuspendFunction1) rememberedValue6, composer, 6);
            ColorScheme2 colorScheme2 = ColorSchemes.DEFAULT;
            Modifier2 applyPadding = PaddingModifier.applyPadding(colorScheme2, ((Insets) composer.consume(InsetsLocals.LocalInsets)).padding, StringNormalizer.EMPTY);
            TransitionState alignInBoxStart = ComposeDefaults.resolveTransition(SettingsDefaults.DEFAULT_TRANSITION, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComponentScope compositionContext = composer.getCompositionContext();
            Modifier2 materializeForHost = LayoutHelper.applyLayout(composer, applyPadding);
            ModeHolder.DEFAULT.getClass();
            // In the node blocks the reuse, create or update steps and the setter order (policy,
            // scope, key hash, modifier) must match the three endGroup calls further down.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            DependencyFactory dependencyFactory = Logger2.NODE_CONSTRUCTOR;
            if (inserting) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            ContentLambda3 setPolicy = ComposeNodeKeys.SET_POLICY;
            ComposerSetter.set(setPolicy, composer, alignInBoxStart);
            ContentLambda3 setScope = ComposeNodeKeys.SET_SCOPE;
            ComposerSetter.set(setScope, composer, compositionContext);
            Integer valueOf = hashCode;
            ContentLambda3 setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            ComposerSetter.set(setKeyHash, composer, valueOf);
            ComposerSetter.commit(composer);
            ContentLambda3 setModifier = ComposeNodeKeys.SET_MODIFIER;
            ComposerSetter.set(setModifier, composer, materializeForHost);
            Modifier2 scrollModifier = Mapper.createModifier(colorScheme2, scrollShape, true, true);
            Spacing spacing = new Spacing(5.0F, true, new Logger((byte) 4));
            ItemAlignment alignment = SettingsDefaults.CENTER_ALIGNMENT;
            PlaceholderState create = PlaceholderStates.create(spacing, alignment, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            ComponentScope compositionContext2 = composer.getCompositionContext();
            Modifier2 materializeForHost2 = LayoutHelper.applyLayout(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, create);
            ComposerSetter.set(setScope, composer, compositionContext2);
            StringFormatter.updateKey(hashCode2, composer, setKeyHash, composer);
            ComposerSetter.set(setModifier, composer, materializeForHost2);
            // The shift moves onBack's slot bits from the outer dirty mask to the position
            // TopAppBar expects for that argument.
            TopAppBarKt.TopAppBar(profile, null, null, StringResourcesKt.stringResource(R.string.settings, composer), 0L, false, false, onBack, null, null, composer, ((dirty >> 6) & 0x1c00000) | 6, 886);
            String title;
            if (item != null) {
                title = item.title;
            } else {
                title = null;
            }
            // A missing item, or a missing title or subtitle, is shown as an empty string; the
            // image may stay null.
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
            if (item != null) {
                image = item.image;
                count = item.count;
                hasItem = true;
            } else {
                image = null;
                count = 0;
                hasItem = false;
            }
            // The shifts re-pack the dirty bits of login, logout, profile, syncing and
            // edit-account into ProfileHeader's own slot layout.
            ProfileHeaderKt.ProfileHeader(title, subtitle, image, isLoggedIn, loginAction, logoutAction, profileAction, null, count, hasItem, isSyncing, editAccountAction, composer, ((dirtyArgs << 3) & 0x1c00) | (dirtyArgs & 0xe000) | (dirtyArgs & 0x70000) | ((dirtyArgs << 9) & 0x380000), (dirtyArgs >> 18) & 0x7e, 128);
            Modifier2 paddingOf = Collect.paddingOf(ModifierCompanion.INSTANCE, 15.0f, 15.0f, 15.0f, 40.0f);
            PlaceholderState create2 = PlaceholderStates.create(new Spacing(20.0F, true, new Logger((byte) 4)), alignment, composer, 54);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            ComponentScope compositionContext3 = composer.getCompositionContext();
            Modifier2 materializeForHost3 = LayoutHelper.applyLayout(composer, paddingOf);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(dependencyFactory);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(setPolicy, composer, create2);
            ComposerSetter.set(setScope, composer, compositionContext3);
            StringFormatter.updateKey(hashCode3, composer, setKeyHash, composer);
            ComposerSetter.set(setModifier, composer, materializeForHost3);
            String stringResource = StringResourcesKt.stringResource(R.string.app, composer);
            SettingsEntry importEntry = new SettingsEntry(R.drawable.list, null, StringResourcesKt.stringResource(R.string.anilist_import, composer), SettingsKind.IMPORT_EXPORT, onNavigateToSubsection, 106);
            SettingsEntry backupEntry = new SettingsEntry(R.drawable.cloud_backup, null, StringResourcesKt.stringResource(R.string.backup_and_restore, composer), SettingsKind.BACKUP, onNavigateToSubsection, 106);
            SettingsEntry connectedAppsEntry = new SettingsEntry(R.drawable.connected_apps, null, StringResourcesKt.stringResource(R.string.connected_apps, composer), SettingsKind.CONNECTED_APPS, onNavigateToSubsection, 106);
            SettingsEntry aboutEntry = new SettingsEntry(R.drawable.info, null, StringResourcesKt.stringResource(R.string.about, composer), SettingsKind.ABOUT, onNavigateToSubsection, 106);
            SettingsEntry experimentalEntry = new SettingsEntry(R.drawable.flask, null, StringResourcesKt.stringResource(R.string.experimental_settings, composer), SettingsKind.EXPERIMENTAL, onNavigateToSubsection, 106);
            int themeIcon = booleanValue ? R.drawable.moon : R.drawable.brightness;
            String appearanceTitle = StringResourcesKt.stringResource(R.string.appearance, composer);
            ComposableLambda themeContent = ViewUtils.composableLambda(-1519891033, new UpdateBlock(selectedTheme, onThemeChanged, (byte) 4), composer);
            // The remembered theme action is rebuilt only when onThemeChanged or selectedTheme
            // reads as changed (bit pattern 1048576 or 131072).
            int themeChanged = ((dirty & 0x380000) == 1048576 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
            Object rememberedTheme = composer.rememberedValue();
            if (themeChanged != 0 || rememberedTheme == empty) {
                rememberedTheme = new SwitchFunction(onThemeChanged, selectedTheme, (byte) 3);
                composer.updateRememberedValue(rememberedTheme);
            }
            SuspendFunction1 themeAction = (SuspendFunction1) rememberedTheme;
            SettingsEntry appearanceEntry = new SettingsEntry(themeIcon, themeContent, appearanceTitle, SettingsKind.APPEARANCE, themeAction, 104);
            String updateTitle = StringResourcesKt.stringResource(R.string.check_for_updates, composer);
            ComposableLambda updateContent = ViewUtils.composableLambda(-1618577722, new CheckLambda((byte) 6, isUpdateAvailable), composer);
            // The update action is rebuilt only when onCheckForUpdates reads as changed.
            int updateChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
            Object rememberedUpdate = composer.rememberedValue();
            if (updateChanged != 0 || rememberedUpdate == empty) {
                rememberedUpdate = new SwitchLambda(onCheckForUpdates, (byte) 9);
                composer.updateRememberedValue(rememberedUpdate);
            }
            SuspendFunction1 updateAction = (SuspendFunction1) rememberedUpdate;
            ResultUtils.SettingsSection(stringResource, ArrayUtils.listOfNonEmpty(new SettingsEntry[]{importEntry, backupEntry, connectedAppsEntry, aboutEntry, experimentalEntry, appearanceEntry, new SettingsEntry(R.drawable.update, updateContent, updateTitle, SettingsKind.CHECK_FOR_UPDATES, updateAction, 104)}), null, composer, 0);
            ResultUtils.SettingsSection(StringResourcesKt.stringResource(R.string.preferences, composer), ArrayUtils.listOfNonEmpty(new SettingsEntry[]{new SettingsEntry(R.drawable.player, null, StringResourcesKt.stringResource(R.string.player_settings, composer), SettingsKind.PLAYER_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.notification_outlined, null, StringResourcesKt.stringResource(R.string.notification_settings, composer), SettingsKind.NOTIFICATION_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.closed_caption, null, StringResourcesKt.stringResource(R.string.subtitle_settings, composer), SettingsKind.SUBTITLE_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.download, null, StringResourcesKt.stringResource(R.string.download_settings, composer), SettingsKind.DOWNLOAD_SETTINGS, onNavigateToSubsection, 106), new SettingsEntry(R.drawable.vibrate, ViewUtils.composableLambda(1872339185, new ToggleCallback((byte) 2, onHapticsChanged, hapticsEnabled), composer), StringResourcesKt.stringResource(R.string.haptics, composer), SettingsKind.HAPTICS, null, 136), new SettingsEntry(R.drawable.adult, ViewUtils.composableLambda(1523711568, new ToggleCallback((byte) 3, onAdultContentChanged, adultContentEnabled), composer), StringResourcesKt.stringResource(R.string.adult, composer), SettingsKind.ADULT, null, 136)}), null, composer, 0);
            // The clear-data entry only opens the dialog; the data is cleared from the dialog's
            // confirm action.
            SettingsEntry settingsEntry = new SettingsEntry(R.drawable.delete, ObjectUtils2.NOOP, StringResourcesKt.stringResource(R.string.clear_data, composer), SettingsKind.CLEAR_DATA, null, 232);
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = new PrefetchDispatcher(mutableState, (byte) 10);
                composer.updateRememberedValue(rememberedValue7);
            }
            ResultUtils.SettingsAction(settingsEntry, null, null, false, false, (Function0) rememberedValue7, composer, 196608, 30);
            // These close the three nested layout nodes opened above, innermost first.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            // The dialog is composed after the layout nodes are closed, outside the column, and it
            // is driven by the remembered state.
            boolean booleanValue2 = ((Boolean) mutableState.getValue()).booleanValue();
            String stringResource2 = StringResourcesKt.stringResource(R.string.clear_data, composer);
            String stringResource3 = StringResourcesKt.stringResource(R.string.clear_data_desc, composer);
            // The confirm action captures onClearData, so it is recreated when that callback
            // changes.
            int clearChanged = (dirty & 0xe000) != 16384 ? 0 : 1;
            Object rememberedValue8 = composer.rememberedValue();
            if (clearChanged != 0 || rememberedValue8 == empty) {
                rememberedValue8 = new ClearDataLambda(onClearData, mutableState, (byte) 3);
                composer.updateRememberedValue(rememberedValue8);
            }
            Function0 confirmAction = (Function0) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = new PrefetchDispatcher(mutableState, (byte) 11);
                composer.updateRememberedValue(rememberedValue9);
            }
            ConfirmDialogKt.ConfirmDialog(booleanValue2, stringResource2, stringResource3, null, null, null, false, false, 0L, 0L, 0L, 0L, confirmAction, (Function0) rememberedValue9, null, composer, 0, 3072, 20472);
        } else {
            composer.skipToGroupEnd();
            profileAction = onNavigateToProfile;
            loginAction = onLogin;
            logoutAction = onLogout;
            editAccountAction = onEditAccount;
            scrollShape = shape;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block re-invokes the screen with the resolved values, including
            // defaults, so a later restart does not build them again.
            endRestartGroup.block = new SettingsScreenUpdater(hapticsEnabled, onHapticsChanged, adultContentEnabled, onAdultContentChanged, onClearData, selectedTheme, onThemeChanged, isUpdateAvailable, onCheckForUpdates, onBack, onNavigateToSubsection, item, isLoggedIn, profileAction, loginAction, logoutAction, isSyncing, editAccountAction, scrollShape, changed, changed1, defaults);
        }
    }
}
