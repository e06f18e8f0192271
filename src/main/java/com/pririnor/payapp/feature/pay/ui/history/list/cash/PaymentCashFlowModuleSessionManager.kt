package com.pririnor.payapp.feature.pay.ui.history.list.cash

import app.payment.model.MyDataUpdateInfo
import app.payment.model.PayResultState
import app.payment.model.SocketState
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import com.pririnor.payapp.feature.pay.ui.history.SessionEventCollector
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take

/**
 * The cash-flow module's session: the socket the server reports my-data updates on. One session
 * is open at a time.
 */
object PaymentCashFlowModuleSessionManager {

    val instance: PaymentCashFlowModuleSessionManager get() = this

    private var socket: Socket? = null

    /**
     * Opens the session's socket (closing any earlier one) and emits Connect once it is connected,
     * or Failure when it can not connect.
     */
    fun connectSocket(webSocketUrl: String): Flow<SocketState> = callbackFlow {
        disconnect()
        val newSocket = IO.socket(webSocketUrl)
        socket = newSocket
        newSocket.once(Socket.EVENT_CONNECT) { trySend(SocketState.Connect) }
        newSocket.once(Socket.EVENT_CONNECT_ERROR) { args -> trySend(SocketState.Failure(args.firstOrNull().toString())) }
        newSocket.connect()
        awaitClose { }
    }

    /** Emits MyDataUpdated each time the open session's socket reports the event. */
    fun subscribeEvent(eventName: String, myDataUpdateInfo: MyDataUpdateInfo?): Flow<SocketState.MyDataUpdated> = callbackFlow {
        val currentSocket = socket
        if (currentSocket == null) {
            close()
            return@callbackFlow
        }
        currentSocket.on(eventName) { trySend(SocketState.MyDataUpdated) }
        awaitClose { currentSocket.off(eventName) }
    }

    /**
     * Waits for the loading session's first event, then has the history load again so the
     * cash-flow module shows the updated data. Without an open session it returns at once.
     */
    suspend fun collectCashFlowModuleSession(
        deferred: PayResultState.Loading,
        myDataUpdateInfo: MyDataUpdateInfo,
        viewModel: PaymentHistoryViewModel,
    ) {
        subscribeEvent(deferred.sessionInfo.eventName, myDataUpdateInfo)
            .take(1)
            .collect(SessionEventCollector(viewModel))
    }

    fun disconnect() {
        socket?.off()
        socket?.disconnect()
        socket = null
    }
}
