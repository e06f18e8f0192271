package net;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

/**
 * Listener that TlsSocketFactory adds to every socket it makes. It asks nothing of the handshake:
 * the protocols are already fixed on the socket before the handshake starts.
 */
public class BannerAdAdapterListener implements HandshakeCompletedListener {
    @Override
    public void handshakeCompleted(HandshakeCompletedEvent event) {
    }
}
