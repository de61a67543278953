/*
 * Exposes one shared instance, a, of a Conscrypt hostname verifier implementation.
 */
package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class rq implements ConscryptHostnameVerifier {
    public static final rq a;

    static {
        rq verifier = new rq();
        a = verifier;
    }

}
