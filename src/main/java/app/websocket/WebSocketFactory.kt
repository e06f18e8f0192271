/*
 * Opens a socket.io connection for one event name and turns its traffic into
 * WebSocketStateListener calls. connect2 builds the socket, attaches the four error handlers and
 * the message handler, then starts the connection and returns a disposable that disconnects it.
 * Text messages are decoded, mapped and passed to onStateChanged, while a Throwable carried by an
 * error event goes to onFailure. Each handler captures the listener passed to connect2.
 */
package app.websocket

import com.pririnor.payapp.core.extension.getJson
import com.pririnor.payapp.feature.pay.core.data.mapper.NPayFamilyPaymentStateMapper
import com.pririnor.payapp.feature.pay.core.data.model.NPayFamilyPaymentStateResult
import disposable.Disposable
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URISyntaxException
import logging.Logger

/**
 * Creates socket.io connections that report to a [WebSocketStateListener].
 */
internal object WebSocketFactory {
    /**
     * Only a String first argument is handled; any other payload is logged and dropped. For
     * example, text that fails to parse, or parses to null, produces no listener call.
     */
    private fun onRawMessage(payWebSocketListener: WebSocketStateListener): Emitter.Listener =
        Emitter.Listener { args ->
            Logger.d("raw message: ${args.firstOrNull()}")

            (args.firstOrNull() as? String)?.let { s: String ->
                try {
                    // Decoding into a nullable type lets a literal null payload give null instead
                    // of throwing.
                    getJson().decodeFromString<NPayFamilyPaymentStateResult?>(s)
                } catch (e: Exception) {
                    // Parse errors are swallowed, so the mapper never sees malformed input and the
                    // listener hears nothing.
                    null
                }?.let { pendingData ->
                    payWebSocketListener.onStateChanged(
                        NPayFamilyPaymentStateMapper.map(
                            pendingData.body
                        )
                    )
                }
            }
        }

    /**
     * All four error handlers follow one rule: empty argument lists are ignored, a non-Throwable
     * payload is only logged, and a Throwable is forwarded to onFailure.
     */
    private fun onConnectError(payWebSocketListener: WebSocketStateListener): Emitter.Listener =
        Emitter.Listener { args ->
            if (args.isNotEmpty()) {
                Logger.d("connect_error: ${args.firstOrNull()}")
                (args.firstOrNull() as? Throwable)?.let { payWebSocketListener.onFailure(it) }
            }
        }

    private fun onEventError(payWebSocketListener: WebSocketStateListener): Emitter.Listener =
        Emitter.Listener { args ->
            if (args.isNotEmpty()) {
                Logger.d("event_error: ${args.firstOrNull()}")
                (args.firstOrNull() as? Throwable)?.let { payWebSocketListener.onFailure(it) }
            }
        }

    private fun onConnectTimeout(payWebSocketListener: WebSocketStateListener): Emitter.Listener =
        Emitter.Listener { args ->
            if (args.isNotEmpty()) {
                Logger.d("connect_timeout: ${args.firstOrNull()}")
                (args.firstOrNull() as? Throwable)?.let { payWebSocketListener.onFailure(it) }
            }
        }

    private fun onReconnectError(payWebSocketListener: WebSocketStateListener): Emitter.Listener =
        Emitter.Listener { args ->
            if (args.isNotEmpty()) {
                Logger.d("reconnect_error: ${args.firstOrNull()}")
                (args.firstOrNull() as? Throwable)?.let { payWebSocketListener.onFailure(it) }
            }
        }

    /**
     * create websocket with [wsUrl], [eventName]
     */
    @Throws(URISyntaxException::class)
    fun connect2(
        wsUrl: String,
        eventName: String,
        payWebSocketListener: WebSocketStateListener,
    ): Disposable {
        // Throws URISyntaxException for a malformed URL before any handler is attached.
        val webSocket: Socket = IO.socket(wsUrl)
        // Handlers are attached before connect() so that early errors reach the listener. A
        // failure here is reported to onFailure, but the connection is still started.
        runCatching {
            webSocket.registerErrorHandlers(payWebSocketListener)
            webSocket.on(eventName, onRawMessage(payWebSocketListener))
        }.onFailure { e: Throwable ->
            payWebSocketListener.onFailure(e)
        }
        return WebSocketDisposable(webSocket.connect())
    }

    fun Socket.registerErrorHandlers(
        payWebSocketListener: WebSocketStateListener,
    ) {
        on("connect_error", onConnectError(payWebSocketListener))
        on("error", onEventError(payWebSocketListener))
        on("connect_timeout", onConnectTimeout(payWebSocketListener))
        on("reconnect_error", onReconnectError(payWebSocketListener))
    }
}
