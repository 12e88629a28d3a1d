/*
 * Cleans a peer certificate chain for OkHttp by passing it to the platform's
 * X509TrustManagerExtensions. That call checks the chain against the hostname and returns the
 * chain it accepts. A rejection comes back as SSLPeerUnverifiedException, with the original error
 * as its cause.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class PinnedCertChainCleaner(
    private val trustManager: X509TrustManager?,
    private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // The cast expects every entry to be an X509Certificate.
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        return try {
            // "RSA" is passed as the auth type, and the platform's returned chain becomes the
            // result.
            extensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (e: CertificateException) {
            val exception = SSLPeerUnverifiedException(e.message)
            exception.initCause(e)
            throw exception as Throwable
        }
    }

    /**
     * Two cleaners are equal only when they wrap the very same trust manager instance, which
     * matches the identity-based hashCode.
     */
    override fun equals(other: Any?): Boolean = other is PinnedCertChainCleaner && other.trustManager === trustManager

    override fun hashCode(): Int = System.identityHashCode(trustManager)
}
