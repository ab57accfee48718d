package unnamed;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

public abstract class ProfileScreens {
    /**
     * The composer tracks each parameter with a few bits. In changed, the lowest bits cover
     * displayName, the next cover username, and so on. changed1 covers onSave, onBack, loaded,
     * loading and onRetry. Bits 0x1000, 0x2000 and 0x4000 of defaults mean loaded, loading or
     * onRetry were omitted.
     */
    public static final void EditProfileContent(String displayName, String username, String bio, String avatarUrl, int avatarId, SuspendFunction1 onDismissRequest, SuspendFunction1 onDisplayNameChange, SuspendFunction1 onUsernameChange, boolean saving, boolean canEditAvatar, Function0 onSave, Function0 onBack, boolean loaded, boolean loading, Function0 onRetry, Composer composer, int changed, int changed1, int defaults) {
        displayName.getClass();
        username.getClass();
        onDismissRequest.getClass();
        onDisplayNameChange.getClass();
        onUsernameChange.getClass();
        onSave.getClass();
        onBack.getClass();
        composer.startRestartGroup(-952140794);
        int dirty;
        // A parameter is compared with the last composition only when the caller left its bits at
        // zero. For a changed displayName the value 4 means changed and 2 means the same.
        if ((changed & 0x6) == 0) {
            dirty = (composer.changed(displayName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(username) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(bio) ? 256 : 128;
        }
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(avatarUrl) ? 2048 : 1024;
        }
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(avatarId) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onDismissRequest) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onDisplayNameChange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onUsernameChange) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedBoolean(saving) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedBoolean(canEditAvatar) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 0x6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onSave) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty2 = (changed1 & 0x30) == 0 ? dirty1 | (composer.changedInstance(onBack) ? 32 : 16) : dirty1;
        int loadedDefault = defaults & 0x1000;
        int dirty3;
        // An omitted parameter is marked as static (0x180), so it never counts as changed.
        if (loadedDefault != 0) {
            dirty3 = dirty2 | 0x180;
        } else {
            dirty3 = dirty2 | (composer.changedBoolean(loaded) ? 256 : 128);
        }
        int loadingDefault = defaults & 0x2000;
        int dirty4;
        if (loadingDefault != 0) {
            dirty4 = dirty3 | 0xc00;
        } else {
            dirty4 = dirty3 | (composer.changedBoolean(loading) ? 2048 : unchanged1024);
        }
        int retryDefault = defaults & 0x4000;
        int dirty5;
        if (retryDefault != 0) {
            dirty5 = dirty4 | 0x6000;
        } else {
            dirty5 = dirty4 | (composer.changedInstance(onRetry) ? 16384 : unchanged8192);
        }
        Function0 retryAction;
        // The body is skipped when every parameter is unchanged. In that case the remembered UI
        // and its state are kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty5 & 0x2493) != 9362)) {
            if (loadedDefault != 0) {
                // This sets the defaults: loaded true, loading false, and a remembered no-op retry
                // that is reused across recompositions.
                loaded = true;
            }
            loading = loadingDefault != 0 ? false : loading;
            SentinelType empty = Composition.EMPTY;
            if (retryDefault != 0) {
                Object rememberedRetry = composer.rememberedValue();
                if (rememberedRetry == empty) {
                    rememberedRetry = new DefaultActions((byte) 12);
                    composer.updateRememberedValue(rememberedRetry);
                }
                retryAction = (Function0) rememberedRetry;
            } else {
                retryAction = onRetry;
            }
            LaunchCoroutine scrollState = ScrollModifiers.rememberState(composer);
            Object[] inputs = new Object[0];
            Object stateFactory = composer.rememberedValue();
            if (stateFactory == empty) {
                stateFactory = new DefaultActions((byte) 13);
                composer.updateRememberedValue(stateFactory);
            }
            // Whether the avatar picker is open survives recreation through rememberSaveable. It
            // has no inputs, so it is never reset by them.
            MutableState showPicker = (MutableState) SaveableState.rememberSaveable(inputs, (Function0) stateFactory, composer, 48);
            String nameError = StringResources.stringResource(R.string.please_enter_your_name, composer);
            String usernameError = StringResources.stringResource(R.string.please_enter_a_username, composer);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            CompositionLocal localColors = ColorSchemes.LocalColorScheme;
            Modifier rootModifier = ScrollModifiers.scroll(BackgroundModifiers.background(fillMaxSize, ((ColorScheme) composer.consume(localColors)).background, StringNormalizer.defaultShape), scrollState, true, true);
            Shape rootArrangement = new Shape(5.0F, true, new Logger((byte) 4));
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ProvidedValue rootPolicy = PlaceholderFactory.columnPolicy(rootArrangement, centerHorizontally, composer, 54);
            int rootHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext rootLocals = composer.currentLocalMap();
            Modifier rootMaterialized = ImageLoader.materialize(composer, rootModifier);
            UiNodeFactory.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerSetter.set(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = ComposeNodeKeys.setLocalMap;
            ComposerSetter.set(setLocals, composer, rootLocals);
            Integer hashValue = rootHash;
            NodeSetter setHash = ComposeNodeKeys.setCompositeKeyHash;
            ComposerSetter.set(setHash, composer, hashValue);
            ComposerSetter.applyCompositeKey(composer);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposerSetter.set(setModifier, composer, rootMaterialized);
            composer.startReplaceGroup(-76580854);
            Route.About about = Route.About.INSTANCE;
            String title = StringResources.stringResource(R.string.edit_profile, composer);
            Object titleAction = composer.rememberedValue();
            if (titleAction == empty) {
                titleAction = new DefaultActions((byte) 14);
                composer.updateRememberedValue(titleAction);
            }
            // This shifts onBack's changed bits from dirty5 into the slot that AppTopBar expects
            // for it.
            AppTopBar.render(about, null, null, title, 0L, true, false, (Function0) titleAction, null, onBack, composer, dirty5 << 24 & 0x70000000 | 0xdb0006, 278);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // When the profile has not loaded, only the status text and the retry button are
            // shown. Retry is disabled and shows progress while loading.
            if (!loaded) {
                composer.startReplaceGroup(-76409425);
                Modifier statusModifier = Collect.padding(modifierCompanion, 15.0F, 10.0F);
                ProvidedValue statusPolicy = PlaceholderFactory.columnPolicy(new Shape(20.0F, true, new Logger((byte) 4)), centerHorizontally, composer, 54);
                int statusHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext statusLocals = composer.currentLocalMap();
                Modifier statusMaterialized = ImageLoader.materialize(composer, statusModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setPolicy, composer, statusPolicy);
                ComposerSetter.set(setLocals, composer, statusLocals);
                ComposerHelpers.setCompositeKeyHash(statusHash, composer, setHash, composer);
                ComposerSetter.set(setModifier, composer, statusMaterialized);
                TextBox.text(StringResources.stringResource(loading ? R.string.loading_profile : R.string.profile_load_failed, composer), null, ((ColorScheme) composer.consume(localColors)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                DeleteButton.button(StringResources.stringResource(R.string.retry, composer), null, null, !loading, loading, 0.0F, 0L, 0L, 0L, 0L, null, false, null, retryAction, composer, dirty5 << 6 & 0x70000, dirty5 << 3 & 0x70000, 32718);
                // This closes, in order, the status column node, the replace group and the root
                // column.
                composer.end(true);
                composer.end(false);
                composer.end(false);
            } else {
                // This replace group is empty. Keeping it means both branches open a group at the
                // same place, so the slot table keeps the same shape.
                composer.startReplaceGroup(-75606990);
                composer.end(false);
                Modifier contentModifier = Collect.paddingWithDefaults(SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(modifierCompanion, 0.0F, 840.0F, 1), 1.0F), 15.0F, 0.0F, 15.0F, 15.0F, 2);
                ProvidedValue contentPolicy = PlaceholderFactory.columnPolicy(new Shape(20.0F, true, new Logger((byte) 4)), centerHorizontally, composer, 54);
                int contentHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext contentLocals = composer.currentLocalMap();
                Modifier contentMaterialized = ImageLoader.materialize(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setPolicy, composer, contentPolicy);
                ComposerSetter.set(setLocals, composer, contentLocals);
                ComposerHelpers.setCompositeKeyHash(contentHash, composer, setHash, composer);
                ComposerSetter.set(setModifier, composer, contentMaterialized);
                Modifier headerModifier = Collect.paddingWithDefaults(modifierCompanion, 0.0F, 0.0F, 0.0F, 10.0F, 7);
                ProvidedValue headerPolicy = PlaceholderFactory.columnPolicy(new Shape(10.0F, true, new Logger((byte) 4)), centerHorizontally, composer, 54);
                int headerHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext headerLocals = composer.currentLocalMap();
                Modifier headerMaterialized = ImageLoader.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setPolicy, composer, headerPolicy);
                ComposerSetter.set(setLocals, composer, headerLocals);
                ComposerHelpers.setCompositeKeyHash(headerHash, composer, setHash, composer);
                ComposerSetter.set(setModifier, composer, headerMaterialized);
                MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
                int boxHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext boxLocals = composer.currentLocalMap();
                Modifier boxMaterialized = ImageLoader.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setPolicy, composer, boxPolicy);
                ComposerSetter.set(setLocals, composer, boxLocals);
                ComposerHelpers.setCompositeKeyHash(boxHash, composer, setHash, composer);
                ComposerSetter.set(setModifier, composer, boxMaterialized);
                int dirtyShift9 = dirty >> 9;
                int dirtyShift18 = dirty >> 18;
                // These regroup the bits of avatarUrl, avatarId and canEditAvatar from dirty into
                // avatar's own parameter layout.
                ImageLoader.avatar(avatarUrl, null, 100.0F, canEditAvatar, false, avatarId, 0L, composer, dirtyShift9 & 0xe | 0x6180 | dirtyShift18 & 0x1c00 | dirty << 3 & 0x70000, 66);
                // The edit button is shown only when the avatar may be edited. It is disabled
                // while saving.
                if (canEditAvatar) {
                    composer.startReplaceGroup(1916973188);
                    BoxAlignment bottomEnd = Alignments.bottomEnd;
                    Modifier editModifier = BoxScopeImpl.INSTANCE.align(modifierCompanion, bottomEnd);
                    boolean editEnabled = !saving;
                    long iconColor = ((ColorScheme) composer.consume(localColors)).onBackground;
                    long containerColor = ((ColorScheme) composer.consume(localColors)).background;
                    boolean pickerChanged = composer.changed(showPicker);
                    Object openPicker = composer.rememberedValue();
                    if (pickerChanged || openPicker == empty) {
                        openPicker = new SelectionHandlerFactory(showPicker, (byte) 27);
                        composer.updateRememberedValue(openPicker);
                    }
                    IconButtons.iconButton(editModifier, editEnabled, true, null, null, iconColor, containerColor, (Function0) openPicker, null, ObjectUtils.editIcon, composer, 805309824, 272);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1917803492);
                    composer.end(false);
                }
                composer.end(true);
                TextStyle captionStyle = ((Typography) composer.consume(Typographies.LocalTypography)).caption;
                TextBox.text(bio, null, ((ColorScheme) composer.consume(localColors)).onBackground, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 6 & 0xe, 0, 131066);
                composer.end(true);
                String nameLabel = StringResources.stringResource(R.string.display_name, composer);
                String namePlaceholder = StringResources.stringResource(R.string.display_name, composer);
                int dirtyName = dirty & 0xe;
                ObjectUtils.textField(displayName, onDisplayNameChange, null, nameLabel, namePlaceholder, null, 0, null, null, null, false, composer, dirtyName | dirty >> 15 & 0x70, 0, 8164);
                ObjectUtils.textField(username, onUsernameChange, null, StringResources.stringResource(R.string.username, composer), StringResources.stringResource(R.string.username, composer), null, 0, null, null, "@", false, composer, dirty >> 3 & 0xe | dirtyShift18 & 0x70, 48, 6116);
                Modifier actionsModifier = SizeModifiers.fillMaxWidth(Collect.paddingWithDefaults(modifierCompanion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 1.0F);
                ProvidedValue actionsPolicy = PlaceholderFactory.columnPolicy(new Shape(15.0F, true, new Logger((byte) 4)), centerHorizontally, composer, 54);
                int actionsHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext actionsLocals = composer.currentLocalMap();
                Modifier actionsMaterialized = ImageLoader.materialize(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setPolicy, composer, actionsPolicy);
                ComposerSetter.set(setLocals, composer, actionsLocals);
                ComposerHelpers.setCompositeKeyHash(actionsHash, composer, setHash, composer);
                ComposerSetter.set(setModifier, composer, actionsMaterialized);
                String saveLabel = StringResources.stringResource(R.string.save_changes, composer);
                boolean saveEnabled = !saving;
                Modifier saveModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
                // The save action is rebuilt when displayName, username or onSave changed, or when
                // either error string changed. Otherwise a stale lambda would keep the old values.
                boolean saveChanged = dirtyName == 4 | composer.changed(nameError) | (dirty & 0x70) == 32 | composer.changed(usernameError) | (dirty5 & 0xe) == 4;
                Object saveAction = composer.rememberedValue();
                if (saveChanged || saveAction == empty) {
                    saveAction = new SaveProfileAction(displayName, nameError, username, usernameError, onSave);
                    composer.updateRememberedValue(saveAction);
                }
                DeleteButton.button(saveLabel, saveModifier, null, saveEnabled, saving, 0.0F, 0L, 0L, 0L, 0L, null, false, null, (Function0) saveAction, composer, dirtyShift9 & 0x70000 | 0x30, 0, 32716);
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
            composer.end(true);
            // The picker shows only when it was opened, the profile is loaded, editing is allowed
            // and no save is running.
            boolean pickerVisible = (Boolean) showPicker.getValue() && loaded && canEditAvatar && !saving;
            // This rebuilds the select callback when onDismissRequest changed (its bits equal
            // 131072) or when the picker state changed.
            boolean selectChanged = (dirty & 0x70000) == 131072 | composer.changed(showPicker);
            Object selectAction = composer.rememberedValue();
            if (selectChanged || selectAction == empty) {
                selectAction = new ValueCallbacks(onDismissRequest, showPicker, (byte) 1);
                composer.updateRememberedValue(selectAction);
            }
            SuspendFunction1 onSelect = (SuspendFunction1) selectAction;
            boolean dismissChanged = composer.changed(showPicker);
            Object dismissAction = composer.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new SelectionHandlerFactory(showPicker, (byte) 28);
                composer.updateRememberedValue(dismissAction);
            }
            Durations.show(pickerVisible, avatarUrl, avatarId, onSelect, (Function0) dismissAction, composer, dirty >> 6 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
            retryAction = onRetry;
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The lambda stores the resolved retryAction, so a recomposition reuses it rather than
            // the original argument.
            scopeUpdate.block = new EditProfileRecompose(displayName, username, bio, avatarUrl, avatarId, onDismissRequest, onDisplayNameChange, onUsernameChange, saving, canEditAvatar, onSave, onBack, loaded, loading, retryAction, changed, changed1, defaults);
        }
    }
}
