/*
 * Ties a Timeout to one socket. When the timeout fires, onTimeout closes that socket, and closing
 * ends any read or write still blocked on it. toTimeoutException builds the SocketTimeoutException
 * to report instead, keeping the I/O error as its cause when one is given.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class TimeoutSocket extends Timeout {
    public final Socket socket;

    public TimeoutSocket(Socket socket) {
        this.socket = socket;
    }

    public final IOException toTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // With a null argument the exception is returned with no cause attached.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override // unnamed.Timeout
    public final void onTimeout() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            // Only AssertionErrors that TransitionUtils.isGetsocknameFailure accepts are logged;
            // any other AssertionError propagates out of onTimeout.
            if (!TransitionUtils.isGetsocknameFailure(e)) {
                throw e;
            }
            OkioLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (Exception e2) {
            // Every other exception from close is logged and swallowed, so a failed close does not
            // escape the timeout callback.
            OkioLogging.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        }
    }
}
