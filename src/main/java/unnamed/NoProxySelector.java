/*
 * Makes every URI use Proxy.NO_PROXY through one shared instance. It ignores reports of failed
 * connections.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public List select(URI uri) {
        if (uri != null) {
            // A fresh list is built from Proxy.NO_PROXY on each call, so no proxy choice depends
            // on the URI.
            return Analytics2.singletonList(Proxy.NO_PROXY);
        }
        // A null URI is rejected, since ProxySelector.select expects one.
        throw new IllegalArgumentException("uri must not be null");
    }
}
