/*
 * Suspend lambda that, when enabled, opens the connected-apps route and then calls onDismiss; when
 * disabled it does nothing. create copies the captured flag, navigator and callback into a fresh
 * instance bound to the given continuation, and invoke runs that copy's body at once with Unit.
 * The navigation check avoids pushing the route again when it is already current.
 */
package unnamed;

import com.soltetor.navigation.NavigatorState;
import com.soltetor.navigation.Route;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectedAppsCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final NavigatorState navigator;
    public final Function0 onDismiss;

    public ConnectedAppsCheck(boolean enabled, NavigatorState navigator, Function0 onDismiss, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
    }

    /**
     * Each run gets its own instance, so the captured values are copied rather than shared with
     * the continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectedAppsCheck(enabled, navigator, onDismiss, continuation);
    }

    /**
     * The coroutine scope argument is only passed to create, and the body never suspends, so it
     * finishes before invoke returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectedAppsCheck check = (ConnectedAppsCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        if (enabled) {
        NavigatorState navigator = this.navigator;
        // Navigates only when the current route differs from ConnectedApps, while onDismiss is
        // called in both cases as long as enabled is true.
        if (!Intrinsics.areEqual(navigator.getCurrentRoute(), Route.ConnectedApps.INSTANCE)) {
            navigator.navigate(Route.ConnectedApps.INSTANCE);
        }
        onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
