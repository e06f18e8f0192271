/*
 * Opens a Socket.IO connection and turns its messages into a flow of payment session states. Each
 * message on the named event is read as a JSON string, decoded, mapped to a state and sent into
 * the flow. Messages that are not strings or fail to decode are dropped. Connection, timeout,
 * reconnect and error events cancel the flow with their error. When the flow closes, awaitClose
 * disconnects the stored socket and clears the field.
 */
package com.pririnor.welritec.payments.core.session

import logging.Logger
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsSessionStateResult
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.SocketException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.decodeFromString
import mapper.SessionStateMapper

class WebSocketSessionProvider {

    /**
     * Set after connect() is called and reset to null when the flow closes.
     */
    private var socket: Socket? = null

    private fun createEventListener(
        eventName: String,
        producerScope: ProducerScope<PaymentSessionState>,
    ) = Emitter.Listener { data ->
        extractError(data)?.let { throwable ->
            Logger.tree.d(message = "$eventName: $throwable")
            // Cancelling the producer scope ends the callbackFlow, which runs the awaitClose block
            // and disconnects the socket.
            producerScope.cancel(message = eventName, cause = throwable)
        }
    }

    suspend fun observeSessionState(
        webSocketUrl: String,
        eventName: String,
    ): Flow<PaymentSessionState> = callbackFlow {
        val socket = IO.socket(webSocketUrl)
        // Error listeners are attached before connect() is called, so failures raised while
        // connecting reach the flow.
        registerErrorListeners(socket = socket, producerScope = this)

        socket.on(eventName) { data ->
            Logger.tree.d(message = "raw message: ${data.firstOrNull()}")
            data.firstOrNull()
                .let { it as? String }
                ?.let { conversionData ->
                    val result = try {
                        defaultJson.decodeFromString<WelriTecPaymentsSessionStateResult>(conversionData)
                    } catch (e: Exception) {
                        null
                    }
                    // trySendBlocking holds the socket callback until the channel takes the mapped
                    // state or is closed.
                    result
                        ?.let { resultData ->
                            trySendBlocking(element = SessionStateMapper.map(resultData.body))
                        }
                }
        }
        this@WebSocketSessionProvider.socket = socket.connect()

        awaitClose {
            this@WebSocketSessionProvider.socket?.disconnect()
            this@WebSocketSessionProvider.socket = null
        }
    }

    private fun registerErrorListeners(socket: Socket, producerScope: ProducerScope<PaymentSessionState>) {
        socket.on("connect_error", createEventListener(eventName = "connect_error", producerScope = producerScope))
        // The socket's "error" event is logged under the name event_error.
        socket.on("error", createEventListener(eventName = "event_error", producerScope = producerScope))
        socket.on("connect_timeout", createEventListener(eventName = "connect_timeout", producerScope = producerScope))
        socket.on("reconnect_error", createEventListener(eventName = "reconnect_error", producerScope = producerScope))
    }

    // Turns the first non-null event argument into a Throwable.
    private fun extractError(data: Array<out Any?>?): Throwable? {
        // For example, [null, "timeout"] skips the null and yields a SocketException with the
        // message timeout. A null or all-null array yields null, so the listener does nothing.
        val item = data
            ?.firstOrNull { value -> value != null }
            ?: return null
        return when (item) {
            is Throwable -> item
            else -> SocketException(item.toString())
        }
    }
}
