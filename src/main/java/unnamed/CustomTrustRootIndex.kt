/*
 * Finds the trusted root for a certificate by calling, through reflection, a lookup method on an
 * X509TrustManager that returns a TrustAnchor, and offers the result as an OkHttp TrustRootIndex.
 * The trust manager and the Method are fixed at construction, and equals, hashCode and toString
 * are each built from both.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.TrustRootIndex

class CustomTrustRootIndex(val trustManager: X509TrustManager,
                           val findByIssuerAndSignatureMethod: Method) : TrustRootIndex {

    /**
     * Returns the anchor's certificate, or null when no anchor is found or the invoked method
     * itself throws. An access failure is raised as an AssertionError instead of being returned as
     * null.
     */
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        try {
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor?
            return trustAnchor?.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            return null
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CustomTrustRootIndex) {
            return false
        }

        val that = other as CustomTrustRootIndex?
        if (this.trustManager != that!!.trustManager) {
            return false
        }
        return if (this.findByIssuerAndSignatureMethod != that.findByIssuerAndSignatureMethod) false else true
    }

    /**
     * Combines both fields with the factor 31, so two objects that are equal under equals also
     * hash the same.
     */
    override fun hashCode(): Int {
        var result = trustManager.hashCode()
        result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
    }
}
