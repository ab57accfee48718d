/*
 * Forwards a Path to Outline.setConvexPath through one static method.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {

    public static void applyConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }

}
