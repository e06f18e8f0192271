/*
 * Adapts OkHttp's WebSocketListener to a NidWebSocket by forwarding each socket event to that
 * socket's webSocketAction. The action is read at the moment each event arrives, so replacing or
 * clearing it affects only later events. While it is null, events are dropped.
 */
package nid.websocket

import com.navercorp.nid.core.network.client.NidWebSocket
import com.navercorp.nid.core.network.client.WebSocketAction
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Each override calls the base implementation first, then passes the same arguments on unchanged.
 */
class NidWebSocketListener(val socket: NidWebSocket) : WebSocketListener() {
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        socket.webSocketAction?.onClosed(webSocket, code, reason)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        socket.webSocketAction?.onClosing(webSocket, code, reason)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        socket.webSocketAction?.onFailure(webSocket, t, response)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        socket.webSocketAction?.onMessage(webSocket, text)
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        super.onMessage(webSocket, bytes)
        socket.webSocketAction?.onMessage(webSocket, bytes)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        socket.webSocketAction?.onOpen(webSocket, response)
    }
}
