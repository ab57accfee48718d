/*
 * Composes the downloads screen while keeping its callbacks stable across recompositions. Change
 * bits for each parameter, merged from flags and the composer, decide whether the body runs and
 * which remembered lambdas are rebuilt. The body registers a route effect tied to the list state
 * and a back handler. It then emits one box holding either an empty-state column with a selection
 * bar, or a content lambda shaped by screen width and orientation. A remembered showDeleteDialog
 * flag links the content, the selection bar's handler and the confirmation dialog, and a restart
 * lambda lets the runtime re-invoke the function with the same arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.soltetor.android.R;
import com.soltetor.navigation.Route;

import java.util.Collection;
import java.util.List;

public abstract class DownloadsScreen {
    public static final void DownloadsScreen(DownloadsState selectionState, boolean backEnabled, Function1 onItemClick,
            Function1 onSelectionChange, Function1 onItemAction, Function0 onDeleteSelected,
            Function0 onClearSelection, Function0 onBack, LazyListState listHeader, Composer composer, int flags) {
        // The list and selectionState.loading together choose the branch: an empty list that is
        // not loading shows the empty message, and anything else shows the content lambda.
        List downloads = selectionState.downloads;
        composer.startRestartGroup(-836273268);
        // The marker lets the empty-state path unwind every group and node opened after this point
        // with one endToMarker call before its early return.
        int marker = composer.getCurrentMarker();
        // Each parameter gets a pair of bits telling whether it changed since the last composition.
        int dirty = (composer.changedInstance(selectionState) ? 4 : 2) | flags;
        // A non-zero slot in flags means the caller already supplied that parameter's change
        // state, so the composer is asked only when the slot is zero.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(backEnabled) ? 32 : 16;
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
        // The extra 0x2000000 bit lies in the range cleared again by the 0xf1ffffff masks below,
        // so it never reaches the remembered-value checks.
        int dirtyAll = ((flags & 0xc00000) == 0 ? dirty | (composer.changedInstance(onBack) ? 8388608 : 4194304) : dirty)
                | 0x2000000;
        ScopeUpdateScope scope;
        DownloadsRestartLambda restart;
        LazyListState usedListHeader;
        // When shouldExecute returns false, the else branch skips the whole group and the restart
        // lambda reuses the caller's listHeader.
        if (composer.shouldExecute((dirtyAll & 0x2492493) != 38347922, dirtyAll & 1)) {
            composer.startDefaults();
            int dirtyArgs;
            LazyListState state;
            // Bit 0 of flags with valid defaults means the defaults were already computed, so the
            // passed listHeader is kept; otherwise a fresh list state is remembered, starting at
            // item 0 with offset 0.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyArgs = dirtyAll & 0xf1ffffff;
                state = listHeader;
            } else {
                state = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                dirtyArgs = dirtyAll & 0xf1ffffff;
            }
            composer.endDefaults();
            Route.Downloads downloadsRoute = Route.Downloads.INSTANCE;
            // The route effect is rebuilt whenever the list state object changes, and is created
            // on first composition while the slot still holds the empty sentinel.
            boolean stateChanged = composer.changed(state);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || effect == empty) {
                effect = new ScheduleSource(state, null, (byte) 0);
                composer.updateRememberedValue(effect);
            }
            RouteScreenKt.RouteScreen(downloadsRoute, (Function1) effect, composer, 6);
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                // Remembered once with no keys, so the dialog flag survives recomposition and
                // starts false; no parameter change rebuilds it.
                dialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(dialogValue);
            }
            MutableState showDeleteDialog = (MutableState) dialogValue;
            int stateBits = dirtyArgs & 0xe;
            // Bits 0xe hold selectionState's slot, where 4 means changed as set at the top; when
            // bit 8 is set, changedInstance is asked again.
            int stateInvalid = stateBits != 4 && !((dirtyArgs & 8) != 0 && composer.changedInstance(selectionState)) ? 0 : 1;
            int selectionBits = dirtyArgs & 0x1c00;
            // The back callback is rebuilt when selectionState, onSelectionChange (2048 within
            // 0x1c00) or onClearSelection (1048576 within 0x380000) reads as changed; otherwise
            // the remembered one is reused, so BackHandler sees a stable lambda.
            int backInvalid = stateInvalid | (selectionBits == 2048 ? 1 : 0)
                    | ((dirtyArgs & 0x380000) == 1048576 ? 1 : 0);
            Object back = composer.rememberedValue();
            if (backInvalid != 0 || back == empty) {
                back = new MultiActionTask(selectionState, onSelectionChange, onClearSelection, (byte) 11);
                composer.updateRememberedValue(back);
            }
            Function0 onBackPressed = (Function0) back;
            // Shifting by 3 moves backEnabled's bits into the first slot: changed 32 becomes 4 and
            // unchanged 16 becomes 2, which the 0xe mask passes to BackHandler.
            int shifted = dirtyArgs >> 3;
            BackHandlerKt.BackHandler(backEnabled, onBackPressed, composer, shifted & 0xe, 0);
            Modifier fillMax = mu6.c;
            Modifier modifier = mx8.g(fillMax,
                    f31.background(composer), RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            // The outer box node is reused on recomposition and created only while the composer is
            // inserting; its measure policy, locals, key hash and modifier are then written to
            // that node.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            xz5.l(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            xz5.l(setLocals, composer, locals);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            xz5.l(setKeyHash, composer, keyHash);
            xz5.j(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            xz5.l(setModifier, composer, materialized);
            // Opens the replace group that both branches close: the empty path through
            // endToMarker, and the content path at the endReplaceGroup after ContentBox.
            composer.startReplaceGroup(-320154000);
            if (downloads.isEmpty() && !selectionState.loading) {
                composer.startReplaceGroup(-320184288);
                Modifier columnModifier = sc5.V(fillMax, 0.0F, 0.0F, 0.0F, 5.0F, 7);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(),
                        composer, 0);
                int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, columnPolicy);
                xz5.l(setLocals, composer, columnLocals);
                fc5.p(columnHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, columnMaterialized);
                // The selection bar gets the mode, whether anything is selected and whether any
                // downloads exist; this branch runs only after the list was found empty.
                boolean selectionMode = selectionState.selectionMode;
                boolean hasSelection = !((Collection) selectionState.selected).isEmpty();
                boolean hasDownloads = !downloads.isEmpty();
                // Uses the same selectionState test as the back handler, plus onSelectionChange,
                // so the select action is rebuilt only when either of them changes.
                int actionInvalid = (selectionBits == 2048 ? 1 : 0)
                        | (stateBits != 4 && !((dirtyArgs & 8) != 0 && composer.changedInstance(selectionState)) ? 0 : 1);
                Object action = composer.rememberedValue();
                if (actionInvalid != 0 || action == empty) {
                    action = new SelectionAction(onSelectionChange, selectionState, (byte) 1);
                    composer.updateRememberedValue(action);
                }
                Function0 onSelectAction = (Function0) action;
                Object openDialog = composer.rememberedValue();
                // Created once because it captures only showDeleteDialog, whose remembered
                // instance never changes.
                if (openDialog == empty) {
                    openDialog = new SelectionHandlerFactory(showDeleteDialog, (byte) 26);
                    composer.updateRememberedValue(openDialog);
                }
                // shifted & 0x380000 lines onBack's bits up with SelectionBar's seventh parameter:
                // 8388608 >> 3 gives 1048576.
                SelectionBar.show(selectionMode, hasSelection, hasDownloads, null, onSelectAction,
                        (Function0) openDialog, onBack, composer, shifted & 0x380000 | 0x30000);
                // The weight makes this box take the column's remaining height below the selection
                // bar, with the empty message centered in it.
                Modifier boxModifier = sc5.V(
                        mu6.d(new LayoutWeightElement(1.0F, true), 1.0F), 0.0F, 0.0F, 0.0F, 5.0F, 7);
                MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                xz5.l(setMeasurePolicy, composer, centerPolicy);
                xz5.l(setLocals, composer, boxLocals);
                fc5.p(boxHash, composer, setKeyHash, composer);
                xz5.l(setModifier, composer, boxMaterialized);
                EmptyMessage.show(StringResources_androidKt.stringResource(R.string.downloads, composer, 0),
                        StringResources_androidKt.stringResource(R.string.no_downloads_message, composer, 0), null, composer, 0, 4);
                composer.endNode();
                composer.endNode();
                // Closes the outer box, the replace group and anything else opened since the
                // marker, leaving the composer balanced for the early return; no delete dialog is
                // composed on this path.
                composer.endToMarker(marker);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // Registers a restart carrying the remembered list state, so a later
                    // recomposition of this scope re-enters with the same arguments.
                    restart = new DownloadsRestartLambda(selectionState, backEnabled, onItemClick, onSelectionChange,
                            onItemAction, onDeleteSelected, onClearSelection, onBack, state, flags, (byte) 1);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-319000336);
            composer.endReplaceGroup();
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // Screens whose smallest width is at least 600dp count as wide, and orientation 2 is
            // Configuration.ORIENTATION_LANDSCAPE; both flags go into the content lambda along
            // with the list state and callbacks.
            boolean wideScreen = configuration.smallestScreenWidthDp >= 600;
            boolean landscape = configuration.orientation == 2;
            usedListHeader = state;
            // The content lambda is remembered under a fixed key and receives showDeleteDialog, so
            // content actions can open the dialog composed below.
            ContentBox.show(fillMax, null, ComposableLambdaKt.rememberComposableLambda(-2082292632, true,
                    new DownloadsContent(wideScreen, landscape, usedListHeader, selectionState, onSelectionChange,
                            onBack, onItemClick, onItemAction, showDeleteDialog),
                    composer, 54), composer, 3078, 6);
            composer.endReplaceGroup();
            composer.endNode();
            // Reading the flag here subscribes this scope to it, so setting it true or false
            // recomposes and shows or hides the dialog.
            boolean dialogVisible = (Boolean) showDeleteDialog.getValue();
            String title = StringResources_androidKt.stringResource(R.string.delete_downloads, composer, 0);
            String message = StringResources_androidKt.stringResource(R.string.delete_downloads_desc, composer, 0);
            // Bits 0x70000 hold onDeleteSelected's slot, where 131072 means it changed; only then
            // is the confirm action rebuilt.
            int confirmInvalid = (dirtyArgs & 0x70000) == 131072 ? 1 : 0;
            Object confirm = composer.rememberedValue();
            if (confirmInvalid != 0 || confirm == empty) {
                confirm = new DeleteConfirmAction(onDeleteSelected, showDeleteDialog, (byte) 2);
                composer.updateRememberedValue(confirm);
            }
            Function0 onConfirm = (Function0) confirm;
            Object dismiss = composer.rememberedValue();
            // Dismiss captures only the dialog flag, so like the open handler it is created once.
            if (dismiss == empty) {
                dismiss = new SelectionHandlerFactory(showDeleteDialog, (byte) 24);
                composer.updateRememberedValue(dismiss);
            }
            DialogState.show(dialogVisible, title, message, null, null, null, false, false, 0L, 0L, 0L, 0L,
                    onConfirm, (Function0) dismiss, null, composer, 0, 3072, 20472);
        } else {
            // Skipping keeps the previously emitted UI and remembered values, and the caller's
            // listHeader is carried into the restart.
            composer.skipToGroupEnd();
            usedListHeader = listHeader;
        }
        scope = composer.endRestartGroup();
        // A null scope means the runtime will not restart this call, so no lambda is registered.
        if (scope == null) {
            return;
        }
        restart = new DownloadsRestartLambda(selectionState, backEnabled, onItemClick, onSelectionChange, onItemAction,
                onDeleteSelected, onClearSelection, onBack, usedListHeader, flags, (byte) 0);
        scope.updateScope(restart);
    }
}
