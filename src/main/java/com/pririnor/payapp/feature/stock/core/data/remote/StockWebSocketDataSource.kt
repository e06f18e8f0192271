/*
 * Turns a Socket.IO event stream into a Kotlin Flow of stock events. Each call to
 * observeMyHoldingStockEvent builds its own socket. Collecting the returned flow registers error,
 * connect and event listeners, then connects. Event payloads are decoded into Changed models, with
 * Unknown as the fallback, and emitted, while errors are only logged. When the collector stops,
 * awaitClose removes the listeners and disconnects.
 */
package com.pririnor.payapp.feature.stock.core.data.remote

import auth.session2.AuthState
import com.pririnor.payapp.feature.stock.core.data.model.MyStockSocketEventModel
import io.socket.client.Socket
import io.socket.client.IO
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger

class StockWebSocketDataSource(private val source: AuthState) {

    private val logger = Logger.instance.apply { setTag("StockWebSocket")}

    /**
     * Registers a listener for each socket error event, reporting the event through [onError].
     */
    fun attachErrorListeners(socket: Socket, onError: (String) -> Unit) {
        // Errors are reported as text only and none of these listeners closes the flow, so a
        // failed connection leaves the collector waiting.
        socket.on("connect_error") { args -> onError("connect_error: ${args.joinToString()}") }
        socket.on("connect_timeout") { args -> onError("connect_timeout: ${args.joinToString()}") }
        socket.on("reconnect_error") { args -> onError("reconnect_error: ${args.joinToString()}") }
        socket.on("reconnect_failed") { args -> onError("reconnect_failed: ${args.joinToString()}") }
        socket.on("error") { args -> onError("error: ${args.joinToString()}") }
    }

    fun observeMyHoldingStockEvent(url: String, event: String): Flow<MyStockSocketEventModel> {

        val options = IO.Options()
        // forceNew gives this socket its own connection manager, and with reconnection off a
        // dropped or failed connection is not retried; only the websocket transport is tried, with
        // no polling fallback.
        options.forceNew = true
        options.reconnection = false
        options.transports = arrayOf("websocket")

        // Build Socket.io client
        val socket = IO.socket(url, options)

        return callbackFlow {
            try {
                /**
                 * Attach error listeners
                 */
                attachErrorListeners(socket) { errorEvent ->
                    logger.error(errorEvent)
                }

                /**
                 * Attach callback listeners
                 */
                socket.on("connect") {
                    logger.log("Connected.")
                }
                // A payload with no arguments or undecodable JSON is sent as Unknown.
                socket.on(event) { args ->
                    val model = runCatching { Json.decodeFromString<MyStockSocketEventModel.Changed>(args.first().toString()) }
                        .getOrDefault(MyStockSocketEventModel.Unknown)
                    trySend(model)
                }

                // Connect the socket on the socket event thread
                socket.connect()
            } catch (e: Throwable) {
                logger.log("Failed to observe web socket. $e")
                // Ends the flow with the exception so the collector sees the failure; awaitClose
                // below still runs its cleanup.
                close(e)
            }

            /**
             * Clean up the socket once this flow is closed.
             */
            awaitClose {
                logger.log("Finishing. Try to clean resources.")
                // off() with no arguments removes every listener before disconnecting, so no
                // callback tries to send into the closed channel.
                socket.off()
                socket.disconnect()
            }
        }
    }

    @Serializable
    data class SubscribeEvent(
        @Required val command: String = "subscribe",
        val name: TargetChannelNames,
    ) {

        @Serializable
        data class TargetChannelNames(
            val channels: List<String>,
        )
    }
}
