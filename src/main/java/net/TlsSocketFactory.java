package net;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Forçando o uso do protocolo de segurança TLS
public class TlsSocketFactory extends SSLSocketFactory {

    public static final String[] protocols = {"TLSv1", "TLSv1.1", "TLSv1.2"};
    public static SSLContext defaultContext = null;
    public static final Object sLock = new Object();

    public final SSLSocketFactory mDelegate;
    public BannerAdAdapterListener mListener;

    /**
     * Creates a SSL socket factory with TLS v1, v1.1 and v1.2 enforced. If {@code sslContext} is
     * {@code null}, a default {@link SSLContext} is used. The default {@link SSLContext} created by
     * this method is the common default context, it uses the default SSL provider. It is treated as
     * an immutable singleton.
     *
     * @param sslContext the SSL context to use.
     * @throws KeyManagementException   if a key management error occured.
     * @throws NoSuchAlgorithmException if the algorithm to initialize an SSL context is not
     *                                  available.
     */
    public TlsSocketFactory(@Nullable SSLContext sslContext) throws KeyManagementException, NoSuchAlgorithmException {
        if (sslContext != null) {
            mDelegate = sslContext.getSocketFactory();
        } else {
            synchronized (sLock) {
                if (defaultContext == null) {
                    defaultContext = SSLContext.getInstance("TLS");
                    defaultContext.init(null, null, null);
                }
            }

            mDelegate = defaultContext.getSocketFactory();
        }

        mListener = new BannerAdAdapterListener();
    }

    /**
     * Returns a socket factory for the given SSL context. This implementation always returns
     * {@code null}.
     *
     * @param sslContext the SSL context to use.
     * @return always {@code null}.
     */
    public static @Nullable
    TlsSocketFactory getInstance(@Nullable SSLContext sslContext) {
        return null;
    }

    /**
     * Returns the socket factory for the default SSL context.
     *
     * @return the result of {@link #getInstance(SSLContext)} with a {@code null} context.
     * @see #install(HttpsURLConnection)
     * @see #installWith(HttpsURLConnection, TlsSocketFactory)
     */
    public static @Nullable
    TlsSocketFactory getDefault() {
        return getInstance(null);
    }

    /**
     * Passes the connection and the default socket factory to
     * {@link #installWith(HttpsURLConnection, TlsSocketFactory)}.
     *
     * @param connection the connection.
     */
    public static void install(final @NonNull HttpsURLConnection connection) {
        TlsSocketFactory sslSocketFactory = getDefault();
        installWith(connection, sslSocketFactory);
    }

    /**
     * Does nothing with the connection or the socket factory.
     *
     * @param connection        the connection.
     * @param sslSocketFactory the socket factory.
     */
    public static void installWith(final @NonNull HttpsURLConnection connection,
                                   @Nullable final TlsSocketFactory sslSocketFactory) {
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        SSLSocket sslSocket = (SSLSocket) mDelegate.createSocket();
        sslSocket.addHandshakeCompletedListener(mListener);
        return enableTls(sslSocket);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mDelegate.createSocket(s, host, port, autoClose);
        sslSocket.addHandshakeCompletedListener(mListener);
        return enableTls(sslSocket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) mDelegate.createSocket(host, port);
        sslSocket.addHandshakeCompletedListener(mListener);
        return enableTls(sslSocket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) mDelegate.createSocket(host, port, localHost, localPort);
        sslSocket.addHandshakeCompletedListener(mListener);
        return enableTls(sslSocket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mDelegate.createSocket(host, port);
        sslSocket.addHandshakeCompletedListener(mListener);
        return enableTls(sslSocket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        SSLSocket sslSocket = (SSLSocket) mDelegate.createSocket(address, port, localAddress, localPort);
        sslSocket.addHandshakeCompletedListener(mListener);
        return enableTls(sslSocket);
    }

    public final Socket enableTls(Socket socket) {
        // Restrict the socket to TLS v1, v1.1 and v1.2
        if (socket instanceof SSLSocket) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(protocols);
            } catch (Exception ignored) { }
        }

        return socket;
    }
}
