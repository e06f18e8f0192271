package com.pririnor.payapp.feature.pay.ui.history.list.cash

import app.payment.model.MyDataUpdateInfo
import app.payment.model.PayResultState
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import io.socket.client.IO
import io.socket.client.Socket
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The cash-flow module's session: the socket the server reports my-data updates on. One session
 * is open at a time.
 */
object PaymentCashFlowModuleSessionManager {

    private var socket: Socket? = null

    /**
     * Opens the session's socket (closing any earlier one) and returns once it is connected; a
     * connect error is thrown.
     */
    suspend fun connect(webSocketUrl: String) {
        disconnect()
        val newSocket = IO.socket(webSocketUrl)
        socket = newSocket
        suspendCancellableCoroutine { continuation ->
            newSocket.once(Socket.EVENT_CONNECT) {
                if (continuation.isActive) continuation.resume(Unit)
            }
            newSocket.once(Socket.EVENT_CONNECT_ERROR) { args ->
                if (continuation.isActive) {
                    continuation.resumeWithException(RuntimeException("can not connect socket: error=${args.firstOrNull()}"))
                }
            }
            newSocket.connect()
        }
    }

    /**
     * Waits for the loading session's event, then has the history load again so the cash-flow
     * module shows the updated data. Without an open session it returns at once.
     */
    suspend fun collectCashFlowModuleSession(
        deferred: PayResultState.Loading,
        myDataUpdateInfo: MyDataUpdateInfo,
        viewModel: PaymentHistoryViewModel,
    ) {
        val currentSocket = socket ?: return
        suspendCancellableCoroutine { continuation ->
            currentSocket.once(deferred.sessionInfo.eventName) {
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        viewModel.refreshPaymentHistory(resetToTimeline = false, silentRefresh = true)
    }

    fun disconnect() {
        socket?.off()
        socket?.disconnect()
        socket = null
    }
}
