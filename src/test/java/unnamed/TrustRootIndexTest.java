/*
 * Checks that CustomTrustRootIndex, given a trust manager and its anchor-lookup method, returns
 * the certificate of the anchor that lookup yields, and null when the lookup yields none.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.security.KeyStore;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;

// Certificate chain cleaning (CustomTrustRootIndex): the trust manager's anchor lookup gives the issuer, or null where none matches.
public class TrustRootIndexTest {
    /**
     * A trust manager whose anchor lookup returns the anchor field unchanged, so the test decides
     * the answer; its checks accept every chain.
     */
    public static class AnchorLookup implements X509TrustManager {
        TrustAnchor anchor;

        public TrustAnchor findTrustAnchorByIssuerAndSignature(X509Certificate cert) {
            return anchor;
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    @Test
    public void aCertificateWithoutATrustAnchorHasNoIssuer() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // The platform's default trust store supplies a real certificate to look up; the test
        // checks object identity, not trust.
        X509Certificate cert = ((X509TrustManager) factory.getTrustManagers()[0]).getAcceptedIssuers()[0];
        AnchorLookup manager = new AnchorLookup();
        CustomTrustRootIndex index = new CustomTrustRootIndex(manager,
                AnchorLookup.class.getMethod("findTrustAnchorByIssuerAndSignature", X509Certificate.class));

        // A null name-constraints argument gives an unconstrained anchor, and assertSame requires
        // the very same certificate object back.
        manager.anchor = new TrustAnchor(cert, null);
        assertSame(cert, index.findByIssuerAndSignature(cert));
        manager.anchor = null;
        assertNull(index.findByIssuerAndSignature(cert));
    }
}
