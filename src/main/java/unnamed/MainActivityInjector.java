/*
 * Supplies one lazily requested dependency of the main activity, chosen by kind.
 */
package unnamed;

import com.soltetor.android.MainActivity;

import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;

/**
 * The main activity's lazy dependencies: 0 its view model (no type is named for it and nothing
 * reads it), 1 the Discord presence manager from the Koin container.
 */
public final class MainActivityInjector implements Function0<Object> {
    public final MainActivity activity;
    public final byte kind;

    public MainActivityInjector(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Resolved from the global Koin container on every call, and this class keeps nothing.
        // Every kind but 1 gets null.
        if (kind == 1) {
            return KoinJavaComponent.get(DiscordPresenceManager.class);
        }
        return null;
    }
}
