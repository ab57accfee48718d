/*
 * Applies edge-to-edge system bar styling when run. It fetches the activity's window and asks each
 * SystemBarStyle's dark-mode detector about the view's resources. It then hands both styles, the
 * window, the view and the two answers to listener.applyEdgeToEdge.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

import com.soltetor.android.MainActivity;

import kotlin.jvm.functions.Function1;

public final class WindowStyleUpdater implements Runnable {
    public final SystemBarsStyler listener;
    public final SystemBarStyle lightCheck;
    public final SystemBarStyle darkCheck;
    public final MainActivity activity;
    public final View view;

    public WindowStyleUpdater(SystemBarsStyler listener, SystemBarStyle lightCheck, SystemBarStyle darkCheck, MainActivity activity, View view) {
        this.listener = listener;
        this.lightCheck = lightCheck;
        this.darkCheck = darkCheck;
        this.activity = activity;
        this.view = view;
    }

    public final void run() {
        Window window = this.activity.getWindow();
        // Throws NullPointerException here if getWindow returns null.
        window.getClass();
        SystemBarStyle lightCheck = this.lightCheck;
        Function1 lightTest = lightCheck.getDetectDarkMode$activity();
        View view = this.view;
        Resources resources = view.getResources();
        resources.getClass();
        // The detectors run when the Runnable executes, against the view's resources as they are
        // then, so the two answers follow the configuration in effect at that moment.
        boolean booleanValue = ((Boolean) lightTest.invoke(resources)).booleanValue();
        SystemBarStyle darkCheck = this.darkCheck;
        Function1 darkTest = darkCheck.getDetectDarkMode$activity();
        Resources resources2 = view.getResources();
        resources2.getClass();
        this.listener.applyEdgeToEdge(lightCheck, darkCheck, window, view, booleanValue, ((Boolean) darkTest.invoke(resources2)).booleanValue());
    }
}
