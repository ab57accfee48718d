/*
 * One Function1 reference class serves several bound callbacks and picks its behaviour from the
 * kind byte fixed at construction. Each branch casts the inherited bound receiver to its own type
 * and the argument to its own input. Kinds 0 and 1 hand a string to a Repository, either as a load
 * or as an enqueued SelectServer. Kind 2 starts a seek in the SeekController's scope, and kind 3
 * offers an action to a channel. Kind 4 turns a key event into typed text or a bound editing
 * action on a KeyHandler. The other branches return Unit, while kind 4 returns whether it handled
 * the key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// WatchCommandAdapter's kinds 0-4, moved out of the first commit's merged file (src/main/java/unnamed/WatchCommandAdapter.java
// keeps the player's and the download picker's kinds): they bind receivers of other parts (a Repository and a
// SeekController with no file, an action channel, Compose's text key handler) and wait here as invoke's first branches.
final class WatchCommandAdapterHeldKinds extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once at construction and read on every invoke; it must agree with the receiver type its
     * branch casts to, or that cast throws ClassCastException.
     */
    public final byte kind;

    /**
     * The first six arguments pass unchanged to FunctionReferenceImpl, which keeps the bound
     * receiver that invoke later reads as receiver.
     */
    public WatchCommandAdapterHeldKinds(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public final Object invoke(Object p1) {
        if (kind == (byte)0) {
            String string_0 = (String) p1;
            // getClass is called only for its side effect: a null string throws
            // NullPointerException here, before the repository is used.
            string_0.getClass();
            Repository Repository = (Repository) receiver;
            Repository.getClass();
            // The true flag is passed on every load requested through this reference.
            Repository.load(string_0, true);
            return Unit.INSTANCE;
        } else if (kind == (byte)1) {
            String serverId = (String) p1;
            serverId.getClass();
            Repository Repository = (Repository) receiver;
            Repository.getClass();
            // The server id is not applied here but wrapped, with the repository, in a
            // SelectServer action that goes through the repository's queue.
            Repository.enqueue(new SelectServer(Repository, serverId, null, (byte)1));
            return Unit.INSTANCE;
        } else if (kind == (byte)2) {
            // The seek time arrives packed in a single long inside the wrapper. It is passed on as
            // is, not unpacked.
            long seekTime = ((VectorUtils) p1).packedValue;
            SeekController SeekController = (SeekController) receiver;
            SeekController.getClass();
            SeekTarget seekTarget = (SeekTarget) Observers.firstOf(SeekController, SeekKeyProvider.KEY);
            // Without a SeekTarget registered under the key, the seek is silently dropped and no
            // coroutine is launched.
            if (seekTarget != null) {
                SeekCallback seekCallback = new SeekCallback(SeekController, seekTime);
                // The launched lambda carries the controller, the packed time, the target found
                // above and the callback, so the seek runs in the controller's own scope.
                CoroutineLauncher.launch(SeekController.scope(), null, null, new SeekSuspendLambda(SeekController, seekTime, seekTarget, seekCallback, null), 3);
            }
            return Unit.INSTANCE;
        } else if (kind == (byte)3) {
            SuspendFunction1 suspendFunction1 = (SuspendFunction1) p1;
            ((ActionChannelHolder) receiver).channel.offer(suspendFunction1);
            return Unit.INSTANCE;
        } else if (kind == (byte)4) {
            KeyEvent keyEvent = ((KeyEventHolder) p1).event;
            KeyHandler KeyHandler = (KeyHandler) receiver;
            PendingKeyState pendingKeyState = KeyHandler.pendingState;
            boolean m = KeyHandler.consumeMode;
            CharInput charInput;
            // Only printable keys that the mapper resolves become text. appendCodePoint keeps
            // supplementary characters that need two UTF-16 units as one string.
            if (Refresher2.isPrintable(keyEvent)) {
                Integer n = KeyHandler.keyMapper.map(keyEvent);
                if (n != null) {
                    String cp = new StringBuilder().appendCodePoint(n).toString();
                    charInput = new CharInput(cp, 1);
                } else {
                    charInput = null;
                }
            } else {
                charInput = null;
            }
            if (charInput != null) {
                // Outside consume mode a typed character is left unhandled (false), so the event
                // can reach other handlers. In consume mode the character is emitted and the
                // pending state is cleared.
                if (m) {
                    KeyHandler.emit(UiHelpers.singletonListOf(charInput));
                    pendingKeyState.pending = null;
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            // Non-character keys are acted on only for key action code 2. Every other action
            // returns unhandled.
            if (ScopeUtils.getKeyAction(keyEvent) != 2) {
                return Boolean.FALSE;
            }
            KeyBinding KeyBinding = UiHelpers.sharedLock.find(keyEvent);
            // Repeatable bindings fire only in consume mode. Unbound keys are never consumed.
            if (KeyBinding == null || (KeyBinding.repeatable && !m)) {
                return Boolean.FALSE;
            }
            Flag2 consumed = new Flag2();
            // The key counts as consumed unless the action lambda clears the flag while it runs.
            consumed.value = true;
            KeyActionLambda keyActionLambda = new KeyActionLambda(KeyBinding, KeyHandler, consumed);
            // The editing value is captured before the action runs and serves as the baseline for
            // the change check below.
            EditingValue oldState = KeyHandler.placeholder;
            Dimension zero = KeyHandler.dimension;
            KeyContext keyContext = KeyHandler.host.getContext();
            // The scope state starts from the old value's state, the dimension and the shared
            // pending state. The action changes its state and style in place, and those two fields
            // are read back afterwards.
            KeyScopeState keyScopeState = new KeyScopeState(oldState, zero, keyContext, pendingKeyState);
            keyActionLambda.invoke(keyScopeState);
            // The result callback fires only when the range or the style actually changed. An
            // action that leaves both as they were produces no new EditingValue.
            boolean samePosition = PackedRange.sameRange(keyScopeState.state, oldState.state);
            StyledText afterStyle = keyScopeState.style;
            if (!samePosition || !ObjectUtils2.areEqual(afterStyle, oldState.style)) {
                EditingValue placeholder = EditingValue.copy(oldState, afterStyle, keyScopeState.state, 4);
                KeyHandler.onResult.invoke(placeholder);
            }
            // Focus is marked even when the action changed nothing.
            KeyHandler.focusHolder.focused = true;
            // For example, a non-repeatable binding in either mode, or a repeatable one with
            // consumeMode true, reaches this line and reports true unless the action cleared the
            // flag.
            return Boolean.valueOf(consumed.value);
        }
        // A kind outside 0 to 4 matches no branch and gets null rather than an exception.
        return null;
    }
}
