/*
 * Holds an animation's frame range, layers, images, fonts, markers and warnings. getDurationMs
 * derives its length from the frame fields, and getImages resizes each image asset whenever
 * ScaleProvider's scale differs from the recorded one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Parsed animation: frame range, layers, images and warnings.
 */
public final class LottieComposition {
	public final LongSparseMap layerCache = new LongSparseMap((byte) 16);
	public HashMap fonts;
	public HashMap precomps;
	public HashMap<String, ImageAsset> images;
	public FontMap characters;
	public Rect bounds;
	public float startFrame;
	public float endFrame;
	public float frameRate;
	public final HashSet<String> warnings = new HashSet<>();
	public int hashCount = 0;
	public ArrayList markers;
	public LayerMap layerMap;
	public ArrayList<Layer> layers;
	/**
	 * Display scale the images were last sized for
	 */
	public float scale;

	/**
	 * Logs through Trace2 and also records the warning in a set, so a repeated warning is logged
	 * again but stored only once.
	 */
	public final void addWarning(String warning) {
		Trace2.warn(warning);
		warnings.add(warning);
	}

	public final float getDurationMs() {
		// Frames divided by frame rate gives seconds, and the cast to long drops the fraction:
		// start 0 and end 50 at 60 fps gives 833.33, returned as 833.
		return (long) ((endFrame - startFrame) / frameRate * 1000.0F);
	}

	public final Map<String, ImageAsset> getImages() {
		float newScale = ScaleProvider.currentScale();
		if (newScale != scale) {
			// Each asset is replaced rather than edited, sized by old scale over new: with scale 2
			// and new scale 1, a 100-pixel width becomes 200. put only swaps values for existing
			// keys, so it does not disturb iteration over the entry set.
			for (Map.Entry<String, ImageAsset> entry : images.entrySet()) {
				HashMap<String, ImageAsset> map = images;
				String key = entry.getKey();
				ImageAsset asset = entry.getValue();
				float newScaleFactor = scale / newScale;
				final int width = (int) (asset.width * newScaleFactor);
				final int height = (int) (asset.height * newScaleFactor);
				String id = asset.id;
				String filename = asset.fileName;
				String directory = asset.directory;
				ImageAsset scaled = new ImageAsset(id, width, filename, height, directory);
				Bitmap bitmap = asset.bitmap;
				if (bitmap != null) {
					scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				}
				map.put(key, scaled);
			}
		}
		scale = newScale;
		return images;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("LottieComposition:\n");
		for (Layer layer : layers) {
			sb.append(layer.describe("\t"));
		}
		return sb.toString();
	}


}
