package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.soltetor.android.MainActivity;

public final class WindowStyleUpdater implements Runnable {
    public final SystemBarStyler listener;
    public final BarStyle lightCheck;
    public final BarStyle darkCheck;
    public final MainActivity activity;
    public final View view;

    public WindowStyleUpdater(SystemBarStyler listener, BarStyle lightCheck, BarStyle darkCheck, MainActivity activity, View view) {
        this.listener = listener;
        this.lightCheck = lightCheck;
        this.darkCheck = darkCheck;
        this.activity = activity;
        this.view = view;
    }

    public final void run() {
        Window window = this.activity.getWindow();
        window.getClass();
        BarStyle lightCheck = this.lightCheck;
        SuspendFunction1 lightTest = lightCheck.a;
        View view = this.view;
        Resources resources = view.getResources();
        resources.getClass();
        boolean booleanValue = ((Boolean) lightTest.invoke(resources)).booleanValue();
        BarStyle darkCheck = this.darkCheck;
        SuspendFunction1 darkTest = darkCheck.a;
        Resources resources2 = view.getResources();
        resources2.getClass();
        this.listener.b(lightCheck, darkCheck, window, view, booleanValue, ((Boolean) darkTest.invoke(resources2)).booleanValue());
    }
}
