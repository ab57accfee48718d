/*
 * Builds at class load a lookup table from ImageView.ScaleType ordinals to case numbers: FIT_START
 * 1, FIT_CENTER 2, FIT_END 3, CENTER_INSIDE 4, and every other scale type 0.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ViewScaleMapping {
   public static final int[] $SwitchMap$unnamed$ScaleMode;

   static {
      int[] modeMap = new int[ScaleMode.values().length];
      try {
         modeMap[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         modeMap[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         modeMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         modeMap[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         modeMap[4] = 5;
      } catch (NoSuchFieldError e) {
      }

      // Each store catches NoSuchFieldError, so a scale type missing at runtime leaves its slot at
      // 0 instead of failing class initialization.
      int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
      try {
         scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$ScaleMode = scaleTypeMap;
   }
}
