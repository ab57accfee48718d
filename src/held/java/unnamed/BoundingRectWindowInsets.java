/*
 * Wraps a platform WindowInsets so that bounding-rect queries take the compat inset type,
 * translate it through InsetsTypeMapper and ask the platform object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectWindowInsets extends PlatformInsetsImpl {
    public BoundingRectWindowInsets(CompatInsets parent, WindowInsets insets) {
        super(parent, insets);
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        // The platform's list is returned as it comes back, with no filtering or merging.
        List<Rect> result = platformInsets.getBoundingRects(InsetsTypeMapper.toPlatformType(type));
        return result;
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        List<Rect> result = platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypeMapper.toPlatformType(type));
        return result;
    }

    /**
     * The body is empty, so calling this changes nothing here.
     */
    @Override
    public void clearDisplayFeatures() {
    }

    public BoundingRectWindowInsets(CompatInsets parent, BoundingRectWindowInsets other) {
        super(parent, other);
    }
}
