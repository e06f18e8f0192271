/*
 * The constructor connects at once and wraps the socket's streams; write sends and flushes, read
 * and readFully take replies, and close ends the connection. Any connect failure surfaces as
 * KSNetException naming the host and port.
 */
package com.dalleria.crypto;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** A TCP connection to a certificate server (CMP, certificate relay). */
public final class KSNet {
    /**
     * Serves as both the connect timeout and the read timeout; a read left idle this long throws
     * SocketTimeoutException.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;

    public KSNet(String host, int port) throws KSNetException {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MILLIS);
            socket.setSoTimeout(TIMEOUT_MILLIS);
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
        } catch (IOException | IllegalArgumentException e) {
            throw new KSNetException(host + ":" + port, e);
        }
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    /** Reads what has arrived, up to data.length bytes; returns the count. */
    public int read(byte[] data) throws IOException {
        // May return fewer bytes than asked for, or -1 at end of stream.
        return in.read(data);
    }

    /** Reads exactly data.length bytes. */
    public void readFully(byte[] data) throws IOException {
        // Throws EOFException if the stream ends before the array is full.
        in.readFully(data);
    }

    public void close() throws KSNetException {
        try {
            // Closing the socket also closes both of its streams.
            socket.close();
        } catch (IOException e) {
            throw new KSNetException("close", e);
        }
    }
}
