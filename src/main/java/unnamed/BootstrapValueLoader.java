/*
 * A Ktor client configuration block: invoked with an HttpClientConfig, it installs content
 * negotiation, the HTTP timeout and the user-agent plugin, each configured by a
 * ClientSetupInitializer picked by its kind byte.
 */
package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user-auth client's configuration (DependencyFactory2 kind 11): ClientSetupInitializer cases 15 (JSON), 16
 * (20000 ms timeout) and 17 (the user agent).
 */
public final class BootstrapValueLoader implements Function1 {
    public final BootstrapRepository repository;
    public final byte kind;

    public BootstrapValueLoader(BootstrapRepository repository, byte kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an HttpClientConfig; any other type fails the cast.
        HttpClientConfig config = (HttpClientConfig) obj;
        // Each install call only records the plugin with its configure block; the configuration is
        // applied when the client is built from this config.
        config.install(ContentNegotiationKt.getContentNegotiation(), new ClientSetupInitializer((byte) 15));
        config.install(HttpTimeoutKt.getHttpTimeout(), new ClientSetupInitializer((byte) 16));
        config.install(UserAgentKt.getUserAgent(), new ClientSetupInitializer((byte) 17));
        return Unit.INSTANCE;
    }
}
