/*
 * Applies one incoming value to a SearchViewModel's uiState, with caseIndex choosing which value
 * is handled and how null is treated. An instance built by the constructor acts as a template. Its
 * invoke calls create, which makes a fresh instance with the same owner and caseIndex and stores
 * the value in result, and then runs invokeSuspend on it at once with Unit. Each branch replaces
 * uiState through a read, copy and compareAndSet loop that retries until no other writer got in
 * between. Indexes 0 to 21 each set one kind of value; any other index cancels the owner's active
 * job, records a new pending query and may start a fetch.
 */
package unnamed;

import com.soltetor.model.backup.BackupFrequency;
import com.soltetor.model.settings.HoldAction;
import com.soltetor.model.settings.ThemeMode;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Suspend lambda that writes one incoming value into the owner's ui state;
 * {@code caseIndex} selects which value it handles.
 */
public final class StateUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arity 2 matches Function2: the incoming value plus the caller's continuation. result is not
     * set here, so it stays null on an instance built this way until create copies a value into a
     * new one.
     */
    public StateUpdateContinuation(SearchViewModel owner, Continuation caller, byte caseIndex) {
        super(2, caller);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object result, Continuation caller) {
        // Each branch builds a new instance with the same owner and index and stores the value on
        // it. The template's own result therefore never changes, and overlapping invocations don't
        // share a field. Any index outside 0 to 21 becomes 22, which invokeSuspend also routes to
        // its default branch.
        switch (this.caseIndex) {
            case 0: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 0);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 1: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 1);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 2: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 2);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 3: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 3);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 4: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 4);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 5: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 5);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 6: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 6);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 7: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 7);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 8: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 8);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 9: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 9);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 10: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 10);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 11: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 11);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 12: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 12);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 13: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 13);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 14: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 14);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 15: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 15);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 16: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 16);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 17: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 17);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 18: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 18);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 19: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 19);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 20: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 20);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            case 21: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 21);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
            default: {
                StateUpdateContinuation anon = new StateUpdateContinuation(this.owner, caller, (byte) 22);
                anon.result = (Object) result;
                return (Continuation) anon;
            }
        }
    }

    @Override
    public final Object invoke(Object arg, Object continuation) {
        // Every branch does the same work: build a fresh instance through create and run it
        // straight away. invokeSuspend receives Unit, not the incoming value, which reaches it
        // only through the new instance's result field. Its return value is ignored, and Unit is
        // returned.
        switch (this.caseIndex) {
            case 0: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 1: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 2: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 3: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 4: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 5: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 6: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 7: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 8: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 9: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 10: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 11: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 12: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 13: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 14: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 15: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 16: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 17: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 18: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 19: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 20: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            case 21: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
            default: ((StateUpdateContinuation) this.create(arg, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch reads this.result for the value, never the result parameter. The two ints
        // closing each copy$default call are bit masks: a set bit keeps the matching field of
        // current, and a clear bit takes the argument at that position. The second mask, 1023 in
        // most branches, covers the last ten of the forty arguments.
        switch (this.caseIndex) {
            case 0: {
                // Rethrows if this coroutine was resumed with a failed Result; through invoke the
                // parameter is Unit, so nothing is thrown on that path.
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    // A failed compareAndSet means another writer replaced the state after it was
                    // read. The loop rereads it and rebuilds the copy from the newer value, so
                    // that writer's change is kept rather than overwritten by a copy of stale
                    // state.
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false,
                        false, false, null, false, false, false, false, null, null, false, null, null, null, null,
                        null, null, false, null, null, false, (SettingsState) this.result, null, false, false,
                        false, false, false, false, false, -1, 1021)));
                return Unit.INSTANCE;
            }
            // Incoming String, with null replaced by the empty string before it goes into the
            // copy.
            case 1: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, (String) this.result == null ? ""
                        : (String) this.result, null, null, false, false, false, null, false, false,
                        false, false, null, null, false, null, null, null, null, null, null, false, null, null,
                        false, null, null, false, false, false, false, false, false, false, -257, 1023)));
                return Unit.INSTANCE;
            }
            // Incoming String passed as is, so a null stays null; cases 1, 5 and 13 substitute an
            // empty string instead.
            case 2: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, (String) this.result, null, false, false,
                        false, null, false, false, false, false, null, null, false, null, null, null, null, null,
                        null, false, null, null, false, null, null, false, false, false, false, false, false,
                        false, -513, 1023)));
                return Unit.INSTANCE;
            }
            // Incoming String, with null replaced by "en".
            case 3: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, (String) this.result == null ? "en"
                        : (String) this.result, false, false, false, null, false, false, false, false,
                        null, null, false, null, null, null, null, null, null, false, null, null, false, null,
                        null, false, false, false, false, false, false, false, -1025, 1023)));
                return Unit.INSTANCE;
            }
            // Boolean where null counts as true. Mask -9 clears only the bit worth 8, so
            // copy$default takes just the fourth argument, this Boolean, and keeps every other
            // field of current.
            case 4: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, (Boolean) this.result != null ? ((Boolean) this.result).booleanValue()
                        : true, false, null, null, null, null, null, false, false, false, null, false, false,
                        false, false, null, null, false, null, null, null, null, null, null, false, null, null,
                        false, null, null, false, false, false, false, false, false, false, -9, 1023)));
                return Unit.INSTANCE;
            }
            // Incoming String, empty when null.
            case 5: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, false, (String) this.result == null ? ""
                        : (String) this.result, null, false, null, null, null, null, null, null,
                        false, null, null, false, null, null, false, false, false, false, false, false, false,
                        -1048577, 1023)));
                return Unit.INSTANCE;
            }
            // Compared with Boolean.TRUE, so null and false both give false; only TRUE gives true.
            case 6: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, Intrinsics.areEqual((Boolean) this.result, Boolean.TRUE), false,
                        null, null, false, null, null, null, null, null, null, false, null, null, false, null,
                        null, false, false, false, false, false, false, false, -262145, 1023)));
                return Unit.INSTANCE;
            }
            // Same null handling as case 6: only Boolean.TRUE yields true.
            case 7: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, Intrinsics.areEqual((Boolean) this.result, Boolean.TRUE),
                        null, null, false, null, null, null, null, null, null, false, null, null, false, null,
                        null, false, false, false, false, false, false, false, -524289, 1023)));
                return Unit.INSTANCE;
            }
            // Boolean that falls back to true on null, as in cases 4, 9, 10, 12, 15 and 18.
            case 8: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        (Boolean) this.result != null ? ((Boolean) this.result).booleanValue() : true,
                        false, false, false, null, null, false, null, null, null, null, null, null, false,
                        null, null, false, null, null, false, false, false, false, false, false, false, -32769, 1023)));
                return Unit.INSTANCE;
            }
            // Null gives true, while a stored false is kept as false.
            case 9: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, (Boolean) this.result != null
                        ? ((Boolean) this.result).booleanValue() : true, false, null, false, false,
                        false, false, null, null, false, null, null, null, null, null, null, false, null, null,
                        false, null, null, false, false, false, false, false, false, false, -4097, 1023)));
                return Unit.INSTANCE;
            }
            // Boolean, true on null. Mask -5 clears only the bit worth 4, so copy$default takes
            // just the third argument, this Boolean.
            case 10: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, (Boolean) this.result != null ? ((Boolean) this.result).booleanValue() : true,
                        false, false, null, null, null, null, null, false, false, false, null, false, false,
                        false, false, null, null, false, null, null, null, null, null, null, false, null, null,
                        false, null, null, false, false, false, false, false, false, false, -5, 1023)));
                return Unit.INSTANCE;
            }
            // HoldAction passed as is, null included.
            case 11: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false,
                        (HoldAction) this.result, false, false, false, false, null, null, false, null,
                        null, null, null, null, null, false, null, null, false, null, null, false, false,
                        false, false, false, false, false, -16385, 1023)));
                return Unit.INSTANCE;
            }
            // Boolean, true on null.
            case 12: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false,
                        (Boolean) this.result != null ? ((Boolean) this.result).booleanValue() : true, null,
                        false, false, false, false, null, null, false, null, null, null, null, null, null, false,
                        null, null, false, null, null, false, false, false, false, false, false, false, -8193, 1023)));
                return Unit.INSTANCE;
            }
            // Incoming String, empty when null.
            case 13: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, false, null, (String) this.result == null ? ""
                        : (String) this.result, false, null, null, null, null, null, null, false,
                        null, null, false, null, null, false, false, false, false, false, false, false, -2097153,
                        1023)));
                return Unit.INSTANCE;
            }
            // Null is replaced by a new set built from every WatchStatus entry, so a missing value
            // yields all statuses rather than an empty set.
            case 14: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, false, null, null, false, (Set) this.result == null
                        ? kotlin.collections.CollectionsKt.toSet(com.soltetor.model.animelist.WatchStatus.getEntries()) : (Set) this.result, null, null, null, null, null,
                        false, null, null, false, null, null, false, false, false, false, false, false, false,
                        -8388609, 1023)));
                return Unit.INSTANCE;
            }
            // Boolean, true on null.
            case 15: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, (Boolean) this.result != null ? ((Boolean) this.result).booleanValue() : true,
                        false, false, null, null, false, null, null, null, null, null, null, false, null, null,
                        false, null, null, false, false, false, false, false, false, false, -65537, 1023)));
                return Unit.INSTANCE;
            }
            // StyleSettings passed as is, null included.
            case 16: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, false, null, null, false, null, null, (StyleSettings) this.result,
                        null, null, null, false, null, null, false, null, null, false, false, false, false,
                        false, false, false, -33554433, 1023)));
                return Unit.INSTANCE;
            }
            // ThemeMode passed as is. Mask -33 clears only the bit worth 32, so copy$default takes
            // just the sixth argument, this ThemeMode.
            case 17: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, (ThemeMode) this.result, null, null, null, null, false, false,
                        false, null, false, false, false, false, null, null, false, null, null, null, null,
                        null, null, false, null, null, false, null, null, false, false, false, false, false,
                        false, false, -33, 1023)));
                return Unit.INSTANCE;
            }
            // Boolean, true on null.
            case 18: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, (Boolean) this.result != null
                        ? ((Boolean) this.result).booleanValue() : true, false, false, null, false,
                        false, false, false, null, null, false, null, null, null, null, null, null, false, null,
                        null, false, null, null, false, false, false, false, false, false, false, -2049, 1023)));
                return Unit.INSTANCE;
            }
            // BackupFrequency passed as is, null included.
            case 19: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, false, null, null, false, null, null, null, null,
                        (BackupFrequency) this.result, null, false, null, null, false, null, null, false, false,
                        false, false, false, false, false, -134217729, 1023)));
                return Unit.INSTANCE;
            }
            // Passed as a boxed Long, so null stays null rather than becoming 0.
            case 20: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, null, null, null, null, false, false, false, null,
                        false, false, false, false, null, null, false, null, null, null, null, null,
                        (Long) this.result, false, null, null, false, null, null, false, false, false, false,
                        false, false, false, -268435457, 1023)));
                return Unit.INSTANCE;
            }
            // TopicSet passed as is, null included.
            case 21: {
                ResultKt.throwOnFailure(result);
                SearchViewModel owner = this.owner;
                Object current;
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current, false,
                        null, false, false, false, null, (TopicSet) this.result, null, null, null, false, false,
                        false, null, false, false, false, false, null, null, false, null, null, null, null, null,
                        null, false, null, null, false, null, null, false, false, false, false, false, false, false,
                        -193, 1023)));
                return Unit.INSTANCE;
            }
            // Handles a new query. Any running job is cancelled and cleared first, so it is not
            // left running alongside work for the new value; then the query is recorded, even when
            // it is null.
            default: {
                ResultKt.throwOnFailure(result);
                Job job;
                // Reads activeJob once into a local, so the null check and the cancel act on the
                // same job.
                if ((job = this.owner.activeJob) != null) {
                    job.cancel(null);
                }
                this.owner.activeJob = null;
                // A null incoming value sets pendingQuery to null, clearing any earlier query.
                this.owner.pendingQuery = (String) this.result;
                SearchViewModel owner = this.owner;
                Object current;
                // The copy receives result != null and UpdateIdle.INSTANCE among its arguments.
                // Its masks, 1073741820 and 1007, clear several bits, unlike the single-value
                // branches, so more than one argument replaces fields of current.
                do {
                    current = owner.uiState.getValue();
                } while (!owner.uiState.compareAndSet(current, PlayerState.copy$default((PlayerState) current,
                        (String) this.result != null, UpdateIdle.INSTANCE, false, false, false, null, null,
                        null, null, null, false, false, false, null, false, false, false, false, null,
                        null, false, null, null, null, null, null, null, false, null, null, false, null,
                        null, false, (String) this.result != null, false, false, false, false, false,
                        1073741820, 1007)));
                // A fetch starts only for a non-null query, and only after the job, pendingQuery
                // and uiState have all been updated. A null query leaves no job running and starts
                // nothing.
                if ((String) this.result != null) {
                    owner.fetchIfNeeded();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the branch in create, invoke and invokeSuspend; create keeps values 0 to 21 and maps
     * every other value to 22.
     */
    public final byte caseIndex;
    /**
     * The incoming value, written by create on each new instance and cast by invokeSuspend to the
     * type its branch expects.
     */
    public Object result;
    /**
     * View model whose uiState, activeJob and pendingQuery the branches read and update.
     */
    public final SearchViewModel owner;
}
