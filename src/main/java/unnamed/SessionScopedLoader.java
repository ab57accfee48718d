/*
 * Serves as a Ktor HttpClient configuration block. Invoked with the HttpClientConfig, it installs
 * content negotiation, timeout and user agent, plus request retry for the api client. Each
 * plugin's settings come from a ClientSetupInitializer built with a case number, so these numbers
 * must match the cases that class handles.
 */
package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpRequestRetryKt;
import io.ktor.client.plugins.HttpTimeoutKt;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.scope.Scope;

/**
 * The engagement (kind 0) and api (kind 1) clients' configuration (DependencyFactory2 kinds 14 and 13): the
 * ClientSetupInitializer cases that AuthClientConfigurer's variants install, 5 to 7 (JSON, 8000 ms, user agent) and
 * 11 to 14 (JSON, 60000 ms, 3 retries, user agent). AuthClientConfigurer's session parts are the backend session
 * protocol, held (README).
 */
public final class SessionScopedLoader implements Function1 {
    public final SessionManager sessionManager;
    public final BootstrapRepository repository;
    public final Scope scope;
    public final byte kind;

    public SessionScopedLoader(SessionManager sessionManager, BootstrapRepository repository, Scope scope, byte kind) {
        this.sessionManager = sessionManager;
        this.repository = repository;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument other than an HttpClientConfig throws ClassCastException before a plugin is
        // installed.
        HttpClientConfig config = (HttpClientConfig) obj;
        // Only kind 0 takes the engagement set; every other value, not just 1, gets the api set
        // with retry.
        if (this.kind == 0) {
            config.install(ContentNegotiationKt.getContentNegotiation(), new ClientSetupInitializer((byte) 5));
            config.install(HttpTimeoutKt.getHttpTimeout(), new ClientSetupInitializer((byte) 6));
            config.install(UserAgentKt.getUserAgent(), new ClientSetupInitializer((byte) 7));
        } else {
            config.install(ContentNegotiationKt.getContentNegotiation(), new ClientSetupInitializer((byte) 11));
            config.install(HttpTimeoutKt.getHttpTimeout(), new ClientSetupInitializer((byte) 12));
            config.install(HttpRequestRetryKt.getHttpRequestRetry(), new ClientSetupInitializer((byte) 13));
            config.install(UserAgentKt.getUserAgent(), new ClientSetupInitializer((byte) 14));
        }
        // Unit is returned because the block is a Kotlin function type returning Unit.
        return Unit.INSTANCE;
    }
}
