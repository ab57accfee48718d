package unnamed;

import android.view.Window;

/** The edge-to-edge styler from API 30: content may always extend into the display cutout. */
public class Api30SystemBarsStyler extends SystemBarsStyler {
    @Override
    public void applyWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
