/*
 * Composable that draws a full-size scaffold whose body is RemoveHistoryContent, installs a back
 * handler and shows a confirmation dialog. Two saveable states are shared by the content, the
 * dialog's confirm action and its two dismiss actions. Every callback built here is cached in the
 * composer's remembered slots and rebuilt only when one of its captured inputs is reported
 * changed. At the end, a restarter holding all arguments is registered so the function can be run
 * again.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.soltetor.android.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RemoveHistoryDialog {
    public static final void RemoveHistoryDialog(final FilterStateData state, final Function1 onStateChange, final Function1 onItemToggle, final Function0 onSelectAll, final Function1 onDeselectAll, final Function0 onConfirm, final Function1 onCancel, final Function0 onCloseDetails, boolean showDetails, Composer composer, final int startRestartGroup, int defaults) {
        state.getClass();
        onStateChange.getClass();
        onItemToggle.getClass();
        onSelectAll.getClass();
        onDeselectAll.getClass();
        onConfirm.getClass();
        onCancel.getClass();
        onCloseDetails.getClass();
        composer.startRestartGroup(1630042412);
        // Builds a mask with one three-bit slot per parameter: state gets 4 when changed and 2
        // otherwise, onStateChange gets 0x20 or 0x10, and so on up the slots. A slot the caller
        // already filled in startRestartGroup is kept as given.
        int i = (composer.changed(state) ? 4 : 2) | startRestartGroup;
        if((startRestartGroup & 0x30) == 0) {
            i |= (composer.changedInstance(onStateChange) ? 0x20 : 16);
        }

        if((startRestartGroup & 0x180) == 0) {
            i |= (composer.changedInstance(onItemToggle) ? 0x100 : 0x80);
        }

        if((startRestartGroup & 0xC00) == 0) {
            i |= (composer.changedInstance(onSelectAll) ? 0x800 : 0x400);
        }

        if((0x6000 & startRestartGroup) == 0) {
            i |= (composer.changedInstance(onDeselectAll) ? 16384 : 8192);
        }

        if((startRestartGroup & 0x30000) == 0) {
            i |= (composer.changedInstance(onConfirm) ? 131072 : 0x10000);
        }

        if((0x180000 & startRestartGroup) == 0) {
            i |= (composer.changedInstance(onCancel) ? 1048576 : 0x80000);
        }

        if((0xC00000 & startRestartGroup) == 0) {
            i |= (composer.changedInstance(onCloseDetails) ? 8388608 : 4194304);
        }

        // Bit 0x100 of defaults means showDetails was not supplied. Its slot is then marked
        // without asking the composer, and the body sets it to true.
        if((defaults & 0x100) != 0) {
            i |= 0x6000000;
        }
        else {
            i |= (composer.changed(showDetails) ? 67108864 : 0x2000000);
        }

        // shouldExecute is told whether the masked flags differ from the pattern in which bit 0 is
        // clear and every slot has its middle bit set, as the 2 for an unchanged argument does. A
        // slot holding 4 for a changed argument breaks that pattern.
        if(composer.shouldExecute((i & 0x2492493) != 38347922, i & 1)) {
            if((defaults & 0x100) != 0) {
                showDetails = true;
            }

            Object[] noInputs = new Object[0];
            Object initialState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // rememberedValue returns the composer's empty marker on the first pass, so the
            // initializer is created once and stored for later passes.
            if(initialState == empty) {
                initialState = new StateInitLambda((byte) 20);
                composer.updateRememberedValue(initialState);
            }

            // Both states come from rememberSaveable with an empty input array and the cached
            // initializer; titleVisible is later read as a Boolean.
            MutableState dialogState$delegate = (MutableState)SaveableState.rememberSaveable(noInputs, (Function0)initialState, composer, 48);
            Object[] noInputs2 = new Object[0];
            Object initialTitle = composer.rememberedValue();
            if(initialTitle == empty) {
                initialTitle = new StateInitLambda((byte) 21);
                composer.updateRememberedValue(initialTitle);
            }

            MutableState titleVisible$delegate = (MutableState)SaveableState.rememberSaveable(noInputs2, (Function0)initialTitle, composer, 48);
            // Set when state (slot value 4), onStateChange (0x20) or onCloseDetails (0x800000) is
            // reported changed, the three values the remove action captures. Otherwise the cached
            // action is reused.
            int stateChanged = ((i & 0xe) != 4 ? 0 : 1) | ((i & 0x70) == 32 ? 1 : 0) | ((i & 0x1c00000) == 8388608 ? 1 : 0);
            Object removeClick = composer.rememberedValue();
            if(stateChanged != 0 || removeClick == empty) {
                removeClick = new MultiActionTask(state, onStateChange, onCloseDetails, (byte) 26);
                composer.updateRememberedValue(removeClick);
            }

            Function0 removeClickWithTracking = (Function0)removeClick;
            // Back presses are handled only while details are shown and the state is in selection
            // mode. The handler's callback wraps the same remove action.
            boolean backEnabled = showDetails && state.selectionMode;
            boolean removeClickChanged = composer.changed(removeClickWithTracking);
            Object backCallback = composer.rememberedValue();
            if(removeClickChanged || backCallback == empty) {
                backCallback = new BackCallback(removeClickWithTracking, (byte) 4);
                composer.updateRememberedValue(backCallback);
            }

            BackHandlerKt.BackHandler(backEnabled, (Function0)backCallback, composer, 0, 0);
            // The scaffold content is remembered under a fixed key and captures both saveable
            // states, so the content and the dialog below act on the same state objects.
            ScaffoldBox.render(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, f31.background(composer), 0L, 0.0F, 0.0F, null, (kotlin.jvm.functions.Function2) (Object) ComposableLambdaKt.rememberComposableLambda(165366023, true, new RemoveHistoryContent(state, onConfirm, removeClickWithTracking, onSelectAll, dialogState$delegate, titleVisible$delegate, onItemToggle, onCancel), composer, 54), composer, 12582918, 0x7A);
            boolean titleVisible = (Boolean)titleVisible$delegate.getValue();
            String title = StringResources_androidKt.stringResource(R.string.watch_history_remove_title, composer, 0);
            String description = StringResources_androidKt.stringResource(R.string.watch_history_remove_description, composer, 0);
            String removeLabel = StringResources_androidKt.stringResource(R.string.remove, composer, 0);
            // Rebuilt when onDeselectAll's slot reads 0x4000 (changed) or either state object
            // changed, because the confirm action captures all three.
            boolean confirmChanged = (i & 0xe000) == 16384 | composer.changed(dialogState$delegate) | composer.changed(titleVisible$delegate);
            Object confirmAction = composer.rememberedValue();
            if(confirmChanged || confirmAction == empty) {
                confirmAction = new ConfirmRemoveAction(onDeselectAll, dialogState$delegate, titleVisible$delegate, (byte) 1);
                composer.updateRememberedValue(confirmAction);
            }

            Function0 onConfirmRemove = (Function0)confirmAction;
            boolean titleChanged = composer.changed(titleVisible$delegate);
            Object titleReset = composer.rememberedValue();
            if(titleChanged || titleReset == empty) {
                titleReset = new StateResetAction(titleVisible$delegate, (byte) 16);
                composer.updateRememberedValue(titleReset);
            }

            Function0 onDismissTitle = (Function0)titleReset;
            boolean dialogChanged = composer.changed(dialogState$delegate);
            Object dialogReset = composer.rememberedValue();
            if(dialogChanged || dialogReset == empty) {
                dialogReset = new StateResetAction(dialogState$delegate, (byte) 17);
                composer.updateRememberedValue(dialogReset);
            }

            ConfirmDialog.show(titleVisible, title, description, null, removeLabel, null, false, false, 0L, 0L, 0L, 0L, onConfirmRemove, onDismissTitle, (Function0)dialogReset, composer, 0, 0, 4072);
        }
        else {
            composer.skipToGroupEnd();
        }

        // A non-null scope receives a restarter holding every argument. These include the original
        // startRestartGroup and defaults and the possibly defaulted showDetails.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if(scope != null) {
            scope.updateScope(new RemoveHistoryDialogRestarter(state, onStateChange, onItemToggle, onSelectAll, onDeselectAll, onConfirm, onCancel, onCloseDetails, showDetails, startRestartGroup, defaults));
        }
    }
}
