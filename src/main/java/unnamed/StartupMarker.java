package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public interface StartupMarker {
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the companion makes sure PlatformResolveInterceptor is initialised.
        PlatformResolveInterceptor.Companion tracer = PlatformResolveInterceptor.Companion;
        return true;
    }
}
