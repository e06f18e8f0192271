/*
 * Opens and drives a WebSocket to a fixed url. It uses an OkHttp client whose interceptors add
 * stored cookies and a User-Agent to the handshake request. connect must run before send or close,
 * because both act only on the socket it creates.
 */
package com.navercorp.nid.core.network.client

import androidx.annotation.Keep
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import nid.websocket.NidWebSocketListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject

@Keep
class NidWebSocket(val url: String) {

    /**
     * Set by connect just before the socket is created.
     */
    @JvmField
    var webSocketAction: WebSocketAction? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor(NidRequestCookieInterceptor())
        .addInterceptor(UserAgentInterceptor())
        .build()

    private var webSocket: WebSocket? = null
    private val listener: NidWebSocketListener = NidWebSocketListener(this)

    fun connect(action: WebSocketAction) {
        val request = Request.Builder()
            .url(url)
            .build()

        webSocketAction = action
        webSocket = client.newWebSocket(request, listener)
    }

    fun send(json: JSONObject) {
        val message = json.toString()
        send(message)
    }

    fun send(message: String) {
        // Before connect the socket is null, so the message is silently dropped.
        webSocket?.send(message)
    }

    fun close() {
        // 1000 is the normal-closure status code of the WebSocket protocol.
        webSocket?.close(1000, "Normal closure")
    }

    companion object {
        const val TAG = "NidWebSocket"
    }
}
