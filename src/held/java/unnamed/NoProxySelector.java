/*
 * A ProxySelector, shared through one static instance, that sends every non-null URI directly with
 * no proxy and ignores connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE;

    static {
        NoProxySelector selector = new NoProxySelector();
        INSTANCE = selector;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

    @Override
    public final List select(URI uri) {
        // A null URI is logged and yields null instead of a list.
        if (uri != null) {
            return ArrayUtils.singletonListOf(Proxy.NO_PROXY);
        }
        Logger.error("uri must not be null");
        return null;
    }
}
