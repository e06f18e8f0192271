package tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * getTrustManager and hasTrustManager have defaults, so implementations only override what they
 * can read.
 */
interface TlsPlatform {
    fun isSupported(): Boolean

    fun isTlsConnectable(sslSocket: SSLSocket): Boolean

    /**
     * Returns the negotiated protocol, or null.
     */
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    /**
     * Sets client-supported protocols on `sslSocket`.
     */
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

    /**
     * Returns the trust manager chosen for `sslSocketFactory`, or null.
     */
    @Throws(IllegalAccessException::class)
    fun getTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
        return null
    }

    /**
     * Defaults to false, matching the null default of getTrustManager.
     */
    fun hasTrustManager(sslSocketFactory: SSLSocketFactory): Boolean {
        return false
    }
}
