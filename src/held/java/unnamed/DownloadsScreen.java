package unnamed;

import android.content.res.Configuration;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.Collection;
import java.util.List;

/**
 * Compose-style screen that shows downloads, a selection bar, an empty-state message and a delete
 * confirmation dialog.
 */
public abstract class DownloadsScreen {
    public static final void DownloadsScreen(SelectionState selectionState, boolean backEnabled, Function1 onItemClick,
            Function1 onSelectionChange, Function1 onItemAction, Function0 onDeleteSelected,
            Function0 onClearSelection, Function0 onBack, ListHeader listHeader, Composer composer, int flags) {
        List downloads = selectionState.downloads;
        composer.startRestartGroup(-836273268);
        // Remembered so the early return in the empty branch can close every group opened since
        // this point.
        int marker = composer.inserting ? -composer.writer.parent : composer.reader.parent;
        // Each parameter gets a pair of bits telling whether it changed since the last composition.
        int dirty = (composer.changedInstance(selectionState) ? 4 : 2) | flags;
        // A nonzero pair in flags means the caller already knows this parameter's state, so the
        // composer is not asked again.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedBoolean(backEnabled) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onItemClick) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelectionChange) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composer.changedInstance(onItemAction) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            dirty |= composer.changedInstance(onDeleteSelected) ? 131072 : 65536;
        }
        if ((flags & 0x180000) == 0) {
            dirty |= composer.changedInstance(onClearSelection) ? 1048576 : 524288;
        }
        // 0x2000000 is always set, so the listHeader slot is treated as defaulted during the skip
        // check.
        int dirtyAll = ((flags & 0xc00000) == 0 ? dirty | (composer.changedInstance(onBack) ? 8388608 : 4194304) : dirty)
                | 0x2000000;
        ScopeUpdateScope scope;
        DownloadsRestartLambda restart;
        ListHeader usedListHeader;
        // Bit 0 forces execution; otherwise the body is skipped only when each parameter pair
        // reads "unchanged" (the 0x2492493 mask picks the low bit of every pair).
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2492493) != 38347922)) {
            composer.startDefaults();
            int dirtyArgs;
            ListHeader state;
            // Bit 0 of flags means a recomposition already holding its defaults, so the passed
            // listHeader is kept unless defaults were invalidated.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the listHeader pair (bits 25 to 27) so it no longer counts when the
                // remembered lambdas decide whether to rebuild.
                dirtyArgs = dirtyAll & 0xf1ffffff;
                state = listHeader;
            } else {
                state = ListHeaderStates.remember(composer);
                dirtyArgs = dirtyAll & 0xf1ffffff;
            }
            composer.endDefaults();
            Route.Downloads downloadsRoute = Route.Downloads.INSTANCE;
            boolean stateChanged = composer.changed(state);
            Object effect = composer.rememberedValue();
            Sentinel empty = SentinelType.empty;
            // The effect is rebuilt when the header state changes, so the route observer never
            // keeps a stale header.
            if (stateChanged || effect == empty) {
                effect = new ListStateEffect(state, null, (byte) 0);
                composer.updateRememberedValue(effect);
            }
            RouteEffects.observe(downloadsRoute, (Function1) effect, composer, 6);
            Object dialogValue = composer.rememberedValue();
            // The dialog flag is created once and then survives recompositions; it starts hidden.
            if (dialogValue == empty) {
                dialogValue = ParcelWriter.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            ValueState showDeleteDialog = (ValueState) dialogValue;
            int stateBits = dirtyArgs & 0xe;
            // A pair value of 4 means "changed"; anything else falls back to asking the composer
            // directly.
            int stateInvalid = stateBits != 4 && !composer.changedInstance(selectionState) ? 0 : 1;
            int selectionBits = dirtyArgs & 0x1c00;
            // The back handler captures selectionState, onSelectionChange and onClearSelection, so
            // a change to any of them rebuilds it.
            int backInvalid = stateInvalid | (selectionBits == 2048 ? 1 : 0)
                    | ((dirtyArgs & 0x380000) == 1048576 ? 1 : 0);
            Object back = composer.rememberedValue();
            if (backInvalid != 0 || back == empty) {
                back = new MultiActionTask(selectionState, onSelectionChange, onClearSelection, (byte) 11);
                composer.updateRememberedValue(back);
            }
            Function0 onBackPressed = (Function0) back;
            // Shifting right by 3 moves backEnabled's bits into the low pair that handleBack
            // expects.
            int shifted = dirtyArgs >> 3;
            ObjectUtils2.handleBack(backEnabled, onBackPressed, composer, shifted & 0xe);
            ColorScheme2 fillMax = SizeModifiers.fillMax;
            ImageSpec modifier = BackgroundModifier.background(fillMax,
                    ((ColorPalette) composer.consume(LocalColorPalette.key)).background, DividerBox.shape);
            BoxPolicy boxPolicy = ComposeDefaults.resolveTransition(Alignments.topStart, false);
            // Each node below is set up in the same order: policy, locals, key hash, modifier.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ComponentScope locals = composer.currentCompositionLocalMap();
            ImageSpec materialized = LayoutHelper.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = Logger2.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy;
            ComposerSetter.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = ComposeNodeKeys.setLocals;
            ComposerSetter.set(setLocals, composer, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeNodeKeys.setKeyHash;
            ComposerSetter.set(setKeyHash, composer, keyHash);
            ComposerSetter.applyCompositeKeyHash(composer);
            NodeSetter setModifier = ComposeNodeKeys.setModifier;
            ComposerSetter.set(setModifier, composer, materialized);
            composer.startReplaceGroup(-320154000);
            // The empty state shows only once loading has finished, so a list still loading is not
            // reported as empty.
            if (downloads.isEmpty() && !selectionState.loading) {
                composer.startReplaceGroup(-320184288);
                ImageSpec columnModifier = PaddingModifier.padding(fillMax, 0.0F, 0.0F, 0.0F, 5.0F, 7);
                ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.top, Alignments.centerHorizontally,
                        composer, 0);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                ComponentScope columnLocals = composer.currentCompositionLocalMap();
                ImageSpec columnMaterialized = LayoutHelper.materialize(composer, columnModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, columnPolicy);
                ComposerSetter.set(setLocals, composer, columnLocals);
                CompositeKeys.setHash(columnHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, columnMaterialized);
                boolean selectionMode = selectionState.selectionMode;
                boolean hasSelection = !((Collection) selectionState.selected).isEmpty();
                boolean hasDownloads = !downloads.isEmpty();
                // The select action depends only on onSelectionChange and selectionState, so only
                // those two rebuild it.
                int actionInvalid = (selectionBits == 2048 ? 1 : 0)
                        | (stateBits != 4 && !composer.changedInstance(selectionState) ? 0 : 1);
                Object action = composer.rememberedValue();
                if (actionInvalid != 0 || action == empty) {
                    action = new SelectionAction(onSelectionChange, selectionState, (byte) 1);
                    composer.updateRememberedValue(action);
                }
                Function0 onSelectAction = (Function0) action;
                Object openDialog = composer.rememberedValue();
                if (openDialog == empty) {
                    openDialog = new SelectionHandlerFactory(showDeleteDialog, (byte) 26);
                    composer.updateRememberedValue(openDialog);
                }
                SelectionBar.show(selectionMode, hasSelection, hasDownloads, null, onSelectAction,
                        (Function0) openDialog, onBack, composer, shifted & 0x380000 | 0x30000);
                ImageSpec boxModifier = PaddingModifier.padding(
                        SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F), 0.0F, 0.0F, 0.0F, 5.0F, 7);
                BoxPolicy centerPolicy = ComposeDefaults.resolveTransition(Alignments.center, false);
                int boxHash = Long.hashCode(composer.compoundKeyHash);
                ComponentScope boxLocals = composer.currentCompositionLocalMap();
                ImageSpec boxMaterialized = LayoutHelper.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(setMeasurePolicy, composer, centerPolicy);
                ComposerSetter.set(setLocals, composer, boxLocals);
                CompositeKeys.setHash(boxHash, composer, setKeyHash, composer);
                ComposerSetter.set(setModifier, composer, boxMaterialized);
                EmptyMessage.show(StringResources.string(R.string.downloads, composer),
                        StringResources.string(R.string.no_downloads_message, composer), null, composer, 0, 4);
                // The two ends close the inner box and the column; endToMarker then closes every
                // group back to the one marked at the start.
                composer.end(true);
                composer.end(true);
                composer.endToMarker(marker);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // Because this branch returns early, it registers its own restart block with
                    // the header state it used.
                    restart = new DownloadsRestartLambda(selectionState, backEnabled, onItemClick, onSelectionChange,
                            onItemAction, onDeleteSelected, onClearSelection, onBack, state, flags, (byte) 1);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            // This group is opened and closed at once so the group structure stays the same in
            // both branches.
            composer.startReplaceGroup(-319000336);
            composer.end(false);
            Configuration configuration = (Configuration) composer.consume(ConfigurationLocal.key);
            // 600dp is the usual smallest-width breakpoint for tablets; orientation value 2 is
            // landscape.
            boolean wideScreen = configuration.smallestScreenWidthDp >= 600;
            boolean landscape = configuration.orientation == 2;
            usedListHeader = state;
            ContentBox.show(fillMax, null, ViewUtils.composableLambda(-2082292632,
                    new DownloadsContent(wideScreen, landscape, usedListHeader, selectionState, onSelectionChange,
                            onBack, onItemClick, onItemAction, showDeleteDialog),
                    composer), composer, 3078, 6);
            composer.end(false);
            composer.end(true);
            // The dialog is composed in every non-empty pass, and its visibility comes only from
            // the remembered flag.
            boolean dialogVisible = (Boolean) showDeleteDialog.getValue();
            String title = StringResources.string(R.string.delete_downloads, composer);
            String message = StringResources.string(R.string.delete_downloads_desc, composer);
            // Confirm is rebuilt only when onDeleteSelected changes, which is the 0x70000 pair
            // reading 131072.
            int confirmInvalid = (dirtyArgs & 0x70000) == 131072 ? 1 : 0;
            Object confirm = composer.rememberedValue();
            if (confirmInvalid != 0 || confirm == empty) {
                confirm = new DeleteConfirmAction(onDeleteSelected, showDeleteDialog, (byte) 2);
                composer.updateRememberedValue(confirm);
            }
            Function0 onConfirm = (Function0) confirm;
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
                dismiss = new SelectionHandlerFactory(showDeleteDialog, (byte) 24);
                composer.updateRememberedValue(dismiss);
            }
            DialogState.show(dialogVisible, title, message, null, null, null, false, false, 0L, 0L, 0L, 0L,
                    onConfirm, (Function0) dismiss, null, composer, 0, 3072, 20472);
        } else {
            composer.skipToGroupEnd();
            usedListHeader = listHeader;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Recomposition calls this again with the original flags, so the header chosen on this
        // pass is carried over.
        restart = new DownloadsRestartLambda(selectionState, backEnabled, onItemClick, onSelectionChange, onItemAction,
                onDeleteSelected, onClearSelection, onBack, usedListHeader, flags, (byte) 0);
        scope.updateBlock = restart;
    }
}
