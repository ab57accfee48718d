/*
 * Runs as a coroutine body that sends the navigator to a details route for routeKey and then calls
 * onConsumed. The coroutine machinery calls create to bind the captured values to a new
 * continuation and then calls invokeSuspend; the body never suspends, so one call finishes it.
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
import kotlinx.coroutines.CoroutineScope;

/** Opens the details of a deep-linked anime id, then lets the caller clear the link. */
public final class RouteKeyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String routeKey;
    public final NavigatorState navigator;
    public final Function0 onConsumed;

    public RouteKeyLambda(String routeKey, NavigatorState navigator, Function0 onConsumed, Continuation continuation) {
        super(2, continuation);
        this.routeKey = routeKey;
        this.navigator = navigator;
        this.onConsumed = onConsumed;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouteKeyLambda(routeKey, navigator, onConsumed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and a continuation, builds a fresh instance for them and
        // runs it with Unit as the resume value.
        return ((RouteKeyLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null routeKey does nothing and skips onConsumed. Otherwise navigation comes first, so
        // the link is cleared only after its route was requested.
        if (routeKey != null) {
            navigator.navigate(new Route.Details(routeKey));
            onConsumed.invoke();
        }
        return Unit.INSTANCE;
    }
}
