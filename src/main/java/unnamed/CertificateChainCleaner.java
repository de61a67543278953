/*
 * Validates a server certificate chain for a hostname through X509TrustManagerExtensions and
 * returns the chain that the platform verified, in place of the input. A certificate failure
 * leaves as SSLPeerUnverifiedException, thrown without a checked declaration. Two instances are
 * equal only when they wrap the very same trust manager object. The extensions object plays no
 * part in equality or hashing.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class CertificateChainCleaner extends DatabaseFactory {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public CertificateChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override // unnamed.DatabaseFactory
    public final List clean(String str, List list) {
        RuntimeHelpers.checkNotNullParameter(list, "chain");
        RuntimeHelpers.checkNotNullParameter(str, "hostname");
        // Every list element must be an X509Certificate, or toArray fails with
        // ArrayStoreException.
        X509Certificate[] x509CertificateArr = (X509Certificate[]) list.toArray(new X509Certificate[0]);
        try {
            // The auth type is fixed to RSA. The result is the platform-built trusted chain, not
            // the list passed in.
            List<X509Certificate> checkServerTrusted = this.extensions.checkServerTrusted(x509CertificateArr, "RSA", str);
            RuntimeHelpers.checkNotNullResult(checkServerTrusted, "x509TrustManagerExtensio\u2026ficates, \"RSA\", hostname)");
            return checkServerTrusted;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            // Keeping the CertificateException as the cause preserves the original failure detail
            // for callers.
            sSLPeerUnverifiedException.initCause(e);
            // sneakyThrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw, so the compiler sees the method end here.
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof CertificateChainCleaner) && ((CertificateChainCleaner) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        // Hashes the identity of the same object that equals compares with ==, so equal instances
        // always hash alike.
        return System.identityHashCode(this.trustManager);
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so nothing
        // checks the type at run time.
        throw (T) thrown;
    }
}
