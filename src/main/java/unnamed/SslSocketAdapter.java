/*
 * Declares a TLS socket strategy: whether it is supported, whether it fits a socket, TLS setup for
 * a host and protocols, and reading the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {
   void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;

   String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

   boolean isSupported();

   boolean matchesSocket(SSLSocket socket);
}
