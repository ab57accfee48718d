/*
 * View that calls its WindowStyleUpdater whenever the system delivers a configuration change to
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final WindowStyleUpdater onChange;

    public ConfigChangeView(WindowStyleUpdater windowStyleUpdater, Context context) {
        super(context);
        this.onChange = windowStyleUpdater;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // getClass throws on a null configuration before the updater runs.
        configuration.getClass();
        this.onChange.run();
    }
}
