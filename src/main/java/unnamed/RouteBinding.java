/*
 * Pairs a route controller with an Android MediaRouter user route; both are fixed at construction
 * and never reassigned.
 */
package unnamed;

import android.media.MediaRouter;

public final class RouteBinding {
    public final MediaRouter.UserRouteInfo userRoute;
    public final RouteController controller;

    public RouteBinding(RouteController controller, MediaRouter.UserRouteInfo userRoute) {
        this.controller = controller;
        this.userRoute = userRoute;
    }
}
