/*
 * Ties a socket's lifetime to the Disposable contract: dispose disconnects and logs, and only then
 * sets the flag, so if disconnect throws, isDisposed stays false.
 */
package app.websocket

import disposable.Disposable
import io.socket.client.Socket
import logging.Logger

class WebSocketDisposable(val webSocket: Socket) : Disposable {
    private var disposed: Boolean = false

    override fun dispose() {
        webSocket.disconnect()
        Logger.d("websocket $webSocket is disconnected.")
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
