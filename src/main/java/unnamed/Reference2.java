/*
 * Packs many callbacks into one bound Kotlin function reference class. The label byte fixed at
 * construction picks the branch that invoke runs, and this.receiver, the bound object, is cast to
 * whatever type that branch expects. Most branches act on a SearchViewModel, usually writing the
 * new value into its uiState flow with a compare-and-set retry loop and then launching a coroutine
 * in the view model's scope. Other branches forward to a DownloadSession, to
 * ConnectErrorReporter's shared events or to a SearchModel. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import com.soltetor.model.animelist.AnimeListImportProvider;
import com.soltetor.model.animelist.WatchStatus;
import com.soltetor.model.settings.HoldAction;
import com.soltetor.model.settings.ThemeMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class Reference2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once per instance; invoke only reads it.
     */
    public final byte label;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps obj as the
     * receiver that invoke casts.
     */
    public Reference2(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.label = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // Labels 0 to 28 have their own case; any other value falls through to the default
        // search query update.
        switch (this.label) {
            case (byte) 0: {
                // The getClass() call acts as a null check: a null argument throws
                // NullPointerException before the session is used.
                TrackerService service = (TrackerService) obj;
                service.getClass();
                DownloadSession session = (DownloadSession) this.receiver;
                session.getClass();
                // Launches in viewModelScope, which androidx cancels when the view model is
                // cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(session), null, null, new LaunchBlock(new DownloadTask2(session, service, null, (byte) 1), true, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case (byte) 1: {
                TrackerService service = (TrackerService) obj;
                service.getClass();
                DownloadSession session = (DownloadSession) this.receiver;
                session.getClass();
                // Same as label 0 except for the task launched (unlink, not link); both go through
                // the session's view-model scope.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(session), null, null, new LaunchBlock(new DownloadTask2(session, service, null, (byte) 0), true, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case (byte) 2: {
                // obj must be a Boolean; a null or any other type throws here.
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                // There is no separate null check on the receiver in this branch, so a null view
                // model fails at this field read.
                MutableStateFlow uiState = viewModel.uiState;
                // Reads the state, builds a changed copy and stores it only if uiState still holds
                // the value that was read. If another writer got in between, compareAndSet fails
                // and the copy is rebuilt from the newer state, so no concurrent update is lost.
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // Each set mask bit keeps state's own value for that field, so the placeholder
                    // arguments are ignored. -17 is ~(1 << 4), all bits but bit 4, which lets
                    // through only checked at argument index 4. The second mask, 1023, has its low
                    // ten bits set.
                    state = PlayerState.copy$default(state, false, null, false, false, checked, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -17, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                // Launched only after the new value has been stored in uiState.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 2), 3);
                return Unit.INSTANCE;
            }
            case (byte) 3: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                // Only acts while Discord presence is available; otherwise the call changes nothing
                // and launches nothing.
                if (((PlayerState) uiState.getValue()).discordAvailable) {
                    while (true) {
                        Object current = uiState.getValue();
                        PlayerState state = (PlayerState) current;
                        // Two fields change here: -786433 is ~(3 << 18), clearing two mask bits.
                        // The second value is checked && the current sharing flag, read from the state
                        // inside the loop, so a retry uses the latest one.
                        state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, checked, checked && state.discordShareWatchingDetails, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -786433, 1023);
                        if (uiState.compareAndSet(current, state)) {
                            break;
                        }
                    }
                    // The coroutine gets the raw checked value, not the combined second field.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ToggleStateCoroutine(viewModel, checked, null), 3);
                }
                return Unit.INSTANCE;
            }
            case (byte) 4: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                // Presence must be available and on, otherwise the call has no effect.
                if (((PlayerState) uiState.getValue()).discordAvailable && ((PlayerState) uiState.getValue()).discordRichPresence) {
                    while (true) {
                        Object current = uiState.getValue();
                        PlayerState state = (PlayerState) current;
                        // -524289 is ~(1 << 19): one cleared bit, for the single field set to
                        // checked.
                        state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, checked, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -524289, 1023);
                        if (uiState.compareAndSet(current, state)) {
                            break;
                        }
                    }
                    // The follow-up is BooleanActionRunnable with byte 5.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 5), 3);
                }
                return Unit.INSTANCE;
            }
            case (byte) 5: {
                // Nothing is written to uiState in this branch; after null checks the settings go
                // straight to updateFilter.
                StyleSettings settings = (StyleSettings) obj;
                settings.getClass();
                ((SearchViewModel) this.receiver).updateFilter(settings);
                return Unit.INSTANCE;
            }
            case (byte) 6: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -5 is ~(1 << 2), matching checked at argument index 2; the follow-up uses
                    // byte 8.
                    state = PlayerState.copy$default(state, false, null, checked, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -5, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 8), 3);
                return Unit.INSTANCE;
            }
            case (byte) 7: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -9 is ~(1 << 3), matching checked at argument index 3; the follow-up uses
                    // byte 1 instead of label 6's byte 8.
                    state = PlayerState.copy$default(state, false, null, false, checked, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -9, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case (byte) 8: {
                ThemeMode theme = (ThemeMode) obj;
                theme.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // theme is stored at argument index 5 under mask -33, which is ~(1 << 5), and
                    // is then handed to ParamAction with byte 24.
                    state = PlayerState.copy$default(state, false, null, false, false, false, theme, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -33, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ParamAction(viewModel, theme, null, (byte) 24), 3);
                return Unit.INSTANCE;
            }
            case (byte) 9: {
                String text = (String) obj;
                text.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                MutableStateFlow uiState = viewModel.uiState;
                // The current mode picks which of two text fields receives the query. Ordinal 0
                // writes the slot cleared by -1048577, ~(1 << 20), and launches StringAction byte
                // 1. Ordinal 1 writes the next slot under -2097153, ~(1 << 21), and launches byte
                // 2. Any other ordinal throws NoWhenBranchMatchedException without changing state.
                // The mode is read once, outside the retry loops, so a retry never moves the text
                // to the other field.
                switch (((PlayerState) uiState.getValue()).mode.ordinal()) {
                    case 0:
                        while (true) {
                            Object current = uiState.getValue();
                            PlayerState state = (PlayerState) current;
                            state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, text, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -1048577, 1023);
                            if (uiState.compareAndSet(current, state)) {
                                break;
                            }
                        }
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StringAction(viewModel, text, null, (byte) 1), 3);
                        break;
                    case 1:
                        while (true) {
                            Object current = uiState.getValue();
                            PlayerState state = (PlayerState) current;
                            state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, text, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -2097153, 1023);
                            if (uiState.compareAndSet(current, state)) {
                                break;
                            }
                        }
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StringAction(viewModel, text, null, (byte) 2), 3);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case (byte) 10: {
                WatchStatus status = (WatchStatus) obj;
                status.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                MutableStateFlow uiState = viewModel.uiState;
                // SetsKt.minus and plus return new sets, so the set inside the old state is not
                // modified and a failed compareAndSet can simply retry. For example, selectedIds
                // {A} with status A gives {}, and with B gives {A, B}; the mask -8388609 is ~(1 <<
                // 23).
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // Toggles the status in the selected set
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, state.selectedIds.contains(status) ? SetsKt.minus(state.selectedIds, status) : SetsKt.plus(state.selectedIds, status), null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -8388609, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                // CollectStateCoroutine receives only the view model, not the status.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new CollectStateCoroutine(viewModel, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case (byte) 11: {
                AnimeListImportProvider message = (AnimeListImportProvider) obj;
                message.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                MutableStateFlow uiState = viewModel.uiState;
                // This branch only changes state: message goes into its slot under -16777217,
                // which is ~(1 << 24), and no coroutine is launched.
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, message, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -16777217, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case (byte) 12: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -536870913 is ~(1 << 29), for checked at argument index 27.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, checked, null, null, false, null, null, false, false, false, false, false, false, false, -536870913, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 10), 3);
                return Unit.INSTANCE;
            }
            case (byte) 13: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                // Unlike its neighbours, this branch leaves uiState untouched; the value only
                // reaches the launched coroutine, with byte 12.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 12), 3);
                return Unit.INSTANCE;
            }
            case (byte) 14: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                // Same shape as label 13, but with BooleanActionRunnable byte 0.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case (byte) 15: {
                String text = (String) obj;
                text.getClass();
                ((ConnectErrorReporter) this.receiver).getClass();
                // tryEmit is the non-suspending form of emit, so it can run from this plain
                // callback. The receiver is only null-checked, because events is static.
                ConnectErrorReporter.events.tryEmit(text);
                return Unit.INSTANCE;
            }
            case (byte) 16: {
                String text = (String) obj;
                text.getClass();
                ((ConnectErrorReporter) this.receiver).getClass();
                // Same as label 15; only the label differs.
                ConnectErrorReporter.events.tryEmit(text);
                return Unit.INSTANCE;
            }
            case (byte) 17: {
                String text = (String) obj;
                text.getClass();
                ((ConnectErrorReporter) this.receiver).getClass();
                // Same as label 15; only the label differs.
                ConnectErrorReporter.events.tryEmit(text);
                return Unit.INSTANCE;
            }
            case (byte) 18: {
                String text = (String) obj;
                text.getClass();
                ((ConnectErrorReporter) this.receiver).getClass();
                // Same as label 15; only the label differs.
                ConnectErrorReporter.events.tryEmit(text);
                return Unit.INSTANCE;
            }
            case (byte) 19: {
                String text = (String) obj;
                text.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                // No state write in this branch; the text goes only to StringAction with byte 3.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StringAction(viewModel, text, null, (byte) 3), 3);
                return Unit.INSTANCE;
            }
            case (byte) 20: {
                String text = (String) obj;
                text.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                // Same pattern as label 19, with StringAction byte 0.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StringAction(viewModel, text, null, (byte) 0), 3);
                return Unit.INSTANCE;
            }
            case (byte) 21: {
                String text = (String) obj;
                text.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                // Same pattern as label 19, with StringAction byte 4.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StringAction(viewModel, text, null, (byte) 4), 3);
                return Unit.INSTANCE;
            }
            case (byte) 22: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -2049 is ~(1 << 11) even though checked is the argument at index 10. From
                    // here on, mask bits cannot be read off from argument positions, so check both
                    // together before changing either.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, checked, false, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -2049, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 15), 3);
                return Unit.INSTANCE;
            }
            case (byte) 23: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -4097 is ~(1 << 12), with checked at argument index 11.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, checked, false, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -4097, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 7), 3);
                return Unit.INSTANCE;
            }
            case (byte) 24: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -8193 is ~(1 << 13), with checked at argument index 12.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, checked, null, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -8193, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 9), 3);
                return Unit.INSTANCE;
            }
            case (byte) 25: {
                HoldAction gesture = (HoldAction) obj;
                gesture.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                viewModel.getClass();
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // gesture goes in at argument index 13 under -16385, which is ~(1 << 14), and
                    // then goes to ParamAction with byte 22.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, gesture, false, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -16385, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ParamAction(viewModel, gesture, null, (byte) 22), 3);
                return Unit.INSTANCE;
            }
            case (byte) 26: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -32769 is ~(1 << 15), with checked at argument index 14.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, checked, false, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -32769, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 6), 3);
                return Unit.INSTANCE;
            }
            case (byte) 27: {
                boolean checked = ((Boolean) obj).booleanValue();
                SearchViewModel viewModel = (SearchViewModel) this.receiver;
                MutableStateFlow uiState = viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    PlayerState state = (PlayerState) current;
                    // -65537 is ~(1 << 16), with checked at argument index 15.
                    state = PlayerState.copy$default(state, false, null, false, false, false, null, null, null, null, null, false, false, false, null, false, checked, false, false, null, null, false, null, null, null, null, null, null, false, null, null, false, null, null, false, false, false, false, false, false, false, -65537, 1023);
                    if (uiState.compareAndSet(current, state)) {
                        break;
                    }
                }
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BooleanActionRunnable(viewModel, checked, null, (byte) 13), 3);
                return Unit.INSTANCE;
            }
            case (byte) 28: {
                String text = (String) obj;
                // Calls search on the SearchModel receiver, while the default branch below calls
                // onQueryChange instead.
                text.getClass();
                ((SearchModel) this.receiver).search(text);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) obj;
                text.getClass();
                SearchModel repository = (SearchModel) this.receiver;
                repository.getClass();
                // Reached only after both the text and the receiver have passed their null checks.
                repository.onQueryChange(text);
                return Unit.INSTANCE;
            }
        }
    }
}
