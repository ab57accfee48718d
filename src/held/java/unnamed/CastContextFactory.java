/*
 * Runs as a Callable that creates the process-wide CastSessionContext on first use and returns it.
 * It builds the context from the Android context, session config, session manager builder and
 * callbacks captured at construction. It also passes the options provider's additional session
 * providers for that context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.framework.OptionsProvider;

import java.util.concurrent.Callable;

public final class CastContextFactory implements Callable {
    
    public final CastSessionConfig $sessionConfig;
    public final SessionCallbacks $sessionCallbacks;
    public final OptionsProvider $optionsProvider;
    public final SessionManagerBuilder $sessionManagerBuilder;
    public final Context $context;
    
    public CastContextFactory(Context context, CastSessionConfig sessionConfig, OptionsProvider optionsProvider, SessionManagerBuilder sessionManagerBuilder, SessionCallbacks sessionCallbacks) {
        this.$context = context;
        this.$sessionConfig = sessionConfig;
        this.$optionsProvider = optionsProvider;
        this.$sessionManagerBuilder = sessionManagerBuilder;
        this.$sessionCallbacks = sessionCallbacks;
    }
    
    @Override
    public final Object call() throws CastLoadException {
        // create the shared instance only once
        synchronized (CastSessionContext.lock) {
            if (CastSessionContext.instance == null) {
                // The additional session providers are requested only when the instance is
                // actually created. Later calls ignore every captured argument and return the
                // first instance.
                CastSessionContext.instance = new CastSessionContext(this.$context, this.$sessionConfig, this.$optionsProvider.getAdditionalSessionProviders(this.$context), this.$sessionManagerBuilder, this.$sessionCallbacks);
            }
        }
        return CastSessionContext.instance;
    }
}
