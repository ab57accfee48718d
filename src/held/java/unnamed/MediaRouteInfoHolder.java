/*
 * Keeps a MediaRouter route together with a string id; the RouteListener field is the only one
 * that can be reassigned later.
 */
package unnamed;

import android.media.MediaRouter;

public final class MediaRouteInfoHolder {
    public RouteListener listener;
    public final MediaRouter.RouteInfo routeInfo;
    public final String routeId;

    public MediaRouteInfoHolder(MediaRouter.RouteInfo routeInfo, String str) {
        this.routeInfo = routeInfo;
        this.routeId = str;
    }
}
