/*
 * Answers a system bar style's question of whether the bars are dark by passing the given
 * resources to the activity's isDarkTheme and returning its result unchanged.
 */
package unnamed;

import android.content.res.Resources;

import com.soltetor.android.MainActivity;

import kotlin.jvm.functions.Function1;

/** Tells a system bar style whether the bars are dark: the activity's theme decides (0 status bar, 1 navigation bar). */
public final class ThemeCheck implements Function1<Resources, Boolean> {
    public final MainActivity activity;
    public final byte bar;

    public ThemeCheck(MainActivity activity, byte bar) {
        this.activity = activity;
        this.bar = bar;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return activity.isDarkTheme(resources);
    }
}
