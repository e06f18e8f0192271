/*
 * Callbacks a caller hands to NidWebSocket.connect. They mirror OkHttp's WebSocketListener
 * methods, with text and binary messages split into two onMessage overloads.
 */
package com.navercorp.nid.core.network.client

import androidx.annotation.Keep
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

@Keep
interface WebSocketAction {
    fun onMessage(webSocket: WebSocket, text: String)
    fun onMessage(webSocket: WebSocket, bytes: ByteString)
    fun onOpen(webSocket: WebSocket, response: Response)
    fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?)
    fun onClosing(webSocket: WebSocket, code: Int, reason: String)
    fun onClosed(webSocket: WebSocket, code: Int, reason: String)
}
