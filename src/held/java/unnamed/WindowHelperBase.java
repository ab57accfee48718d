/*
 * On configure, sets the window attributes' layoutInDisplayCutoutMode to 3 after a null check made
 * through getClass.
 */
package unnamed;

import android.view.Window;

public class WindowHelperBase extends WindowBase {
    @Override // unnamed.WindowBase
    public void configure(Window window) {
        window.getClass();
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
