/*
 * Composable that draws a profile-editing screen inside a scrollable, centred column. The column
 * holds a top bar wired to onBack, then one of two bodies: a status message with a retry button
 * while loaded is false, or an avatar box, a bio caption, display-name and username fields and a
 * save button. An avatar picker is shown from a remembered boolean state. The function follows the
 * composer's restart-group protocol: it builds change bitmasks from changed, changed1 and
 * defaults, skips its body when nothing differs, and registers a lambda that calls it again with
 * the same arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import com.soltetor.android.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.soltetor.navigation.Route;

public abstract class ProfileScreens {
    /**
     * changed and changed1 hold three bits per parameter, in declaration order. changed covers
     * displayName through canEditAvatar, and changed1 covers onSave, onBack, loaded, loading and
     * onRetry. Bits 12, 13 and 14 of defaults mark loaded, loading and onRetry as not supplied by
     * the caller; they then take true, false and a remembered no-argument action.
     */
    public static final void EditProfileContent(String displayName, String username, String bio, String avatarUrl, int avatarId, Function1 onDismissRequest, Function1 onDisplayNameChange, Function1 onUsernameChange, boolean saving, boolean canEditAvatar, Function0 onSave, Function0 onBack, boolean loaded, boolean loading, Function0 onRetry, Composer composer, int changed, int changed1, int defaults) {
        // getClass() throws NullPointerException on a null receiver, so these parameters fail
        // before any group is opened; bio, avatarUrl and onRetry are not checked.
        displayName.getClass();
        username.getClass();
        onDismissRequest.getClass();
        onDisplayNameChange.getClass();
        onUsernameChange.getClass();
        onSave.getClass();
        onBack.getClass();
        // This restart group is closed by endRestartGroup at the end, on both the execute path and
        // the skip path.
        composer.startRestartGroup(-952140794);
        int dirty;
        // A slot the caller left at zero is filled from the composer: the bit worth 4 means
        // changed and the bit worth 2 means unchanged. For example, if displayName differs from
        // the last composition, slot 0 gets 4; with the same value it gets 2.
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
        // These locals keep the unchanged values so they can be reused for the loading and onRetry
        // slots of changed1.
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(avatarUrl) ? 2048 : 1024;
        }
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(avatarId) ? 16384 : 8192;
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
            dirty |= composer.changed(saving) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(canEditAvatar) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 0x6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onSave) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty2 = (changed1 & 0x30) == 0 ? dirty1 | (composer.changedInstance(onBack) ? 32 : 16) : dirty1;
        // A defaulted parameter fills its slot with both bits, here 0x180. The skip test reads the
        // lower of those bits as unchanged, so a default never forces the body to run on its own.
        int loadedDefault = defaults & 0x1000;
        int dirty3;
        if (loadedDefault != 0) {
            dirty3 = dirty2 | 0x180;
        } else {
            dirty3 = dirty2 | (composer.changed(loaded) ? 256 : 128);
        }
        int loadingDefault = defaults & 0x2000;
        int dirty4;
        if (loadingDefault != 0) {
            dirty4 = dirty3 | 0xc00;
        } else {
            dirty4 = dirty3 | (composer.changed(loading) ? 2048 : unchanged1024);
        }
        int retryDefault = defaults & 0x4000;
        int dirty5;
        if (retryDefault != 0) {
            dirty5 = dirty4 | 0x6000;
        } else {
            dirty5 = dirty4 | (composer.changedInstance(onRetry) ? 16384 : unchanged8192);
        }
        Function0 retryAction;
        // The masks 0x12492493 and 0x2493 select bit 0 and the lower bit of each slot. The test
        // wants to skip only when the masked values equal 0x12492492 and 0x2492, that is, when
        // every slot reads unchanged and bit 0 is clear. A single argument read as changed, with 4
        // instead of 2 in its slot, makes the body run.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty5 & 0x2493) != 9362, dirty & 1)) {
            if (loadedDefault != 0) {
                loaded = true;
            }
            loading = loadingDefault != 0 ? false : loading;
            // rememberedValue returns this sentinel on the first composition, so each remembered
            // object below is created once and then reused until its keys change.
            Object empty = Composer.Companion.getEmpty();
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
            ScrollState scrollState = ProfileParts.rememberScroll(composer);
            Object[] inputs = new Object[0];
            Object stateFactory = composer.rememberedValue();
            if (stateFactory == empty) {
                stateFactory = new DefaultActions((byte) 13);
                composer.updateRememberedValue(stateFactory);
            }
            // showPicker holds the avatar picker's visibility flag. Its factory is
            // DefaultActions(13) and it has no keys; later reads cast its value to Boolean.
            MutableState showPicker = (MutableState) ProfileParts.rememberSaveableFlag(inputs, (Function0) stateFactory, composer, 48);
            String nameError = StringResources_androidKt.stringResource(R.string.please_enter_your_name, composer, 0);
            String usernameError = StringResources_androidKt.stringResource(R.string.please_enter_a_username, composer, 0);
            Modifier fillMaxSize = ProfileParts.fillMaxSize();
                        Modifier rootModifier = ProfileParts.scroll(mx8.g(fillMaxSize, f31.background(composer), RectangleShapeKt.getRectangleShape()), scrollState, true, true);
            Arrangement.Vertical rootArrangement = ProfileParts.spacedBy(5.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(rootArrangement, centerHorizontally, composer, 54);
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
                        // Every layout node follows the same sequence: startReusableNode, create
                        // the node when inserting or reuse it otherwise, then set the measure
                        // policy, composition locals, key hash and modifier. Each
                        // startReusableNode here is paired with an endNode.
                        composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setPolicy, composer, rootPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, rootLocals);
            Integer hashValue = rootHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setHash, composer, hashValue);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, rootMaterialized);
            // This replace group is closed by the second endReplaceGroup in the not-loaded branch,
            // or by the last endReplaceGroup in the loaded branch.
            composer.startReplaceGroup(-76580854);
            com.soltetor.navigation.Route.About about = com.soltetor.navigation.Route.About.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.edit_profile, composer, 0);
            Object titleAction = composer.rememberedValue();
            if (titleAction == empty) {
                titleAction = new DefaultActions((byte) 14);
                composer.updateRememberedValue(titleAction);
            }
            // onBack is the tenth argument, and its slot starts at bit 28. Its change bits, at
            // bits 4 and 5 of dirty5, therefore shift left by 24 and are masked with 0x70000000
            // before being merged with the fixed flags.
            ProfileParts.topBar(about, null, null, title, 0L, true, false, (Function0) titleAction, null, onBack, composer, dirty5 << 24 & 0x70000000 | 0xdb0006, 278);
            Modifier modifierCompanion = Modifier.Companion;
            // While the profile is not loaded, only the status column is shown. loading chooses
            // between the loading message and the failure message, and the retry button is
            // disabled and shows progress while loading is true.
            if (!loaded) {
                composer.startReplaceGroup(-76409425);
                Modifier statusModifier = sc5.T(modifierCompanion, 15.0F, 10.0F, 0);
                MeasurePolicy statusPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(20.0F), centerHorizontally, composer, 54);
                int statusHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
                Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composer, statusModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setPolicy, composer, statusPolicy);
                xz5.l(setLocals, composer, statusLocals);
                fc5.p(statusHash, composer, setHash, composer);
                xz5.l(setModifier, composer, statusMaterialized);
                ProfileParts.text(StringResources_androidKt.stringResource(loading ? R.string.loading_profile : R.string.profile_load_failed, composer, 0), null, f31.onBackground(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                ProfileParts.button(StringResources_androidKt.stringResource(R.string.retry, composer, 0), null, null, !loading, loading, 0.0F, 0L, 0L, 0L, 0L, null, false, null, retryAction, composer, dirty5 << 6 & 0x70000, dirty5 << 3 & 0x70000, 32718);
                composer.endNode();
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // An empty replace group is opened and closed so that this branch also records a
                // group at this position.
                composer.startReplaceGroup(-75606990);
                composer.endReplaceGroup();
                Modifier contentModifier = sc5.V(mu6.d(mu6.p(modifierCompanion, 0.0F, 840.0F, 1), 1.0F), 15.0F, 0.0F, 15.0F, 15.0F, 2);
                MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(20.0F), centerHorizontally, composer, 54);
                int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setPolicy, composer, contentPolicy);
                xz5.l(setLocals, composer, contentLocals);
                fc5.p(contentHash, composer, setHash, composer);
                xz5.l(setModifier, composer, contentMaterialized);
                Modifier headerModifier = sc5.V(modifierCompanion, 0.0F, 0.0F, 0.0F, 10.0F, 7);
                MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(10.0F), centerHorizontally, composer, 54);
                int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setPolicy, composer, headerPolicy);
                xz5.l(setLocals, composer, headerLocals);
                fc5.p(headerHash, composer, setHash, composer);
                xz5.l(setModifier, composer, headerMaterialized);
                // The avatar box stacks the avatar and, when canEditAvatar is true, an edit button
                // aligned to its bottom end.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setPolicy, composer, boxPolicy);
                xz5.l(setLocals, composer, boxLocals);
                fc5.p(boxHash, composer, setHash, composer);
                xz5.l(setModifier, composer, boxMaterialized);
                int dirtyShift9 = dirty >> 9;
                int dirtyShift18 = dirty >> 18;
                // Change bits are moved into this call's argument slots: avatarUrl from slot 3 to
                // slot 0 by shifting right 9, and canEditAvatar from slot 9 to slot 3 by shifting
                // right 18. avatarId moves from slot 4 to slot 5 by shifting left 3, so bits 13
                // and 14 become bits 16 and 17.
                id8.b(avatarUrl, null, 100.0F, canEditAvatar, false, avatarId, 0L, composer, dirtyShift9 & 0xe | 0x6180 | dirtyShift18 & 0x1c00 | dirty << 3 & 0x70000, 66);
                if (canEditAvatar) {
                    composer.startReplaceGroup(1916973188);
                    Alignment bottomEnd = Alignment.Companion.getBottomEnd();
                    Modifier editModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, bottomEnd);
                    boolean editEnabled = !saving;
                    long iconColor = f31.onBackground(composer);
                    long containerColor = f31.background(composer);
                    // The open-picker callback is rebuilt only when composer.changed reports a
                    // change for showPicker; otherwise the remembered callback is reused.
                    boolean pickerChanged = composer.changed(showPicker);
                    Object openPicker = composer.rememberedValue();
                    if (pickerChanged || openPicker == empty) {
                        openPicker = new ProfileActions(showPicker, (byte) 27);
                        composer.updateRememberedValue(openPicker);
                    }
                    ProfileParts.iconButton(editModifier, editEnabled, true, null, null, iconColor, containerColor, (Function0) openPicker, null, ProfileParts.editIcon, composer, 805309824, 272);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1917803492);
                    composer.endReplaceGroup();
                }
                // Closes the avatar box. The endNode after the bio text then closes the header
                // column.
                composer.endNode();
                TextStyle captionStyle = ProfileParts.caption(composer);
                // dirty >> 6 & 0xe moves bio's bits from slot 2 into slot 0, the slot of this
                // call's first argument.
                ProfileParts.text(bio, null, f31.onBackground(composer), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 6 & 0xe, 0, 131066);
                composer.endNode();
                String nameLabel = StringResources_androidKt.stringResource(R.string.display_name, composer, 0);
                String namePlaceholder = StringResources_androidKt.stringResource(R.string.display_name, composer, 0);
                int dirtyName = dirty & 0xe;
                // dirty >> 15 & 0x70 moves onDisplayNameChange from slot 6 into slot 1, next to
                // displayName's own slot 0 bits.
                ProfileParts.textField(displayName, onDisplayNameChange, null, nameLabel, namePlaceholder, null, 0, null, null, null, false, composer, dirtyName | dirty >> 15 & 0x70, 0, 8164);
                ProfileParts.textField(username, onUsernameChange, null, StringResources_androidKt.stringResource(R.string.username, composer, 0), StringResources_androidKt.stringResource(R.string.username, composer, 0), null, 0, null, null, "@", false, composer, dirty >> 3 & 0xe | dirtyShift18 & 0x70, 48, 6116);
                Modifier actionsModifier = mu6.d(sc5.V(modifierCompanion, 0.0F, 5.0F, 0.0F, 0.0F, 13), 1.0F);
                MeasurePolicy actionsPolicy = ColumnKt.columnMeasurePolicy(ProfileParts.spacedBy(15.0F), centerHorizontally, composer, 54);
                int actionsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
                Modifier actionsMaterialized = ComposedModifierKt.materializeModifier(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setPolicy, composer, actionsPolicy);
                xz5.l(setLocals, composer, actionsLocals);
                fc5.p(actionsHash, composer, setHash, composer);
                xz5.l(setModifier, composer, actionsMaterialized);
                String saveLabel = StringResources_androidKt.stringResource(R.string.save_changes, composer, 0);
                boolean saveEnabled = !saving;
                Modifier saveModifier = mu6.d(modifierCompanion, 1.0F);
                // The save action is rebuilt when displayName, username or onSave read changed, or
                // when either error string changes. The non-short-circuit | runs every
                // composer.changed call on each pass, so the values the composer records stay in
                // step between compositions.
                boolean saveChanged = dirtyName == 4 | composer.changed(nameError) | (dirty & 0x70) == 32 | composer.changed(usernameError) | (dirty5 & 0xe) == 4;
                Object saveAction = composer.rememberedValue();
                if (saveChanged || saveAction == empty) {
                    saveAction = new SaveProfileAction(displayName, nameError, username, usernameError, onSave);
                    composer.updateRememberedValue(saveAction);
                }
                ProfileParts.button(saveLabel, saveModifier, null, saveEnabled, saving, 0.0F, 0L, 0L, 0L, 0L, null, false, null, (Function0) saveAction, composer, dirtyShift9 & 0x70000 | 0x30, 0, 32716);
                // These two endNode calls close the actions column and then the content column.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the root column opened before the top bar; the picker below is emitted after
            // it.
            composer.endNode();
            // The picker shows only when the flag is true, the profile is loaded, the avatar can
            // be edited and no save is running. For example, saving set to true hides the picker
            // even with the flag set, and the flag itself is not cleared.
            boolean pickerVisible = (Boolean) showPicker.getValue() && loaded && canEditAvatar && !saving;
            // (dirty & 0x70000) == 131072 means onDismissRequest read changed in slot 5. That, or
            // a change in showPicker, rebuilds the select callback that wraps both of them.
            boolean selectChanged = (dirty & 0x70000) == 131072 | composer.changed(showPicker);
            Object selectAction = composer.rememberedValue();
            if (selectChanged || selectAction == empty) {
                selectAction = new ValueCallbacks(onDismissRequest, showPicker, (byte) 1);
                composer.updateRememberedValue(selectAction);
            }
            Function1 onSelect = (Function1) selectAction;
            boolean dismissChanged = composer.changed(showPicker);
            Object dismissAction = composer.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new ProfileActions(showPicker, (byte) 28);
                composer.updateRememberedValue(dismissAction);
            }
            // dirty >> 6 & 0x3f0 moves avatarUrl from slot 3 to slot 1 and avatarId from slot 4 to
            // slot 2, matching their positions in this call.
            ProfileParts.avatarPicker(pickerVisible, avatarUrl, avatarId, onSelect, (Function0) dismissAction, composer, dirty >> 6 & 0x3f0);
        } else {
            composer.skipToGroupEnd();
            retryAction = onRetry;
        }
        // When a scope is returned, the lambda calls this function again with the current
        // arguments, the resolved retryAction, and the original change and default masks.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new EditProfileRecompose(displayName, username, bio, avatarUrl, avatarId, onDismissRequest, onDisplayNameChange, onUsernameChange, saving, canEditAvatar, onSave, onBack, loaded, loading, retryAction, changed, changed1, defaults));
        }
    }
}
