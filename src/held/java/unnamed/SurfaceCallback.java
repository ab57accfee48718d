/*
 * Applies a surface to the MediaItem passed to accept. A non-null surface is wrapped with the
 * stored width and height and set on both the item and the renderer's outputSurface, while null
 * clears both.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCallback implements Consumer2 {
   public final SurfaceRenderer renderer;
   public final Surface surface;
   public final int width, height;

   public SurfaceCallback(SurfaceRenderer renderer, Surface surface, int width, int height) {
      this.renderer = renderer;
      this.surface = surface;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void accept(Object value) {
      MediaItem target = (MediaItem)value;
      SurfaceRenderer renderer = this.renderer;
      ((MediaSessionHost)renderer.sessionHostRef.get()).getClass();
      Surface surface = this.surface;
      if (surface == null) {
         target.setOutputSurface(null);
         renderer.outputSurface = null;
      } else {
         SurfaceWrapper wrapper = new SurfaceWrapper(surface, this.width, this.height);
         renderer.outputSurface = wrapper;
         target.setOutputSurface(wrapper);
      }

   }
}
