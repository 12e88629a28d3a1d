/*
 * Adapts OkHttp's socket hooks to Android's SSLSockets API, which exists only from API level 29,
 * so that TLS sockets can negotiate and report ALPN protocols and enable session tickets.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform as TlsPlatform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
internal class SslSocketsAdapter : SocketAdapter {
    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return try {
            // An empty protocol string means nothing was negotiated, so it is reported as null.
            sslSocket.applicationProtocol?.let { if (it != "") it else null }
        } catch (e: java.lang.UnsupportedOperationException) {
            null
        }
    }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        return try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are changed and then assigned back, since editing the fetched object
            // alone does not apply the change to the socket.
            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Rethrown as IOException so it goes through the usual connection-failure handling.
            throw IOException("Android internal error", e)
        }
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun isSupported(): Boolean =
        TlsPlatform.isAndroid && Build.VERSION.SDK_INT >= 29
}
