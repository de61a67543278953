/*
 * Wraps a PrivacyRequest as a PrivacyContext whose equality, hash and text form depend only on
 * that request, so two instances with equal requests are equal.
 */
package unnamed;

public final class Gb extends PrivacyContext {
    public final PrivacyRequest request;

    public Gb(PrivacyRequest privacyRequest) {
        this.request = privacyRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Gb) {
            PrivacyContext privacyContext = (PrivacyContext) obj;
            if (this.request.equals(((Gb) privacyContext).request)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps equal requests hashing equal, as equals needs.
        return this.request.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.request + "}";
    }
}
