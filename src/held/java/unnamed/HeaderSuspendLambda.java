/*
 * Coroutine lambda with two variants. Kind 0 stores an Integer of arg in a CoroutineScope3 under
 * AppUpdatePrefs.skippedVersionKey. Kind 1 moves a ListHeader's drawer state to arg and offset 0,
 * resets the tracker when the position changes, and asks the callback to refresh. invoke calls
 * create to get a fresh instance for the arguments, then runs invokeSuspend on it with cv7.a.
 */
package unnamed;

/** Suspend lambda with two variants, selected by {@link #kind}. */
public final class HeaderSuspendLambda extends SuspendLambda2 implements jy2 {
    public final byte kind;
    public final int arg;
    /**
     * Not final, because create sets it after building a variant-0 instance.
     */
    public Object receiver;

    public HeaderSuspendLambda(int arg, ud1 continuation) {
        super(2, continuation);
        kind = 0;
        this.arg = arg;
    }

    public HeaderSuspendLambda(ListHeader header, int arg, ud1 continuation) {
        super(2, continuation);
        kind = 1;
        this.receiver = header;
        this.arg = arg;
    }

    /// Creates a fresh instance of this lambda for a new invocation.
    ///
    /// ### Parameters
    /// - `value`: The receiver for the first variant
    /// - `completion`: The continuation to chain to
    @Override
    public final ud1 create(Object value, ud1 completion) {
        ud1 newCompletion;

        switch (kind) {
            case 0: {
                HeaderSuspendLambda action = new HeaderSuspendLambda(arg, completion);
                action.receiver = value;
                newCompletion = action;
                break;
            }
            // Variant 1 ignores value and reuses the stored header.
            default:
                 newCompletion = new HeaderSuspendLambda((ListHeader) receiver, arg, completion);
        }

        return newCompletion;
    }

    /// Invokes the suspend function with arguments.
    @Override
    public final Object invoke(Object e1, Object e2) {
        Object result;

        switch (kind) {
            case 0:
                // e1 becomes the receiver only for kind 0; for kind 1 its cast is checked but
                // create ignores it.
                result = create((CoroutineScope3) e1, (ud1) e2);
        {
            ((HeaderSuspendLambda) result).invokeSuspend(cv7.a);
            break;
        }
            default:
                result = create((ag6) e1, (ud1) e2);
        ((HeaderSuspendLambda) result).invokeSuspend(cv7.a);
        }

        // The result of invokeSuspend is discarded; both branches of invokeSuspend yield cv7.a
        // anyway.
        return cv7.a;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        cv7 unit;
        int localArg = arg;

        switch (kind) {
            case 0: {
                CoroutineScope3 scope = (CoroutineScope3) receiver;
                o76.r(resumeResult);
                // getClass only throws if serializer is null.
                AppUpdatePrefs.serializer.getClass();
                scope.put(AppUpdatePrefs.skippedVersionKey, new Integer(localArg));
                unit = cv7.a;
                break;
            }
            default:
                o76.r(resumeResult);

                ListHeader header = (ListHeader) receiver;
                f34 drawerState = header.drawerState;
                // With arg 5 and the drawer already at 5 with offset 0, the tracker is kept; if
                // the drawer is at 3, the tracker is cleared and its c set to -1 first.
                if (drawerState.b.h() != localArg || drawerState.c.h() != 0) {
                    e44 tracker = header.tracker;
                    tracker.e();
                    tracker.b = null;
                    tracker.c = -1;
                }

                drawerState.a(localArg, 0);
                // Cleared after the move so that no earlier e value survives the jump.
                drawerState.e = null;
                Logger2 callback = header.callback;
                if (callback != null) {
                    callback.refresh();
                }
                unit = cv7.a;
        }

        return unit;
    }
}
