/*
 * Indexes CA certificates by subject name so a certificate's issuer can be found and then
 * confirmed by signature, through okhttp's TrustRootIndex. The constructor groups the given
 * certificates by subject; lookups use the certificate's issuer as the key. equals and hashCode
 * both go through byIssuer alone.
 */
package unnamed;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements TrustRootIndex {
    /**
     * Maps each subject X500Principal to an insertion-ordered set of the CA certificates with that
     * subject; several CAs may share one subject.
     */
    public final LinkedHashMap byIssuer;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Preconditions3.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap index = new LinkedHashMap();

        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Preconditions3.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            Set subjectCaCerts = (Set) index.get(subject);
            if (subjectCaCerts == null) {
                subjectCaCerts = new LinkedHashSet();
                index.put(subject, subjectCaCerts);
            }

            subjectCaCerts.add(caCert);
        }

        this.byIssuer = index;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set subjectMatches = (Set) this.byIssuer.get(issuer);
        if (subjectMatches != null) {
            Iterator it = subjectMatches.iterator();
            // Returns the first candidate, in insertion order, whose public key verifies the
            // signature. verify throws on a mismatch, and the catch moves on to the next
            // candidate. No subject match, or no verifying key, returns null.
            while (it.hasNext()) {
                Object issuerCert = it.next();
                try {
                    cert.verify(((X509Certificate) issuerCert).getPublicKey());
                    return (X509Certificate) issuerCert;
                } catch (Exception e) {
                    // Not signed by this candidate; try the next one.
                }

            }
        }

        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ||
                (other instanceof CaCertificateIndex
                        && Preconditions3.areEqual(((CaCertificateIndex) other).byIssuer, this.byIssuer));
    }

    @Override
    public final int hashCode() {
        return this.byIssuer.hashCode();
    }
}
