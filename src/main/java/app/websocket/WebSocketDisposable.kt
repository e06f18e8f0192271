package app.websocket

import disposable.DisposableResource
import io.socket.client.Socket
import logging.Logger

class WebSocketDisposable(val webSocket: Socket) : DisposableResource {
    private var disposed: Boolean = false

    override fun dispose() {
        webSocket.disconnect()
        Logger.d("websocket $webSocket is disconnected.")
        disposed = true
    }

    override val isDisposed: Boolean
        get() = disposed
}
