/*
 * Builds a Ktor HttpClient on the CIO engine from a caller's configuration block plus the backend
 * setting. The private constructor leaves create as the only way in.
 */
package unnamed;

import com.soltetor.remote.BackendOverride;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.cio.CIO;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ktor's HttpClient(engine, block) as DependencyFactory2's client kinds call it: the CIO engine (whose internals
 * the first commit carries, ProxyHttpClient.kt), the client's configuration, then the backend setting
 * (BackendOverride, README).
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static HttpClient create(Function1 block) {
        // The caller's block runs first and BackendOverride.install second, so install sees the
        // configuration the block left. Unit is returned because the Kotlin lambda must yield it.
        return HttpClientKt.HttpClient(CIO.INSTANCE, config -> {
            block.invoke(config);
            BackendOverride.install(config);
            return Unit.INSTANCE;
        });
    }
}
