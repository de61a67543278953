/*
 * Matches and builds socket adapters: matchesSocket tests an SSL socket, and buildSocketAdapter
 * may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sSLSocket);

    SslSocketAdapter buildSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException;
}
